/*
 * Reads a stored flag and, only when it is false, shows a notice dialog with the repeat-commit
 * text; when the flag is true or never stored nothing is shown. It always returns true.
 */
package zct.hsgd.wincrm.frame.localfc;

import android.app.Activity;

import androidx.annotation.Keep;

import zct.hsgd.component.libadapter.winlocalfc.WinLocalFCHelper;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winactivity.IActivityDialog;
import zct.hsgd.wingui.windialog.WinDialogParam;

@Keep
public class FC_XX004 implements WinLocalFCHelper.ILocalFCExecutor {

    @Override
    public boolean execute(Activity acvt, ResourceObject res) {
        // The default of true means a missing key shows no dialog; the boxed result is unboxed by
        // the negation below.
        Boolean show = WinBaseShared.getBooleanShared(acvt, "rfshxl_show_question", true);
        if(!show){
            WinLog.t();
            ((IActivityDialog)acvt).createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL)
                    .setTitleTxt(acvt.getString(R.string.notice))
                    .setMsgTxt(acvt.getString(R.string.repeat_commit))
                    .setOkBtnTxt(acvt.getString(R.string.confirm)))
                    .show();
        }
		// True is returned whether or not a dialog was shown.
		return true;
	}
}
