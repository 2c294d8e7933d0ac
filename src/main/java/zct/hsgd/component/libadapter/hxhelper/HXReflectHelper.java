/*
 * Wraps the chat SDK helper zct.hsgd.hxsdk.HxSdkHelper, loaded by reflection, so the app runs
 * whether or not that module is present. A static block creates one helper instance and looks up
 * its methods. Every public method except init calls init first; init runs once, registers a local
 * receiver for the force-logout action and caches the SDK's onInit result. SDK calls do nothing or
 * return false or 0 when a lookup failed, and reflection errors are only logged.
 */
package zct.hsgd.component.libadapter.hxhelper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Method;

import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 环信工具类
 */
public class HXReflectHelper {
    private static Object hXSDKObj;
    private static Class<?> hXSDKHelper;
    private static Method sOnInit;
    public static final String HX_ID = "imuser";
    public static final String HX_PWD = "impwd";
    /**
     * isInited is set on the first init call even if it fails, so the first attempt's initResult
     * is returned from then on.
     */
    private static boolean isInited = false, initResult;

    private static Method sLogin;
    private static Method sLogout;
    private static Method sIsLogined;
    private static Method sActivityResumed;
    private static Method sHxSdkUnreadMsgCount;

    static {
        // Lookups run in order inside one try, so one failure leaves the rest null; for example, a
        // missing logout method also leaves sIsLogined, sActivityResumed and sHxSdkUnreadMsgCount
        // null.
        try {
            hXSDKHelper = Class.forName("zct.hsgd.hxsdk.HxSdkHelper");
            if (hXSDKHelper != null) {
                hXSDKObj = hXSDKHelper.newInstance();
                sOnInit = hXSDKHelper.getMethod("onInit", Context.class);
                sLogin = hXSDKHelper.getMethod("login", String.class, String.class);
                sLogout = hXSDKHelper.getMethod("logout", boolean.class);
                sIsLogined = hXSDKHelper.getMethod("isLogined");
                sActivityResumed = hXSDKHelper.getMethod("activityResumed");
                sHxSdkUnreadMsgCount = hXSDKHelper.getMethod("getHXSdkUnreadMsgCount", String.class);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * context is passed only to the SDK's onInit; the receiver is always registered on the
     * application context.
     */
    public static boolean init(Context context) {
        if (isInited) {
            return initResult;
        }
        isInited = true;
        // Registration happens before the SDK check, so force-logout handling is set up even when
        // the SDK is absent.
        IntentFilter forceLogoutIF = new IntentFilter();
        forceLogoutIF.addAction("brilarex.zct.hsgd.action.ACTION_FORCE_LOGOUT");
        LocalBroadcastManager.getInstance(WinBase.getApplicationContext())
                .registerReceiver(mReceiver, forceLogoutIF);
        if (hXSDKHelper == null) {
            return false;
        }
        try {
            if (sOnInit != null) {
                // onInit must return a boolean; the result is unboxed and cached.
                initResult = (boolean) sOnInit.invoke(hXSDKObj, context);
            } else {
                initResult = false;
            }
            return initResult;
        } catch (Exception e) {
            WinLog.e(e);
        }
        // Reached only when onInit throws, which caches false.
        initResult = false;
        return false;
    }

    /**
     * 收到强制登出广播后，如果此时HX中仍然是logined的状态，登出HX登录
     */
    private static BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // The isLogined call here runs init again, which returns at once because isInited is
        // already set.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("brilarex.zct.hsgd.action.ACTION_FORCE_LOGOUT", intent.getAction())) {
                if (isLogined()) {
                    logout(true);
                }
            }
        }
    };

    /**
     * 获取未读消息个数
     */
    public static int getHXSdkUnreadMsgCount(String type) {
        init(WinBase.getApplicationContext());
        int result = 0;
        try {
            if (sHxSdkUnreadMsgCount != null) {
                // Invoked with no target object; the result's string form is parsed, so a null or
                // non-numeric result throws, is logged, and 0 is returned.
                result = Integer.parseInt(sHxSdkUnreadMsgCount.invoke(null, type).toString());
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        return result;
    }

    /**
     * Nothing is reported back to the caller; failures are only logged.
     */
    public static void login(String hxid, String pwd) {
        init(WinBase.getApplicationContext());
        if (hXSDKHelper == null) {
            return;
        }
        try {
            if (sLogin != null) {
                sLogin.invoke(hXSDKObj, hxid, pwd);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public static void logout(boolean sync) {
        init(WinBase.getApplicationContext());
        if (hXSDKHelper == null) {
            return;
        }
        try {
            if (sLogout != null) {
                sLogout.invoke(hXSDKObj, sync);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * Returns false when the SDK or its isLogined method is missing, or when the call throws.
     */
    public static boolean isLogined() {
        init(WinBase.getApplicationContext());
        if (hXSDKHelper == null) {
            return false;
        }
        try {
            if (sIsLogined != null) {
                return (boolean) sIsLogined.invoke(hXSDKObj);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        return false;
    }

    /**
     * userName must be non-null because it is lowercased; the four values go into a Bundle under
     * the HxConstant TOCHAT_ keys and are handed to WinRetailHelper.toHxChat with an empty Intent.
     */
    public static void jumpChatActivity(String userName, String userNick, String userId, String companyName, Activity activity) {
        init(WinBase.getApplicationContext());
        Bundle bundle = new Bundle();
        bundle.putString(HxConstant.TOCHAT_USERNICK, userNick);
        bundle.putString(HxConstant.TOCHAT_USERNAME, userName.toLowerCase());
        bundle.putString(HxConstant.TOCHAT_USERID, userId);
        bundle.putString(HxConstant.TOCHAT_COMPANYNAME, companyName);
        WinRetailHelper.toHxChat(activity, new Intent(), bundle);
    }

    /**
     * Puts the HX id under the user-name key and getUserName under the company-name key; nothing
     * happens unless getActivity returns an Activity.
     */
    public static void jumpChatActivity(ImChatInfo info) {
        init(WinBase.getApplicationContext());
        Bundle bundle = new Bundle();
        bundle.putString(HxConstant.TOCHAT_USERNICK, info.getUserNick());
        bundle.putString(HxConstant.TOCHAT_USERNAME, info.getUserHxId());
        bundle.putString(HxConstant.TOCHAT_USERID, info.getUserCustomId());
        bundle.putString(HxConstant.TOCHAT_COMPANYNAME, info.getUserName());
        Intent intent = new Intent();
        if (info.getActivity() instanceof Activity) {
            WinRetailHelper.toHxChat((Activity) info.getActivity(), intent, bundle);
        }
    }

    /**
     * HxSDKBaseFragment calls this on every resume.
     */
    public static void activityResumed() {
        init(WinBase.getApplicationContext());
        if (hXSDKHelper == null) {
            return;
        }
        try {
            if (sActivityResumed != null) {
                sActivityResumed.invoke(hXSDKObj);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }
}
