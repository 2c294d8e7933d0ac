/*
 * Looks up zct.hsgd.wincrm.WinImHelper by reflection once, at class load. Each getWinChatLibHelper
 * call creates a fresh IWinChatIF from its no-arg constructor.
 */
package zct.hsgd.component.libadapter.winim;

import java.lang.reflect.Constructor;

import zct.hsgd.winbase.winlog.WinLog;

public class WinChatParserHelper {
    private static String clsName = "zct.hsgd.wincrm.WinImHelper";
    private static Constructor constructor;
    private static Class<?> cls;

    static {
        try {
            cls = Class.forName(clsName);
            if (cls != null) {
                //no-arg constructor
                constructor = cls.getConstructor();
            }
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    /**
     * Returns null if the class or constructor was not found or if construction throws; the
     * exception is only logged.
     */
    public static synchronized IWinChatIF getWinChatLibHelper() {
        if (constructor != null) {
            try {
                return (IWinChatIF) constructor.newInstance();
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        return null;

    }

}
