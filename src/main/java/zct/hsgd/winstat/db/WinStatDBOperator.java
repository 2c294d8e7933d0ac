/*
 * Wraps the statistics database in one process-wide instance that inserts, queries and deletes
 * statistics, error and crash records. The instance opens a writable database once through
 * WinStatDBOpenHelper and keeps it open. Every public data method, directly or by delegation,
 * holds the instance lock while it uses that database. Callers add events as they happen, read
 * them back as Cursors, either all at once or capped by a limit, and then delete the rows they
 * read. For delete and update, rows are matched by the start time of the events passed in, not by
 * row id.
 */
package zct.hsgd.winstat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winstat.event.WinStatBaseEvent;
import zct.hsgd.winstat.event.WinStatCrashEvent;
import zct.hsgd.winstat.event.WinStatErrorEvent;
import zct.hsgd.winstat.event.WinStatEvent;

/**
 * 统计事件的数据库操作类
 */
public class WinStatDBOperator {
    private static WinStatDBOperator sDbOperator = null;
    /**
     * This is the schema version handed to the open helper. It must equal the highest upgrade step
     * in WinStatDBOpenHelper.onUpgrade, which is 11, so that a new install and an upgraded install
     * end with the same columns.
     */
    public static final int DB_VERSION = 11;

    WinStatDBOpenHelper mDBOpenHelper;
    private SQLiteDatabase mDataBase = null;

    /**
     * The application context is used so that the long-lived singleton does not keep hold of the
     * caller's context. getWritableDatabase may run onCreate or onUpgrade right here, on the first
     * getInstance call.
     */
    private WinStatDBOperator(Context context) {
        mDBOpenHelper = new WinStatDBOpenHelper(context.getApplicationContext(), DB_VERSION);
        mDataBase = mDBOpenHelper.getWritableDatabase();
    }

    /**
     * synchronized on the class makes sure concurrent first calls build only one instance. The
     * context passed in only matters on that first call, and later calls ignore it.
     */
    public static synchronized WinStatDBOperator
    getInstance(Context context) {

        if (null == sDbOperator) {
            sDbOperator = new WinStatDBOperator(context);
        }

        return sDbOperator;
    }

    /**
     * Maps each field of the event onto a column of the statistics table. A row is written on
     * every call, because nothing checks whether it already exists. The result is true when insert
     * returns a row id of 0 or more, and false when insert reports failure with -1.
     */
    private synchronized boolean addStatEventWithoutCheck(WinStatEvent event) {
        ContentValues values = new ContentValues();
        values.put(IWinStatDBColumns.STAT_OBJ_STRING_ID,
                event.getObjId());
        values.put(IWinStatDBColumns.STAT_EVENT_TYPE,
                event.getEventType());
        values.put(IWinStatDBColumns.STAT_EVENT_START_TIME,
                event.getEventStartTime());
        values.put(IWinStatDBColumns.STAT_EVENT_END_TIME,
                event.getEventEndTime());
        values.put(IWinStatDBColumns.STAT_OBJ_DESP,
                event.getDescription());
        values.put(IWinStatDBColumns.STATE_EVENT_LOC_LAT,
                event.getLat());
        values.put(IWinStatDBColumns.STATE_EVENT_LOC_LOT,
                event.getLot());
        values.put(IWinStatDBColumns.STATE_EVENT_LOC_DES,
                event.getLocDes());
        values.put(IWinStatDBColumns.STATE_EVENT_USER_ID,
                event.getUserId());
        // The extras string is parsed as a JSON object, or started as an empty object when it is
        // blank. A "resver" key holding the int read from shared preferences under "json_cached"
        // is then added. If parsing throws, s keeps the original text and that raw text is stored
        // unchanged.
        String s = event.getExtras();
        try {
            JSONObject json;
            if (TextUtils.isEmpty(s)) {
                json = new JSONObject();
            } else {
                json = new JSONObject(s);
            }
            json.putOpt("resver", UtilsSharedPreferencesCommonSetting.getIntValue("json_cached"));
            s = json.toString();
        } catch (JSONException e) {
            WinLog.e(e);
        }
        if (s != null)
            values.put(IWinStatDBColumns.STATE_OBJ_EXTRAS,
                    s);
        // tc and ptc are only put when they are non-null, so a missing value leaves the column
        // NULL.
        if (event.getTc() != null)
            values.put(IWinStatDBColumns.STAT_OBJ_TC,
                    event.getTc());
        if (event.getPtc() != null)
            values.put(IWinStatDBColumns.STAT_OBJ_PTC,
                    event.getPtc());
        long row = mDataBase.insert(IWinStatDBColumns.TABLE_NAME_STAT_INFO, null, values);
        WinLog.t("insert new stat event at row: " + row);

        return (row >= 0);
    }

