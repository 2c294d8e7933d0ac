/*
 * Bridges to an optional chat module that is loaded by reflection, so this component compiles and
 * runs without it. The static block resolves the class and its three public static methods once.
 * Each wrapper then invokes its cached Method with a null receiver, and does nothing when that
 * Method was not found. Reflection failures are only logged, so callers get no result or error
 * signal.
 */
package zct.hsgd.component.libadapter.winonline;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.winbase.winlog.WinLog;

public class WinOnLineHelper {

    private static Class<?> onLineHelper;
    private static Method connectToChat, loginToChat, init;

    static {
        try {
            // Lookups run in order and stop at the first failure. If connectToChat is absent, init
            // stays resolved but loginToChat remains null, so only init still works.
            onLineHelper = Class.forName("zct.hsgd.winonlines.OnLineHelper");
            if (onLineHelper != null) {
                init = onLineHelper.getMethod("init");
                connectToChat = onLineHelper.getMethod("connectToChat", Activity.class);
                loginToChat = onLineHelper.getMethod("loginToChat", Activity.class, String.class, String.class, String.class);
            }
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    public static void init() {
        try {
            if (init != null) {
                init.invoke(null);
            }
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the target method arrives wrapped here and is logged, not
            // rethrown.
            WinLog.e(e);
        }
    }

    public static void loginToChat(Activity activity, String name, String pwd, String id) {

        try {
            if (loginToChat != null) {
                loginToChat.invoke(null, activity, name, pwd, id);
            }
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    public static void connectToChat(Activity activity) {
        try {
            if (connectToChat != null) {
                connectToChat.invoke(null, activity);
            }
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }
}
