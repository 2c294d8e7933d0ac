/*
 * Drops the table mapped to the given class if it exists, then records in UtilsCache that the
 * table no longer exists under its name.
 */
package zct.hsgd.winsqlitedb.dbcommand.table;

import zct.hsgd.winsqlitedb.DataBaseManager;
import zct.hsgd.winsqlitedb.dbcommand.IDBCommand;
import zct.hsgd.winsqlitedb.helper.SQLStringHelper;
import zct.hsgd.winsqlitedb.utils.UtilsCache;
import zct.hsgd.winsqlitedb.utils.UtilsTable;

/**
 * @ClassName: DeleteTableCommand
 * @Description: 删除表
 * 
 */
public class DeleteTableCommand implements IDBCommand {

	private Class<?> mCls;

	public DeleteTableCommand(Class<?> cls) {
		mCls = cls;
	}

	@Override
	public Object execute() {
		boolean bTbExists = UtilsTable.isTableExist(mCls);
		if (bTbExists) {
			String sql = SQLStringHelper.deleteTablesql(mCls);
			try {
				DataBaseManager.getInstance().getDataBase().execSQL(sql);
			} finally {
				DataBaseManager.getInstance().releaseDataBase();
			}
			// This line runs only after the drop succeeds. If execSQL throws, the exception skips
			// it and the cache entry is left unchanged.
			UtilsCache.putTableExist(UtilsTable.getTableName(mCls), false);
		}

		return null;
	}
}
