/*
 * Process-wide singleton that performs the reads and writes on the info and action tables opened
 * through BaseDBOpenHelper. Callers turn a Response or ActionItemModel into ContentValues with the
 * map methods, then insert, update, query or delete; inserts replace on conflict.
 * getActionItemModels reads action rows back into models. While mapping, it gives any row with an
 * empty hashcode a random UUID and writes it back, so a read can also write. Every method that
 * touches the database asks the helper for it on each call.
 */
package zct.hsgd.winbase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.parser.model.ActionItemModel;
import zct.hsgd.winbase.utils.UtilsCrypto;
import zct.hsgd.winbase.winlog.WinLog;

public class BaseDBOperator {
	private BaseDBOpenHelper mBaseDBOpenHelper;
	/**
	 * Created lazily by getInstance and then kept in this static field for the life of the
	 * process.
	 */
	private static BaseDBOperator sBaseDBOperator;

	private BaseDBOperator(Context context) {
		this.mBaseDBOpenHelper = new BaseDBOpenHelper(context,
				BaseDBOpenHelper.DB_VERSION);
	}

	/**
	 * synchronized, so two threads arriving first cannot create two helpers. Only the first
	 * caller's Context is used, and later contexts are ignored.
	 */
	public static synchronized BaseDBOperator getInstance(Context context) {
		if (null == sBaseDBOperator) {
			sBaseDBOperator = new BaseDBOperator(context);
		}
		return sBaseDBOperator;
	}

	// -------------------------------------------------------------------------
	// InfoTable operations start.
	// -------------------------------------------------------------------------

	public ContentValues mapInfoToValues(String version,
			Response response) {
		// TYPE is unique in the info table, so passing these values to addInfoRecord replaces any
		// older row of the same response type. UPLOAD starts as an empty string, TIMESTAMP is the
		// current time in milliseconds, and HASHCODE is UtilsCrypto.hashString of the content.
		ContentValues values = new ContentValues();
		values.put(BaseDBColumns.TYPE, response.mType);
		values.put(BaseDBColumns.VERSION, version);
		values.put(BaseDBColumns.ERROR, response.mError);
		values.put(BaseDBColumns.CTLEN, response.mContentLength);
		values.put(BaseDBColumns.CONTENT, response.mContent);
		values.put(BaseDBColumns.FLLEN, response.mFileLength);
		values.put(BaseDBColumns.FILE, response.mFile);
		values.put(BaseDBColumns.UPLOAD, "");
		values.put(BaseDBColumns.TIMESTAMP, System.currentTimeMillis());
		values.put(BaseDBColumns.HASHCODE,
				UtilsCrypto.hashString(response.mContent));
		return values;
	}

