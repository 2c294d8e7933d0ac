package zct.hsgd.wincrm.frame.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.winbase.utils.UtilsScreen;

/**
 * Grid block of the HS home pages: the FV_2000 grid of child resources, set off from its
 * neighbours by a margin (in dp) on the left, right and bottom. Subclasses may change
 * marginDefault once onCreate has run; mMainLayout is the whole block, title included.
 */
public class FV_HS_GRID_BaseFragment extends FV_2000_GridFragment {

    private static final int MARGIN_DEFAULT_DP = 10;

    protected int marginDefault;
    protected View mMainLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        marginDefault = MARGIN_DEFAULT_DP;
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        mMainLayout = mLinRoot;
        ViewGroup.LayoutParams params = mFragmentView.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams = params instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) params
                : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = UtilsScreen.dp2px(mActivity, marginDefault);
        layoutParams.setMargins(margin, 0, margin, margin);
        mFragmentView.setLayoutParams(layoutParams);
    }
}