    public boolean addStatEvent(WinStatEvent event) {
        /* 目前不检查是否存在，每次接收到WinStatEvent对象就进行入库 */
        return addStatEventWithoutCheck(event);
    }


    /**
     * Only rows whose type is view, click or download are returned. Rows of any other type stay in
     * the table and are also skipped by deleteAllStatEvents. The caller owns the returned Cursor
     * and has to close it.
     */
    public synchronized Cursor getAllStatEvents() {

        return mDataBase.query(IWinStatDBColumns.TABLE_NAME_STAT_INFO,
                IWinStatDBColumns.STAT_TABLE_ALL_COLUMNS,
                IWinStatDBColumns.STAT_EVENT_TYPE + "=? OR " +
                        IWinStatDBColumns.STAT_EVENT_TYPE + "=? OR " +
                        IWinStatDBColumns.STAT_EVENT_TYPE + "=?",
                new String[]{
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_VIEW),
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_CLICK),
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_DOWNLOAD)
                }, null, null, null, null);
    }

    /**
     * limit is passed as the SQL LIMIT text, so the query returns at most that many of the
     * matching rows, in no guaranteed order.
     */
    public synchronized Cursor getStatEvents(int limit) {
        return mDataBase.query(IWinStatDBColumns.TABLE_NAME_STAT_INFO,
                IWinStatDBColumns.STAT_TABLE_ALL_COLUMNS,
                IWinStatDBColumns.STAT_EVENT_TYPE + "=? OR " +
                        IWinStatDBColumns.STAT_EVENT_TYPE + "=? OR " +
                        IWinStatDBColumns.STAT_EVENT_TYPE + "=?",
                new String[]{
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_VIEW),
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_CLICK),
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_DOWNLOAD)
                }, null, null, null, String.valueOf(limit));
    }

    public synchronized void deleteAllStatEvents() {
        mDataBase.delete(
                IWinStatDBColumns.TABLE_NAME_STAT_INFO,
                IWinStatDBColumns.STAT_EVENT_TYPE + "=? OR " +
                        IWinStatDBColumns.STAT_EVENT_TYPE + "=? OR " +
                        IWinStatDBColumns.STAT_EVENT_TYPE + "=?",
                new String[]{
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_VIEW),
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_CLICK),
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_DOWNLOAD)
                });
    }

    /**
     * Sends the events to deleteStatEventsLimit in groups of at most 10, so each DELETE has at
     * most 10 placeholders. For example, 23 events produce batches of 10, 10 and 3. A null list
     * returns at once, and an empty list deletes nothing.
     */
    public synchronized void deleteStatEvents(ArrayList<WinStatBaseEvent> stats) {
        if (stats == null) {
            return;
        }
        // 每10条分批删除
        ArrayList<WinStatBaseEvent> tempList = new ArrayList<WinStatBaseEvent>();
        for (int i = 0; i < stats.size(); i++) {
            tempList.add(stats.get(i));

            if (tempList.size() >= 10) {
                deleteStatEventsLimit(tempList);
                tempList.clear();
            }
        }

        if (tempList.size() > 0) {
            deleteStatEventsLimit(tempList);
        }

    }

    /**
     * Builds "col=? OR col=? ..." with one test per event, bound to each event's start time. Every
     * row whose start time matches is deleted, which includes rows from other events that share a
     * start time.
     */
    public synchronized void deleteStatEventsLimit(ArrayList<WinStatBaseEvent> stats) {
        if (stats == null || stats.isEmpty()) {
            return;
        }
        StringBuilder where = new StringBuilder();
        String[] value = new String[stats.size()];
        for (int i = 0; i < stats.size(); i++) {
            where.append(IWinStatDBColumns.STAT_EVENT_START_TIME + "=?");
            if (i < (stats.size() - 1)) {
                where.append(" OR ");
            }

            value[i] = String.valueOf(stats.get(i).getEventStartTime());
        }

        int row = mDataBase.delete(
                IWinStatDBColumns.TABLE_NAME_STAT_INFO,
                where.toString(),
                value);
        WinLog.t("deleted row is:" + row);
    }

    public synchronized Cursor getAllErrorEvents() {
        return mDataBase.query(IWinStatDBColumns.TABLE_NAME_ERR_INFO,
                IWinStatDBColumns.ERR_TABLE_ALL_COLUMNS,
                IWinStatDBColumns.ERR_EVENT_TYPE + "=?",
                new String[]{
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_ERROR)
                }, null, null, null, null);
    }

    public synchronized Cursor getErrorEvents(int limit) {
        return mDataBase.query(IWinStatDBColumns.TABLE_NAME_ERR_INFO,
                IWinStatDBColumns.ERR_TABLE_ALL_COLUMNS,
                IWinStatDBColumns.ERR_EVENT_TYPE + "=?",
                new String[]{
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_ERROR)
                }, null, null, null, String.valueOf(limit));
    }

    /**
     * Rows are only written for events whose type is the error type. Any other type returns false
     * without touching the database.
     */
    public synchronized boolean addErrorEvent(WinStatErrorEvent error) {
        if (error.getEventType() != WinStatBaseEvent.EVENT_TYPE_ERROR) {
            return false;
        }

        ContentValues values = new ContentValues();

        values.put(IWinStatDBColumns.STAT_OBJ_STRING_ID,
                error.getObjId());
        values.put(IWinStatDBColumns.ERR_EVENT_TYPE,
                error.getEventType());
        values.put(IWinStatDBColumns.ERR_EVENT_TIME,
                error.getEventStartTime());
        values.put(IWinStatDBColumns.ERR_CELL_ID,
                error.getCellID());
        values.put(IWinStatDBColumns.ERR_CLAT,
                error.getCurrentLat());
        values.put(IWinStatDBColumns.ERR_CLON,
                error.getCurrentLon());
        values.put(IWinStatDBColumns.ERR_GPS_ENABLED,
                error.getGPSEnabled());
        values.put(IWinStatDBColumns.ERR_INET_CONNECTED,
                error.getInternetConnected());
        values.put(IWinStatDBColumns.ERR_NETWORK_TYPE,
                error.getNetWorkType());
        values.put(IWinStatDBColumns.ERR_SD_ENABLED,
                error.getExternalStorageState());
        values.put(IWinStatDBColumns.ERR_SD_FREE_SPS,
                error.getSdcardFreeSpace());
        values.put(IWinStatDBColumns.ERR_SD_TOTAL_SPS,
                error.getSdcardTotoalSpace());
        values.put(IWinStatDBColumns.ERR_SYS_FREE_MEM,
                error.getSystemFreeMemory());
        values.put(IWinStatDBColumns.ERR_SYS_FREE_SPS,
                error.getSystemFreeSpace());
        values.put(IWinStatDBColumns.ERR_USER_ACCOUNT,
                error.getUserAccount());
        // The password column is always written with an empty string. Nothing is taken from the
        // event for it.
        values.put(IWinStatDBColumns.ERR_USER_PWD,
                "");
        values.put(IWinStatDBColumns.ERR_WIFI_ENABLED,
                error.getWifiEnabled());
        values.put(IWinStatDBColumns.ERR_APP_VER,
                error.getAppVersion());
        values.put(IWinStatDBColumns.ERR_OS_VER,
                error.getOSVersion());
        values.put(IWinStatDBColumns.ERR_DETAIL_INFO,
                error.getDetailInfo());

        long row = mDataBase.insert(
                IWinStatDBColumns.TABLE_NAME_ERR_INFO, null, values);

        WinLog.t("insert new error event at row: " + row);
        return (row >= 0);
    }

    /**
     * Matches rows by the start time of each event in a single OR clause, with no batching, so the
     * placeholder count grows with the size of the list.
     */
    public synchronized void deleteErrorEvents(ArrayList<WinStatBaseEvent> errors) {

        if (errors == null || errors.isEmpty()) {
            return;
        }

        StringBuilder where = new StringBuilder();

        String[] value = new String[errors.size()];

        for (int i = 0; i < errors.size(); i++) {
            where.append(IWinStatDBColumns.STAT_EVENT_START_TIME
                    + "=?");
            if (i < (errors.size() - 1)) {
                where.append(" OR ");
            }

            value[i] = String.valueOf(errors.get(i).getEventStartTime());
        }

        int row = mDataBase.delete(
                IWinStatDBColumns.TABLE_NAME_ERR_INFO,
                where.toString(),
                value);

        WinLog.t("deleted row is:" + row);
    }


    /**
     * Attaches a log file path to the error rows whose time matches startTime. If no row matches,
     * the update affects 0 rows and only the log line records it.
     */
    public synchronized void updateErrorEventWithLogFile(
            long startTime,
            String logFilePath) {
        ContentValues values = new ContentValues();
        values.put(IWinStatDBColumns.ERR_LOG_PATH,
                logFilePath);
        int row = mDataBase.update(
                IWinStatDBColumns.TABLE_NAME_ERR_INFO,
                values,
                IWinStatDBColumns.STAT_EVENT_START_TIME
                        + "=?",
                new String[]{
                        String.valueOf(startTime)
                });
        WinLog.t("updated " + (long) row + " rows value for error event time: "
                + startTime);
    }

    /**
     * Unlike addErrorEvent, this does not check the event type. getAllCrashEvents and
     * getCrashEvents only return rows of the crash type, so rows inserted with any other type stay
     * in the table without being read back.
     */
    public synchronized boolean addCrashEvent(WinStatCrashEvent crash) {
        ContentValues values = new ContentValues();
        values.put(IWinStatDBColumns.CRASH_OBJ_ID,
                crash.getObjId());
        values.put(IWinStatDBColumns.CRASH_EVENT_TYPE,
                crash.getEventType());
        values.put(IWinStatDBColumns.CRASH_EVENT_TIME,
                crash.getEventStartTime());
        values.put(IWinStatDBColumns.CRASH_APP_VER,
                crash.getAppVersion());
        values.put(IWinStatDBColumns.CRASH_OS_VER,
                crash.getOSVersion());
        values.put(IWinStatDBColumns.CRASH_LOG_PATH,
                crash.getCrashLogPath());
        values.put(IWinStatDBColumns.CRASH_PROJECT,
                crash.getProject());
        values.put(IWinStatDBColumns.CRASH_USER_ID,
                crash.getUserId());
        values.put(IWinStatDBColumns.CRASH_USER_NAME,
                crash.getUserName());

        long row = mDataBase.insert(
                IWinStatDBColumns.TABLE_NAME_CRASH_INFO, null, values);

        WinLog.t("insert " + row + " rows value for error crash time: "
                + crash.getEventStartTime());

        return (row >= 0);
    }

    /**
     * Builds one OR clause with a test for each event's start time and deletes every matching
     * crash row. A null or empty list returns without running a query.
     */
    public synchronized void deleteCrashEvents(ArrayList<WinStatBaseEvent> before) {

        if (before == null || before.isEmpty()) {
            return;
        }

        StringBuilder where = new StringBuilder();

        String[] value = new String[before.size()];

        for (int i = 0; i < before.size(); i++) {
            where.append(
                    IWinStatDBColumns.STAT_EVENT_START_TIME + "=?");

            if (i < (before.size() - 1)) {
                where.append(" OR ");
            }

            value[i] = String.valueOf(before.get(i).getEventStartTime());
        }

        int row = mDataBase.delete(
                IWinStatDBColumns.TABLE_NAME_CRASH_INFO,
                where.toString(),
                value);

        WinLog.t("deleted row is:" + row);
    }

    public synchronized Cursor getAllCrashEvents() {

        return mDataBase.query(
                IWinStatDBColumns.TABLE_NAME_CRASH_INFO,
                IWinStatDBColumns.CRASH_TABLE_ALL_COLUMNS,
                IWinStatDBColumns.CRASH_EVENT_TYPE + "=?",
                new String[]{
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_CRASH)
                }, null, null, null, null);
    }

    /**
     * Same filter as getAllCrashEvents, with limit passed as the SQL LIMIT text.
     */
    public synchronized Cursor getCrashEvents(int limit) {
        return mDataBase.query(
                IWinStatDBColumns.TABLE_NAME_CRASH_INFO,
                IWinStatDBColumns.CRASH_TABLE_ALL_COLUMNS,
                IWinStatDBColumns.CRASH_EVENT_TYPE + "=?",
                new String[]{
                        String.valueOf(WinStatBaseEvent.EVENT_TYPE_CRASH)
                }, null, null, null, String.valueOf(limit));
    }

}
