/*
 * Looks up two request-API implementation classes by name once, when this class loads, and keeps
 * their no-argument constructors. Each getter builds a new IRequestApi through its stored
 * constructor. A failed lookup is logged and leaves that constructor null; a getter then returns
 * null, as it also does when instantiation throws.
 */
package zct.hsgd.winbase.libadapter.newframe;

import java.lang.reflect.Constructor;

import zct.hsgd.winbase.winlog.WinLog;

public class WinParserHelper {
    private static final String CLS_NAME = "zct.hsgd.wincrm.newframe.WinNetWorkHelper";
    private static final String SIMPLE_CLS_NAME = "zct.hsgd.wincrm.newframe.WinSimpleNetWorkHelper";
    private static Constructor constructor;
    private static Constructor mSimpleConstructor;

    static {
        try {
            Class<?> clazz = Class.forName(CLS_NAME);
            constructor = clazz.getConstructor();
            // Reached only after the first lookup succeeds, since both share one try block; if the
            // first fails, both constructors stay null.
            Class<?> simpleClazz = Class.forName(SIMPLE_CLS_NAME);
            mSimpleConstructor = simpleClazz.getConstructor();
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * Synchronized on the class, so the two getters never run at once; each call returns a fresh
     * object, not a shared one.
     */
    public synchronized static IRequestApi getWinParserHelper() {
        try {
            if (constructor != null)
                return (IRequestApi) constructor.newInstance();
        } catch (Exception e) {
            WinLog.e(e);
        }
        return null;
    }

    public synchronized static IRequestApi getWinSimpleParserHelper() {
        try {
            if (mSimpleConstructor != null)
                return (IRequestApi) mSimpleConstructor.newInstance();
        } catch (Exception e) {
            WinLog.e(e);
        }
        return null;
    }
}
