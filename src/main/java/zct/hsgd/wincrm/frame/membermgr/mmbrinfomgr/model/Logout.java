/*
 * Clears the signed-in user's local state: the user manager logout, the cached start-page ad
 * value, the token in both network header stores, the saved nickname and the cart count. It then
 * exits the app if asked, and sends a local MSG_LOGOUT broadcast so receivers in the same process
 * can react.
 */
package zct.hsgd.wincrm.frame.membermgr.mmbrinfomgr.model;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.libadapter.newframe.NetworkHeaderUtils;
import zct.hsgd.winbase.libadapter.rbnetwork.RBNetworkHeaderUtils;
import zct.hsgd.winbase.utils.UtilsSharedPreferences;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinFragmentActivityManager;

/**
 * Desc  清除个人数据
 */
public class Logout {
    public static void logout(Activity activity,boolean exit){
        WinLog.l("清除数据7");
        //清除用户信息
        WinUserManagerHelper.getUserManager(activity).logout(activity);
        UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", "");
        // The token is overwritten with an empty string, not removed, in both header stores.
        NetworkHeaderUtils.saveHeaderParams(activity, "token", "");
        RBNetworkHeaderUtils.saveHeaderParams(activity, "token", "");
        new UtilsSharedPreferences(activity,
        "nickName_sp").delete("nickname");
        MallLocalizeUtil.setShopCartCount(0);
        // The broadcast below is sent after this exit call whether or not exit is true.
        if(exit){
            WinFragmentActivityManager.exitAPP();
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("MSG_LOGOUT"));
    }
}
