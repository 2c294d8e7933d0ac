/*
 * Asks the user to confirm logging out and, on OK, calls Logout.logout with the activity and true.
 */
package zct.hsgd.wincrm.frame.localfc;

import android.app.Activity;
import android.view.Gravity;

import androidx.annotation.Keep;

import zct.hsgd.component.libadapter.winlocalfc.WinLocalFCHelper;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.membermgr.mmbrinfomgr.model.Logout;
import zct.hsgd.wingui.winactivity.IActivityDialog;
import zct.hsgd.wingui.windialog.WinDialogParam;

@Keep
public class FC_2170 implements WinLocalFCHelper.ILocalFCExecutor {

	@Override
	public boolean execute(final Activity acvt, final ResourceObject res) {
		// The dialog is created on the UI handler, so execute can be called from any thread and
		// returns before the user answers.
		UtilsThread.getUIHandler().post(new Runnable() {
			@Override
			public void run() {
			((IActivityDialog)acvt).createDialog(new WinDialogParam(WinDialogParam.CONFIRM_NORMAL).setmMsgViewGravity(Gravity.CENTER)
                .setMsgTxt(acvt.getString(R.string.logout_confirm)).setOnOK(new Runnable() {
              @Override
              public void run() {
			    Logout.logout(acvt,true);
              }
           })).show();
            }
		});
		
		// True is returned at once, whatever the user later chooses.
		return true;
	}
}
