/*
 * Finds a network implementation class by its fully qualified name once, when this class loads,
 * and hands callers a new instance of it typed as IWinNetWorkIF. Because the class is reached only
 * through reflection, this module needs no compile-time reference to it.
 */
package zct.hsgd.winbase.libadapter.winnetwork;

import java.lang.reflect.Constructor;

import zct.hsgd.winbase.winlog.WinLog;

public class WinParserHelper {
    private static final String CLS_NAME = "zct.hsgd.wincrm.winnetwork.WinNetWorkHelper";

    private static Constructor constructor;

    static {


        try {
            constructor = Class.forName(CLS_NAME).getConstructor();
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }


    public synchronized static IWinNetWorkIF getWinParserHelper() {
        IWinNetWorkIF parser = null;
        // If the class or its public no-argument constructor was not found during static setup,
        // constructor stays null and every call returns null.
        if (constructor != null) {
            try {
                // Each call builds a separate instance, so listeners and pending calls are not
                // shared between callers; any instantiation failure is logged and null is
                // returned.
                parser = (IWinNetWorkIF) constructor.newInstance();
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        return parser;
    }
}
