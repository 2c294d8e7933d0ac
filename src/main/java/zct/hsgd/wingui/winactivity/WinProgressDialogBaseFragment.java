/*
 * Routes a fragment's progress-dialog calls to its host activity, so fragment and activity
 * requests share the same dialog and the same show/hide bookkeeping. The host is cast to
 * WinStatBaseActivity in onCreate, so attaching to any other kind of activity throws a
 * ClassCastException there.
 */
package zct.hsgd.wingui.winactivity;

import android.os.Bundle;

import zct.hsgd.winbase.winlog.WinLog;

public class WinProgressDialogBaseFragment extends WinBehaviorBaseFragment implements IActivityProgressDialog {
   
   
   
       @Override
       public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           WinLog.t();
           // mActivity is assigned here and nowhere else in this class, so the forwarding methods
           // depend on onCreate having run.
           mActivity = (WinStatBaseActivity)getActivity();
       }
       @Override
       public void setShowProgressBar(boolean show) {
           mActivity.setShowProgressBar(show);
       }
   
       @Override
       public void hideProgressDialog() {
           // Only this method and the no-argument show check for null; the other forwarders call
           // mActivity directly.
           if (mActivity != null) {
               mActivity.hideProgressDialog();
           }
       }
   
       @Override
       public void showProgressDialog() {
           if (mActivity != null) {
               mActivity.showProgressDialog();
           }
       }
   
       public void showProgressDialog(String titletxt) {
           mActivity.showProgressDialog(titletxt);
       }
   
       @Override
       public void showProgressDialog(int resourceId) {
           mActivity.showProgressDialog(resourceId);
       }
   
       @Override
       public void showProgressDialog(int resourceId, int delaytime) {
           mActivity.showProgressDialog(resourceId, delaytime);
       }
   
       @Override
       public void showProgressDialog(WinProgressDialogBaseActivity.ProgressDialogParam pdp) {
           mActivity.showProgressDialog(pdp);
       }
   
       @Override
       public void showProgressDialogProgress(int progress) {
           mActivity.showProgressDialogProgress(progress);
       }
   
}
