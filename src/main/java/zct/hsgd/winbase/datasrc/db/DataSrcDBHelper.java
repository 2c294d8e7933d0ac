/*
 * Defines the SQLite schema for the data-source database under a fixed name and version. onCreate
 * builds three tables: error-code descriptions keyed by code plus language, named data-source
 * entries, and a per-country language-parameter table. When the version changes, onUpgrade drops
 * the error-code and data-source tables and reruns onCreate, whose IF NOT EXISTS clauses leave any
 * table that was not dropped as it was.
 */
package zct.hsgd.winbase.datasrc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataSrcDBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME  = "windatasrc_db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade the next time a database created
	 * with a lower version is opened.
	 */
	private static final int    DB_VERSION = 3;

	public DataSrcDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		//错误描述数据表
		db.execSQL(cat("CREATE TABLE IF NOT EXISTS ",  "CRM_ERROR_CODE_DESC", " ( ",
				"error_code", " INTEGER, ",
				"error_lang", " VARCHAR(10), ",
				"error_desc", " TEXT,",
				"PRIMARY KEY(",
				"error_code", ", ",
				"error_lang", ")",
				")"));

		//数据源表
		db.execSQL(cat("CREATE TABLE IF NOT EXISTS ",  TbDataSrc.TB_NAME, " ( ",
				TbDataSrc.SRC_NAME, " TEXT PRIMARY KEY",
				", src_data TEXT )"));

		//zct299 - 语言参数数据表
		db.execSQL(cat("CREATE TABLE IF NOT EXISTS ",  "CRM_299_DATA_SRC", " ( ",
				"_id", " INTEGER PRIMARY KEY AUTOINCREMENT, ",
				"country", " TEXT, ",
				"creditRegexp", " TEXT, ",
				"currencySymbol", " TEXT, ",
				"currencyUnit", " TEXT, ",
				"dateFmt", " TEXT, ",
				"dateFmtTime", " TEXT, ",
				"language", " TEXT, ",
				"mobileRegexp", " TEXT, ",
				"mobileLength", " INTEGER, ",
				"surportFirstMiddleLastName", " TEXT )"));

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// With equal versions the stored data is kept as it is.
		if (oldVersion == newVersion) {
			return ;
		}
		// drop table
		db.execSQL("DROP TABLE IF EXISTS " + TbDataSrc.TB_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + "CRM_ERROR_CODE_DESC");
		// Rebuilds the dropped tables empty, so cached error codes and data sources must be saved
		// again after an upgrade.
		onCreate(db);
	}

	private String cat(String ... strings) {
		// The initial capacity is eight chars per part (count shifted left by 3), e.g. 12 parts
		// give 96; the builder grows if the joined SQL is longer.
		StringBuilder sb = new StringBuilder(strings.length << 3);
		for(String str : strings) {
			sb.append(str);
		}
		return sb.toString();
	}
}
