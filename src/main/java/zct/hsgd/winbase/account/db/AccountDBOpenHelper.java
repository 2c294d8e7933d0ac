/*
 * Creates and migrates the SQLite file that holds the single account table, whose column names
 * come from IAccoutDBColumns. A fresh install runs onCreate, which builds the table with every
 * current column at once. An existing file at a lower version runs onUpgrade instead, which adds
 * the missing columns one step at a time. Any schema change therefore needs the same column in
 * onCreate, a new upgrade step and a higher DB_VERSION.
 */
package zct.hsgd.winbase.account.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import zct.hsgd.winbase.winlog.WinLog;

class AccountDBOpenHelper extends SQLiteOpenHelper {
	
	private static final String TAG = AccountDBOpenHelper.class.getSimpleName();
	
	/**
	 * The operator passes this version to the constructor. Raising it to 5 makes SQLiteOpenHelper
	 * call onUpgrade with oldVersion 4 on existing files.
	 */
	public static final int DB_VERSION = 4;
	private static final String ACCOUNT_DB_NAME = "act.db";
	
	public AccountDBOpenHelper(Context context, int version){
		super(context, ACCOUNT_DB_NAME, null, version);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder builder = new StringBuilder("CREATE TABLE ");
		db.execSQL(builder.append(IAccoutDBColumns.TABLE_NAME_ACCOUNT).append(" (")
		.append(BaseColumns._ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
		.append(IAccoutDBColumns.URL).append(" TEXT, ")
		.append(IAccoutDBColumns.NAME).append(" TEXT, ")
		.append(IAccoutDBColumns.TOKEN).append(" TEXT, ")
		.append(IAccoutDBColumns.EXPIRES).append(" INTEGER, ")
		.append(IAccoutDBColumns.BAID).append(" TEXT, ")
		.append(IAccoutDBColumns.CONTACT_ID).append(" TEXT, ")
		.append(IAccoutDBColumns.ATAG).append(" TEXT, ")
		.append(IAccoutDBColumns.CITYCODE).append(" TEXT ")
		.append(");").toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		WinLog.t("upgrade database from version " + oldVersion + " to " + newVersion);
		// The cases have no break, so a file at version 1 runs all three steps and one at version
		// 3 runs only the last. Each step may therefore rely on the steps before it having run.
		switch (oldVersion) {
		case 1:
			upgrade1ToVersion2(db);
		case 2:
			upgrade2ToVersion3(db);
		case 3:
			upgrade3ToVersion4(db);
		}
	}
	
	private void upgrade1ToVersion2(SQLiteDatabase db) {
		StringBuilder builder = new StringBuilder("ALTER TABLE ");
		db.execSQL(builder.append(IAccoutDBColumns.TABLE_NAME_ACCOUNT)
				.append(" ADD ").append(IAccoutDBColumns.BAID).append(" TEXT;").toString());
	}
	
	private void upgrade2ToVersion3(SQLiteDatabase db) {
		StringBuilder builder = new StringBuilder("ALTER TABLE ");
		db.execSQL(builder.append(IAccoutDBColumns.TABLE_NAME_ACCOUNT)
				.append(" ADD ").append(IAccoutDBColumns.CONTACT_ID).append(" TEXT;").toString());
	}

	private void upgrade3ToVersion4(SQLiteDatabase db) {
		StringBuilder builder1 = new StringBuilder("ALTER TABLE ");
		db.execSQL(builder1.append(IAccoutDBColumns.TABLE_NAME_ACCOUNT)
				.append(" ADD ").append(IAccoutDBColumns.ATAG).append(" TEXT;").toString());
		StringBuilder builder2 = new StringBuilder("ALTER TABLE ");
		db.execSQL(builder2.append(IAccoutDBColumns.TABLE_NAME_ACCOUNT)
				.append(" ADD ").append(IAccoutDBColumns.CITYCODE).append(" TEXT;").toString());
	}
	
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		WinLog.t("downgrade database from version " + oldVersion + " to " + newVersion);
	}
	
	private String cat(String... strings) {
		StringBuilder sb = new StringBuilder(strings.length << 3);
		for (String string : strings) {
			sb.append(string);
		}
		return sb.toString();
	}
}