	public long addInfoRecord(ContentValues values) {
		// CONFLICT_REPLACE deletes the row with the same unique type before inserting, so the
		// returned row id is a new one. A return of -1 signals failure.
		return mBaseDBOpenHelper.getWritableDatabase()
				.insertWithOnConflict(BaseDBColumns.INFO_TABLE_NAME, null,
						values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public long updateInfoRecord(ContentValues values, String whereClause,
			String[] whereArgs) {
		// Returns the number of rows changed, and a null whereClause updates every row.
		SQLiteDatabase database = mBaseDBOpenHelper.getWritableDatabase();
		return database.update(BaseDBColumns.INFO_TABLE_NAME, values,
				whereClause, whereArgs);
	}

	/**
	 * 获取info类型数据记录 .
	 * 
	 * @param columns
	 *            要筛选的列
	 * @param selection
	 *            where子句语
	 * @param selectionArgs
	 *            where子句对应条件值
	 * @return the cursor
	 */
	public Cursor getInfoRecord(String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy) {

		// The caller owns the returned cursor and has to close it.
		return mBaseDBOpenHelper.getReadableDatabase().query(
				BaseDBColumns.INFO_TABLE_NAME, columns, selection, selectionArgs,
				groupBy, having, orderBy);
	}

	public long deleteInfoRecord(String whereClause, String[] whereArgs) {
		// Returns the number of rows deleted, and a null whereClause deletes every row.
		SQLiteDatabase database = mBaseDBOpenHelper.getWritableDatabase();
		return database.delete(BaseDBColumns.INFO_TABLE_NAME, whereClause,
				whereArgs);
	}

	// -------------------------------------------------------------------------
	// InfoTable operations end.
	// -------------------------------------------------------------------------

	// -------------------------------------------------------------------------
	// ActionTable operations start.
	// -------------------------------------------------------------------------
	public long addActionRecord(ContentValues values) {
		// _id is the table's only unique key. Values from mapActionItemToValues carry no _id, so
		// each such insert adds a new row instead of replacing one.
		return mBaseDBOpenHelper.getWritableDatabase()
				.insertWithOnConflict(BaseDBColumns.ACTION_TABLE_NAME, null,
						values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public long addActionRecord(ActionItemModel action) {
		// New actions are stored with execution state 0 in the EXE column.
		return this.addActionRecord(mapActionItemToValues(0, action));
	}

	public ContentValues mapActionItemToValues(int state, ActionItemModel action) {
		// Copies the action's fields into their columns and stores state as EXE. A null action
		// yields empty values. mRowId is not copied, so these values never address an existing row
		// by id.
		ContentValues values = new ContentValues();
		if (null != action) {
			values.put(BaseDBColumns.TYPE, action.mType);
			values.put(BaseDBColumns.EXE, state);
			values.put(BaseDBColumns.ACTIONID, action.mActionId);
			values.put(BaseDBColumns.DELAY, action.mDelay);
			values.put(BaseDBColumns.EXTRAS, action.mStringExtras);
			values.put(BaseDBColumns.PERIOD, action.mPeroid);
			values.put(BaseDBColumns.MSG, action.mMsg);
			values.put(BaseDBColumns.PAGE, action.mPage);
			values.put(BaseDBColumns.PAGETYPE, action.mPageType);
			values.put(BaseDBColumns.PRIORITY, action.mPriority);
			values.put(BaseDBColumns.REPLACE_TXT, action.mReplaceTxt);
			values.put(BaseDBColumns.ACTION_DATE, action.mActionDate);
			values.put(BaseDBColumns.EXPIRY_DATE, action.mExpiryDate);
			values.put(BaseDBColumns.TIMESTAMP, action.mTimeStamp);
			values.put(BaseDBColumns.HASHCODE, action.mHashCode);
			values.put(BaseDBColumns.START_TIME, action.mStartTime);
		}
		return values;
	}

	public long updateActionRecord(ContentValues values, String whereClause,
			String[] whereArgs) {
		SQLiteDatabase database = mBaseDBOpenHelper.getWritableDatabase();
		return database.update(BaseDBColumns.ACTION_TABLE_NAME, values,
				whereClause, whereArgs);
	}

	public List<ActionItemModel> getActionItemModels(String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy, int limit) {
		// Stays the immutable empty list when nothing matches or selectionArgs is null, so callers
		// cannot add to the result in those cases.
		List<ActionItemModel> models = Collections.emptyList();
		Cursor cursor = null;
		// A limit of 0 or less means no limit. A positive limit is sent as the offset-and-count
		// string "0, n"; for example, limit 10 gives "0, 10".
		if (limit <= 0) {
			// Both overloads return null when selectionArgs is null. A query without arguments
			// must therefore pass an empty array, not null, to get any rows.
			cursor = getActionRecord(BaseDBColumns.ACTION_TABLE_ALL_COLUMNS,
					selection, selectionArgs, groupBy, having, orderBy);
		} else {
			cursor = getActionRecord(BaseDBColumns.ACTION_TABLE_ALL_COLUMNS,
					selection, selectionArgs, groupBy, having, orderBy, limit);
		}

		if (null != cursor) {
			if (cursor.getCount() > 0) {
				models = new ArrayList<ActionItemModel>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					models.add(mapCursorToModel(cursor));
					cursor.moveToNext();
				}
			}
			// Closed here, once every row has been copied into a model.
			cursor.close();
		}
		return models;
	}

	/**
	 * Looks up each column by name through getColumnIndex, so the cursor must contain every action
	 * column. getActionItemModels requests ACTION_TABLE_ALL_COLUMNS for this.
	 */
	private ActionItemModel mapCursorToModel(Cursor cursor) {
		ActionItemModel model = new ActionItemModel();
		model.mRowId = cursor
				.getLong(cursor.getColumnIndex(BaseDBColumns._ID));
		model.mType = cursor.getInt(cursor.getColumnIndex(BaseDBColumns.TYPE));
		model.mActionId = cursor.getString(cursor
				.getColumnIndex(BaseDBColumns.ACTIONID));
		model.mDelay = cursor.getLong(cursor
				.getColumnIndex(BaseDBColumns.DELAY));
		// 解析Extras
		model.mStringExtras = cursor.getString(cursor
				.getColumnIndex(BaseDBColumns.EXTRAS));
		// EXTRAS holds a JSON object whose keys are copied into mExtras as strings; for example,
		// {"a":1} gives a mapped to "1". Malformed JSON is logged, and mExtras keeps any keys
		// added before the error.
		if (!TextUtils.isEmpty(model.mStringExtras)) {
			JSONObject extras;
			try {
				extras = new JSONObject(model.mStringExtras);
				Iterator<?> iterator = extras.keys();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					model.mExtras.put(key, extras.getString(key));
				}
			} catch (JSONException e) {
				WinLog.e(e);
			}
		}
		model.mExe = cursor.getInt(cursor.getColumnIndex(BaseDBColumns.EXE));
		model.mPeroid = cursor.getLong(cursor
				.getColumnIndex(BaseDBColumns.PERIOD));
		model.mMsg = cursor.getString(cursor
				.getColumnIndex(BaseDBColumns.MSG));
		model.mPage = cursor.getString(cursor
				.getColumnIndex(BaseDBColumns.PAGE));
		model.mPageType = cursor.getString(cursor
				.getColumnIndex(BaseDBColumns.PAGETYPE));
		model.mReplaceTxt = cursor.getString(cursor
				.getColumnIndex(BaseDBColumns.REPLACE_TXT));
		model.mPriority = cursor.getInt(cursor
				.getColumnIndex(BaseDBColumns.PRIORITY));
		model.mActionDate = cursor.getString(cursor
				.getColumnIndex(BaseDBColumns.ACTION_DATE));
		model.mExpiryDate = cursor.getString(cursor
				.getColumnIndex(BaseDBColumns.EXPIRY_DATE));
		model.mTimeStamp = cursor.getLong(cursor
				.getColumnIndex(BaseDBColumns.TIMESTAMP));
		model.mHashCode = cursor.getString(cursor
				.getColumnIndex(BaseDBColumns.HASHCODE));
		// A row with an empty hashcode gets a random UUID that is written back by _id at once, so
		// later reads see the same value. This write happens while the caller's query cursor is
		// still open.
		if (TextUtils.isEmpty(model.mHashCode)) {
			model.mHashCode = UUID.randomUUID().toString();
			ContentValues values = new ContentValues();
			values.put(BaseDBColumns.HASHCODE, model.mHashCode);
			updateActionRecord(values, BaseDBColumns._ID + "=?",
					new String[] { String.valueOf(model.mRowId) });
		}
		model.mStartTime = cursor.getString(cursor
				.getColumnIndex(BaseDBColumns.START_TIME));
		return model;
	}

	/**
	 * 获取action类型数据记录 .
	 * 
	 * @param columns
	 *            要筛选的列
	 * @param selection
	 *            where子句语
	 * @param selectionArgs
	 *            where子句对应条件值
	 * @return the cursor, or null when selectionArgs is null
	 */
	public Cursor getActionRecord(String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy) {
		// Returns null without querying when selectionArgs is null. getActionItemModels turns that
		// null into an empty list.
		if (null == selectionArgs)
			return null;

		return mBaseDBOpenHelper.getReadableDatabase().query(
				BaseDBColumns.ACTION_TABLE_NAME, columns, selection,
				selectionArgs, groupBy, having, orderBy);
	}

	/**
	 * Same as the public overload, but passes a LIMIT string to the query.
	 */
	private Cursor getActionRecord(String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having, String orderBy, int limit) {
		if (null == selectionArgs)
			return null;

		return mBaseDBOpenHelper.getReadableDatabase().query(
				BaseDBColumns.ACTION_TABLE_NAME, columns, selection,
				selectionArgs, groupBy, having, orderBy, "0, " + limit);
	}

	public long deleteActionRecord(String whereClause, String[] whereArgs) {
		SQLiteDatabase database = mBaseDBOpenHelper.getWritableDatabase();
		return database.delete(BaseDBColumns.ACTION_TABLE_NAME, whereClause,
				whereArgs);
	}

	// -------------------------------------------------------------------------
	// ActionTable operations end.
	// -------------------------------------------------------------------------
}
