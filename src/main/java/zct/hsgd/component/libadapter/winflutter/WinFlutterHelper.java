/*
 * Resolves the no-argument constructor of an IFlutter implementation by class name, once at class
 * load. getFrameImpl builds a fresh instance from it on every call. A missing class or
 * constructor, or a failed construction, is logged and yields null, so callers must check for
 * null.
 */
package zct.hsgd.component.libadapter.winflutter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import zct.hsgd.winbase.winlog.WinLog;

public class WinFlutterHelper {

    public static final String SYNC_ADVERT = "sync advert";

    /**
     * Null when the class or its public no-argument constructor wasn't found.
     */
    private static Constructor sConstructor;

    static {
        try {
            sConstructor = Class.forName("zct.hsgd.wincrm.frame.debug.flutter.WinFlutterImpl").getConstructor();
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    /**
     * 返回实现了 IFlutter 的实例
     *
     * @return IFlutter
     */
    public static IFlutter getFrameImpl() {
        if (sConstructor != null) {
            try {
                return (IFlutter) sConstructor.newInstance();
            } catch (IllegalAccessException e) {
                WinLog.e(e);
            } catch (InstantiationException e) {
                WinLog.e(e);
            } catch (InvocationTargetException e) {
                WinLog.e(e);
            } catch (IllegalArgumentException e) {
                WinLog.e(e);
            }
        }
        return null;
    }
}
