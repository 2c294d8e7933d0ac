/*
 * Writes one object as a row of its class's table. It turns the object's fields into ContentValues
 * and calls SQLiteDatabase.replace, so a row that conflicts on a unique key is replaced rather
 * than rejected.
 */
package zct.hsgd.winsqlitedb.dbcommand.insert;

import android.content.ContentValues;

import zct.hsgd.winsqlitedb.DataBaseManager;
import zct.hsgd.winsqlitedb.dbcommand.IDBCommand;
import zct.hsgd.winsqlitedb.utils.UtilsObject;
import zct.hsgd.winsqlitedb.utils.UtilsTable;

/**
 * @ClassName: InsertCommand
 * @Description: 插入
 * 
 */
public class InsertCommand implements IDBCommand<Long> {

	private Class<?> mCls;
	private Object mObject;

	public InsertCommand(Object obj) {
		mObject = obj;
		mCls = obj.getClass();
	}

	@Override
	public Long execute() throws IllegalAccessException {
		ContentValues values = UtilsObject.getContantValues(mObject);
		// replace returns the new row id, or -1 on error; the table must already exist, which
		// InsertToTableCommand makes sure of first.
		long rtn = DataBaseManager.getInstance().getDataBase()
				.replace(UtilsTable.getTableName(mCls), null, values);
		DataBaseManager.getInstance().releaseDataBase();
		return rtn;
	}
}
