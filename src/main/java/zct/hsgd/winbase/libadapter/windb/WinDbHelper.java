/*
 * Finds the database implementation class by name once, in the static initializer, and keeps its
 * public no-argument constructor. getWinDB() builds one instance from it on first use and caches
 * it; if the class or constructor is missing, getWinDB() returns null.
 */
package zct.hsgd.winbase.libadapter.windb;

import java.lang.reflect.Constructor;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Desc: 数据库辅助类
 */
public class WinDbHelper {
    private static final String CLS_NAME = "zct.hsgd.winsqlitedb.WinDaoImpl";
    private static IWinDB sInstance;

    private static Constructor constructor;
    static {
        try {
            constructor = Class.forName(CLS_NAME).getConstructor();
        } catch (ClassNotFoundException e) {
            WinLog.e("tag",e.getMessage());
        } catch (NoSuchMethodException e) {
            WinLog.e("tag",e.getMessage());
        }
    }

    /**
     * 通过反射创建并缓存数据库实现，实现类不存在时返回null
     * @return IwinDB winDb
     */

    public static synchronized IWinDB getWinDB() {
        // The synchronized null check makes later calls reuse the first instance; a failed
        // construction leaves sInstance null, so it is retried on the next call.
        if (sInstance == null && constructor != null) {
            try {
                sInstance = (IWinDB) constructor.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sInstance;
    }
}
