/*
 * Builds IWinDownload objects from an implementation class that is looked up by name through
 * reflection, so this package has no compile-time reference to it. The public no-arg constructor
 * is resolved once, when this class initializes. Each getNewInstance call then creates a fresh
 * object from it.
 */
package zct.hsgd.winbase.libadapter.windownload2018;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import zct.hsgd.winbase.winlog.WinLog;

public class WinDownloadHelper {
    private static final String CLS_NAME = "zct.hsgd.windownload2018.WinDownloadImplp";

    private static Constructor constructor;

    static {
        try {
            Class cls = Class.forName(CLS_NAME);
            constructor = cls.getConstructor();
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    /**
     * Returns null when the constructor was not resolved or when instantiation throws, so callers
     * must null-check the result.
     */
    public static IWinDownload getNewInstance() {
        IWinDownload download = null;
        try {
            if (null != constructor) {
                download = (IWinDownload) constructor.newInstance();
            }
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
        return download;
    }

}
