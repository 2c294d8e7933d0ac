/*
 * Recreates a class's table empty by dropping it and then creating it again from the class, so all
 * existing rows are lost.
 */
package zct.hsgd.winsqlitedb.dbcommand.table;

import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winsqlitedb.dbcommand.IDBCommand;

/**
 * @ClassName: RebuildTableCommand
 * @Description: 重新建立表
 * 
 */
public class RebuildTableCommand implements IDBCommand<Long> {

	private Class<?> mCls;

	public RebuildTableCommand(Class<?> cls) {
		mCls = cls;
	}

	@Override
	public Long execute() throws DBException {
		// The drop must come first, because CreateTableCommand returns early while the table still
		// exists.
		new DeleteTableCommand(mCls).execute();
		new CreateTableCommand(mCls).execute();
		return null;
	}

}
