/*
 * Shows toasts through WinToast, using the mActivity field inherited from WinDialogBaseFragment.
 */
package zct.hsgd.wingui.winactivity;

import zct.hsgd.widget.WinToast;

public class WinToastBaseFragment extends WinDialogBaseFragment implements IShowToast {
    @Override
    public void showToast(String msg) {
        WinToast.show(mActivity, msg);
    }

    @Override
    public void showToast(int resId) {
        WinToast.show(mActivity, resId);
    }

}
