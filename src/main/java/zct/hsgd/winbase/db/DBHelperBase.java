/*
 * Base SQLite helper that leaves the schema to subclasses and caches one database handle. onCreate
 * runs createTable and then initTable. An upgrade to a higher version runs deleteTable and then
 * onCreate, so existing rows are replaced by the initial contents. Every CRUD wrapper goes through
 * DB(), which opens the writable database on first use and reuses it until close.
 */
package zct.hsgd.winbase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DBHelperBase extends SQLiteOpenHelper {


	protected abstract void createTable(SQLiteDatabase db);
	protected abstract void initTable(SQLiteDatabase db);
	protected abstract void deleteTable(SQLiteDatabase db);
	
	public DBHelperBase(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		 super(context, name, factory, version);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Only a higher newVersion rebuilds; an equal or lower one leaves the tables untouched
		// here.
		if(oldVersion < newVersion){
			deleteTable(db);
			onCreate(db);
		}
	}

	private SQLiteDatabase mdb;
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// The handle received during creation is cached, so DB() reuses it instead of opening
		// again.
		mdb = db;
		createTable(db);
		initTable(db);
	}


	public SQLiteDatabase DB(){
		if(null == mdb){
			mdb = getWritableDatabase();
		}
		return mdb;
	}
	
	@Override
	public void close(){
		if( mdb != null ){
			if( mdb.isOpen() ){
				mdb.close();
			}
			// Clearing the field lets the next DB() call open a fresh handle.
			mdb = null;
		}
	}

	/**
	 * These wrappers synchronize on this helper, so calls made through them run one at a time.
	 */
	public synchronized void execSQL(String sql){
		DB().execSQL(sql);
	}
	public synchronized long insert(String table, String nullColumnHack,
			ContentValues values){
		return DB().insert(table, nullColumnHack, values);
	}

	public synchronized int update(String table, ContentValues values, String whereClause,
			String[] whereArgs){
		return DB().update(table, values, whereClause,whereArgs);
	}
	
	public synchronized int delete(String table, String whereClause, String[] whereArgs){
		return DB().delete(table, whereClause, whereArgs);
	}

	public synchronized Cursor query(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy){
		return DB().query(table, columns, selection, 
				selectionArgs, groupBy, having, orderBy);
	}

}
