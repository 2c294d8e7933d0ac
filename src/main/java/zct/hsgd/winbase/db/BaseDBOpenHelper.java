/*
 * Creates and migrates the SQLite schema of winmdm.db, which holds an info table keyed by a unique
 * type and an action table. onCreate builds both tables at the latest layout. onUpgrade runs the
 * per-version steps in ascending order, and each step raises oldVersion so that the next if block
 * picks it up. A version-2 database instead drops NaviTable, re-runs onCreate and ends the chain.
 * Downgrades are only logged, and cat joins the SQL fragments.
 */
package zct.hsgd.winbase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.UUID;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Creates the info and action tables and upgrades them step by step from
 * older schema versions.
 */
class BaseDBOpenHelper extends SQLiteOpenHelper {
	/** The current version of the database. */
	public static final int DB_VERSION = 10;
	/** The name of the database on disk. */
	private static final String DB_NAME = "winmdm.db";
	private static final String TAG = "BaseDBOpenHelper";

	/**
	 * BaseDBOperator passes DB_VERSION here. SQLiteOpenHelper compares it with the stored version
	 * to choose onCreate, onUpgrade or onDowngrade.
	 */
	public BaseDBOpenHelper(Context context, int version) {
		super(context, DB_NAME, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// TYPE is UNIQUE in the info table, so an insert using CONFLICT_REPLACE replaces the
		// existing row that has the same type.
		db.execSQL(cat("CREATE TABLE ",

				BaseDBColumns.INFO_TABLE_NAME, " (",

				BaseDBColumns._ID, " INTEGER PRIMARY KEY AUTOINCREMENT, ",

				BaseDBColumns.TYPE, " INTEGER UNIQUE, ", BaseDBColumns.VERSION,
				" TEXT, ",

				BaseDBColumns.ERROR, " TEXT, ", BaseDBColumns.CTLEN, " TEXT, ",

				BaseDBColumns.CONTENT, " TEXT, ", BaseDBColumns.FLLEN,
				" TEXT, ",

				BaseDBColumns.FILE, " TEXT, ",
				BaseDBColumns.UPLOAD, " TEXT, ",
				BaseDBColumns.TIMESTAMP, " INTEGER, ",
				BaseDBColumns.HASHCODE, " TEXT ",
				");"));


		// The only unique key in the action table is _id, so several rows may share a type. An
		// empty HASHCODE is filled with a random UUID by upgradeToVersion9 and by
		// BaseDBOperator.mapCursorToModel.
		db.execSQL(cat("CREATE TABLE ",

				BaseDBColumns.ACTION_TABLE_NAME, " (",

				BaseDBColumns._ID,
				" INTEGER PRIMARY KEY AUTOINCREMENT, ",
				BaseDBColumns.TYPE, " INTEGER, ",
				BaseDBColumns.ACTIONID, " TEXT, ",
				BaseDBColumns.DELAY, " INTEGER, ",
				BaseDBColumns.EXTRAS, " TEXT, ",
				BaseDBColumns.EXE, " INTEGER, ",
				BaseDBColumns.PERIOD, " INTEGER, ",
				BaseDBColumns.MSG, " TEXT, ",
				BaseDBColumns.PAGE, " TEXT, ",
				BaseDBColumns.PAGETYPE, " VARCHAR(" + 4 + "), ",
				BaseDBColumns.ACTION_DATE, " TEXT, ",
				BaseDBColumns.EXPIRY_DATE, " TEXT, ",
				BaseDBColumns.REPLACE_TXT, " TEXT, ",
				BaseDBColumns.PRIORITY, " INTEGER, ",
				BaseDBColumns.TIMESTAMP, " INTEGER, ",
				BaseDBColumns.HASHCODE, " TEXT, ",
				BaseDBColumns.START_TIME, " TEXT ",
				");"));
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// SQLiteOpenHelper's default onDowngrade throws. This override only logs, so opening with
		// a lower version leaves the existing tables unchanged.
		WinLog.t("downgrade database from version " + oldVersion + " to "
				+ newVersion);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		WinLog.t("onUpgrade: " + oldVersion + " >> " + newVersion);

		// Example: a version-5 database passes the 5, 6, 7, 8 and 9 blocks in turn, applying the
		// steps for versions 6 through 10.
		if (oldVersion == 1) {
			upgradeToVersion2(db);
			oldVersion = 2;
		}

		if (oldVersion == 2) {
			upgradeToVersion3(db);
			// onCreate already built the current schema, so later steps must not run.
			return;
		}

		if (oldVersion == 3) {
			upgradeToVersion4(db);
			oldVersion = 4;
		}

		if (oldVersion == 4) {
			upgradeToVersion5(db);
			oldVersion = 5;
		}

		if (oldVersion == 5) {
			upgradeToVersion6(db);
			oldVersion = 6;
		}

		if (oldVersion == 6) {
			upgradeToVersion7(db);
			oldVersion = 7;
		}

		if (oldVersion == 7) {
			upgradeToVersion8(db);
			oldVersion = 8;
		}

		if (oldVersion == 8) {
			upgradeToVersion9(db);
			oldVersion = 9;
		}

		if (oldVersion == 9) {
			// This is the last step, so oldVersion is not advanced here. Any step added after it
			// would need that assignment in order to run.
			upgradeToVersion10(db);
		}
	}

	private void upgradeToVersion2(SQLiteDatabase db) {
		// SQLite requires a non-null default when adding a NOT NULL column, so existing rows
		// receive an empty string.
		db.execSQL("ALTER TABLE " + "NaviTable"
				+ " ADD smsr TEXT NOT NULL DEFAULT '';");
		db.execSQL("ALTER TABLE " + "NaviTable"
				+ " ADD logintype TEXT NOT NULL DEFAULT '';");
	}

	private void upgradeToVersion3(SQLiteDatabase db) {
		// Any failure while dropping or recreating is logged and swallowed, so onUpgrade still
		// returns normally.
		try {
			// drop the old table
			db.execSQL("DROP TABLE IF EXISTS " + "NaviTable");
			onCreate(db);// create the new table
		} catch (Exception e) {
			WinLog.e("deal with the navi table error" + e.getMessage());
		}
	}

	private void upgradeToVersion4(SQLiteDatabase db) {
		// No default is given, so existing rows hold NULL in each added column.
		db.execSQL("ALTER TABLE " + BaseDBColumns.ACTION_TABLE_NAME
				+ " ADD period INTEGER;");
		db.execSQL("ALTER TABLE " + BaseDBColumns.ACTION_TABLE_NAME
				+ " ADD msg TEXT;");
		db.execSQL("ALTER TABLE " + BaseDBColumns.ACTION_TABLE_NAME
				+ " ADD page TEXT;");
	}

	private void upgradeToVersion5(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + "NaviTable");
	}

