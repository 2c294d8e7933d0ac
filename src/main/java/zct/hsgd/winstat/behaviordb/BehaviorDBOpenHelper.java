/*
 * Creates and versions the SQLite file that holds page-behavior statistics. onCreate builds the
 * behavior table from the column names in IBehaviorDBColumns, joined by cat. Upgrades only log and
 * leave the schema unchanged. A downgrade from version 11 drops and recreates the table.
 */
package zct.hsgd.winstat.behaviordb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import zct.hsgd.winbase.winlog.WinLog;

public class BehaviorDBOpenHelper extends SQLiteOpenHelper {
    private static final String BEHAVIOR_DB_NAME = "behavior_db";

    public BehaviorDBOpenHelper(Context context, int version) {
        super(context, BEHAVIOR_DB_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(cat("CREATE TABLE ", IBehaviorDBColumns.TABLE_NAME_BEHAVIOR_INFO, " (", "", 
                " INTEGER PRIMARY KEY AUTOINCREMENT, ", IBehaviorDBColumns.PAGE_ID, 
                " TEXT, ", IBehaviorDBColumns.PAGE_FC, 
                " TEXT, ", IBehaviorDBColumns.PAGE_TYPE, 
                " INTEGER, ", IBehaviorDBColumns.PAGE_PATH, 
                " TEXT, ", IBehaviorDBColumns.PAGE_END_TIME, 
                " TEXT, ", IBehaviorDBColumns.PAGE_TREE_CODE, 
                " TEXT, ", IBehaviorDBColumns.PAGE_START_TIME, 
                " TEXT, ", IBehaviorDBColumns.PAGE_NAME, 
                " TEXT, ", IBehaviorDBColumns.EVENT_NAME, 
                " TEXT, ", IBehaviorDBColumns.EVENT_CODE,
                " TEXT, ", IBehaviorDBColumns.EVENT_STATUS,
                " TEXT, ", IBehaviorDBColumns.ACTIVITY_ID,
                " TEXT, ", IBehaviorDBColumns.LATITUDE,
                " TEXT, ", IBehaviorDBColumns.LONGITUDE,
                " TEXT ", ");"));
    }

    /**
     * Joins the pieces in order; the capacity of eight characters per piece is only a starting
     * size, and the builder grows as needed.
     */
    String cat(String... strings) {
        StringBuilder ret = new StringBuilder(strings.length * 8);
        for (String str : strings) {
            ret.append(str);
        }
        return ret.toString();
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For example, a file at version 11 opened by code with DB_VERSION 1 loses all stored
        // rows. Overriding this method lets downgrades from other versions open with the table
        // kept, where the SQLiteOpenHelper default would throw.
        if (oldVersion == 11) {
            db.execSQL(cat("drop table if exists ", IBehaviorDBColumns.TABLE_NAME_BEHAVIOR_INFO));
            onCreate(db);
        }
        WinLog.t("downgrade database from version " + oldVersion + "" + newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The schema is not migrated here, so adding a column needs new code in this method.
        WinLog.t("onUpgrade: oldVersion: " + oldVersion + " >> newVersion: " + newVersion);
    }

    public String getDBName() {
        return BEHAVIOR_DB_NAME;
    }
}
