/*
 * Stores tree codes and their content in one SQLite table reached through the shared
 * TreeCodeDBHelper instance and the base record's helpers. addToTable bulk-inserts a map in a
 * single transaction. The read methods each query, close their cursor and then call closedb before
 * returning. Writes (addToTable, delete, update) are synchronized on this object, but reads are
 * not.
 */
package zct.hsgd.component.resmgr.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;

public class TreeCodeRecord extends TreeCodeBaseRecord {

    public TreeCodeRecord() {
        super(TreeCodeDBHelper.getInstance());
    }

    public void init(SQLiteDatabase db) {

    }

    /**
     * Reuses one compiled statement for every row, so each entry only rebinds its three
     * parameters. Entries with an empty key are skipped, a null or empty value is stored as "",
     * and the third column always gets "". For example, {"a":"x", "":"y", "b":null} inserts (a,x)
     * and (b,""). The rows are committed together when setTransactionSuccessful and endTransaction
     * run after the loop.
     */
    public synchronized void addToTable(HashMap<String, String> map) {
        String insert_sql = "insert into " + getTableName() + " (" +
                TREECODE + "," +
                CONTENT + "," +
                "nullColumnHack" +
                ") values(?,?,?)";
        SQLiteStatement sqLiteStatement = TreeCodeDBHelper.getInstance().DB().compileStatement(insert_sql);

        Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
        TreeCodeDBHelper.getInstance().DB().beginTransaction();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            String key = entry.getKey();
            if (TextUtils.equals(key, "character_mp")) {
                WinLog.t();
            }
            String value = entry.getValue();
            if (TextUtils.isEmpty(key))
                continue;
            sqLiteStatement.bindString(1, TextUtils.isEmpty(key) ? "" : key);
            sqLiteStatement.bindString(2, TextUtils.isEmpty(value) ? "" : value);
            sqLiteStatement.bindString(3, "");
            sqLiteStatement.executeInsert();
            WinLog.t(key);
        }
        TreeCodeDBHelper.getInstance().DB().setTransactionSuccessful();
        TreeCodeDBHelper.getInstance().DB().endTransaction();
        sqLiteStatement.close();
    }

    /**
     * Returns "" for an empty code, for no matching row, or when decoding fails. Otherwise the
     * CONTENT column of the first match is read as a blob and decoded as UTF-8.
     */
    public String getJsonString(String treeCode) {
        if (TextUtils.isEmpty(treeCode))
            return "";

        Cursor cursor = null;
        try {
            cursor = query(new String[]{"*"}, TREECODE + "=?", new String[]{treeCode}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                return new String(cursor.getBlob(cursor.getColumnIndex(CONTENT)), "UTF-8");
            } else
                return "";
        } catch (UnsupportedEncodingException e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
            closedb();
        }
        return "";
    }

    /**
     * Performs a substring search over CONTENT and is true if any row contains resName. Because
     * this is LIKE, '%' or '_' inside resName also act as wildcards. An exception is logged and
     * gives false.
     */
    public boolean isResourceValid(String resName) {
        if (TextUtils.isEmpty(resName)) return false;

        Cursor cursor = null;
        try {
            // the wildcards go into the bound argument, a '?' inside quotes is not a parameter
            cursor = query(new String[]{"*"}, CONTENT + " like ?", new String[]{"%" + resName + "%"}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
            closedb();
        }
        return false;
    }

    /**
     * Lists every stored code in cursor order, keeping duplicates. A null cursor yields an empty
     * list.
     */
    public ArrayList<String> getAllTreeCode() {
        ArrayList<String> sd = new ArrayList<>();
        Cursor cursor = query(new String[]{TREECODE}, null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String tc = cursor.getString(cursor.getColumnIndex(TREECODE));
                sd.add(tc);
            }
        }
        UtilsClose.close(cursor);
        closedb();
        return sd;
    }

    /**
     * Counts matches by selecting only rowId. Unlike the other lookups, there is no early return
     * for an empty code.
     */
    public boolean isExist(String treecode) {
        WinLog.t(treecode);
        Cursor cursor = null;
        boolean exist;
        try {
            cursor = query(new String[]{"rowId"}, TREECODE + "=?", new String[]{treecode}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                exist = true;
            } else
                exist = false;
        } finally {
            UtilsClose.close(cursor);
            closedb();
        }
        WinLog.t(Boolean.toString(exist));
        return exist;
    }


    /**
     * Returns true only when the inherited delete reports more than one row removed, which means
     * at least one row. An empty code returns false without touching the table.
     */
    public synchronized boolean delete(String treecode) {
        WinLog.t(treecode);
        if (!TextUtils.isEmpty(treecode)) {
            int rawIndex = delete(TREECODE + " = ?", new String[]{treecode});
            return rawIndex > 0;
        }
        return false;
    }

    /**
     * Sends both columns, plus "" for the third column, to the inherited update. Rows are chosen
     * by the same treecode. An empty code does nothing.
     */
    public synchronized void update(String treecode, String content) {
        WinLog.t(treecode);
        if (TextUtils.equals(treecode, "character_mp")) {
            WinLog.t();
        }
        if (!TextUtils.isEmpty(treecode)) {
            ContentValues cv = new ContentValues();
            cv.put(TREECODE, treecode);
            cv.put(CONTENT, content);
            cv.put("nullColumnHack","");
            update(cv, TREECODE + " = ?", new String[]{treecode});
        }
    }

}
