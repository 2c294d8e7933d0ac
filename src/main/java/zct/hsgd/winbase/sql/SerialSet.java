/*
 * Keeps a set of distinct strings in one SQLite table whose only column, value, is the primary
 * key. A constructor opens the named database and creates the chosen table. After that, add,
 * remove, update and clear change rows, while getAll, first and last read them. useTable points
 * every later call at another table in the same database.
 */
package zct.hsgd.winbase.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.utils.UtilsStringBuilder;

/***
 * 可序列化的字符串集合
 */
public class SerialSet {
    /** 默认数据库名称*/
    private static final String DEF_DB = "serial_set";
    /** 默认存储表名*/
    private static final String DEF_TAB = "default_table";

    /** map context*/
    private Context mContext;
    /** db instance*/
    private SqlHelper dbHelper;
    /** table*/
    private String tableName;


    /** creates a set without opening any database.*/
    public SerialSet() {
    }

    /** init store use default value*/
    public SerialSet(Context context) {
        open(context, DEF_DB, DEF_TAB);
    }

    /** open this db and default table*/
    public SerialSet(Context context, String dbName) {
        open(context, dbName, DEF_TAB);
    }

    /** open this serial use db name and table name*/
    public SerialSet(Context context, String dbName, String tableName) {
        open(context, dbName, tableName);
    }


    /**
     * Drops the context and table name, then closes the helper if one exists; the no-argument
     * constructor leaves it null.
     */
    public void close() {
        mContext = null;
        tableName = null;

        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * getWritableDatabase runs before useTable so the database is open before the create statement
     * executes; mContext is set last, and a non-null context makes open throw.
     */
    private void open(Context context, String dbName, String tableName) {
        if (mContext != null) {
            throw new IllegalAccessError("database already open ! ");
        }
        dbHelper = new SqlHelper(context, dbName);
        dbHelper.getWritableDatabase();
        useTable(tableName);
        mContext = context;
    }


    /** switch to the given table, creating it if it does not exist*/
    public void useTable(String tableName) {
        this.tableName = tableName;
        createTable();
    }

    /**
     * Because value is the primary key, each string is stored at most once; "if not exists" lets
     * useTable be called again on an existing table.
     */
    private void createTable() {
        UtilsStringBuilder sb = new UtilsStringBuilder(128);
        sb.append("create table if not exists ", tableName);
        sb.append(" (value text primary key);");

        dbHelper.execSQL(sb.toString());
    }

    public Context getContext() {
        return mContext;
    }

    public String getTableName() {
        return tableName;
    }


    /** add item into data set. */
    public void add(String str) {
        if (str == null) {
            throw new IllegalArgumentException("Can not put null string!");
        }

        // A string already in the set goes through insertOrReplace against the primary key, so it
        // still occupies a single row.
        ContentValues cv = new ContentValues();
        cv.put("value", str);
        dbHelper.insertOrReplace(tableName, cv);
    }

    /** remove*/
    public void remove(String str) {
        dbHelper.delete(tableName, "value=?", str);
    }

    /**
     * Deletes oldStr before adding newStr inside one transaction callback; with this order,
     * update("a", "a") leaves "a" stored.
     */
    public void update(final String oldStr, final String newStr) {
        dbHelper.transaction(new VoidCallable() {
            @Override
            public void call() {
                SerialSet.this.remove(oldStr);
                SerialSet.this.add(newStr);
            }
        });
    }

    /**（全数据） */
    public List<String> getAll() {
        // Column 0 is value, the table's only column; the cursor is closed once every row is
        // copied.
        Cursor cursor = dbHelper.queryTable(tableName);
        List<String> list = new ArrayList<String>(cursor.getCount());
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /** 获取首个字符串，按照排序获取*/
    public String first(String defaultValue) {
        // Ordering is textual, so with rows "9" and "10" this returns "10"; when the result has no
        // value key, defaultValue is returned.
        String sql = "select value from " + tableName + " order by value asc limit 1";
        JSONObject jo = dbHelper.queryOne(sql);
        return jo.optString("value", defaultValue);
    }

    /** 获取最末尾的字符串，按照排序获取*/
    public String last(String defaultValue) {
        // Same query in descending order; for rows "9" and "10" it returns "9".
        String sql = "select value from " + tableName + " order by value desc limit 1";
        JSONObject jo = dbHelper.queryOne(sql);
        return jo.optString("value", defaultValue);
    }

    /**
     * delete all rows of this serial's table.
     */
    public void clear() {
        dbHelper.delete(tableName);
    }

    private static class SqlHelper extends SQLiteHelper {

        /**
         * Version stays 1 and the hooks are empty because tables are created on demand by
         * createTable.
         */
        public SqlHelper(Context context, String dbName) {
            super(context, dbName, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
