/*
 * Reads rows of a class's table and maps them to entity objects. The SelectBuilderHelper supplies
 * every part of the query: the distinct flag, columns, selection and arguments, group by, having,
 * order by and limit. UtilsObject.cursor2Entity then turns the resulting cursor into the returned
 * list.
 */
package zct.hsgd.winsqlitedb.dbcommand.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winbase.libadapter.windb.SelectBuilderHelper;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winsqlitedb.DataBaseManager;
import zct.hsgd.winsqlitedb.dbcommand.IDBCommand;
import zct.hsgd.winsqlitedb.dbcommand.table.CreateTableCommand;
import zct.hsgd.winsqlitedb.utils.UtilsObject;
import zct.hsgd.winsqlitedb.utils.UtilsTable;

/**
 * @ClassName: QueryTableCommand
 * @Description: 查询指定表
 * 
 */
public class QueryTableCommand<T> implements IDBCommand<List<T>> {

	private SelectBuilderHelper mSelectHelp;
	private Class<T> mCls;

	/**
	 * @param selectHelp {@link SelectBuilderHelper}
	 */
	public QueryTableCommand(Class<T> cls, SelectBuilderHelper selectHelp) {
		mSelectHelp = selectHelp;
		mCls = cls;
	}

	@Override
	public List<T> execute() throws DBException, IllegalAccessException,
			NoSuchFieldException, InstantiationException, SQLiteException {
		boolean result = UtilsTable.isTableExist(mCls);
		// A missing table is created so that later calls find it, and an empty list is returned
		// because a new table can hold no rows.
		if (!result) {
			IDBCommand<Boolean> createTable = new CreateTableCommand(mCls);
			createTable.execute();
			return new ArrayList<T>();
		}

		// A null helper is replaced by one from a plain Builder, so the query runs with whatever
		// defaults that Builder sets.
		if (mSelectHelp == null) {
			mSelectHelp = new SelectBuilderHelper.Builder().build();
		}

		SQLiteDatabase db = DataBaseManager.getInstance().getDataBase();
		// sql holds the table name and is passed as the table argument of query.
		String sql = UtilsTable.getTableName(mCls);
		String selection = mSelectHelp.getSelection();
		WinLog.t();
		Cursor cursor = db.query(mSelectHelp.getDistinct(), sql,
				mSelectHelp.getColumns(), selection,
				mSelectHelp.getSelectArgs(), mSelectHelp.getGroupBy(),
				mSelectHelp.getHaving(), mSelectHelp.getOrderBy(),
				mSelectHelp.getLimit());
		WinLog.t();
		return UtilsObject.cursor2Entity(mCls, cursor);
	}
}
