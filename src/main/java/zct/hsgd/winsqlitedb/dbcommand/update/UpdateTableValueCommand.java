/*
 * Writes an entity's column values back to its table and returns the count that
 * SQLiteDatabase.update reports. The primary-key constructor builds a where clause on the entity's
 * key column. The condition constructor takes the clause and arguments from a SelectBuilderHelper,
 * and execute then strips key columns so the matched rows keep their keys.
 */
package zct.hsgd.winsqlitedb.dbcommand.update;

import android.content.ContentValues;

import java.lang.reflect.Field;

import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winbase.libadapter.windb.SelectBuilderHelper;
import zct.hsgd.winbase.zctdb.UtilsSecret;
import zct.hsgd.winsqlitedb.DataBaseManager;
import zct.hsgd.winsqlitedb.dbcommand.IDBCommand;
import zct.hsgd.winsqlitedb.dbcommand.table.CreateTableCommand;
import zct.hsgd.winsqlitedb.utils.UtilsObject;
import zct.hsgd.winsqlitedb.utils.UtilsReflect;
import zct.hsgd.winsqlitedb.utils.UtilsTable;

/**
 * @ClassName: UpdateTableValueCommand
 * @Description: 修改表中的数据，返回修改的行数
 *
 * 按实体修改时以主键定位那一行；按条件修改时把实体的各列值写入条件选中的每一行（主键列不改）。
 * 表不存在时先建表并返回 0。
 */
public class UpdateTableValueCommand implements IDBCommand<Integer> {

    private Class<?> mCls;
    private Object mObject;
    private String mWhereClause;
    private String[] mWhereArgs;
    private boolean mByPrimaryKey;

    /**
     * 按主键修改 obj 对应的行；实体没有主键时抛出 DBException。
     */
    public UpdateTableValueCommand(Object obj) throws DBException {
        String[] pkv = UtilsObject.getPrimaryKeyString(obj);
        // Column names pass through UtilsSecret.encrypt, both here and as the keys of the values,
        // so the clause uses the encrypted key name. pkv holds the key's name, then its value.
        mWhereClause = UtilsSecret.encrypt(pkv[0]) + "=?";
        mWhereArgs = new String[]{pkv[1]};
        mObject = obj;
        mCls = obj.getClass();
        mByPrimaryKey = true;
    }

    /**
     * 用 obj 的列值修改 cls 表中 help 条件选中的行；help 为 null 时修改所有行。
     */
    public UpdateTableValueCommand(Class<?> cls, Object obj, SelectBuilderHelper help) {
        mCls = cls;
        mObject = obj;
        if (help != null) {
            mWhereClause = help.getSelection();
            mWhereArgs = help.getSelectArgs();
        }
        mByPrimaryKey = false;
    }

    @Override
    public Integer execute() throws DBException, IllegalAccessException {
        if (!UtilsTable.isTableExist(mCls)) {
            new CreateTableCommand(mCls).execute();
            return 0;
        }
        ContentValues values = UtilsObject.getContantValues(mObject);
        if (!mByPrimaryKey) {
            for (Field field : UtilsReflect.getDeclaredFields(mObject.getClass())) {
                if (UtilsReflect.isPrimaryKey(field)) {
                    // Keys of the values are encrypted field names, so removal must encrypt too.
                    // In primary-key mode the key stays in the values.
                    values.remove(UtilsSecret.encrypt(field.getName()));
                }
            }
        }
        // If nothing is left to write, 0 is returned without opening the database.
        if (values.size() == 0) {
            return 0;
        }
        int rows;
        try {
            rows = DataBaseManager.getInstance().getDataBase()
                    .update(UtilsTable.getTableName(mCls), values, mWhereClause, mWhereArgs);
        } finally {
            // Runs even when update throws, so every getDataBase is paired with a release.
            DataBaseManager.getInstance().releaseDataBase();
        }
        return rows;
    }
}
