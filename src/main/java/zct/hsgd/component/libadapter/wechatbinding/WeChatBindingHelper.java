/*
 * Routes WeChat login, token, subscribe-message and mini-program sharing calls to a class resolved
 * by name when this class loads. The static block finds that class, creates one shared instance
 * and caches each Method. Every public entry point then checks the cached state, invokes the
 * method on that instance, and logs and swallows any failure. When the class or a method is
 * absent, calls silently do nothing, so callers get no result or error signal beyond the log.
 */
package zct.hsgd.component.libadapter.wechatbinding;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Method;

import zct.hsgd.component.libadapter.winshare.WXMiniProgramObject;
import zct.hsgd.winbase.winlog.WinLog;

public class WeChatBindingHelper {

    private static Class<?> sCls;
    /**
     * This is the single receiver for all reflected calls, created with the no-argument
     * constructor; it stays null if that step fails.
     */
    private static Object mWeChatObj;
    private static Method sInit;
    private static Method sGetToken;
    private static Method mShareMiniProgranm;
    private static Method subscribeMessage;
    private static Method getAccessToken_client_credential;

    static {
        // One try covers all lookups, so a failure at any step leaves every later Method field
        // null. For example, if getAccessToken is not found, mShareMiniProgranm also stays unset
        // because its lookup comes after. sCls can therefore be non-null while methods are
        // missing.
        try {
            sCls = Class.forName("zct.hsgd.wincrm.wechat.WeChatSDKHelper");
            if (sCls != null) {
                mWeChatObj = sCls.newInstance();
                sInit = sCls.getMethod("initRegisterWeChat", Context.class);
                subscribeMessage = sCls.getMethod("subscribeMessage", Context.class, String.class);
                getAccessToken_client_credential = sCls.getMethod("getAccessToken_client_credential", Context.class);
                sGetToken = sCls.getMethod("getAccessToken", Context.class, String.class, IGetUserInfoCallback.class);
                mShareMiniProgranm = sCls.getMethod("shareMiniProgranm", Activity.class, WXMiniProgramObject.class);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public static void init(Context context) {
        // A loaded sCls does not mean the method was found, hence the second null check on the
        // Method itself.
        if (sCls == null) {
            return;
        }
        try {
            if (sInit != null) {
                sInit.invoke(mWeChatObj, context);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public static void subscribeMessage(Context context, String code) {
        if (sCls == null) {
            return;
        }
        try {
            if (subscribeMessage != null) {
                subscribeMessage.invoke(mWeChatObj, context, code);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public static void getAccessToken_client_credential(Context context) {
        if (sCls == null) {
            return;
        }
        try {
            if (getAccessToken_client_credential != null) {
                getAccessToken_client_credential.invoke(mWeChatObj, context);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * Nothing is returned; any data must come back through callback, and this method never calls
     * it itself, not even on failure.
     */
    public static void getUserInfo(Context context, String code, IGetUserInfoCallback callback) {
        if (sCls == null) {
            return;
        }
        if (sGetToken != null) {
            try {
                sGetToken.invoke(mWeChatObj, context, code, callback);
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
    }

    public static void shareMiniProgranm(Activity activity, WXMiniProgramObject wxMiniProgramObject) {
        // Unlike the other methods this checks only the Method, which can be non-null only if sCls
        // loaded, so the effect is the same.
        if (mShareMiniProgranm == null) {
            return;
        }

        if (mShareMiniProgranm != null) {
            try {
                mShareMiniProgranm.invoke(mWeChatObj, activity, wxMiniProgramObject);
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
    }

    /**
     * This type is passed to getMethod above, and the reflected method's parameter must be exactly
     * this type for the lookup to succeed.
     */
    public interface IGetUserInfoCallback {
        void getUserInfo(String data);
    }
}
