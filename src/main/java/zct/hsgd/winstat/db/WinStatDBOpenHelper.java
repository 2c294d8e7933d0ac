/*
 * Creates and migrates the SQLite database "stat_db" that holds three tables: statistics events,
 * error events and crash events. onCreate builds all three tables at the current column layout by
 * joining column names and SQL type words with cat. onUpgrade walks an installed database forward
 * one version at a time through the upgradeToNVersion steps. Each step adds the columns that
 * version introduced. The step to version 8 instead drops every table and rebuilds it through
 * onCreate.
 */
package zct.hsgd.winstat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 用于管理所有的统计信息的数据库，
 * 目前有统计信息表，错误事件信息表，崩溃信息表
 */
public class WinStatDBOpenHelper extends SQLiteOpenHelper {

    private static final String WINSTAT_DB_NAME = "stat_db";

    /**
     * The version is supplied by the caller. SQLiteOpenHelper compares it with the stored version
     * to decide between onCreate, onUpgrade and onDowngrade.
     */
    public WinStatDBOpenHelper(Context context, int version) {
        super(context, WINSTAT_DB_NAME, null, version);
    }
    /**
     * Joins the pieces in order into one string. The initial capacity is 8 characters per piece,
     * so 3 pieces start with room for 24, and the builder grows past that as needed.
     */
    String cat(String... val){
        StringBuilder temp = new StringBuilder(val.length << 3);

        for (String value : val) {
            temp.append(value);
        }
        return temp.toString();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        /* 创建统计信息表 */
        final String sql = cat("CREATE TABLE ",
                IWinStatDBColumns.TABLE_NAME_STAT_INFO, " (",
                IWinStatDBColumns._ID,
                " INTEGER PRIMARY KEY AUTOINCREMENT, ",
                IWinStatDBColumns.STAT_OBJ_STRING_ID,
                " TEXT, ",
                IWinStatDBColumns.STAT_OBJ_TC,
                " TEXT, ",
                IWinStatDBColumns.STAT_OBJ_PTC,
                " TEXT, ",
                IWinStatDBColumns.STAT_OBJ_DESP,
                " TEXT, ",
                IWinStatDBColumns.STAT_EVENT_TYPE,
                " INTEGER, ",
                IWinStatDBColumns.STAT_EVENT_START_TIME,
                " INTEGER, ",
                IWinStatDBColumns.STAT_EVENT_END_TIME,
                " TEXT, ",
                IWinStatDBColumns.STATE_OBJ_EXTRAS,
                " TEXT, ",
                IWinStatDBColumns.STATE_EVENT_LOC_LAT,
                " TEXT, ",
                IWinStatDBColumns.STATE_EVENT_LOC_LOT,
                " TEXT, ",
                IWinStatDBColumns.STATE_EVENT_LOC_DES,
                " TEXT, ",
                IWinStatDBColumns.STATE_EVENT_USER_ID,
                " TEXT ", ");");

        // The three tables are created one after another on the same db. An exception from any
        // execSQL stops the remaining tables from being created.
        db.execSQL(sql);

        /* 创建错误事件信息表 */
        final String ERROR_TABLE_SQL = cat("CREATE TABLE ",
                IWinStatDBColumns.TABLE_NAME_ERR_INFO, " (",
                IWinStatDBColumns._ID, " INTEGER PRIMARY KEY AUTOINCREMENT, ",
                IWinStatDBColumns.STAT_OBJ_STRING_ID,
                " INTEGER, ",
                IWinStatDBColumns.ERR_EVENT_TYPE,
                " INTEGER, ",
                IWinStatDBColumns.ERR_EVENT_TIME,
                " INTEGER, ",
                IWinStatDBColumns.ERR_OS_VER, 
                " TEXT, ",
                IWinStatDBColumns.ERR_APP_VER,
                " TEXT, ",
                IWinStatDBColumns.ERR_CLON, 
                " FLOAT, ",
                IWinStatDBColumns.ERR_CLAT, 
                " FLOAT, ",
                IWinStatDBColumns.ERR_GPS_ENABLED,
                " INTEGER, ",
                IWinStatDBColumns.ERR_CELL_ID, 
                " INTEGER, ",
                IWinStatDBColumns.ERR_USER_ACCOUNT,
                " TEXT, ",
                IWinStatDBColumns.ERR_USER_PWD, 
                " TEXT, ",
                IWinStatDBColumns.ERR_NETWORK_TYPE,
                " TEXT, ",
                IWinStatDBColumns.ERR_INET_CONNECTED,
                " INTEGER, ",
                IWinStatDBColumns.ERR_WIFI_ENABLED,
                " INTEGER, ",
                IWinStatDBColumns.ERR_SYS_FREE_MEM,
                " INTEGER, ",
                IWinStatDBColumns.ERR_SYS_FREE_SPS,
                " INTEGER, ",
                IWinStatDBColumns.ERR_SD_ENABLED,
                " INTEGER, ",
                IWinStatDBColumns.ERR_SD_FREE_SPS,
                " INTEGER, ",
                IWinStatDBColumns.ERR_SD_TOTAL_SPS,
                " INTEGER, ",
                IWinStatDBColumns.ERR_DETAIL_INFO,
                " TEXT, ",
                IWinStatDBColumns.ERR_LOG_PATH,
                " TEXT ", ");");

        db.execSQL(ERROR_TABLE_SQL);

        /* 创建崩溃信息表 */
        final String CRASH_TABLE_SQL = cat("CREATE TABLE ",
                IWinStatDBColumns.TABLE_NAME_CRASH_INFO,
                " (",
                IWinStatDBColumns._ID,
                " INTEGER PRIMARY KEY AUTOINCREMENT, ",
                IWinStatDBColumns.CRASH_OBJ_ID,
                " INTEGER, ",
                IWinStatDBColumns.CRASH_EVENT_TYPE,
                " INTEGER, ",
                IWinStatDBColumns.CRASH_EVENT_TIME,
                " INTEGER, ",
                IWinStatDBColumns.CRASH_OS_VER,
                " TEXT, ",
                IWinStatDBColumns.CRASH_APP_VER,
                " TEXT, ",
                IWinStatDBColumns.CRASH_USER_ID,
                " TEXT, ",
                IWinStatDBColumns.CRASH_USER_NAME,
                " TEXT, ",
                IWinStatDBColumns.CRASH_PROJECT,
                " TEXT, ",
                IWinStatDBColumns.CRASH_LOG_PATH,
                " TEXT ",
                ");");

        db.execSQL(CRASH_TABLE_SQL);

    }

