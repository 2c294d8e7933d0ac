/*
 * Gives lazy, process-wide access to one DbUtil for saving, clearing and reading entities. Reads
 * return at most a given number of rows, with an optional descending sort.
 */
package zct.hsgd.component.db;

import java.util.List;

import zct.hsgd.component.db.model.DbBaseEntity;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.windb.DbUtil;
import zct.hsgd.winbase.libadapter.windb.SelectBuilderHelper;
import zct.hsgd.winbase.libadapter.windb.WinDbHelper;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 数据库
 */
public class ZctDBManager {


    private static ZctDBManager mInstance;
    private DbUtil mDb;

    private ZctDBManager() {
        mDb = new DbUtil();
    }

    /**
     * Builds the instance on the first call and hands back that same instance on every later call.
     */
    public static ZctDBManager getInstance() {
        if (mInstance == null) {
            mInstance = new ZctDBManager();
        }
        return mInstance;
    }

    /**
     * 添加一条数据库实体对象的记录到数据库中（需已登录）
     */
    public <T extends DbBaseEntity> boolean addEntity(T entry) {
        // Saving needs a logged-in user, so this check runs before the null check on entry; both
        // cases return false without writing.
        if (WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo() == null) {
            WinLog.el();
            return false;
        }

        if (entry == null) {
            return false;
        }
        mDb.save(entry);
        return true;
    }

    // 删除所有
    public <T extends DbBaseEntity> long deleteAllEntity(T entry) {
        mDb.deleteAll(entry, null);
        // Always returns 0; the value does not reflect how many rows were removed.
        return 0;
    }

    /**
     * 查询最多limit条数据
     */
    public <T extends DbBaseEntity> List<T> queryEntry(T entry, int limit) {
        // Limit string " 0 ," + limit gives offset 0, so a limit of 20 yields " 0 ,20", meaning
        // the first 20 rows.
        SelectBuilderHelper helper = new SelectBuilderHelper.Builder()
                .setLimit(" 0 ," + limit)
                .build();
        return (List<T>) mDb.query(entry, helper);
    }

    /**
     * 按指定列降序排序，查询最多limit条数据
     */
    public <T extends DbBaseEntity> List<T> queryEntry(T entry, String order_by, int limit) {
        // The sort uses the encrypted form of the given column name, so callers pass the plain
        // name.
        final String columnNameOrderBy = WinDbHelper.getWinDB().encrypt(order_by);
        SelectBuilderHelper helper = new SelectBuilderHelper.Builder()
                .setOrderBy(columnNameOrderBy + " desc ")
                .setLimit(" 0 ," + limit)
                .build();
        return mDb.query(entry, helper);
    }

}
