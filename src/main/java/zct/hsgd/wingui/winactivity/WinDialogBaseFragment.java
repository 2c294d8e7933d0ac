/*
 * Forwards dialog creation, display and hiding from the fragment to its host activity in
 * mActivity, so dialogs are built and tracked by the activity; mActivity is only assigned in the
 * parent's onCreate.
 */
package zct.hsgd.wingui.winactivity;

import android.app.Dialog;

import zct.hsgd.wingui.windialog.WinDialogParam;

public class WinDialogBaseFragment extends WinProgressDialogBaseFragment implements IActivityDialog {

       @Override
       public Dialog createDialog(WinDialogParam winDialogParam) {
           return mActivity.createDialog(winDialogParam);
       }
   
       @Override
       public Dialog showDialog(Dialog dialog) {
           return mActivity.showDialog(dialog);
       }
   
       @Override
       public void hideDialog() {
           mActivity.hideDialog();
       }
   
}
