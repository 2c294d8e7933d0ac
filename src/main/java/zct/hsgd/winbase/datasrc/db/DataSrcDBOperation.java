/*
 * Stores and reads two kinds of records in a SQLite database supplied by a shared helper:
 * error-code descriptions in the CRM_ERROR_CODE_DESC table, and data sources saved as JSON text
 * under a composite name. A single instance is created lazily under the class lock and reused.
 * Writes use the writable database and reads use the readable one. Exceptions are logged and
 * turned into false or null rather than thrown to callers.
 */
package zct.hsgd.winbase.datasrc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.json.JSONObject;

import zct.hsgd.winbase.datasrc.entity.DataSrcEntity;
import zct.hsgd.winbase.errorcode.ErrorCodeEntity;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;

public class DataSrcDBOperation {
	private static final String TAG = "DataSrcDBOperation";
	private static DataSrcDBOperation sInstance;

	private DataSrcDBHelper         mHelper;

	public static synchronized DataSrcDBOperation getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new DataSrcDBOperation(context.getApplicationContext());
		}
		return sInstance;
	}

	private DataSrcDBOperation(Context context) {
		mHelper = DataSrcDBHelperManager.getInstance().getHelper();
	}


	/**
	 * 保存错误码描述
	 * @param errorCodes		错误码描述
	 * @return 					保存是否成功
	 */
	public boolean saveErrorCodes(List<ErrorCodeEntity> errorCodes) {
		// A null or empty list returns false without opening the database.
		if(null == errorCodes || errorCodes.isEmpty())
			return false;
		SQLiteDatabase db = mHelper.getWritableDatabase();
		try {
			// All rows go into one transaction, so a batch is committed entirely or not at all.
			db.beginTransaction();
			for (ErrorCodeEntity eb : errorCodes) {
				// replace inserts each row, first deleting any existing row whose unique key it
				// clashes with.
				db.replace("CRM_ERROR_CODE_DESC", null, eb.converterToContentValues());
			}
			db.setTransactionSuccessful();
			return true;
		} catch (Exception e) {
			WinLog.e(e);
		} finally {
			// endTransaction commits only if setTransactionSuccessful was reached. An exception
			// partway through the loop rolls back every row and falls through to return false.
			if (db != null)
				db.endTransaction();
		}
		return false;
	}

	/**
	 * Matches on the code alone. If one code is stored in several languages, the first row the
	 * cursor yields is returned, since no ordering is requested.
	 */
	public ErrorCodeEntity getErrorCode(int errorCode) {
		Cursor cursor = null;
		try {
			cursor = mHelper.getReadableDatabase().query(
					"CRM_ERROR_CODE_DESC",
					null,
					"error_code" + "=?",
					new String[] {"" + errorCode},
					null, null, null);
			if (cursor != null && cursor.moveToNext()) {
				ErrorCodeEntity det = new ErrorCodeEntity();
				det.cursorToEntity(cursor);
				return det;
			}
		} catch (Exception e) {
			WinLog.e(e);
		}finally {
			UtilsClose.close(cursor);
		}
		return null;
	}

	/**
	 * Narrows the lookup by language. Returns null when no row matches or the query fails.
	 */
	public ErrorCodeEntity getErrorCode(int errorCode, String errorLang) {
		Cursor cursor = null;
		try {
			cursor = mHelper.getReadableDatabase().query(
					"CRM_ERROR_CODE_DESC",
					null,
					"error_code" + "=? and " + "error_lang" + "=?",
					new String[] {errorCode + "", errorLang},
					null, null, null);
			if (cursor != null && cursor.moveToNext()) {
				ErrorCodeEntity det = new ErrorCodeEntity();
				det.cursorToEntity(cursor);
				return det;
			}
		} catch (Exception e) {
			WinLog.e(e);
		}finally {
			UtilsClose.close(cursor);
		}
		return null;
	}

	/**
	 * 保存数据源
	 * @param src 			数据源
	 * @param suffix        数据源后缀
	 * @return 				保存是否成功
	 */
	public boolean saveDataSrc(DataSrcEntity src, String suffix) {
		SQLiteDatabase db = mHelper.getWritableDatabase();
		boolean result = false;
		try {
			ContentValues values = new ContentValues();
			// The stored key is the source name, an underscore, then the suffix; for example
			// "order" with suffix "v2" gives "order_v2". getDataSrc builds the same key to find
			// the row.
			values.put(TbDataSrc.SRC_NAME,     src.getDataSrc() + "_" + suffix);
			values.put(TbDataSrc.SRC_DATA + "", src.toJsonObject().toString());
			db.replace(TbDataSrc.TB_NAME, null, values);
			result = true;
		} catch (Exception e) {
			WinLog.e(e);
		}
		return result;
	}

	/**
	 * 获取数据源
	 * @param srcName 		数据源名称
	 * @param suffix        数据源后缀
	 * @return 				指定数据源
	 */
	public DataSrcEntity getDataSrc(String srcName, String suffix) {
		Cursor cursor = null;
		try {
			cursor = mHelper.getReadableDatabase().query(
					TbDataSrc.TB_NAME,
					null,
					TbDataSrc.SRC_NAME + "=?",
					new String[] {srcName + "_" + suffix},
					null, null, null);
			if (cursor != null && cursor.moveToNext()) {
				int idx = cursor.getColumnIndex(TbDataSrc.SRC_DATA);
				String src = cursor.getString(idx);
				// Text that is not valid JSON throws here. The exception is caught below and the
				// method returns null.
				JSONObject obj = new JSONObject(src);
				return DataSrcEntity.creatByJsonObject(obj);
			}
		} catch (Exception e) {
			WinLog.e(e);
		}finally {
			UtilsClose.close(cursor);
		}
		return null;
	}
}
