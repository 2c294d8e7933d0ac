/*
 * Adds thin wrappers for writing, deleting, reading one row, listing a table and running
 * transactions. Each wrapper opens the database through getWritableDatabase or getReadableDatabase
 * on every call.
 */
package zct.hsgd.winbase.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * SQLiteOpenHelper 加上几个常用操作，供 KvDb 等按表存取的工具使用。
 */
public abstract class SQLiteHelper extends SQLiteOpenHelper {

    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public void execSQL(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    /**
     * 按主键插入或覆盖一行，返回行号，失败为 -1。
     */
    public long insertOrReplace(String table, ContentValues values) {
        // replace deletes any row with the same primary key before inserting, so the new values
        // take its place.
        return getWritableDatabase().replace(table, null, values);
    }

    /**
     * 删除满足条件的行，whereArgs 依次填入 where 中的 ?；返回删除的行数。
     */
    public int delete(String table, String where, String... whereArgs) {
        return getWritableDatabase().delete(table, where, whereArgs);
    }

    /**
     * 清空整张表，返回删除的行数。
     */
    public int delete(String table) {
        // A where clause of "1" matches every row and still makes SQLite report the count, which a
        // null clause would not.
        return getWritableDatabase().delete(table, "1", null);
    }

    /**
     * 执行查询并把第一行转成 JSONObject（列名为键，值按文本读取）；没有结果时返回空对象。
     */
    public JSONObject queryOne(String sql, String... args) {
        JSONObject result = new JSONObject();
        // args fill the ? placeholders in order, which keeps values out of the SQL text.
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        try {
            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Null columns are skipped, so callers using optString fall back to their
                    // default for them.
                    if (!cursor.isNull(i)) {
                        // Every value is read as text, so an integer column holding 5 comes back
                        // as "5".
                        result.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                }
            }
        } catch (JSONException e) {
            // The error is logged and the columns gathered so far are still returned.
            WinLog.e(e);
        } finally {
            // Closing in finally releases the cursor even when reading fails.
            cursor.close();
        }
        return result;
    }

    /**
     * 整张表的所有行（全部列），调用方负责关闭 Cursor。
     */
    public Cursor queryTable(String table) {
        return getReadableDatabase().query(table, null, null, null, null, null, null);
    }

    /**
     * 在一个事务里执行 callable：正常结束才提交，抛出异常时回滚并把异常抛给调用方
     * （受检异常包成 RuntimeException）。
     */
    public void transaction(VoidCallable callable) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // setTransactionSuccessful runs only after call returns, so endTransaction in finally
            // commits on success and rolls back on any exception.
            callable.call();
            db.setTransactionSuccessful();
        } catch (RuntimeException e) {
            // Runtime exceptions pass through as they are, so only checked ones get wrapped.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }
}
