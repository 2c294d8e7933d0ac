/*
 * Reconciles a table with its entity class, and acts only when UtilsTable reports a mismatch. Type
 * 0 rebuilds the table. Type 1 adds the fields that have no column yet. Any other type does
 * nothing.
 */
package zct.hsgd.winsqlitedb.dbcommand.table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winsqlitedb.utils.UtilsReflect;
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
				// 增加表中还没有的字段
				HashMap<String, String> columns = UtilsTable.getTableInfo(cls);
				ArrayList<Field> added = new ArrayList<Field>();
				for (Field field : UtilsReflect.getDeclaredFields(cls)) {
					// A field is added when it is not ignored and its name is not a key in the
					// table info map.
					if (!UtilsReflect.isIgnoreField(field) && !columns.containsKey(field.getName())) {
						added.add(field);
					}
				}
				// An empty list still runs the command, which then issues no statements.
				new AddTableColumnCommand(cls, added.toArray(new Field[added.size()])).execute();
				break;
			default:
				break;
			}

		}
	}
}
