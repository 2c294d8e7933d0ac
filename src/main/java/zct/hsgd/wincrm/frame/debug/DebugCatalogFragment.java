/*
 * Debug menu linking to five debug screens: app info, device info, download manager, cache manager
 * and diagnose. Each row builds an Intent that names the target fragment class and passes it to
 * NaviEngine.doJumpForward. The back button goes through NaviEngine.doJumpBack, so both directions
 * of navigation use the same engine.
 */
package zct.hsgd.wincrm.frame.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.wincrm.R;

public class DebugCatalogFragment extends WinResBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.wincrm_acvt_debug_catalog_layout);

        initTitleBar();
        fillListeners();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initTitleBar() {
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back uses NaviEngine.doJumpBack, mirroring the doJumpForward calls below,
                // instead of calling finish() as some sibling screens do.
                NaviEngine.doJumpBack(mActivity);
            }
        });
        mTitleBarView.setTitle(getString(R.string.dbg_title_info));
    }

    private void fillListeners() {
        setOnClickListener(R.id.debug_appinfo, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The Intent names a fragment class rather than an Activity. It is handed to
                // NaviEngine.doJumpForward and never passed to startActivity.
                Intent intent = new Intent(mActivity, DebugAppInfoFragment.class);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        });
        setOnClickListener(R.id.debug_hardware_info, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DebugDeviceInfoFragment.class);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        });
        setOnClickListener(R.id.debug_download_manager, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DebugAppDownloadFragment.class);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        });
        setOnClickListener(R.id.debug_cache_manager, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DebugAppCacheFragment.class);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        });
        setOnClickListener(R.id.debug_diagnose_manager, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The diagnose screen is reached like the other rows; only the target class
                // differs.
                Intent intent = new Intent(mActivity, DebugDiagnoseFragment.class);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        });
    }
}
