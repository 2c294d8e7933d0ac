/*
 * Process-wide access point to the behavior database. getInstance lazily builds one operator,
 * which opens a writable database once and keeps it for inserts, queries and deletes. Each
 * operation synchronizes on the operator, so calls from different threads run one at a time.
 * Callers read rows through the returned Cursors and delete them by database id, in batches of
 * ten.
 */
package zct.hsgd.winstat.behaviordb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.model.BehModel;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;

public class BehaviorDBOperator {
    public static final int DB_VERSION = 1;
    /**
     * Created on the first getInstance call and never replaced.
     */
    private static BehaviorDBOperator sDbOperator = null;
    private SQLiteDatabase mDataBase = null;
    BehaviorDBOpenHelper mDBOpenHelper;

    public static synchronized BehaviorDBOperator getInstance(Context context) {
        if (sDbOperator == null) {
            sDbOperator = new BehaviorDBOperator(context);
        }
        return sDbOperator;
    }

    private BehaviorDBOperator(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity.
        // Opening the database here runs onCreate on first use.
        mDBOpenHelper = new BehaviorDBOpenHelper(context.getApplicationContext(), DB_VERSION);
        mDataBase = mDBOpenHelper.getWritableDatabase();
    }

    /**
     * add stat event.
     */
    private synchronized boolean addBehaviorWithoutCheck(BehModel event) {
        // EVENT_STATUS is not filled here, so inserted rows leave that column empty.
        ContentValues values = new ContentValues();
        values.put(IBehaviorDBColumns.PAGE_ID, event.getPageId());
        values.put(IBehaviorDBColumns.PAGE_FC, event.getPageFc());
        values.put(IBehaviorDBColumns.PAGE_TYPE, event.getPageType());
        values.put(IBehaviorDBColumns.PAGE_PATH, event.getPagePath());
        values.put(IBehaviorDBColumns.PAGE_END_TIME, event.getPageEndTime());
        values.put(IBehaviorDBColumns.PAGE_TREE_CODE, event.getPageTreeCode());
        values.put(IBehaviorDBColumns.PAGE_START_TIME, event.getPageStartTime());
        values.put(IBehaviorDBColumns.PAGE_NAME, event.getPageName());
        values.put(IBehaviorDBColumns.EVENT_NAME, event.getEventName());
        values.put(IBehaviorDBColumns.EVENT_CODE, event.getEventCode());
        values.put(IBehaviorDBColumns.LATITUDE, event.getLatitude());
        values.put(IBehaviorDBColumns.LONGITUDE, event.getLongitude());
        values.put(IBehaviorDBColumns.ACTIVITY_ID, event.getActivityId());
        long row = mDataBase.insert(IBehaviorDBColumns.TABLE_NAME_BEHAVIOR_INFO, null, values);
        WinLog.t("insert new stat event at row: "
                + row);
        // insert returns -1 on failure, so any non-negative row id counts as success.
        return row >= 0;
    }

    public boolean addBehavior(BehModel event) {
        return addBehaviorWithoutCheck(event);
    }

    /**
     * get all the statistic event objects.
     */
    public synchronized Cursor getAllStatEvents() {
        // The caller owns the returned Cursor and must close it.
        return mDataBase.query(IBehaviorDBColumns.TABLE_NAME_BEHAVIOR_INFO, IBehaviorDBColumns.PAGE_TABLE_ALL_COLUMNS, null,
                null, null, null, null);
    }

    public synchronized Cursor getBehavior(int limitLen) {
        // Returns at most limitLen rows in the database's natural order; for example, 50 is passed
        // as the LIMIT string "50".
        return mDataBase.query(IBehaviorDBColumns.TABLE_NAME_BEHAVIOR_INFO, IBehaviorDBColumns.PAGE_TABLE_ALL_COLUMNS, null, null,
                null, null, null, String.valueOf(limitLen));
    }

    /**
     * delete stat Event objects, in batches of 10.
     */
    public void deleteBehavior(List<BehModel> ids) {
        // This locks the same monitor as the synchronized methods, and the lock is reentrant, so
        // the nested deleteStatEventsLimit calls do not block.
        synchronized (BehaviorDBOperator.this) {
            if (UtilsCollections.isEmpty(ids)) {
                return;
            }
            ArrayList<BehModel> tempelete = new ArrayList<BehModel>();
            for (int i = 0; i < ids.size(); i++) {
                tempelete.add(ids.get(i));
                // For example, 23 items are deleted as batches of 10, 10 and then 3.
                if (tempelete.size() >= 10) {
                    deleteStatEventsLimit(tempelete);
                    tempelete.clear();
                }
            }
            if (tempelete.size() > 0) {
                deleteStatEventsLimit(tempelete);
            }
        }
    }

    public void deleteStatEventsLimit(ArrayList<BehModel> ids) {
        synchronized (BehaviorDBOperator.this) {
            if (ids == null) {
                return;
            }
            StringBuilder appendString = new StringBuilder();
            String[] args = new String[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                appendString.append("");

                if (i < ids.size() - 1) {
                    appendString.append("");
                }
                // Each model's database id becomes one bind argument, in list order.
                args[i] = String.valueOf(ids.get(i).getDbId());
            }

            long rows = mDataBase.delete(IBehaviorDBColumns.TABLE_NAME_BEHAVIOR_INFO, appendString.toString(), args);
            WinLog.t("deleted row is:" + rows);
        }
    }

    public synchronized void deleteBehaviorsss() {
        // A null where clause deletes every row in the table.
        long rows = mDataBase.delete(IBehaviorDBColumns.TABLE_NAME_BEHAVIOR_INFO, null, null);
        WinLog.t("deleted row is:" + rows);
    }
}
