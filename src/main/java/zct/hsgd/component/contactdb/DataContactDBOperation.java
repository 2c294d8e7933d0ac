/*
 * Keeps a local SQLite copy of the signed-in IM account's contact list and the server time of its
 * last sync, so later syncs can fetch only changes. Each row is tagged with the own account read
 * from the user manager's "imuser" value, and every query filters on it, so contacts of different
 * logins never mix. A sync calls getUpdateTime, applies the server's added, modified and deleted
 * lists through saveDataInfo, then stores the new time with saveUpdateTime. The read methods
 * (single lookup, full list, prefix search, count and paged list) turn rows into WinNimUserInfo
 * objects and leave the own account out. All public methods synchronize on the one shared
 * instance.
 */
package zct.hsgd.component.contactdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.R;
import zct.hsgd.component.protocol.p11xx.model.M1107Response;
import zct.hsgd.component.protocol.p11xx.model.WinNimUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;

public class DataContactDBOperation {
    private static final String TAG = "DataContactDBOperation";
    /**
     * Database helper used by every query; the writing methods close the database it hands out,
     * and the next call reopens it through the helper.
     */
    private static NimContactHelper mHelper;
    private static DataContactDBOperation sInstance;
    private Context mContext;

    private DataContactDBOperation(Context context) {
        this.mHelper = new NimContactHelper(context);
        this.mContext = context;
    }

    /**
     * Lazy singleton; it keeps the application context rather than the caller's, so holding it
     * statically does not pin an Activity.
     */
    public static synchronized DataContactDBOperation getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DataContactDBOperation(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * 为了实现数据的增量更新
     * 获取服务器的更新时间
     */
    public synchronized String getUpdateTime() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = mHelper.getReadableDatabase();
            String sql = "select updateTime from tb_contact_updateTime where " +
                    " account_id = ? ";
            WinLog.t("sql = " + sql);

            // String.valueOf turns a null own account into the literal text "null", so the query
            // then simply matches no row instead of failing.
            cursor = db.rawQuery(sql, new String[]{String.valueOf(getSelfImAccount())});
            // Only the first matching row is read; the method returns at once, and falls through
            // to the empty string when there is no row or the query throws.
            while (cursor != null && cursor.moveToNext()) {
                M1107Response response = new M1107Response();
                response.mUpdateTime = cursor.getString(cursor.getColumnIndex("updateTime"));
                return response.mUpdateTime;
            }
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return "";
    }

