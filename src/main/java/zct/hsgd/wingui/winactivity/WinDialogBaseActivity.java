/*
 * Keeps at most one current dialog per activity and gates replacement with a priority. A request
 * is refused while the current dialog is showing with a priority below 1. Once that dialog is no
 * longer showing, the priority resets to 1. Otherwise the old dialog is dismissed before the new
 * one takes its place, and onDestroy dismisses whatever is current.
 */
package zct.hsgd.wingui.winactivity;

import android.app.Dialog;

import zct.hsgd.wingui.windialog.WinDialogHelper;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class WinDialogBaseActivity extends WinProgressDialogBaseActivity implements IActivityDialog {
    protected Dialog mDialog;
    /**
     * Starts at 1, which allows replacement; createDialog copies each new dialog's priority here.
     */
    private int mPriority = 1;

    @Override
    protected void onDestroy() {
        WinDialogHelper.dismissDialog(this, mDialog);
        super.onDestroy();
    }

    @Override
    public void hideDialog() {
        WinDialogHelper.dismissDialog(this, mDialog);
    }

    @Override
    public Dialog createDialog(WinDialogParam dialogParam) {
        // Example: a priority-0 dialog is showing, so a second request returns that same dialog.
        // After it is dismissed, the priority resets to 1 and the next request creates a new one.
        if ((mDialog != null) && (!mDialog.isShowing())) {
            mPriority = 1;
        }

        if (mPriority < 1) {
            return mDialog;
        }

        WinDialogHelper.dismissDialog(this, mDialog);
        mDialog = WinDialogHelper.create(this, dialogParam);
        mPriority = dialogParam.getPriority();

        return mDialog;
    }

    /**
     * Uses the same gate as createDialog but leaves mPriority unchanged, so a shown dialog keeps
     * the previous priority.
     */
    @Override
    public Dialog showDialog(Dialog dialog) {
        if ((mDialog != null) && (!mDialog.isShowing())) {
            mPriority = 1;
        }

        if (mPriority < 1) {
            return mDialog;
        }

        WinDialogHelper.dismissDialog(this, mDialog);
        mDialog = dialog;
        mDialog.show();

        return mDialog;
    }

}
