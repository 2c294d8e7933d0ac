/*
 * Looks up zct.hsgd.winframe.WinFrameImpl by reflection once, when the class initializes, and
 * keeps its public no-arg constructor. getFrameImpl builds IFrame instances from that constructor.
 * If the class or constructor is missing, the error is logged and getFrameImpl returns null.
 */
package zct.hsgd.component.libadapter.winframe;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import zct.hsgd.winbase.winlog.WinLog;

public class WinFrameHelper {
    private static Constructor sConstructor;

    public static final String SYNC_ADVERT = "sync advert";

    static {
        try {
            Class clz = Class.forName("zct.hsgd.winframe.WinFrameImpl");
            if (clz != null) {
                sConstructor = clz.getConstructor();
            }
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    public static IFrame getFrameImpl() {
        try {
            if (sConstructor != null) {
                // Builds a new instance on each call; no instance is cached.
                return (IFrame) sConstructor.newInstance();
            }
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        }
        return null;
    }
}
