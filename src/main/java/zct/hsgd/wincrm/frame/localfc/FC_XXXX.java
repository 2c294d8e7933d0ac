/*
 * Asks the user to confirm account cancellation, showing the tip text followed by the number from
 * the resource's SAP code, and on OK starts a phone call to that number. It runs on the calling
 * thread, without posting to the UI handler.
 */
package zct.hsgd.wincrm.frame.localfc;

import android.app.Activity;

import androidx.annotation.Keep;

import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.component.libadapter.winlocalfc.WinLocalFCHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.windialog.WinDialog;
import zct.hsgd.wingui.windialog.WinDialogParam;

@Keep
public class FC_XXXX implements WinLocalFCHelper.ILocalFCExecutor {

	@Override
	public boolean execute(final Activity acvt, ResourceObject res) {
		final String sNumber = res.getResData().getSapCode();
		// The unbraced if covers the whole dialog chain; any other activity type gets no dialog,
		// yet execute still returns true.
		if(acvt instanceof WinResFragmentActivity)
			((WinResFragmentActivity)acvt).createDialog(new WinDialogParam(WinDialogParam.CONFIRM_NORMAL)
    				.setTitleTxt(acvt.getString(R.string.crm_cancel_account))
    				.setMsgTxt(acvt.getString(R.string.crm_cancel_account_tip)+sNumber)
    				.setOkOnClick(new WinDialog.IWinDialogOnClick(){
    					@Override
    					public void onClick(WinDialog dlg) {
    						// The jump to the phone screen starts before the dialog is dismissed.
    						NaviEngine.doJumpToCallPhone(acvt,sNumber);
    						dlg.dismiss();
    					}
    				})).show();

		return true;
	}
}
