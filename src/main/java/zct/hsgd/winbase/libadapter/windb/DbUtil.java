/*
 * Wraps the database returned by WinDbHelper.getWinDB() so callers get plain return codes instead
 * of checked exceptions. Each method forwards to the matching IWinDB call. It logs any caught
 * SQLiteException, DBException or reflection exception through WinLog, then returns
 * DB_OPRATION_ERROR, or null for query. For query and the condition-based update and delete, the
 * table comes from the entity's runtime class. getWinDB() returns null when no implementation
 * could be loaded, and that NullPointerException is not among the caught exceptions, so it reaches
 * the caller.
 */
package zct.hsgd.winbase.libadapter.windb;

import android.database.sqlite.SQLiteException;

import java.util.List;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Desc: Sqlite数据库工具类
 */
public class DbUtil<T> {
    /**
     * -1, the code every write method here returns after a caught exception; save treats any
     * result above it as success, while update and delete count only results above 0 as success.
     */
    public static final long DB_OPRATION_ERROR = -1;

    /**
     * 保存
     * @param entity
     * @return 大于-1表示保存成功，其他情况保存失败
     */
    public long save(T entity){
        try {
            // IWinDB's insert may itself return -1, so a caller cannot tell a logged exception
            // from a failure the implementation reported.
            return WinDbHelper.getWinDB().insert(entity);
        } catch (SQLiteException e) {
            WinLog.e(e);
        } catch (DBException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (NoSuchFieldException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        }
        // Reached only after one of the catch blocks above has logged its exception.
        return DB_OPRATION_ERROR;
    }

    /**
     * 修改
     * @param entity
     * @return 大于0表示修改成功，其他情况update失败
     */
    public long update(T entity){
        try {
            // The int count of affected rows is widened to long; 0 means no row matched the
            // entity.
            return WinDbHelper.getWinDB().update(entity);
        } catch (SQLiteException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (IllegalAccessException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (DBException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (InstantiationException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (NoSuchFieldException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        }
    }

    /**
     * 修改
     * @param entity
     * @return 大于0表示修改成功，其他情况update失败
     */
    public long updateBySelection(T entity,SelectBuilderHelper condition){
        try {
            // The entity supplies both the table, through its class, and the new column values,
            // which are applied to every row matching condition.
            return WinDbHelper.getWinDB().update(entity.getClass(), entity, condition);
        } catch (SQLiteException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (IllegalAccessException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (DBException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (InstantiationException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (NoSuchFieldException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        }
    }

    /**
     * 删除
     * @param entity
     * @return 大于0表示删除成功，其他情况删除失败
     */
    public long delete(T entity){
        try {
            return WinDbHelper.getWinDB().delete(entity);
        } catch (SQLiteException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (DBException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (NoSuchFieldException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (InstantiationException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (IllegalAccessException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        }
    }

    /**
     * 删除一类，或者多个
     * @param entity
     * @param condition
     * @return 大于0表示删除成功，其他情况删除失败
     */
    public long deleteAll(T entity,SelectBuilderHelper condition){
        try {
            // Only the entity's class is used, so every row in that table matching condition is
            // deleted, not just the row for this entity.
            return WinDbHelper.getWinDB().delete(entity.getClass(), condition);
        } catch (SQLiteException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (DBException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (NoSuchFieldException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (InstantiationException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        } catch (IllegalAccessException e) {
            WinLog.e(e);
            return DB_OPRATION_ERROR;
        }
    }

    /**
     * 查询
     * @param entity
     * @param condition
     * @return 数据集不为空表示查询成功，否则查询失败
     */
    @SuppressWarnings("unchecked")
    public List<T> query(T entity,SelectBuilderHelper condition){
        try {
            // getClass() yields Class<? extends T>, so the cast is unchecked; if entity is a
            // subclass of T, the query runs for that subclass.
            return WinDbHelper.getWinDB().query((Class<T>) entity.getClass(),condition);
        } catch (SQLiteException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (NoSuchFieldException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (DBException e) {
            WinLog.e(e);
        }
        // A failure gives null rather than an empty list, so callers need a null check before
        // iterating the result.
        return null;
    }
}
