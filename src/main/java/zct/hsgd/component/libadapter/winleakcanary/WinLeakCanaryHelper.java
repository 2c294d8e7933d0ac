/*
 * Installs LeakCanary only when its class is present. The static block looks up the static
 * install(Application) method once, and install calls it by reflection. If the library or the
 * method is absent, install does nothing. Lookup and invocation errors are logged, not thrown.
 */
package zct.hsgd.component.libadapter.winleakcanary;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.winbase.winlog.WinLog;

public class WinLeakCanaryHelper {

    private static Class<?> sLeakCanary;
    private static Method sInstall;

    static {
        try {
            sLeakCanary = Class.forName("com.squareup.leakcanary.LeakCanary");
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
                // The target is null because install is a static method.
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
