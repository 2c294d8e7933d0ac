/*
 * Singleton wrapper around one DbUtil instance that saves, deletes and queries BaseEntity objects.
 * Callers get the shared object through getInstance and pass an entity or list to each method. The
 * two queryEntry overloads build their limit, and optionally a descending order, with
 * SelectBuilderHelper before handing the entity to DbUtil.query.
 */
package zct.hsgd.winbase.zctdb;

import java.util.List;

import zct.hsgd.winbase.libadapter.windb.DbUtil;
import zct.hsgd.winbase.libadapter.windb.SelectBuilderHelper;
import zct.hsgd.winbase.libadapter.windb.WinDbHelper;

public class DBManager {

    private static DBManager mInstance = null;
    private DbUtil mDb;

    private DBManager() {
        mDb = new DbUtil<>();
    }

    public static DBManager getInstance() {
        // Created on the first call and reused by every later call.
        if (mInstance == null) {
            mInstance = new DBManager();
        }
        return mInstance;
    }

    public <T extends BaseEntity> boolean addEntity(T entity) {

        if (null == entity) {
            return false;
        }

        // Returns false only for a null entity; otherwise it returns true whatever save does.
        mDb.save(entity);

        return true;
    }

    public <T extends BaseEntity> long deleteAllEntity(T entity) {

        // Passes null as the second argument, and the method returns 0 whatever is removed.
        mDb.deleteAll(entity, null);

        return 0;
    }

    /**
     * 逐条删除列表中的数据
     *
     * @param list
     * @return
     */
    public <T extends BaseEntity> long deleteEntity(List<T> list) {
        // Items are deleted one at a time. A null list throws NullPointerException, and an empty
        // list deletes nothing.
        for (T item : list) {
            mDb.delete(item);
        }
        return 0;
    }

    public <T extends BaseEntity> List<T> queryEntry(T entity, int topNumber) {

        // The limit starts at offset 0, so topNumber 10 gives " 0 ,10", the first ten rows.
        List<T> result = mDb.query(entity,
                new SelectBuilderHelper.Builder().setLimit(" 0 ," + topNumber).build());

        return result;
    }

    /**
     * 按指定列倒序查询前topNumber条数据
     *
     * @param entity
     * @param messageId 排序列名
     * @param topNumber
     * @return
     */
    public <T extends BaseEntity> List<T> queryEntry(T entity, String messageId, int topNumber) {

        List<T> result = mDb.query(entity,
                new SelectBuilderHelper.Builder()
                        .setOrderBy(WinDbHelper.getWinDB().encrypt(messageId) + " desc ")
                        .setLimit(" 0 ," + topNumber).build());

        return result;
    }
}
