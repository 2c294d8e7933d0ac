/*
 * Reflection bridge to an optional payment SDK. The static block resolves the SDK's entry class
 * once, and startPayByJAR looks up and invokes its static method with the caller's six arguments.
 * If the class or method is not found, or the call fails, the error is logged instead of thrown.
 */
package zct.hsgd.winbase.libadapter.winunionpay;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 银联支付封装的方法
 */
public class WinUnionPayHelper {
    private static Class<?> uPPayAssistEx;

    static {
        try {
            uPPayAssistEx = Class.forName("com.unionpay.UPPayAssistEx");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
    }

    public static void startPayByJAR(Activity activity, Class payActivity, String logoResId, String serverUrl, String serverMode, String iconResId){
        //防止不存银联支付相关jar包,却调用支付相关方法
        if (uPPayAssistEx == null){
            return;
        }
        try {
            Method method = uPPayAssistEx.getMethod("startPayByJAR", Activity.class, Class.class, String.class, String.class, String.class, String.class);
            // No receiver is passed, so the target must be static; exceptions thrown inside the
            // SDK arrive wrapped in InvocationTargetException.
            method.invoke(null, activity, payActivity, logoResId, serverUrl, serverMode, iconResId);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    public static Class<?> getPayActivity(){
        try {
            return Class.forName("com.unionpay.uppay.PayActivity");
    }catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        // Null means the activity class could not be loaded; callers must check before using it.
        return null;
    }
    }