	private void upgradeToVersion6(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE " + BaseDBColumns.ACTION_TABLE_NAME
				+ " ADD actionDate TEXT;");
		db.execSQL("ALTER TABLE " + BaseDBColumns.ACTION_TABLE_NAME
				+ " ADD expiry_date TEXT;");
		db.execSQL("ALTER TABLE " + BaseDBColumns.ACTION_TABLE_NAME
				+ " ADD relpace_txt TEXT;");
		db.execSQL("ALTER TABLE " + BaseDBColumns.ACTION_TABLE_NAME
				+ " ADD priority INTEGER;");
	}

	private void upgradeToVersion7(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE " + BaseDBColumns.ACTION_TABLE_NAME
				+ " ADD timestamp INTEGER;");
	}

	private void upgradeToVersion8(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE " + BaseDBColumns.ACTION_TABLE_NAME
				+ " ADD pagetype VARCHAR(" + 4 + ");");
	}

	private void upgradeToVersion9(SQLiteDatabase db) {
		// 添加HASHCODE
		db.execSQL("ALTER TABLE " + BaseDBColumns.INFO_TABLE_NAME
				+ " ADD hashcode TEXT;");
		db.execSQL("ALTER TABLE " + BaseDBColumns.ACTION_TABLE_NAME
				+ " ADD hashcode TEXT;");

		// 添加唯一id
		Cursor cursor = null;
		// Existing action rows have no hashcode once the column is added. Each row whose value is
		// NULL or empty gets its own random UUID, written back by its _id.
		try {
			cursor = db.query(BaseDBColumns.ACTION_TABLE_NAME,
					new String[] {BaseDBColumns._ID },
					BaseDBColumns.HASHCODE + " IS NULL OR " + BaseDBColumns.HASHCODE + " = ''", null,
					null, null, null);
			if (null != cursor) {
				ContentValues values = new ContentValues();
				while (cursor.moveToNext()) {
					// One ContentValues object is reused across rows, and clearing it keeps each
					// update limited to the hashcode column.
					values.clear();
					values.put(BaseDBColumns.HASHCODE, UUID.randomUUID()
							.toString());
					db.update(BaseDBColumns.ACTION_TABLE_NAME, values,
							BaseDBColumns._ID + "=?", new String[] { Long
									.toString(cursor.getLong(cursor
											.getColumnIndex(BaseDBColumns._ID))) });
				}
			}
		} catch (Exception e) {
			// An error part way through leaves the rows already updated as they are. Any hashcode
			// still empty is filled by BaseDBOperator.mapCursorToModel when that row is read.
			WinLog.e(e);
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
	}

	private void upgradeToVersion10(SQLiteDatabase db) {
		// 添加start_date
		db.execSQL("ALTER TABLE " + BaseDBColumns.ACTION_TABLE_NAME
				+ " ADD start_date TEXT;");
	}

	/**
	 * Joins the fragments in order. The initial capacity of 8 characters per fragment is only a
	 * guess, for example 20 fragments start at 160, and the builder grows beyond it as needed.
	 */
	private String cat(String... s) {
		StringBuilder sb = new StringBuilder(s.length << 3);
		for (String str : s)
			sb.append(str);
		return sb.toString();
	}

}
