/*
 * Each row is one string pair whose key column is the primary key, and all reads and writes go
 * through the shared SQLiteHelper.
 */
package zct.hsgd.winbase.sql;

import android.content.ContentValues;

import org.json.JSONObject;

/**
 * 键值数据库中的一张表 (key 主键, value)，由 {@link KvDb#tab(String)} 得到。
 */
public class Table extends StrPutGet {

    private final SQLiteHelper mHelper;
    private final String mTableName;

    Table(SQLiteHelper helper, String tableName) {
        mHelper = helper;
        mTableName = tableName;
        // The table name is placed in the SQL text as is, so it must be a valid identifier; the
        // if-not-exists clause lets repeated construction do no harm.
        mHelper.execSQL("create table if not exists " + tableName + " (key text primary key, value text);");
    }

    /** 写入，同一个 key 覆盖旧值；value 为 null 时删除该 key */
    @Override
    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("key", key);
        cv.put("value", value);
        // The primary key on key lets replace overwrite an existing entry instead of adding a
        // duplicate.
        mHelper.insertOrReplace(mTableName, cv);
    }

    /** 读取，key 不存在时返回 defValue */
    @Override
    public String get(String key, String defValue) {
        // queryOne returns an empty object when no row matches, so optString yields defValue;
        // stored values are never null, since put deletes on null.
        JSONObject jo = mHelper.queryOne("select value from " + mTableName + " where key=?", key);
        return jo.optString("value", defValue);
    }

    /** 读取，key 不存在时返回 null */
    public String get(String key) {
        return get(key, null);
    }

    /** 删除 key */
    public void remove(String key) {
        mHelper.delete(mTableName, "key=?", key);
    }

    /** 清空这张表 */
    public void clear() {
        mHelper.delete(mTableName);
    }
}