    /**
     * 完成更新和增量替换的方法实现操作
     */
    public synchronized boolean saveDataInfo(List<WinNimUserInfo> addNimUserInfos,
                                             List<WinNimUserInfo> modifyNimUserInfos,
                                             List<WinNimUserInfo> delNimUserInfos) {
        // Stays true unless an exception reaches this method's catch; failures caught inside
        // insertUser, updateUser or deleteUser do not change it.
        boolean mutilSuccess = true;
        String accountId = getSelfImAccount();
        SQLiteDatabase db = mHelper.getWritableDatabase();
        try {
            // All three lists are applied in one transaction, so they are committed together when
            // no exception escapes.
            db.beginTransaction();
            if (addNimUserInfos != null && !addNimUserInfos.isEmpty()) {
                for (WinNimUserInfo nimUserInfo : addNimUserInfos) {
                    // Inserting only when no row exists for this user keeps a repeated add from
                    // creating a duplicate row.
                    WinNimUserInfo nimUserInfo1 = getImUserInfo(nimUserInfo.getAccount());
                    if (nimUserInfo1 == null) {
                        insertUser(nimUserInfo, db, accountId);
                    }

                }
            }

            if (modifyNimUserInfos != null && !modifyNimUserInfos.isEmpty()) {
                for (WinNimUserInfo nimUserInfo : modifyNimUserInfos) {
                    // A modify for a contact that is not stored locally is skipped, not turned
                    // into an insert.
                    WinNimUserInfo nimUserInfo1 = getImUserInfo(nimUserInfo.getAccount());
                    if (nimUserInfo1 != null) {
                        updateUser(nimUserInfo, db, accountId);
                    }
                }
            }

            if (delNimUserInfos != null && !delNimUserInfos.isEmpty()) {
                for (WinNimUserInfo nimUserInfo : delNimUserInfos) {
                    WinNimUserInfo nimUserInfo1 = getImUserInfo(nimUserInfo.getAccount());
                    if (nimUserInfo1 != null) {
                        // Deletes through the stored record, so the account used in the WHERE
                        // clause is the one read back from the table.
                        deleteUser(nimUserInfo1, db, accountId);
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            WinLog.e(e);
            mutilSuccess = false;
        } finally {
            // The database is closed after every call. Later calls reopen it through the helper;
            // the methods are synchronized, so no other thread is reading it when it closes.
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }

        return mutilSuccess;
    }

    /**
     * Writes one contact row tagged with the own account; on an exception it logs, reports a stat
     * event and returns false, so saveDataInfo still commits the other rows.
     */
    private boolean insertUser(WinNimUserInfo nimUserInfo, SQLiteDatabase db, String account_id) {
        try {
            ContentValues values = new ContentValues();
            values.put("account_id", account_id);
            values.put("userId", nimUserInfo.getAccount());
            values.put("nickName", nimUserInfo.getName());
            values.put("mobile", nimUserInfo.getMobile());
            values.put("avatarUrl", nimUserInfo.getAvatar());
            values.put("ext", nimUserInfo.getExt());
            db.insert("tb_contact_info", null, values);
            return true;
        } catch (Exception e) {
            addErrorEvent(nimUserInfo);
            WinLog.e(e);
            return false;
        }
    }

    /**
     * Sends a stat click event whose message is the formatted resource text holding the contact's
     * account and mobile, e.g. "u123 mobile:13800000000" filled into that string.
     */
    private void addErrorEvent(WinNimUserInfo nimUserInfo) {
        String msg = String.format(mContext.getString(R.string.retail_contact_insert_click),
                nimUserInfo.getAccount() + " mobile:" + nimUserInfo.getMobile());
        WinStatHelper.getInstance().addClickEvent(mContext,
                "RETAIL_CONTACT_INSERT_CLICK",
                "",
                "",
                msg);
    }

    /**
     * Rewrites the stored fields of one contact, matched by its account and the own account;
     * account_id is not among the new values, so the row stays under the same login.
     */
    private boolean updateUser(WinNimUserInfo nimUserInfo, SQLiteDatabase db, String account_id) {
        try {
            ContentValues values = new ContentValues();
            values.put("userId", nimUserInfo.getAccount());
            values.put("nickName", nimUserInfo.getName());
            values.put("mobile", nimUserInfo.getMobile());
            values.put("avatarUrl", nimUserInfo.getAvatar());
            values.put("ext", nimUserInfo.getExt());
            db.update("tb_contact_info", values, "userId=? and account_id=?",
                    new String[]{nimUserInfo.getAccount(), account_id});
            return true;
        } catch (Exception e) {
            addErrorEvent(nimUserInfo);
            WinLog.e(e);
            return false;
        }
    }

    /**
     * Removes only this login's row for the contact; a row with the same userId under another
     * login is untouched.
     */
    private boolean deleteUser(WinNimUserInfo nimUserInfo, SQLiteDatabase db, String account_id) {
        try {
            db.delete("tb_contact_info",
                    "userId=? and account_id=?",
                    new String[]{nimUserInfo.getAccount(), account_id});
            return true;
        } catch (Exception e) {
            addErrorEvent(nimUserInfo);
            WinLog.e(e);
            return false;
        }
    }

    /**
     * 存储本次成功更新时间
     */
    public synchronized boolean saveUpdateTime(String updateTime) {
        // A null or empty time is refused before the database is opened, so the last stored time
        // is kept.
        if (updateTime == null || updateTime.isEmpty()) {
            return false;
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("account_id", getSelfImAccount());
            values.put("updateTime", updateTime);
            // replace inserts, or first removes a row that clashes on a unique constraint, so each
            // sync can overwrite the earlier time.
            db.replace("tb_contact_updateTime", null, values);
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            WinLog.e(e);
            return false;
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * 通过im的account 表示查询好友对象
     */
    public synchronized WinNimUserInfo getImUserInfo(String account) {
        WinNimUserInfo nimUserInfo = null;
        Cursor cursor = null;
        String selfAccount = getSelfImAccount();
        try {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            String sql = "select * from tb_contact_info" +
                    " where account_id = ?" +
                    " and userId = ?";
            WinLog.t("sql = " + sql);

            // A null account becomes the text "null" through String.valueOf and matches nothing
            // unless a row holds that text.
            cursor = db.rawQuery(sql, new String[]{String.valueOf(selfAccount), String.valueOf(account)});
            while (cursor != null && cursor.moveToNext()) {
                nimUserInfo = new WinNimUserInfo();
                nimUserInfo.mAccount = cursor.getString(cursor.getColumnIndex("userId"));
                nimUserInfo.mAvatar = cursor.getString(cursor.getColumnIndex("avatarUrl"));
                nimUserInfo.mExt = cursor.getString(cursor.getColumnIndex("ext"));
                nimUserInfo.mMobile = cursor.getString(cursor.getColumnIndex("mobile"));
                nimUserInfo.mName = cursor.getString(cursor.getColumnIndex("nickName"));
                return nimUserInfo;
            }
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return null;
    }

    /**
     * 返回所有好友（不包含自己）
     */
    public synchronized List<WinNimUserInfo> getAllFriend() {
        List<WinNimUserInfo> nimUserInfoList = new ArrayList<>();
        Cursor cursor = null;
        String selfAccount = getSelfImAccount();
        try {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            cursor = db.query("tb_contact_info", null, "account_id=?",
                    new String[]{selfAccount}, null, null, null);
            if (cursor == null)
                return null;
            while (cursor.moveToNext()) {
                WinNimUserInfo nimUserInfo = new WinNimUserInfo();
                nimUserInfo.mAccount = cursor.getString(cursor.getColumnIndex("userId"));
                nimUserInfo.mAvatar = cursor.getString(cursor.getColumnIndex("avatarUrl"));
                nimUserInfo.mExt = cursor.getString(cursor.getColumnIndex("ext"));
                nimUserInfo.mMobile = cursor.getString(cursor.getColumnIndex("mobile"));
                nimUserInfo.mName = cursor.getString(cursor.getColumnIndex("nickName"));
                // The own account can be stored as a row, so it is filtered out here instead of in
                // the SQL.
                if (!nimUserInfo.mAccount.equals(selfAccount)) {
                    nimUserInfoList.add(nimUserInfo);
                }
            }
            return nimUserInfoList;
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return null;
    }


    private String getSelfImAccount() {
        // The "imuser" value of the current user scopes every read and write in this class.
        return WinUserManagerHelper.getUserManager(mContext).getUserInfo().getString("imuser");
    }

    /**
     * 搜索手机号或备注名称以关键字开头的数据
     *
     * @param key 不等于null
     */
    public synchronized List<WinNimUserInfo> getSearchFriendList(String key) {
        List<WinNimUserInfo> nimUserInfoList = new ArrayList<>();
        Cursor cursor = null;
        String selfAccount = getSelfImAccount();
        try {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            String sql = "select * from tb_contact_info" +
                    " where account_id= ?" +
                    " and " + " (mobile like ?" +
                    " or nickName like ?)";
            // The key is passed as a bound argument with "%" appended, giving a prefix match: key
            // "138" finds mobile "13812345678" or a nickname starting "138". A "%" or "_" inside
            // the key still acts as a LIKE wildcard.
            cursor = db.rawQuery(sql, new String[]{String.valueOf(selfAccount), key + "%", key + "%"});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    WinNimUserInfo nimUserInfo = new WinNimUserInfo();
                    nimUserInfo.mAccount = cursor.getString(cursor.getColumnIndex("userId"));
                    nimUserInfo.mAvatar = cursor.getString(cursor.getColumnIndex("avatarUrl"));
                    nimUserInfo.mExt = cursor.getString(cursor.getColumnIndex("ext"));
                    nimUserInfo.mMobile = cursor.getString(cursor.getColumnIndex("mobile"));
                    nimUserInfo.mName = cursor.getString(cursor.getColumnIndex("nickName"));
                    if (!nimUserInfo.mAccount.equals(selfAccount)) {
                        nimUserInfoList.add(nimUserInfo);
                    }
                }
                // Null is returned only when the cursor is null or an exception is thrown; no
                // match gives an empty list.
                return nimUserInfoList;
            }
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return null;
    }

    /**
     * 返回好友总数（不包含自己）
     */
    public synchronized long getAllFriendCount() {
        long count = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            String sql = "select count(*) from tb_contact_info" +
                    " where account_id = ?" +
                    " and userId != ?";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(getSelfImAccount()),
                    String.valueOf(getSelfImAccount())});
            if (cursor == null) {
                return 0;
            }
            // count(*) yields a single row; the loop just reads it, and 0 stays when no row comes
            // back.
            while (cursor.moveToNext()) {
                count = cursor.getLong(0);
            }
        } catch (Exception e) {
            WinLog.e(e);
            return 0;
        } finally {
            UtilsClose.close(cursor);
        }
        return count;
    }


    /**
     * 分页实现
     */
    public synchronized List<WinNimUserInfo> getAllItems(int pageIndex, int pageSize) {
        // Pages are numbered from 1: pageIndex 3 with pageSize 20 becomes offset 40, so rows 41 to
        // 60 are read.
        pageIndex = (pageIndex - 1) * pageSize;
        List<WinNimUserInfo> nimUserInfoList = null;
        Cursor cursor = null;
        String selfAccount = null;
        try {
            selfAccount = getSelfImAccount();
            SQLiteDatabase db = mHelper.getReadableDatabase();

            String sql = "select * from tb_contact_info"
                    + " where account_id = ?"
                    + " limit " + pageSize + " offset " + pageIndex;
            cursor = db.rawQuery(sql, new String[]{String.valueOf(selfAccount)});
            nimUserInfoList = new ArrayList<>();
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                WinNimUserInfo nimUserInfo = new WinNimUserInfo();
                nimUserInfo.mAccount = cursor.getString(cursor.getColumnIndex("userId"));
                nimUserInfo.mAvatar = cursor.getString(cursor.getColumnIndex("avatarUrl"));
                nimUserInfo.mExt = cursor.getString(cursor.getColumnIndex("ext"));
                nimUserInfo.mMobile = cursor.getString(cursor.getColumnIndex("mobile"));
                nimUserInfo.mName = cursor.getString(cursor.getColumnIndex("nickName"));
                // The own account is dropped after the LIMIT, so a page that contains it returns
                // one entry fewer than pageSize.
                if (!nimUserInfo.mAccount.equals(selfAccount)) {
                    nimUserInfoList.add(nimUserInfo);
                }
            }
            return nimUserInfoList;
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        // Reached only after an exception; a null cursor also gives null, and no rows give an
        // empty list.
        return null;
    }
}
