/*
 * Inserts one object after making sure its table is ready. A missing table is created, and an
 * existing one is handed to AdjustTableFactory with the chosen type. InsertCommand then writes the
 * row.
 */
package zct.hsgd.winsqlitedb.dbcommand.insert;

import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winsqlitedb.dbcommand.IDBCommand;
import zct.hsgd.winsqlitedb.dbcommand.table.AdjustTableFactory;
import zct.hsgd.winsqlitedb.dbcommand.table.CreateTableCommand;
import zct.hsgd.winsqlitedb.utils.UtilsTable;

/**
 * @ClassName: InsertToTableCommand
 * @Description: 上层调用insert
 * 
 */
public class InsertToTableCommand implements IDBCommand<Long> {

	private Object mObject;
	private int mType;

	/**
	 * @param obj 需要插入的实体
	 * @param type 表结构不匹配时的调整方式 (0 重建表, 1 增加字段)
	 */
	public InsertToTableCommand(Object obj, int type) {
		mObject = obj;
		mType = type;
	}

	@Override
	public Long execute() throws DBException, IllegalAccessException,
			NoSuchFieldException, InstantiationException {
		WinLog.t();
		Class<?> cls = mObject.getClass();
		boolean result = UtilsTable.isTableExist(cls);
		// With type 0 a mismatched table is dropped and recreated, losing its rows; type 1 goes to
		// AddTableColumnCommand; any other type leaves the table as it is.
		if (result) {
			AdjustTableFactory.adjustTable(cls, mType);
		} else {
			IDBCommand<Boolean> createTable = new CreateTableCommand(cls);
			createTable.execute();
		}
		IDBCommand<Long> insert = new InsertCommand(mObject);
		return insert.execute();
	}

}
