/*
 * Shows a confirm dialog with the crm_fc2241 layout and a warning text; OK runs
 * WinResourceHelper.execute on the activity.
 */
package zct.hsgd.wincrm.frame.localfc;

import android.app.Activity;

import androidx.annotation.Keep;

import zct.hsgd.component.libadapter.winlocalfc.WinLocalFCHelper;
import zct.hsgd.component.libadapter.winresource.WinResourceHelper;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winactivity.IActivityDialog;
import zct.hsgd.wingui.windialog.WinDialogParam;

@Keep
public class FC_2241 implements WinLocalFCHelper.ILocalFCExecutor {

	@Override
	public boolean execute(final Activity acvt, ResourceObject obj) {

		// Posted to the UI handler so the dialog is built on the main thread even when execute is
		// not.
		UtilsThread.getUIHandler().post(new Runnable() {
			@Override
			public void run() {
				WinDialogParam param = new WinDialogParam(WinDialogParam.CONFIRM_NORMAL)
						.setLayoutResid(R.layout.crm_fc2241)
						.setMsgTxt(acvt.getString(R.string.wincrm_fix_warining))
						.setOnOK(new Runnable() {
							@Override
							public void run() {
								WinResourceHelper.execute(acvt);
							}
						});
				// The activity must implement IActivityDialog; otherwise this cast throws
				// ClassCastException on the UI thread.
				IActivityDialog iActivityDialog = (IActivityDialog) acvt;
				iActivityDialog.createDialog(param).show();
			}
		});

		// Returns true before the dialog is answered.
		return true;
	}
}
