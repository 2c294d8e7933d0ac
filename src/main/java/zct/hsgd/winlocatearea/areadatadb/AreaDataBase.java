/*
 * SQLite helper for the area database; onCreate builds its one table with regionCode as a non-null
 * text primary key plus name, p and updatetime text columns, and onUpgrade does nothing.
 */
package zct.hsgd.winlocatearea.areadatadb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AreaDataBase extends SQLiteOpenHelper {

	public final static String DB_NAME = "winarea_db";
	public final static int DB_VERSION = 1;
	
	
	public AreaDataBase(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(cat("CREATE TABLE IF NOT EXISTS ", AreaDataDBColumns.TbAreaData.TB_NAME, " ( ", 
				AreaDataDBColumns.TbAreaData.DATA_REGIONCODE,
				" TEXT PRIMARY KEY NOT NULL, ", 
				AreaDataDBColumns.TbAreaData.DATA_NAME, " TEXT, ",
				AreaDataDBColumns.TbAreaData.DATA_P, " TEXT, ", 
				AreaDataDBColumns.TbAreaData.DATA_UPDATE, " TEXT )"));
	}

	/**
	 * Joins the pieces in order. The capacity of eight characters per piece (11 pieces give 88)
	 * only presizes the builder, which grows as needed.
	 */
	String cat(String... strs) {
		StringBuilder builder = new StringBuilder(strs.length << 3);
		for (String s : strs) {
			builder.append(s);
		}
		return builder.toString();
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
