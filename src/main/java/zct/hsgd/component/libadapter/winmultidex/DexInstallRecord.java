/*
 * Reads and writes install records, each mapping an app version string to a content string, in the
 * table defined by DexInstallBaseRecord through the DexInstallDBHelper singleton. add is called
 * when an install finishes, and get when a process checks whether it must wait.
 */
package zct.hsgd.component.libadapter.winmultidex;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;

public class DexInstallRecord extends DexInstallBaseRecord {



    public DexInstallRecord() {
        super(DexInstallDBHelper.getInstance());
    }



    /**
     * Inserts one row per map entry inside a single transaction; synchronized so two callers in
     * the same process do not interleave transactions on the shared database. Null or empty keys
     * are skipped, and a null or empty value is stored as an empty string.
     */
    public synchronized void add(HashMap<String, String> params) {
        // No uniqueness is declared on treecode, so adding the same version twice leaves two rows.
        String sql = "insert into " + getTableName() + " (" + VERSION + "," + CONTENT + "," + "nullColumnHack" + ") values(?,?,?)";
        SQLiteStatement stmt = DexInstallDBHelper.getInstance().DB().compileStatement(sql);
        DexInstallDBHelper.getInstance().DB().beginTransaction();
        try {
            Iterator<Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Entry<String, String> entry = it.next();
                String version = entry.getKey();
                String content = entry.getValue();
                if (TextUtils.isEmpty(version)) {
                    continue;
                }
                stmt.bindString(1, TextUtils.isEmpty(version) ? "" : version);
                stmt.bindString(2, TextUtils.isEmpty(content) ? "" : content);
                // nullColumnHack always gets an empty string.
                stmt.bindString(3, "");
                stmt.executeInsert();
                WinLog.t(version);
            }
            DexInstallDBHelper.getInstance().DB().setTransactionSuccessful();
        } finally {
            // endTransaction runs even if an insert throws, so the transaction never stays open.
            DexInstallDBHelper.getInstance().DB().endTransaction();
            stmt.close();
        }
    }

    /**
     * Returns the content of the first row the cursor yields for this version, or an empty string
     * when the version is null or empty or no row matches; the cursor and database are closed on
     * every path.
     */
    public String get(String varsion) {
        if (TextUtils.isEmpty(varsion)) {
            return "";
        }
        Cursor cursor = null;
        try {
            cursor = query(new String[]{"*"}, VERSION + "=?", new String[]{varsion},  null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex(CONTENT));
            }
            return "";
        } finally {
            UtilsClose.close(cursor);
            closedb();
        }
    }

    public void init(SQLiteDatabase database) {
    }


}
