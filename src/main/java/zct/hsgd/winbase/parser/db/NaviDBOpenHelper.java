/*
 * Creates and migrates the SQLite file "navi.db", which holds one table whose name and column
 * names come from NaviDBColumns. SQLiteOpenHelper compares the version given to the constructor
 * with the stored one and calls onCreate, onUpgrade or onDowngrade. onCreate builds the full
 * current schema in one statement. onUpgrade runs every step from the stored version upward: most
 * steps add columns, guarded by isExistColumns, and two steps drop and rebuild the table through
 * onCreate. Downgrades are only logged.
 */
package zct.hsgd.winbase.parser.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;

public class NaviDBOpenHelper extends SQLiteOpenHelper{
	private final static String TAG = "NaviDBOpenHelper";
	
	private static final String NAVI_DB_NAME = "navi.db";
	
	public NaviDBOpenHelper(Context context, int version){
		super(context, NAVI_DB_NAME, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// cat joins the pieces in order, so each name must be followed by its type text. Only the
		// last column has no trailing comma, so ");" closes the list. A new column needs an entry
		// here, a matching upgrade step and a higher version number.
		String sql =
				cat("CREATE TABLE ", NaviDBColumns.TABLE_NAME_NAVI,
							" (",
						NaviDBColumns._ID,									" INTEGER PRIMARY KEY AUTOINCREMENT, ",
						NaviDBColumns.URL,									" TEXT, ",
						NaviDBColumns.PLATFORM, 							" TEXT, ",
						NaviDBColumns.VERSION,		 						" TEXT, ",
						NaviDBColumns.LOGIN,			 					" TEXT, ",
						NaviDBColumns.MESSAGE,			 					" TEXT, ",
						NaviDBColumns.H5ADDRESS,		 					" TEXT, ",
						NaviDBColumns.QUERY,		 						" TEXT, ",
						NaviDBColumns.UPLOAD,		 						" TEXT, ",
						NaviDBColumns.LONG_TIME_OUT,	 					" TEXT, ",
						NaviDBColumns.SHORT_TIME_OUT,						" TEXT, ",
						NaviDBColumns.ENCODE, 								" TEXT, ",
						NaviDBColumns.SALT, 								" TEXT, ",
						NaviDBColumns.SYNC, 								" INTEGER, ",
						NaviDBColumns.SMSR, 								" TEXT, ",						
						NaviDBColumns.LOGINTYPE,			 				" TEXT, ",
						NaviDBColumns.SUBURLS,			 					" TEXT, ",
						NaviDBColumns.DISTFAC,			 					" INTEGER, ",
						NaviDBColumns.DVER,									" INTEGER, ",				
						NaviDBColumns.NSMSR,								" TEXT, ",
						NaviDBColumns.SQUARE,			 					" TEXT, ",
						NaviDBColumns.ACTADDRESS,			 				" TEXT, ",
						NaviDBColumns.SEARCHADDRESS,							" TEXT, ",
						NaviDBColumns.ADDRESS1,			 					" TEXT, ",
						NaviDBColumns.ADDRESS2,			 					" TEXT, ",
						NaviDBColumns.ADDRESS3,			 					" TEXT, ",
						NaviDBColumns.ADDRESS4,			 					" TEXT, ",
						NaviDBColumns.ADDRESS5,			 					" TEXT, ",	
						NaviDBColumns.ADDRESS6,			 					" TEXT, ",
						NaviDBColumns.ADDRESS7,			 					" TEXT, ",
						NaviDBColumns.ADDRESS8,			 					" TEXT, ",
						NaviDBColumns.ADDRESS9,			 					" TEXT, ",
						NaviDBColumns.SERVICEADDRESS,						" TEXT, ",
						NaviDBColumns.WEBADDRESS,							" TEXT ", 
												");");
		db.execSQL(sql);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The base SQLiteOpenHelper throws on a downgrade. This override only logs, so the
		// existing table and its rows stay as they are.
		WinLog.t("downgrade database from version "
				+ oldVersion + " to " + newVersion );
	}

	/**
	 * Upgrade the database from an arbitrary version
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The cases have no break, so they fall through. Starting from an old version runs every
		// later step in order: for example, oldVersion 11 runs upgradeToVersion12, 13 and 14. An
		// oldVersion of 14 or more, or below 1, matches no case and changes nothing.
		switch(oldVersion){
		case 1:
			upgradeToVersion2(db);
		case 2:
			upgradeToVersion3(db);
		case 3:
			upgradeToVersion4(db);
		case 4:
			upgradeToVersion5(db);
		case 5:
			upgradeToVersion6(db);
		case 6:
			upgradeToVersion7(db);
		case 7:
			upgradeToVersion8(db);
		case 8:
			upgradeToVersion9(db);
		case 9:
			// The version 10 step rebuilds the table from onCreate, which already has every
			// current column. The guarded steps after it then find their columns present and skip
			// them.
			upgradeToVersion10(db);
		case 10:
			upgradeToVersion11(db);
		case 11:
			upgradeToVersion12(db);
		case 12:
			upgradeToVersion13(db);
		case 13:
			upgradeToVersion14(db);
		}
	}
	
	/**
	 * Each column is checked on its own. A table that already has some of these columns, for
	 * example after a rebuild by onCreate, gets only the missing ones. Without the check, ALTER
	 * TABLE on an existing column would throw.
	 */
	private void upgradeToVersion14(SQLiteDatabase db){
		if (!isExistColumns(db, NaviDBColumns.ADDRESS5)) {
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.ADDRESS5 + " TEXT;");
		}
		if (!isExistColumns(db, NaviDBColumns.ADDRESS6)) {
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.ADDRESS6 + " TEXT;");
		}
		if (!isExistColumns(db, NaviDBColumns.ADDRESS7)) {
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.ADDRESS7 + " TEXT;");
		}
		if (!isExistColumns(db, NaviDBColumns.ADDRESS8)) {
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.ADDRESS8 + " TEXT;");
		}
		if (!isExistColumns(db, NaviDBColumns.ADDRESS9)) {
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.ADDRESS9 + " TEXT;");
		}
		if (!isExistColumns(db, NaviDBColumns.SERVICEADDRESS)) {
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.SERVICEADDRESS + " TEXT;");
		}
		if (!isExistColumns(db, NaviDBColumns.WEBADDRESS)) {
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.WEBADDRESS + " TEXT;");
		}
	}
	
	private void upgradeToVersion13(SQLiteDatabase db){
		if(!isExistColumns(db, NaviDBColumns.ADDRESS4)){
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.ADDRESS4 + " TEXT;");
		}
	}
	
	private void upgradeToVersion12(SQLiteDatabase db){
		if(!isExistColumns(db, NaviDBColumns.ADDRESS3)){
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.ADDRESS3 + " TEXT;");
		}
	}
	
	private void upgradeToVersion11(SQLiteDatabase db){
		if(!isExistColumns(db, NaviDBColumns.ADDRESS2)){
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.ADDRESS2 + " TEXT;");
		}
	}
	
	/**
	 * Dropping the table removes all stored rows. onCreate then recreates the table empty, with
	 * the full current schema.
	 */
	private void upgradeToVersion10(SQLiteDatabase db){
		db.execSQL("DROP TABLE IF EXISTS " + NaviDBColumns.TABLE_NAME_NAVI);
		onCreate(db);
	}
	
	private void upgradeToVersion9(SQLiteDatabase db){
		if(!isExistColumns(db, NaviDBColumns.ADDRESS1)){
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.ADDRESS1 + " TEXT;");
		}
	}
	
	/**
	 * Same drop-and-rebuild as the version 10 step; any rows saved before version 8 are discarded.
	 */
	private void upgradeToVersion8(SQLiteDatabase db){
		db.execSQL("DROP TABLE IF EXISTS " + NaviDBColumns.TABLE_NAME_NAVI);
		onCreate(db);
	}
	
	private void upgradeToVersion7(SQLiteDatabase db) {
		if (!isExistColumns(db, NaviDBColumns.SEARCHADDRESS)) {
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.SEARCHADDRESS + " TEXT;");
		}
	}
	
	private void upgradeToVersion6(SQLiteDatabase db) {
		if (!isExistColumns(db, NaviDBColumns.H5ADDRESS)) {
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.H5ADDRESS + " TEXT;");
		}
	}
	
	private void upgradeToVersion5(SQLiteDatabase db) {
		if (!isExistColumns(db, NaviDBColumns.ACTADDRESS)) {
			db.execSQL("ALTER TABLE " + NaviDBColumns.TABLE_NAME_NAVI
					+ " ADD " + NaviDBColumns.ACTADDRESS + " TEXT;");
		}
	}

	/**
	 * Unlike later steps, the version 2 to 4 steps add columns without checking. They run only for
	 * databases starting at version 1 to 3, before the rebuild at version 8.
	 */
	private void upgradeToVersion2(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE " +
                NaviDBColumns.TABLE_NAME_NAVI + 
                " ADD " + NaviDBColumns.URL + " TEXT;");
	}
	
	private void upgradeToVersion3(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE " +
                NaviDBColumns.TABLE_NAME_NAVI + 
                " ADD " + NaviDBColumns.DVER + " INTEGER;");
		db.execSQL("ALTER TABLE " +
                NaviDBColumns.TABLE_NAME_NAVI + 
                " ADD " + NaviDBColumns.NSMSR + " TEXT;");
	}
	
	private void upgradeToVersion4(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE " +
                NaviDBColumns.TABLE_NAME_NAVI + 
                " ADD " + NaviDBColumns.SQUARE + " TEXT;");
	}
	
	String cat(String... strings) {
        // The builder starts with room for 8 characters per piece (the length shifted left by 3).
        // This is only a size hint; the builder grows if the text is longer.
        StringBuilder ret = new StringBuilder(strings.length << 3);
        for (String str : strings) {
            ret.append(str);
        }
        return ret.toString();
    }
	
	/**
	 * Finds the table's row in sqlite_master and tests whether its stored CREATE text contains
	 * columnName. The match uses LIKE with % on both sides, so it is a substring test,
	 * case-insensitive for ASCII. Any text containing the name counts as a match.
	 */
	private boolean isExistColumns(SQLiteDatabase db, String columnName) {
        boolean ret = false;

        final String tableName = NaviDBColumns.TABLE_NAME_NAVI;

        // For example, with a column named ADDRESS4 the clause reads: name = '<table>' AND sql
        // LIKE '%ADDRESS4%'.
        String whereClause = "name = '" + tableName + "' AND " +
                "sql LIKE " + "'%" + columnName +"%'";

        Cursor cursor = null;

        try {
            cursor = db.query("sqlite_master", null, whereClause, null, null, null, null);

            // The count is 1 when the table exists and its definition mentions the name. It is 0
            // when either condition fails.
            int count = cursor.getCount();

            if (count > 0) {
                ret = true;
            }

        } catch (Exception e) {
            // A failed query is printed and leaves ret false. The caller then tries to add the
            // column anyway.
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on both the success and the exception path. The
            // cursor may still be null here if the query itself threw.
            UtilsClose.close(cursor);
        }

        return ret;
    }
}
