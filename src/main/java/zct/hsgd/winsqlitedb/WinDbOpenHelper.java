/*
 * Opens the app database by the name and version in Contants using the application context;
 * onCreate and onUpgrade do nothing, so a version bump leaves existing tables and rows as they
 * are.
 */
package zct.hsgd.winsqlitedb;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import zct.hsgd.winbase.WinBase;

/**
 * 应用实体数据库 hsgd.db 的打开器。表由各命令在首次使用实体时按类创建、按字段调整，
 * 所以这里建库和升级时都不需要建表。
 */
public class WinDbOpenHelper extends SQLiteOpenHelper {

    public WinDbOpenHelper() {
        super(WinBase.getApplicationContext(), Contants.DATABASE_NAME, null, Contants.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
