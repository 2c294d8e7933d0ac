/*
 * Reads a phone number from the resource's SAP code, shows it in a large-text confirm dialog, and
 * on OK opens the dialer with that number through NaviEngine.doJumpForward.
 */
package zct.hsgd.wincrm.frame.localfc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import androidx.annotation.Keep;

import zct.hsgd.component.libadapter.winlocalfc.WinLocalFCHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.wingui.winactivity.IActivityDialog;
import zct.hsgd.wingui.windialog.WinDialogParam;

@Keep
public class FC_CONTACT implements WinLocalFCHelper.ILocalFCExecutor {

    @Override
    public boolean execute(final Activity acvt, ResourceObject res) {
        // Read on the calling thread and held as final, so the dialog text and the dial intent use
        // the same value.
        final String sNumber = res.getResData().getSapCode();
        UtilsThread.getUIHandler().post(new Runnable() {
	        
	        @Override
	        public void run() {
	            
	            ((IActivityDialog)acvt).createDialog(new WinDialogParam(WinDialogParam.CONFIRM_NORMAL)
	                    .setmMsgViewGravity(Gravity.CENTER)
	                    .setMsgTxt(sNumber)
	                    .setMsgTextSize(22)
	                    .setOkBtnTxt("打电话")
	                    .setOnOK(new Runnable(){
	                        @Override
	                        public void run() {
	        				    // ACTION_DIAL only opens the dialer with the number filled in; the
	        				    // user still places the call. The number goes into the URI as is.
	        				    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+sNumber));
	        				    NaviEngine.doJumpForward(acvt, intent);
	                        }
	                    }))
	                    .show();
	        }
        });
        // Returns true before the user answers the posted dialog.
        return true;
    }
}
