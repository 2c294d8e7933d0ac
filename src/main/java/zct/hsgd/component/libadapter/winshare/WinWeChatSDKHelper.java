/*
 * Calls an optional WeChat binding class that is looked up by name through reflection, so this
 * code has no compile-time dependency on it. The static initializer loads the class, creates one
 * shared instance and caches three methods that each take a Context, logging any failure. Each
 * public wrapper returns quietly when the class or its method could not be resolved. Otherwise it
 * invokes the cached method on the shared instance, logging exceptions instead of throwing them.
 */
package zct.hsgd.component.libadapter.winshare;

import android.content.Context;

import java.lang.reflect.Method;

import zct.hsgd.winbase.winlog.WinLog;

public class WinWeChatSDKHelper {
    private static Class<?> sCls;
    private static Object mWeChatObj;
    private static Method mInitSDK;
    private static Method mInit;
    private static Method mCancelAuth;

    static {
        try {
            // A failure at any step jumps straight to the catch, so every later field stays null
            // and the wrapper for each such method does nothing.
            sCls = Class.forName("zct.hsgd.sharedsdk.WechatBinding");
            if (sCls != null) {
                mWeChatObj = sCls.newInstance();
                mInitSDK = sCls.getMethod("initSDK", Context.class);
                mInit = sCls.getMethod("initRegisterWeChat",Context.class);
                mCancelAuth = sCls.getMethod("cancleAuth",Context.class);
            }
        }catch (Exception e){
            WinLog.e(e);
        }
    }

    public void initSDK(Context ctx) {
        if (sCls == null) {
            return;
        }

        try {
            if (null != mInitSDK) {
                mInitSDK.invoke(mWeChatObj, ctx);
            }
        }catch (Exception e){
            WinLog.e(e);
        }
    }

    public void init(Context ctx){
        if (sCls == null) {
            return;
        }

        try {
            if (null != mInit) {
                mInit.invoke(mWeChatObj, ctx);
            }
        }catch (Exception e){
            WinLog.e(e);
        }
    }

    public void cancelAuth(Context ctx){
        if (sCls == null) {
            return;
        }

        try {
            if (null != mCancelAuth) {
                mCancelAuth.invoke(mWeChatObj, ctx);
            }
        }catch (Exception e){
            WinLog.e(e);
        }
    }
}
