/*
 * Inserts every object of a collection into the table of the given class. First the table is
 * prepared: if it exists and no longer matches the entity it is rebuilt, and if it is missing it
 * is created. Each object is then inserted through a compiled statement. The SQL for that
 * statement is cached per table name, and its arguments come from the object's declared fields,
 * skipping ignored fields and auto-increment primary keys.
 */
package zct.hsgd.winsqlitedb.dbcommand.insert;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winsqlitedb.DataBaseManager;
import zct.hsgd.winsqlitedb.dbcommand.IDBCommand;
import zct.hsgd.winsqlitedb.dbcommand.table.AdjustTableFactory;
import zct.hsgd.winsqlitedb.dbcommand.table.CreateTableCommand;
import zct.hsgd.winsqlitedb.helper.SQLStringHelper;
import zct.hsgd.winsqlitedb.utils.UtilsCache;
import zct.hsgd.winsqlitedb.utils.UtilsObject;
import zct.hsgd.winsqlitedb.utils.UtilsReflect;
import zct.hsgd.winsqlitedb.utils.UtilsTable;

/**
 * @ClassName: BatchInsertCommand
 * @Description: 批量插入
 * 
 */
public class BatchInsertCommand implements IDBCommand<Long> {

	private Collection<?> mObject;
	private Class mCls;

	public BatchInsertCommand(Class cls, Collection<?> entity) {
		mCls = cls;
		mObject = entity;
	}

	@Override
	public Long execute() throws DBException, IllegalAccessException,
			NoSuchFieldException, InstantiationException {
		boolean result = UtilsTable.isTableExist(mCls);
		// Mode 0 tells AdjustTableFactory to rebuild on mismatch rather than add columns.
		if (result) {
			// 0: 表结构不匹配时重建表
			AdjustTableFactory.adjustTable(mCls, 0);
		} else {
			IDBCommand<Boolean> createTable = new CreateTableCommand(mCls);
			createTable.execute();
		}

		long rs = 0;
		// rs is overwritten on each pass, so the caller gets only the last object's row id. An
		// empty collection returns 0.
		for (Object obj : mObject) {
			rs = insert(obj);
		}
		return rs;
	}

	private long insert(Object obj) throws IllegalAccessException {

		// Takes a reference on the database for each row, released once the row is inserted.
		SQLiteDatabase db = DataBaseManager.getInstance().getDataBase();
		db.acquireReference();

		// The table name and SQL follow each object's runtime class, not mCls.
		Class<?> cls = obj.getClass();

		// The first object of a table builds the SQL through insertSql and stores it under
		// "batchInsert" plus the table name, and later objects reuse it.
		String sql = UtilsCache.getData("batchInsert"
				+ UtilsTable.getTableName(cls));

		if (TextUtils.isEmpty(sql)) {
			sql = SQLStringHelper.insertSql(obj);
			UtilsCache.putData("batchInsert" + UtilsTable.getTableName(cls),
					sql);
		}
		List<Object> bindArgs = new ArrayList<Object>();

		Field[] fields = UtilsReflect.getDeclaredFields(cls);
		// Arguments are bound in getDeclaredFields order, so that order has to line up with the
		// placeholders in the cached SQL.
		for (Field field : fields) {

			boolean isIgnoredField = UtilsReflect.isIgnoreField(field);
			if (isIgnoredField) {
				continue;
			}
			// 如果是主键并且是自增长的 不插入
			boolean isAutoKey = UtilsReflect.isAutoAddPrimaryKey(field);
			if (isAutoKey) {
				continue;
			}

			Object param = UtilsReflect.getFieldValue(obj, field);
			bindArgs.add(param);
		}

		SQLiteStatement sqLiteStatementsql = UtilsObject.createSqliteStatement(
				sql, bindArgs);
		// The statement is closed and the references released even when the insert throws.
		try {
			// executeInsert returns the new row id, or -1 when the insert fails.
			return sqLiteStatementsql.executeInsert();
		} finally {
			sqLiteStatementsql.close();
			db.releaseReference();
			DataBaseManager.getInstance().releaseDataBase();
		}
	}
}
