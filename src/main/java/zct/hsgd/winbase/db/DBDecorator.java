/*
 * Base class for table wrappers: insert, update, delete, query and raw SQL for one table all go
 * through a shared DBHelperBase. Subclasses supply the table name, which every helper call here
 * passes along, and the create and drop SQL.
 */
package zct.hsgd.winbase.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import zct.hsgd.winbase.winlog.WinLog;

public abstract class DBDecorator {

	private DBHelperBase mDbHelper;
	/**
	 * "rowid" is SQLite's built-in row key, which can be used in where clauses even when a table
	 * declares no id column.
	 */
	protected static final String ID = "rowid";

	public enum BoolType {
		NO, YES
	}

	/**
	 * Flags stored as text are "YES" and "NO", the names of the enum constants.
	 */
	protected final String YES = BoolType.YES.name();
	protected final String NO = BoolType.NO.name();

	protected static final String SQTEXT = "TEXT";
	protected static final String SQINTEGER = "INTEGER";
	protected static final String SQBLOB = "BLOB";
	protected Map<String, String> map = new HashMap<String, String>();

	public abstract String getCreatesql();

	public abstract String getDropsql();

	public abstract String getTableName();

	protected static final String NONE = "";
	protected static final String USELESS = "nullColumnHack";
	
	public DBDecorator(DBHelperBase mDbHelper) {
		this.mDbHelper = mDbHelper;
	}

	protected long insert(String nullColumnHack, ContentValues values) {
		return mDbHelper.insert(getTableName(), nullColumnHack, values);
	}

	protected int update(ContentValues values, String whereClause,
			String[] whereArgs) {
		return mDbHelper.update(getTableName(), values, whereClause, whereArgs);
	}

	protected int delete(String whereClause, String[] whereArgs) {
		return mDbHelper.delete(getTableName(), whereClause, whereArgs);
	}

	protected Cursor query(String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy) {
		return mDbHelper.query(getTableName(), columns, selection, selectionArgs, groupBy, having, orderBy);
	}

	/**
	 * Exceptions from the helper are printed and logged but not rethrown, so the caller carries on
	 * after a failed statement.
	 */
	protected void execSQL(String sql) {
		try {
			mDbHelper.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
			WinLog.e(e.getMessage());
		}
	}

	public void closedb() {
	}

	/**
	 * Removes every row but keeps the table and its schema; the lock is on this instance only.
	 */
	public synchronized void clearTable() {
		execSQL("DELETE FROM "+ getTableName() +";");
	}
}
