/*
 * Wraps one SQLite file through a private helper and hands out Table objects that all share that
 * helper, so close() affects every table obtained from tab().
 */
package zct.hsgd.winbase.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 键值数据库：一个数据库文件里可以有多张键值表（见 {@link Table}）。
 */
public class KvDb {

    private final SqlHelper mHelper;

    /** 打开（不存在时创建）名为 dbName 的数据库 */
    public KvDb(Context context, String dbName) {
        mHelper = new SqlHelper(context, dbName);
    }

    /**
     * 名为 tableName 的键值表，不存在时先创建。
     */
    public Table tab(String tableName) {
        // Each call builds a new Table and runs its create-if-missing statement, so two calls with
        // one name give two views of the same table.
        return new Table(mHelper, tableName);
    }

    /** 关闭数据库 */
    public void close() {
        mHelper.close();
    }

    private static class SqlHelper extends SQLiteHelper {

        SqlHelper(Context context, String dbName) {
            // 表在 tab() 时按需创建，这里不建表
            super(context, dbName, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        /**
         * The version stays at 1, so no upgrade step has anything to do.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
