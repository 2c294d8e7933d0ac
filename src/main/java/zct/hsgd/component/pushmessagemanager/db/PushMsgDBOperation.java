/*
 * Keeps a per-user SQLite copy of push messages. Server pages go through savePushMsgs, which
 * upserts each message inside one transaction and then reads back the whole list; getPushMsgs and
 * updateMsgUnread read and write rows directly. Every query is scoped by the account id taken from
 * the user manager, so each logged in user sees only their own rows. A row holds the message as
 * JSON, copies of its id and alert time for matching and sorting, and the read and opened flags as
 * separate columns so they survive content refreshes. All public methods synchronize on the single
 * instance, so calls through it do not interleave.
 */
package zct.hsgd.component.pushmessagemanager.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.protocol.datamodle.Item370PushMsg;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Local store of the push messages of the logged in user, so the message list can be shown
 * without network and keeps the read flags the user set.
 */
public class PushMsgDBOperation {
    /**
     * Raising DB_VERSION makes onUpgrade run, which discards all stored messages.
     */
    private static final String DB_NAME = "push_msg.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "tb_push_msg";

    private static final String COL_ID = "_id";
    private static final String COL_ACCOUNT = "account_id";
    private static final String COL_MSG_ID = "msg_id";
    private static final String COL_ALERT_TIME = "alert_time";
    private static final String COL_CONTENT = "content";
    private static final String COL_READED = "readed";
    private static final String COL_OPENED = "opened";

    /**
     * Created once by getInstance with the application context and kept for the life of the
     * process.
     */
    private static PushMsgDBOperation sInstance;

    private final PushMsgDbHelper mHelper;

    private PushMsgDBOperation(Context context) {
        mHelper = new PushMsgDbHelper(context);
    }

