/*
 * Opens the tree code database file and, through the base helper's hooks, creates, initialises and
 * drops its two tables: the tree code content table and the favourites table. One shared instance
 * is made lazily from the application context.
 */
package zct.hsgd.component.resmgr.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.DBHelperBase;

public class TreeCodeDBHelper extends DBHelperBase {
    private static TreeCodeDBHelper mInstance;
    private static final int DB_VERSION = 1;
    private static final String NAME = "treecodejson.db";

    private TreeCodeDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // An empty or null name falls back to the default file name.
        super(context, TextUtils.isEmpty(name) ? NAME : name, factory, DB_VERSION);
    }

    private TreeCodeDBHelper(Context context) {
        super(context, NAME, null, DB_VERSION);
    }

    // 多线程单实例 采用懒汉式
    public synchronized static TreeCodeDBHelper getInstance() {
        // Guarded by the class lock, so concurrent first calls still build only one instance.
        if (mInstance == null) {
            mInstance = new TreeCodeDBHelper(WinBase.getApplicationContext());
        }
        return mInstance;
    }

    @Override
    protected void createTable(SQLiteDatabase db) {
        db.execSQL(new TreeCodeRecord().getCreatesql());
        db.execSQL(new TreeCodeFavoriteRecord().getCreatesql());//保存收藏
    }

    @Override
    protected void initTable(SQLiteDatabase db) {
        new TreeCodeRecord().init(db);
        new TreeCodeFavoriteRecord().init(db);
    }

    @Override
    protected void deleteTable(SQLiteDatabase db) {
        db.execSQL(new TreeCodeRecord().getDropsql());
        db.execSQL(new TreeCodeFavoriteRecord().getDropsql());
    }
}
