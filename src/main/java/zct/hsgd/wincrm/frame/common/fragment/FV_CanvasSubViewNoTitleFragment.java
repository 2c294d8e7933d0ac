/*
 * A canvas sub-view page that hides its whole title bar once the fragment is initialised.
 */
package zct.hsgd.wincrm.frame.common.fragment;

import android.view.View;

/**
 * 不显示标题的Canvas-SubView
 */

public class FV_CanvasSubViewNoTitleFragment extends FV_CanvasSubViewFragment {

    @Override
    protected void initFragment() {
        super.initFragment();
        mTitleBarView.setVisibility(View.GONE);
    }

}
