/*
 * Shows the "upgrade now" screen with no back button; tapping the image starts a background
 * upgrade check for the hosting activity.
 */
package zct.hsgd.component.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.component.R;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winupgrade.WinUpgradeHelper;
import zct.hsgd.winbase.winlog.WinLog;

public class FCNotFoundFragment extends WinResBaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WinLog.t();
        // The layout is set before the title bar and the image are touched, since those come from
        // it.
        setContentView(R.layout.component_fragment_fc_not_found, null);
        mTitleBarView.setTitle(getString(R.string.upgrade_now));
        mTitleBarView.setBackBtnVisiable(View.GONE);
        findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WinLog.t();
                // Each tap starts another background upgrade check from this activity.
                WinUpgradeHelper.getWinUpgrade().checkUpgradeInBg(getActivity());
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
