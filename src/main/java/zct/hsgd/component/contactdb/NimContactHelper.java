/*
 * Creates the local contact database nimContact_db. It has a contact table with an autoincrement
 * row id plus text columns, and an update time table keyed by account id. Table and column names
 * come from TbContractInfo. Any version change drops both tables and rebuilds them empty.
 */
package zct.hsgd.component.contactdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建联系人数据库
 */
public class NimContactHelper extends SQLiteOpenHelper {

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which discards all stored
     * contacts.
     */
    public static final int DB_VERSION = 1;

    public static final String DB_NAME = "nimContact_db";

    public NimContactHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Both statements use IF NOT EXISTS, so calling onCreate again from onUpgrade is harmless.
        String createContactInfo = cat(
                "CREATE TABLE IF NOT EXISTS ",
                TbContractInfo.TB_NAME,
                " ( ",
                TbContractInfo._ID,
                " INTEGER PRIMARY KEY AUTOINCREMENT,",
                TbContractInfo.USERID,
                " TEXT,",
                TbContractInfo.ACCOUNT_ID,
                " TEXT ,",
                TbContractInfo.AVATARURL,
                " TEXT,",
                TbContractInfo.EXT,
                " TEXT, ",
                TbContractInfo.MOBILE,
                " TEXT, ",
                TbContractInfo.NICKNAME,
                " TEXT )");

        db.execSQL(createContactInfo);

        // account_id is the primary key, so each account holds at most one update time row;
        // inserting a duplicate fails.
        String createContactUpdateTime = cat(
                "CREATE TABLE IF NOT EXISTS ",
                TbContractInfo.TB_TIME_NAME,
                " ( ",
                TbContractInfo.ACCOUNT_ID,
                " TEXT PRIMARY KEY NOT NULL,",
                TbContractInfo.UPDATETIME,
                " TEXT )");

        db.execSQL(createContactUpdateTime);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped and recreated with no data migration.
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TbContractInfo.TB_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + TbContractInfo.TB_TIME_NAME);
            onCreate(db);
        }
    }

    String cat(String... args) {
        // The capacity is a guess of 8 characters per argument, e.g. 17 pieces give 136; the
        // builder grows as needed.
        StringBuilder sb = new StringBuilder(args.length << 3);
        for (String str : args) {
            sb.append(str);
        }
        return sb.toString();
    }
}
