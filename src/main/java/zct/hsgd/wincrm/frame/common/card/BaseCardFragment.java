/*
 * Sets horizontal and top margins on a card fragment's root view when initFragment runs, based on
 * two flags that subclasses or callers change through the setters. Both flags are read only inside
 * initFragment.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.ViewGroup;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.winbase.utils.UtilsScreen;

public class BaseCardFragment extends WinResBaseFragment {
    protected boolean mShowLeftRight = true;
    protected boolean mShowTop = false;

    @Override
    protected void initFragment() {
        super.initFragment();
        // The cast needs the root view's layout params to be MarginLayoutParams. By default only
        // the left and right margins of 16 are applied.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mFragmentView.getLayoutParams();
        if (mShowLeftRight) {
            marginLayoutParams.leftMargin = UtilsScreen.dip2pix(mActivity, 16);
            marginLayoutParams.rightMargin = UtilsScreen.dip2pix(mActivity, 16);
        }
        if (mShowTop) {
            marginLayoutParams.topMargin = UtilsScreen.dip2pix(mActivity, 10);
        }
        mFragmentView.setLayoutParams(marginLayoutParams);
    }

    public void showTopMargin() {
        mShowTop = true;
    }

    public void setShowLeftRightMargin(boolean show) {
        mShowLeftRight = show;
    }
}