    /**
     * Overriding this replaces the platform default, which fails the open when the stored version
     * is higher. Here the downgrade is only logged and the existing tables are left unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        WinLog.t("downgrade database from version " + oldVersion + " to "
                + newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each if tests the running oldVersion and then raises it, so a single call can apply
        // several steps in a row. For example, oldVersion 8 runs the 9, 10 and 11 steps. Stored
        // versions below 3 match no branch and the tables are left as they were.
        WinLog.t("onUpgrade: oldVersion: " + oldVersion + " >> newVersion: "
                + newVersion);
        if (oldVersion == 3) {
            this.upgradeTo4Version(db);
            oldVersion = 4;
        }

        if (oldVersion == 4) {
            this.upgradeTo5Version(db);
            oldVersion = 5;
        }

        if (oldVersion == 5) {
            this.upgradeTo6Version(db);
            oldVersion = 6;
        }

        if (oldVersion == 6) {
            this.upgradeTo7Version(db);
            oldVersion = 7;
        }

        // Because upgradeTo8Version rebuilds every table through onCreate, which already has every
        // later column, the chain stops here. For example, oldVersion 3 runs steps 4 through 8 and
        // then returns.
        if (oldVersion == 7) {
            this.upgradeTo8Version(db);
            return;
        }

        if (oldVersion == 8) {
            this.upgradeTo9Version(db);
            oldVersion = 9;
        }

        if (oldVersion == 9) {
            this.upgradeTo10Version(db);
            oldVersion = 10;
        }
        // oldVersion is not raised after this step because no later step exists.
        if (oldVersion == 10) {
            this.upgradeTo11Version(db);
        }
    }

    /**
     * These steps use literal table names, while onCreate and upgradeTo8Version use the
     * IWinStatDBColumns constants. Renaming a table constant would also require changing these
     * strings.
     */
    private void upgradeTo4Version(SQLiteDatabase db) {
        final String SQL = "ALTER TABLE err_info_table ADD " +
                IWinStatDBColumns.ERR_DETAIL_INFO + " TEXT;";
        db.execSQL(SQL);
    }

