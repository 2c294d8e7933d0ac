/*
 * Static facade that forwards analytics calls to an IWinAnalytics implementation loaded by
 * reflection when this class is initialized. The static block resolves the class by name, calls
 * its public no-argument constructor and keeps the result in mInstance. If the class cannot be
 * found or constructed, the exception is logged and mInstance stays null. Every delegating method
 * tests mInstance first, so without an implementation each call quietly does nothing. No call
 * order is enforced here; configUmengSdk and preinit are passed through exactly when callers make
 * them.
 */
package zct.hsgd.winbase.libadapter.winumengsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * UMeng SDK封装
 */
public class WinUMengHelper {
    /**
     * Stays null when loading or construction fails; each forwarding method checks it before
     * delegating.
     */
    private static IWinAnalytics mInstance;
    private static Class<?> cls;
    private static Constructor constructor;
    /**
     * Resolved only through Class.forName, so this module holds no compile-time reference to the
     * implementation class.
     */
    private static String clsName = "zct.hsgd.umengsdk.UMengSdkHelper";
    static {
        // Runs once, on first use of WinUMengHelper; each reflective failure is only logged, so
        // class initialization continues and mInstance stays null.
        try {
            cls = Class.forName(clsName);
            constructor = cls.getConstructor();
            mInstance = (IWinAnalytics) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }
    public static void configUmengSdk(Context context, @NonNull final String channel) {
        if (mInstance != null){
            mInstance.configUmengSdk(context,channel);
        }
    }
    public static void onProfileSignIn(String tentId) {
    }
    public static void onProfileSignOff() {
    }

    /**
     * 友盟SDK预初始化方法
     */
    public static void preinit(Context context) {
        if (mInstance != null) {
            mInstance.preinit(context);
        }
    }
    public static void onKillProcess(Context context) {
        if (mInstance != null) {
            mInstance.onKillProcess(context);
        }
    }
    public static void setCatchUncaughtExceptions(boolean catchUncaughtExceptions) {
        if (mInstance != null) {
            mInstance.setCatchUncaughtExceptions(catchUncaughtExceptions);
        }
    }

    /**
     * 生成自定义日志
     */
    public static void generateCustomLog(String error, @NonNull String tag) {
        if (mInstance != null) {
            mInstance.generateCustomLog(error, tag);
        }
    }

    /**
     * 生成自定义日志
     */
    public static void generateCustomLog(Throwable e, @NonNull String tag) {
        if (mInstance != null) {
            mInstance.generateCustomLog(e, tag);
        }
    }

    /**
     *  报告错误日志
     */
    public static void reportError(Context context, String error) {
        if (mInstance != null) {
            mInstance.reportError(context, error);
        }
    }

    /**
     *  报告错误日志
     */
    public static void reportError(Context context, Throwable e) {
        if (mInstance != null) {
            mInstance.reportError(context, e);
        }
    }

    /**
     *  页面统计<Resume记录>
     */
    public static void onResume(Context context) {
        if (mInstance != null) {
            mInstance.onResume(context);
        }
    }

    /**
     *  页面统计<Pause记录>
     */
    public static void onPause(Context context){
        if (mInstance != null) {
            mInstance.onPause(context);
        }
    }

    /**
     *  页面统计<记录某个pageView的开始>
     */
    public static void onPageStart(String eventId){
        if (mInstance != null) {
            mInstance.onPageStart(eventId);
        }
    }

    /**
     *  页面统计<记录某个pageView的结束>
     */

    public static void onPageEnd(String eventId){
        if (mInstance != null) {
            mInstance.onPageEnd(eventId);
        }
    }


    /**
     * 数据统计<统计每个event的数值>
     */
    public static void onEvent(Context context, String eventId, HashMap<String, Object> map) {
        if (mInstance != null) {
            // The map is handed to the implementation as given; nothing here copies or validates
            // it.
            mInstance.onEvent(context,eventId,map);
        }
    }
}
