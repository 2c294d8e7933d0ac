/*
 * Brings an existing table back in line with its class, but only when UtilsTable reports a
 * mismatch. The action is chosen by type: 0 drops and recreates the table, 1 runs
 * AddTableColumnCommand, and any other value does nothing.
 */
package zct.hsgd.winsqlitedb.dbcommand.table;

import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winsqlitedb.utils.UtilsTable;

/**
 * @ClassName: AdjustTableFactory
 * @Description: 调整表的结构，修改表中字段的类型，增加字段个数的时候使用
 * 
 */
public class AdjustTableFactory {

	public static void adjustTable(Class cls, int type) throws DBException,
			IllegalAccessException, NoSuchFieldException, InstantiationException {
		boolean isMatch = UtilsTable.isTableMatchEntity(cls);
		if (!isMatch) {

			switch (type) {
			case 0:
				// 需要修改字段类型的类型
				new RebuildTableCommand(cls).execute();
				break;
			case 1:
				new AddTableColumnCommand(cls).execute();
				break;
			default:
				break;
			}

		}
	}
}
