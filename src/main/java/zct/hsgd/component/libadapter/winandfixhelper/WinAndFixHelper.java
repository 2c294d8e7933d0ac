/*
 * Supplies a patch implementation by loading a class by name once and building a new instance of
 * it on each request.
 */
package zct.hsgd.component.libadapter.winandfixhelper;

import java.lang.reflect.InvocationTargetException;

import zct.hsgd.winbase.winlog.WinLog;

public class WinAndFixHelper {

    private static Class<?> sClsAndFixImpl;

    static {
        try {
            sClsAndFixImpl = Class.forName("zct.hsgd.andfix.WinAndFixImpl");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
    }

    /**
     * Returns a new object on each call, or null when the class was not found or construction
     * failed, so callers must check for null.
     */
    public static IWinAndFix getAndFixImpl() {
        if (sClsAndFixImpl != null) {
            try {
                return (IWinAndFix) sClsAndFixImpl.getConstructor().newInstance();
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
