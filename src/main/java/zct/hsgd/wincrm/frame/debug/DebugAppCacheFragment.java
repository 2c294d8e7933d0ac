/*
 * Shows a debug screen with a title bar and two buttons: one clears the application's data and
 * confirms with a toast, the other copies files through UtilsApplication. The layout is set before
 * the title bar and listeners are wired, and super.onCreateView returns the view.
 */
package zct.hsgd.wincrm.frame.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.utils.UtilsApplication;
import zct.hsgd.wincrm.R;

public class DebugAppCacheFragment extends WinResBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set first, because initTitleBar and fillListeners bind to views by id in this layout.
        setContentView(R.layout.wincrm_acvt_debug_cache_layout);

        initTitleBar();
        fillListeners();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initTitleBar() {
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBarView.setTitle(getString(R.string.dbg_clear_cache));
    }

    private void fillListeners() {
        setOnClickListener(R.id.debug_clear_cache, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Runs synchronously in the click handler, so the toast appears only after
                // cleanApplicationData returns.
                UtilsApplication.cleanApplicationData(mActivity);
                WinToast.show(mActivity, R.string.dbg_cache_clear);
            }
        });
        setOnClickListener(R.id.debug_file_copy, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UtilsApplication.copyFiles(mActivity);
            }
        });
    }
}
