/*
 * Adds one column to an entity's table for each given field, using an ALTER TABLE ... ADD COLUMN
 * statement. The column name is the field name passed through UtilsSecret.encrypt, and the type
 * comes from the field's Java type.
 */
package zct.hsgd.winsqlitedb.dbcommand.table;

import java.lang.reflect.Field;

import zct.hsgd.winbase.zctdb.UtilsSecret;
import zct.hsgd.winsqlitedb.DataBaseManager;
import zct.hsgd.winsqlitedb.dbcommand.IDBCommand;
import zct.hsgd.winsqlitedb.utils.UtilsReflect;
import zct.hsgd.winsqlitedb.utils.UtilsTable;

/**
 * @ClassName: AddTableColumnCommand
 * @Description: 增加表的字段
 * 
 */
public class AddTableColumnCommand implements IDBCommand {

	private Class mCls;
	private Field[] mColumns;

	public AddTableColumnCommand(Class cls, Field... columns) {
		mCls = cls;
		mColumns = columns;
	}

	@Override
	public Object execute() {

		// Each column is its own statement, so if one fails the columns added before it stay in
		// place. An empty array runs nothing.
		for (Field field : mColumns) {
			StringBuilder sb = new StringBuilder();
			sb.append("alter table ").append(UtilsTable.getTableName(mCls))

			.append(" add column ").append(UtilsSecret.encrypt(field.getName()))
					.append(" ")
					.append(UtilsReflect.getFieldDataType(field.getType()).toString())

					.toString();
			String sql = sb.toString();

			// Every getDataBase call is paired with a releaseDataBase, one pair per statement.
			try {
				DataBaseManager.getInstance().getDataBase().execSQL(sql);
			} finally {
				DataBaseManager.getInstance().releaseDataBase();
			}
		}
		return null;
	}

}