    private void upgradeTo5Version(SQLiteDatabase db) {
        final String SQL = "ALTER TABLE stat_info_table ADD " +
                IWinStatDBColumns.STAT_OBJ_STRING_ID + " TEXT;";
        db.execSQL(SQL);
    }

    private void upgradeTo6Version(SQLiteDatabase db) {
        String SQL = "ALTER TABLE crash_info_table ADD " +
                IWinStatDBColumns.CRASH_USER_ID + " TEXT;";
        db.execSQL(SQL);

        SQL = "ALTER TABLE crash_info_table ADD " +
                IWinStatDBColumns.CRASH_USER_NAME + " TEXT;";
        db.execSQL(SQL);

        SQL = "ALTER TABLE crash_info_table ADD " +
                IWinStatDBColumns.CRASH_PROJECT + " TEXT;";
        db.execSQL(SQL);
    }

    private void upgradeTo7Version(SQLiteDatabase db) {
        String SQL = "ALTER TABLE stat_info_table ADD " +
                IWinStatDBColumns.STAT_OBJ_TC + " TEXT;";
        db.execSQL(SQL);

        SQL = "ALTER TABLE stat_info_table ADD " +
                IWinStatDBColumns.STAT_OBJ_PTC + " TEXT;";
        db.execSQL(SQL);
    }

    /**
     * All existing statistics, error and crash rows are discarded. An exception is logged and not
     * rethrown, so onUpgrade returns normally whether or not the tables were rebuilt.
     */
    private void upgradeTo8Version(SQLiteDatabase db) {
        try {
            db.execSQL("DROP TABLE IF EXISTS " + IWinStatDBColumns.TABLE_NAME_CRASH_INFO);
            db.execSQL("DROP TABLE IF EXISTS " + IWinStatDBColumns.TABLE_NAME_ERR_INFO);
            db.execSQL("DROP TABLE IF EXISTS " + IWinStatDBColumns.TABLE_NAME_STAT_INFO);
            this.onCreate(db);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    private void upgradeTo9Version(SQLiteDatabase db) {
        String SQL = "ALTER TABLE stat_info_table ADD " +
                IWinStatDBColumns.STATE_OBJ_EXTRAS + " TEXT;";
        db.execSQL(SQL);
    }
    private void upgradeTo10Version(SQLiteDatabase db) {
        String SQL;
        SQL = "ALTER TABLE stat_info_table ADD " +
                IWinStatDBColumns.STATE_EVENT_LOC_LAT + " TEXT;";
        db.execSQL(SQL);
        SQL = "ALTER TABLE stat_info_table ADD " +
                IWinStatDBColumns.STATE_EVENT_LOC_LOT + " TEXT;";
        db.execSQL(SQL);
        SQL = "ALTER TABLE stat_info_table ADD " +
                IWinStatDBColumns.STATE_EVENT_LOC_DES + " TEXT;";
        db.execSQL(SQL);
    }

    private void upgradeTo11Version(SQLiteDatabase db) {
        String SQL;
        SQL = "ALTER TABLE stat_info_table ADD " +
                IWinStatDBColumns.STATE_EVENT_USER_ID + " TEXT;";
        db.execSQL(SQL);
    }

    /**
     * Returns the same fixed name that the constructor passes to SQLiteOpenHelper.
     */
    public String getDBName() {
        return WINSTAT_DB_NAME;
    }

}
