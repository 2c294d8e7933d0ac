/*
 * Creates file-fetching implementations through a no-argument constructor that is found by
 * reflection once, when the class loads.
 */
package zct.hsgd.component.libadapter.wincdn;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import zct.hsgd.winbase.winlog.WinLog;

public class WinCDNHelper {
    /**
     * Stays null when the class or constructor is missing, and getNewInstance then returns null.
     */
    private static Constructor sConstructor;

    static {
        try {
            Class<?> cls = Class.forName("zct.hsgd.wincdn.mgr.WinCDNImpl");
            sConstructor = cls.getConstructor();
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    /**
     * Each call builds a new object; construction failures are logged and yield null.
     */
    public static ICdn getNewInstance() {
        ICdn cdnImpl = null;
        if (sConstructor != null) {
            try {
                cdnImpl = (ICdn) sConstructor.newInstance();
            } catch (IllegalAccessException e) {
                WinLog.e(e);
            } catch (InstantiationException e) {
                WinLog.e(e);
            } catch (InvocationTargetException e) {
                WinLog.e(e);
            }
        }
        return cdnImpl;
    }
}
