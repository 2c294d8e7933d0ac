/*
 * Wraps the shared WinDB instance for one entity type, so each insert, update, delete or query is
 * a single call that never throws its checked exceptions. Each method logs any DBException,
 * IllegalAccessException, NoSuchFieldException or InstantiationException. It then returns
 * DB_OPRATION_ERROR instead, or null for query, so failure shows only in the return value.
 */
package zct.hsgd.wincrm.frame.common.task;

import java.util.List;

import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winbase.libadapter.windb.SelectBuilderHelper;
import zct.hsgd.winbase.libadapter.windb.WinDbHelper;
import zct.hsgd.winbase.winlog.WinLog;

public class DbUtils<T> {

	/**
	 * Sentinel -1 returned by each write method when the WinDB call throws, in place of the WinDB
	 * result.
	 */
	public static final long DB_OPRATION_ERROR = -1L;

	public long save(T obj) {
		try {
			return WinDbHelper.getWinDB().insert(obj);
		} catch (DBException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (NoSuchFieldException e) {
			WinLog.e(e);
		} catch (InstantiationException e) {
			WinLog.e(e);
		}
		return DB_OPRATION_ERROR;
	}

	public long update(T obj) {
		long ret = DB_OPRATION_ERROR;
		try {
			ret = WinDbHelper.getWinDB().update(obj);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (DBException e) {
			WinLog.e(e);
		} catch (InstantiationException e) {
			WinLog.e(e);
		} catch (NoSuchFieldException e) {
			WinLog.e(e);
		}
		return ret;
	}

	/**
	 * Passes obj's runtime class, obj itself and the selection to WinDB; on any caught exception
	 * ret keeps the -1 sentinel.
	 */
	public long updateBySelection(T obj, SelectBuilderHelper selHelper) {
		long ret = DB_OPRATION_ERROR;
		try {
			ret = WinDbHelper.getWinDB().update(obj.getClass(), obj, selHelper);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InstantiationException e) {
			WinLog.e(e);
		} catch (DBException e) {
			WinLog.e(e);
		} catch (NoSuchFieldException e) {
			WinLog.e(e);
		}
		return ret;
	}

	public long delete(T obj) {
		long ret = DB_OPRATION_ERROR;

		try {
			ret = WinDbHelper.getWinDB().delete(obj);
		} catch (DBException e) {
			WinLog.e(e);
		} catch (NoSuchFieldException e) {
			WinLog.e(e);
		} catch (InstantiationException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		}

		return ret;
	}

	/**
	 * Only obj's runtime class is used here, and its field values are not passed, so selHelper
	 * alone picks the rows; deleteAll makes the same WinDB call.
	 */
	public long delete(T obj, SelectBuilderHelper selHelper) {
		long ret = DB_OPRATION_ERROR;
		try {
			ret = WinDbHelper.getWinDB().delete(obj.getClass(), selHelper);
		} catch (DBException e) {
			WinLog.e(e);
		} catch (NoSuchFieldException e) {
			WinLog.e(e);
		} catch (InstantiationException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		}
		return ret;
	}

	public long deleteAll(T obj, SelectBuilderHelper selHelp) {
		long ret = DB_OPRATION_ERROR;
		try {
			ret = WinDbHelper.getWinDB().delete(obj.getClass(), selHelp);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InstantiationException e) {
			WinLog.e(e);
		} catch (DBException e) {
			WinLog.e(e);
		} catch (NoSuchFieldException e) {
			WinLog.e(e);
		}
		return ret;
	}

	/**
	 * The cast of obj.getClass() to Class<T> types the results as obj's runtime class; when the
	 * query throws, the result is null, not an empty list.
	 */
	public List<T> query(T obj, SelectBuilderHelper selHelp) {
		List<T> listObj = null;
		try {
			listObj = WinDbHelper.getWinDB().query((Class<T>) obj.getClass(), selHelp);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (NoSuchFieldException e) {
			WinLog.e(e);
		} catch (InstantiationException e) {
			WinLog.e(e);
		} catch (DBException e) {
			WinLog.e(e);
		}
		return listObj;
	}
}