    public static synchronized PushMsgDBOperation getInstance() {
        if (sInstance == null) {
            sInstance = new PushMsgDBOperation(WinBase.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * All stored messages of the current user, newest first.
     */
    public synchronized List<Item370PushMsg> getPushMsgs() {
        List<Item370PushMsg> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            // Rows sort by the alert time text in descending string order; rows with equal times
            // sort newest insertion first, since the AUTOINCREMENT _id grows with each insert.
            cursor = db.query(TABLE, null, COL_ACCOUNT + "=?", new String[]{getAccount()},
                    null, null, COL_ALERT_TIME + " DESC, " + COL_ID + " DESC");
            while (cursor.moveToNext()) {
                Item370PushMsg item = new Item370PushMsg(cursor.getString(cursor.getColumnIndexOrThrow(COL_CONTENT)));
                item.setId(cursor.getInt(cursor.getColumnIndexOrThrow(COL_ID)));
                item.setReaded(cursor.getInt(cursor.getColumnIndexOrThrow(COL_READED)));
                item.setOpened(cursor.getInt(cursor.getColumnIndexOrThrow(COL_OPENED)));
                list.add(item);
            }
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return list;
    }

    /**
     * Stores the messages of a server page (new ones are added, known ones refreshed; a message
     * read on this device stays read) and answers every stored message, newest first.
     */
    public synchronized List<Item370PushMsg> savePushMsgs(List<Item370PushMsg> items) {
        if (items != null && !items.isEmpty()) {
            String account = getAccount();
            SQLiteDatabase db = null;
            try {
                db = mHelper.getWritableDatabase();
                // One transaction covers the whole page. If any message throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every message
                // of this call, not just the failing one.
                db.beginTransaction();
                for (Item370PushMsg item : items) {
                    if (item == null) {
                        continue;
                    }
                    saveOne(db, account, item);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                WinLog.e(e);
            } finally {
                if (db != null) {
                    try {
                        // Runs even after a failure so the database is not left inside an open
                        // transaction; its own errors are logged rather than thrown.
                        db.endTransaction();
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                }
            }
        }
        // Read after the transaction ends, so the list includes this page when it committed; for a
        // null or empty page it is just the stored list.
        return getPushMsgs();
    }

    /**
     * Writes the read flag of the message.
     */
    public synchronized void updateMsgUnread(Item370PushMsg item) {
        if (item == null) {
            return;
        }
        try {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COL_READED, item.isReaded());
            values.put(COL_OPENED, item.isOpened());
            // A positive id is the row key set by getPushMsgs. Items without it are matched by
            // account and message id instead, and items with neither change nothing.
            if (item.getId() > 0) {
                db.update(TABLE, values, COL_ID + "=?", new String[]{String.valueOf(item.getId())});
            } else if (!TextUtils.isEmpty(item.getMsgId())) {
                db.update(TABLE, values, COL_ACCOUNT + "=? AND " + COL_MSG_ID + "=?",
                        new String[]{getAccount(), item.getMsgId()});
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    private void saveOne(SQLiteDatabase db, String account, Item370PushMsg item) {
        // The JSON is built first because, for messages without an id, findRow matches on this
        // exact string.
        String content = toStoredJson(item);
        long rowId = findRow(db, account, item, content);
        ContentValues values = new ContentValues();
        values.put(COL_ACCOUNT, account);
        values.put(COL_MSG_ID, item.getMsgId() == null ? "" : item.getMsgId());
        values.put(COL_ALERT_TIME, item.getAlertTime() == null ? "" : item.getAlertTime());
        values.put(COL_CONTENT, content);
        // A new row takes its read and opened flags from the incoming item.
        if (rowId < 0) {
            values.put(COL_READED, item.isReaded());
            values.put(COL_OPENED, item.isOpened());
            db.insert(TABLE, null, values);
        } else {
            // This update leaves the flag columns out, so a read or opened state already stored on
            // this device stays. Example: stored readed 1, server sends 0, and the row keeps 1.
            db.update(TABLE, values, COL_ID + "=?", new String[]{String.valueOf(rowId)});
            // A nonzero read flag from the server is then written, so here the flag can only be
            // raised, never cleared.
            if (item.isReaded() != 0) {
                ContentValues read = new ContentValues();
                read.put(COL_READED, item.isReaded());
                db.update(TABLE, read, COL_ID + "=?", new String[]{String.valueOf(rowId)});
            }
        }
    }

    /**
     * The row of the same message: by message id, or by time and content when the server sent no
     * id. -1 when not stored yet.
     */
    private long findRow(SQLiteDatabase db, String account, Item370PushMsg item, String content) {
        // Exceptions are not caught here; they reach savePushMsgs and roll back the whole page.
        Cursor cursor = null;
        try {
            // With a message id the match is account plus id. Without one, both the alert time and
            // the full stored JSON must be equal, so any change in content makes a new row.
            if (!TextUtils.isEmpty(item.getMsgId())) {
                cursor = db.query(TABLE, new String[]{COL_ID},
                        COL_ACCOUNT + "=? AND " + COL_MSG_ID + "=?",
                        new String[]{account, item.getMsgId()}, null, null, null);
            } else {
                cursor = db.query(TABLE, new String[]{COL_ID},
                        COL_ACCOUNT + "=? AND " + COL_ALERT_TIME + "=? AND " + COL_CONTENT + "=?",
                        new String[]{account, item.getAlertTime() == null ? "" : item.getAlertTime(), content},
                        null, null, null);
            }
            // When several rows match, only the first _id returned is used.
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } finally {
            UtilsClose.close(cursor);
        }
        return -1;
    }

    /**
     * The message as the JSON its constructor reads, with the user info and query parameter that
     * toJson leaves out.
     */
    private static String toStoredJson(Item370PushMsg item) {
        try {
            // Each extra key is added only when its value is non-null, and userInfo is left out
            // when both headPic and name are null.
            JSONObject json = new JSONObject(item.toJson());
            if (item.mMsgQueryParam != null) {
                json.put("msgQueryParam", item.mMsgQueryParam);
            }
            if (item.getHeadPic() != null || item.getName() != null) {
                JSONObject userInfo = new JSONObject();
                if (item.getHeadPic() != null) {
                    userInfo.put("headPic", item.getHeadPic());
                }
                if (item.getName() != null) {
                    userInfo.put("name", item.getName());
                }
                json.put("userInfo", userInfo);
            }
            return json.toString();
        } catch (Exception e) {
            WinLog.e(e);
            // If building the JSON fails, the plain toJson output is stored without the extra
            // fields.
            return item.toJson();
        }
    }

    /**
     * Looked up anew on every call, so switching users changes which rows later calls see.
     */
    private static String getAccount() {
        try {
            IWinUserManager manager = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext());
            IWinUserInfo userInfo = manager == null ? null : manager.getUserInfo();
            if (userInfo != null && userInfo.getId() != null) {
                return userInfo.getId();
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        // With no user manager, no user, a null id or an error, the empty string is used as the
        // account for both storing and reading.
        return "";
    }

    private static class PushMsgDbHelper extends SQLiteOpenHelper {

        PushMsgDbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                    + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_ACCOUNT + " TEXT, "
                    + COL_MSG_ID + " TEXT, "
                    + COL_ALERT_TIME + " TEXT, "
                    + COL_CONTENT + " TEXT, "
                    + COL_READED + " INTEGER DEFAULT 0, "
                    + COL_OPENED + " INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Stored messages and read flags are not migrated; the table is rebuilt empty.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
