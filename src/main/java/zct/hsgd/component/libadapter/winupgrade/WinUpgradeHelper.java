/*
 * Looks up an upgrade implementation class by name once, when this class initialises, then builds
 * instances of it reflectively so callers need no compile-time link to it.
 */
package zct.hsgd.component.libadapter.winupgrade;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import zct.hsgd.winbase.winlog.WinLog;

public class WinUpgradeHelper {
    /**
     * Stays null when that class is absent, and getWinUpgrade then returns null on every call.
     */
    private static Class<?> sClsUpgrade;

    static {
        try {
            sClsUpgrade = Class.forName("zct.hsgd.winupgrade.WinUpgradeImpl");
        } catch (ClassNotFoundException ex) {
            WinLog.e(ex);
        }
    }

    public static IWinUpgrade getWinUpgrade() {
        if (sClsUpgrade != null) {
            try {
                Constructor<?> constructor = sClsUpgrade.getConstructor();
                // Each call makes a new instance through the public no-argument constructor;
                // reflective failures are logged and give null.
                return (IWinUpgrade) constructor.newInstance();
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

        return null;
    }
}
