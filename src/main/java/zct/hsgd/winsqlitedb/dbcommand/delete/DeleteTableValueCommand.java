/*
 * Deletes rows from the table mapped to an entity class and returns the count that
 * SQLiteDatabase.delete reports. There are two ways to pick the rows: the one row whose primary
 * key matches a given object, or the rows matched by a SelectBuilderHelper's selection. If the
 * table does not exist yet, execute creates it and returns 0 without deleting anything.
 */
package zct.hsgd.winsqlitedb.dbcommand.delete;

import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winbase.libadapter.windb.SelectBuilderHelper;
import zct.hsgd.winbase.zctdb.UtilsSecret;
import zct.hsgd.winsqlitedb.DataBaseManager;
import zct.hsgd.winsqlitedb.dbcommand.IDBCommand;
import zct.hsgd.winsqlitedb.dbcommand.table.CreateTableCommand;
import zct.hsgd.winsqlitedb.utils.UtilsObject;
import zct.hsgd.winsqlitedb.utils.UtilsTable;

public class DeleteTableValueCommand implements IDBCommand<Integer> {

	private String mTableName;
	private String mWhereClause;
	private String[] mWhereArgs;
	private Class<?> mCls;

	public DeleteTableValueCommand(Object obj) throws DBException {
		// pkv[0] is used as the key column (passed through UtilsSecret.encrypt) and pkv[1] as its
		// bound value, so the clause matches a single key.
		String[] pkv = UtilsObject.getPrimaryKeyString(obj);
		mWhereArgs = new String[] { pkv[1] };
		mWhereClause = UtilsSecret.encrypt(pkv[0]) + "=?";
		mTableName = UtilsTable.getTableName(obj.getClass());
		mCls = obj.getClass();
	}

	public DeleteTableValueCommand(Class<?> cls, SelectBuilderHelper help) {
		mTableName = UtilsTable.getTableName(cls);
		// With a null helper, the clause and args stay null, and SQLiteDatabase.delete then
		// removes every row of the table.
		if (help != null) {
			mWhereClause = help.getSelection();
			mWhereArgs = help.getSelectArgs();
		}
		mCls = cls;
	}

	@Override
	public Integer execute() throws DBException {
		boolean result = UtilsTable.isTableExist(mCls);
		Integer rtn = 0;
		// A missing table has no rows to delete, so it is created for later calls and the count
		// stays 0.
		if (!result) {
			CreateTableCommand cp = new CreateTableCommand(mCls);
			cp.execute();
			return rtn;
		}
		// The database is released after the delete, whether it returns normally or throws.
		try {
			rtn = DataBaseManager.getInstance().getDataBase()
					.delete(mTableName, mWhereClause, mWhereArgs);
		} finally {
			DataBaseManager.getInstance().releaseDataBase();
		}
		return rtn;
	}

}
