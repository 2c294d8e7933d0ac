/*
 * Robolectric test of the upgrade path. It builds a stat_db at version 7 whose stat-info table
 * holds only an id and the string-id column. It then reopens that database through
 * WinStatDBOpenHelper at WinStatDBOperator.DB_VERSION and checks both the new version and an
 * insert that also fills the user-id column.
 */
package zct.hsgd.winstat.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The statistics database as an app update finds it: a stat_db left by an older version is upgraded when opened.
 */
@RunWith(RobolectricTestRunner.class)
public class WinStatDBOpenHelperTest {

    @Test
    public void aVersion7DatabaseOpensWithTheCurrentTables() {
        Context context = RuntimeEnvironment.getApplication();
        context.deleteDatabase("stat_db");
        SQLiteDatabase old = context.openOrCreateDatabase("stat_db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE " + IWinStatDBColumns.TABLE_NAME_STAT_INFO + " (_id INTEGER PRIMARY KEY, "
                + IWinStatDBColumns.STAT_OBJ_STRING_ID + " TEXT)");
        // SQLiteOpenHelper reads this user_version on open and, since it is below the requested
        // version, runs its upgrade.
        old.setVersion(7);
        old.close();

        WinStatDBOpenHelper helper = new WinStatDBOpenHelper(context, WinStatDBOperator.DB_VERSION);
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(WinStatDBOperator.DB_VERSION, db.getVersion());
        ContentValues values = new ContentValues();
        values.put(IWinStatDBColumns.STAT_OBJ_STRING_ID, "page");
        values.put(IWinStatDBColumns.STATE_EVENT_USER_ID, "u1");
        // insert gives -1 on failure, as when the user-id column is missing, so a row id of 0 or
        // more shows that the upgraded table has that column.
        assertTrue(db.insert(IWinStatDBColumns.TABLE_NAME_STAT_INFO, null, values) >= 0);
        helper.close();
    }
}
