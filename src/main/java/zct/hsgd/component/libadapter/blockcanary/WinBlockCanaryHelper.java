/*
 * Installs BlockCanary only if the library is on the classpath, so builds without it still run.
 * The static block looks up BlockCanaryImpl.install(Application) once; install then calls it, or
 * does nothing when the lookup failed. Every reflection error is logged, not thrown.
 */
package zct.hsgd.component.libadapter.blockcanary;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.winbase.winlog.WinLog;

public class WinBlockCanaryHelper {
    private static Class<?> sLeakCanary;
    private static Method sInstall;

    static {
        try {
            sLeakCanary = Class.forName("com.github.moduth.blockcanary.BlockCanaryImpl");
            if (sLeakCanary != null) {
                sInstall = sLeakCanary.getMethod("install", Application.class);
            }
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    public static void install(Application app) {
        try {
            if (sInstall != null) {
                // The null receiver makes this a static-method call.
                sInstall.invoke(null, app);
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
