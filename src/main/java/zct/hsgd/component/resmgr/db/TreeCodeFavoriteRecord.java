/*
 * Stores and queries favourite tree codes in the favourites table of the shared tree code
 * database. Reads close their cursor and then the database connection after each call; inserts and
 * deletes are synchronized on the record object.
 */
package zct.hsgd.component.resmgr.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.utils.UtilsClose;

public class TreeCodeFavoriteRecord extends TreeCodeFavoriteBaseRecord {

    public TreeCodeFavoriteRecord() {
        super(TreeCodeDBHelper.getInstance());
    }

    public void init(SQLiteDatabase db) {

    }

    /**
     * Inserts each code in order with no duplicate check, so a code already present gets another
     * row.
     */
    public synchronized void addToTable(List<String> treecodes) {
        for (String treecode : treecodes) {
            this.addToTable(treecode);
        }
    }

    public synchronized boolean addToTable(String treecode) {
        ContentValues cv = new ContentValues();
        cv.put(TreeCode, treecode);
        // nullColumnHack is passed as the column for inserting an otherwise empty row; the call
        // counts as a success when the returned value is positive.
        return insert("nullColumnHack", cv) > 0;
    }

    public ArrayList<String> getAll() {
        ArrayList<String> formRoleEntities = new ArrayList<>();
        Cursor cursor = query(new String[]{"*"}, null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String treecode = cursor.getString(cursor.getColumnIndex(TreeCode));
                formRoleEntities.add(treecode);
            }
        }
        UtilsClose.close(cursor);
        closedb();
        return formRoleEntities;
    }


    public boolean isExist(String treecode) {
        Cursor cursor = null;
        try {
            cursor = query(new String[]{"*"}, TreeCode + "=?", new String[]{treecode}, null, null, null);
            // One matching row is enough; the cursor is not read any further.
            if (cursor != null && cursor.moveToNext()) {
                return true;
            }
        } finally {
            UtilsClose.close(cursor);
            closedb();
        }
        return false;
    }


    public synchronized boolean delete(String treecode) {
        if (!TextUtils.isEmpty(treecode)) {
            int rawIndex = delete(TreeCode + " = ?", new String[]{treecode});
            return rawIndex > 0;
        }
        return false;
    }
}
