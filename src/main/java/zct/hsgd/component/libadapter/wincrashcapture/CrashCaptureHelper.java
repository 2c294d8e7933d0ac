/*
 * Loads a crash-capture class by name once, when this class initializes. Each initCrashCapture
 * call then creates a new instance of it and reflectively invokes its initCrashCapture(boolean).
 * Every failure is logged, not thrown.
 */
package zct.hsgd.component.libadapter.wincrashcapture;

import java.lang.reflect.InvocationTargetException;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * app崩溃日志捕获--适配类
 */
public class CrashCaptureHelper {

    /**
     * Stays null if the lookup failed, and then calls do nothing.
     */
    private static Class<?> sCls;

    static {
        try {
            sCls = Class.forName("zct.hsgd.winCrashCapture.CrashCapture");
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * 初始化崩溃日志捕获器
     *
     * @param debug 是否调试模式
     */
    public static void initCrashCapture(final boolean debug) {
        if (sCls != null) {
            try {
                // Class.newInstance needs an accessible no-argument constructor, and a fresh
                // instance is made on every call.
                sCls.getMethod("initCrashCapture", boolean.class).invoke(sCls.newInstance(), debug);
            } catch (NoSuchMethodException e) {
                WinLog.e(e);
            } catch (IllegalAccessException e) {
                WinLog.e(e);
            } catch (InvocationTargetException e) {
                WinLog.e(e);
            } catch (InstantiationException e) {
                WinLog.e(e);
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
    }
}
