/*
 * Shows at most one kicked-offline dialog at a time and, when the user confirms, logs back into IM
 * with credentials saved in the "imLoginInfo" preferences. A static flag is set when a dialog is
 * requested. It is cleared on OK, on Cancel, or when the activity is finishing. While it is set,
 * further kick-out notices are ignored.
 */
package zct.hsgd.nimsdk.utils;

import android.app.Activity;

import zct.hsgd.component.libadapter.winim.IMequestCallback;
import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.nimsdk.R;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.utils.UtilsSharedPreferences;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialog;
import zct.hsgd.wingui.windialog.WinDialogHelper;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * 被踢下线提示对话框，确认后重新登录IM
 */

public class UtilsKickoutDialog {

    /**
     * Static, so it is shared across every activity that calls showKickouDialog; true from the
     * request until the dialog is answered.
     */
    private static boolean mKickout;
    public static void showKickouDialog(final Activity context){
        WinLog.t();
        if (mKickout){
            return;
        }
        mKickout = true;
        WinLog.t();
        WinDialogParam param = new WinDialogParam(21);
        param.setMsgTxt(context.getResources().getString(R.string.nim_kickout));
        param.setOkOnClick(new WinDialog.IWinDialogOnClick() {
            @Override
            public void onClick(WinDialog dialog) {
                dialog.dismiss();
                // Cleared before the login starts, so a kick-out during the retry can raise a
                // fresh dialog.
                mKickout = false;
                UtilsSharedPreferences sharedPreferences = new UtilsSharedPreferences(context,"imLoginInfo") ;
                // Missing entries come back as null and are passed to login unchanged.
                String imUserName = sharedPreferences.getStringValue("imUserName",null);
                String imPwd = sharedPreferences.getStringValue("imPwd",null);
                IWinChatIF chat = WinChatParserHelper.getWinChatLibHelper() ;
                // If no chat helper is registered, tapping OK only closes the dialog and no login
                // is tried.
                if(chat != null) {
                    chat.login(imUserName,imPwd, new IMequestCallback() {

                        @Override
                        public void onSuccess() {
                            // Each outcome is reported only by a toast; a failure leaves the user
                            // to be prompted again on the next kick-out.
                            WinToast.show(context,R.string.nim_login_success);
                        }

                        @Override
                        public void onFailed(int i) {
                            WinToast.show(context,R.string.nim_login_failed);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            WinToast.show(context,R.string.nim_login_failed);
                        }
                    });
                }
            }
        });
        param.setCancelOnClick(new WinDialog.IWinDialogOnClick() {
            @Override
            public void onClick(WinDialog dialog) {
                dialog.dismiss();
                mKickout = false;
            }
        });
        WinLog.t();
        if(context == null || context.isFinishing()) {
           // 对话框未显示，复位标记以便下次还能提示
           mKickout = false;
           return;
        }
        // The dialog is built only after both listeners are set on the param, so it carries them.
        WinDialog dialogKickout = WinDialogHelper.create(context, param);
        dialogKickout.show();
    }
}
