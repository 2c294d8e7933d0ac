/*
 * Logs the current user out, optionally clears per-user cached values, closes the app's activities
 * and sends a "MSG_LOGOUT" local broadcast. Cordova always clears the cache. jsbridge clears it
 * only when the first element of "getInterfaceInfo" is the string "1". Both paths end in logout,
 * which runs the same steps in the same order.
 */
package zct.hsgd.winwebaction.webaction;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.utils.UtilsSharedPreferences;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinFragmentActivityManager;

/**
 * 退出登录并清理缓存
 */
public class logoutClearCache extends BaseWebAction{

    @Override
    public boolean cordova(JSONArray param, CordovaCallback callback) throws JSONException {
        // The Cordova path ignores its parameters and always clears the cached values.
        logout(mActivity, true);
        return true;
    }

    @Override
    public boolean jsbridge(String param, CallBackFunction function) throws Exception {
        boolean quit = false;
        JSONObject obj = new JSONObject(param);
        JSONArray array = obj.optJSONArray("getInterfaceInfo");
        // A missing or empty array, or any first value other than "1" such as "0" or "true", keeps
        // the cached values.
        if (array != null && array.length() > 0) {
            String force = array.getString(0);
            if ("1".equals(force)) {
                quit = true;
            } else {
                quit = false;
            }
        } else {
            quit = false;
        }
        logout(mActivity, quit);
        return true;
    }

    /**
     * 注销用户并退出应用
     *
     * @param activity 当前页面
     * @param quit     是否清除数据
     *
     */

    private void logout(Activity activity, boolean quit) {
        WinLog.l("清除数据7");
        // User logout runs first, then the optional clearing, then the activities are closed and
        // the broadcast is sent.
        WinUserManagerHelper.getUserManager(activity).logout(activity);
        if (quit) {
            //清除广告缓存
            UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", "");
            // Also removes the nickname from the "nickName_sp" preferences and resets the shop
            // cart count to 0.
            UtilsSharedPreferences portrait = new UtilsSharedPreferences(activity, "nickName_sp");
            portrait.delete("nickname");
            MallLocalizeUtil.setShopCartCount(0);
        }
        WinFragmentActivityManager.exitAPP();
        // The broadcast goes through LocalBroadcastManager, so only receivers registered in this
        // process get "MSG_LOGOUT". It is sent after exitAPP has been called.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("MSG_LOGOUT"));
    }
}
