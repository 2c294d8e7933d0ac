/*
 * Creates the entity's table from the SQL that SQLStringHelper builds, unless the table already
 * exists, and returns true in both cases.
 */
package zct.hsgd.winsqlitedb.dbcommand.table;

import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winsqlitedb.DataBaseManager;
import zct.hsgd.winsqlitedb.dbcommand.IDBCommand;
import zct.hsgd.winsqlitedb.helper.SQLStringHelper;
import zct.hsgd.winsqlitedb.utils.UtilsTable;

/**
 * @ClassName: CreateTableCommand
 * @Description: 创建表
 * 
 */
public class CreateTableCommand implements IDBCommand<Boolean> {

	private Class<?> mClass;

	public CreateTableCommand(Class<?> cls) {
		mClass = cls;
	}

	@Override
	public Boolean execute() throws DBException {
		boolean bTbExists = UtilsTable.isTableExist(mClass);

		// The early return lets callers run this without first checking whether the table exists.
		if (bTbExists) {
			return true;
		}

		// The database is released even if execSQL throws.
		String sql = SQLStringHelper.getCreateTablesql(mClass);
		try {
			DataBaseManager.getInstance().getDataBase().execSQL(sql);
		} finally {
			DataBaseManager.getInstance().releaseDataBase();
		}
		return true;
	}

}
