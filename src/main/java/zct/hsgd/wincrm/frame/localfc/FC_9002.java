/*
 * Local-function executor that starts a background upgrade check, first making sure the
 * permissions identified to UtilsPermission by 6 and 7 are held. If they are already held, the
 * check starts immediately. Otherwise the permissions are requested, and the check runs from the
 * permission callback.
 */
package zct.hsgd.wincrm.frame.localfc;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import zct.hsgd.component.libadapter.winlocalfc.WinLocalFCHelper;
import zct.hsgd.component.libadapter.winupgrade.WinUpgradeHelper;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IPermissionListener;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

@Keep
public class FC_9002 implements WinLocalFCHelper.ILocalFCExecutor {

	@Override
	public boolean execute(final Activity acvt, final ResourceObject res) {
		WinLog.t();
		boolean needPermission = UtilsPermission.needPermission(acvt, 
				6, 
				7);
		if(needPermission){
			WinLog.t();
			// The result listener is registered only on WinStatBaseActivity. For any other
			// activity the request is still made below, but no listener is registered here to
			// react to the result.
			if(acvt instanceof WinStatBaseActivity){
				WinLog.t();
				((WinStatBaseActivity)acvt).setPermissionListener(new IPermissionListener(){

					@Override
					public void onPermissionGranted(
							int requestCode,
							@NonNull String[] permissions,
							@NonNull int[] grantResults) {
						// Only results carrying request code 100 are handled. A denial leads to
						// UtilsPermission's permission dialog instead of the upgrade check.
						if(100 == requestCode){
							WinLog.t();
							boolean success = UtilsPermission.isSuccessfulGetPermission(requestCode,grantResults);
							if(success){
								WinLog.t();
	
								WinUpgradeHelper.getWinUpgrade().checkUpgradeInBg(acvt);
							}else{
								WinLog.t();
								UtilsPermission.permissionDialog(acvt);
							}
						}
					}});
				}
			WinLog.t();
			UtilsPermission.requestPermission(acvt, 
					6, 
					7);
		}
		else{
			WinLog.t();
			WinUpgradeHelper.getWinUpgrade().checkUpgradeInBg(acvt);
		}
		return true;
	}

}
