/*
 * Shows a dialog saying the IM login failed, after recording a statistics click event with the
 * error code. OK dismisses the dialog and dials the customer-service number from resources. Cancel
 * dismisses it and navigates back only when the activity is a BaseMessageActivity chat screen; on
 * any other screen the user simply stays.
 */
package zct.hsgd.nimsdk.utils;

import android.app.Activity;

import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;

import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.nimsdk.R;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialog;
import zct.hsgd.wingui.windialog.WinDialogHelper;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * IM未登录提示对话框
 */

public class UtilsImUnLoginDialog {
    public static void showUnloginialog(final Activity context, int errcode){
        WinLog.t();
        // The event is recorded before the dialog appears, so it is logged whatever the user taps.
        addClickEvent(context,errcode);
        WinDialogParam param = new WinDialogParam(21);
        param.setMsgTxt(context.getResources().getString(R.string.nim_unlogin));
        param.setOkBtnTxt(context.getResources().getString(R.string.call_to_customer_service));
        param.setOkOnClick(new WinDialog.IWinDialogOnClick() {
            @Override
            public void onClick(WinDialog dialog) {
                dialog.dismiss();
                // The number comes from a string resource, so changing it needs no code change
                // here.
                NaviEngine.doJumpToCallPhone(context,context.getString(R.string.zct_customer_service_phone));
            }
        });
        param.setCancelOnClick(new WinDialog.IWinDialogOnClick() {
            @Override
            public void onClick(WinDialog dialog) {
                dialog.dismiss();
                if (context instanceof BaseMessageActivity){
                    NaviEngine.doJumpBack(context);
                }
            }
        });
        WinDialog dialogUnLogin = WinDialogHelper.create(context, param);
        dialogUnLogin.show();
    }

    private static void addClickEvent(Activity context, int errcode) {
        IWinUserManager userManager = WinUserManagerHelper.getUserManager(context);
        if (userManager != null){
            // The message joins the code and the stored mobile value with an underscore: code 302
            // gives "302_" followed by the mobile string; with no user manager nothing is
            // recorded.
            String msg = errcode + "_" +userManager.getUserInfo().getString("mobile");
            WinStatHelper.getInstance().addClickEvent(context, "IM_LOGIN_ERROR_CODE", "", "", msg);
        }
    }
}
