/*
 * Converts entity objects to and from table rows by reflection, relying on UtilsReflect for the
 * field list and per-field values and on UtilsSecret.encrypt to turn each field name into its
 * column name. Writes go through getContantValues, which builds ContentValues, or through
 * createSqliteStatement, which compiles SQL against the DataBaseManager database and binds
 * arguments by position. Reads go through cursor2Entity, which maps columns to fields once per
 * cursor, fills one new instance per row through setFieldValue, then closes the cursor and
 * releases the database reference.
 */
package zct.hsgd.winsqlitedb.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winbase.zctdb.UtilsSecret;
import zct.hsgd.winsqlitedb.DataBaseManager;

/**
 * 实体对象与数据库行之间的转换。列名是字段名经 UtilsSecret.encrypt 后的结果。
 */
public class UtilsObject {

    /**
     * 实体的列值。忽略字段不写；值为 0 的自增主键也不写，让数据库生成新的主键。
     */
    public static ContentValues getContantValues(Object obj) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        // Fields arrive in UtilsReflect's fixed order, superclass first; a superclass field hidden
        // by a subclass field of the same name maps to the same column, and ContentValues keeps
        // only the later put, the subclass field's value.
        for (Field field : UtilsReflect.getDeclaredFields(obj.getClass())) {
            if (UtilsReflect.isIgnoreField(field)) {
                continue;
            }
            // getFieldValue has already turned booleans into 1/0, enums and chars into strings and
            // other objects into json, so putValue only sees numbers, strings, byte[] or null.
            Object value = UtilsReflect.getFieldValue(obj, field);
            // Example: an auto-increment key holding 0 or null is left out, so the insert gets a
            // generated id; a non-zero value such as 42 is written and the row keeps id 42.
            if (UtilsReflect.isAutoAddPrimaryKey(field)
                    && (value == null || (value instanceof Number && ((Number) value).longValue() == 0))) {
                continue;
            }
            putValue(values, UtilsSecret.encrypt(field.getName()), value);
        }
        return values;
    }

    /**
     * Picks the typed ContentValues.put overload by the value's runtime class; a String or any
     * Number other than the six boxed types listed falls through to toString.
     */
    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Short) {
            values.put(column, (Short) value);
        } else if (value instanceof Byte) {
            values.put(column, (Byte) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, value.toString());
        }
    }

    /**
     * 编译 SQL 并按顺序绑定参数（下标从 1 开始），null 绑定为 NULL。语句由调用方执行并关闭。
     */
    public static SQLiteStatement createSqliteStatement(String sql, List<Object> bindArgs) {
        // Only compileStatement runs between getDataBase and releaseDataBase; the binds below work
        // on the returned statement.
        SQLiteDatabase db = DataBaseManager.getInstance().getDataBase();
        SQLiteStatement statement = db.compileStatement(sql);
        DataBaseManager.getInstance().releaseDataBase();
        // SQLite parameters are 1-based, so element 0 of bindArgs fills the first "?".
        for (int i = 0; i < bindArgs.size(); i++) {
            int index = i + 1;
            Object arg = bindArgs.get(i);
            if (arg == null) {
                statement.bindNull(index);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                statement.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                statement.bindLong(index, ((Number) arg).longValue());
            } else {
                statement.bindString(index, arg.toString());
            }
        }
        return statement;
    }

    /**
     * 实体主键的 {字段名, 值的文本}；实体没有标 DBPrimaryKey 的字段或取值失败时抛出 DBException。
     */
    public static String[] getPrimaryKeyString(Object obj) throws DBException {
        // Returns on the first field carrying DBPrimaryKey in getDeclaredFields order, superclass
        // fields first, so later annotated fields are ignored; the text comes from getFieldValue,
        // so a boolean key yields "1" or "0" and an enum key its name.
        for (Field field : UtilsReflect.getDeclaredFields(obj.getClass())) {
            if (UtilsReflect.isPrimaryKey(field)) {
                try {
                    Object value = UtilsReflect.getFieldValue(obj, field);
                    return new String[]{field.getName(), value == null ? null : value.toString()};
                } catch (IllegalAccessException e) {
                    throw new DBException("can not read primary key " + field.getName() + ": " + e.getMessage());
                }
            }
        }
        throw new DBException("no primary key in " + obj.getClass().getName());
    }

    /**
     * 把游标中的每一行转成一个实体（需要无参构造方法）；游标里没有的列保持字段默认值。
     * 读完后关闭游标并释放查询时取得的数据库引用。
     */
    public static <T> List<T> cursor2Entity(Class<T> cls, Cursor cursor)
            throws IllegalAccessException, InstantiationException {
        List<T> list = new ArrayList<T>();
        // A null cursor returns before the try, so the finally block does not run and no database
        // reference is released in that case.
        if (cursor == null) {
            return list;
        }
        try {
            Field[] fields = UtilsReflect.getDeclaredFields(cls);
            // Column indexes are looked up once per cursor, not per row; -1 marks both ignored
            // fields and fields whose encrypted name has no column in the cursor, and the row loop
            // skips both.
            int[] indexes = new int[fields.length];
            for (int i = 0; i < fields.length; i++) {
                indexes[i] = UtilsReflect.isIgnoreField(fields[i])
                        ? -1 : cursor.getColumnIndex(UtilsSecret.encrypt(fields[i].getName()));
            }
            while (cursor.moveToNext()) {
                // Class.newInstance needs an accessible no-arg constructor; if it throws, the
                // finally block still closes the cursor.
                T entity = cls.newInstance();
                for (int i = 0; i < fields.length; i++) {
                    if (indexes[i] >= 0) {
                        setFieldValue(entity, fields[i], cursor, indexes[i]);
                    }
                }
                list.add(entity);
            }
        } finally {
            // Runs after a full read and after any exception, so a non-null cursor is closed and
            // the database reference released once by this method.
            cursor.close();
            DataBaseManager.getInstance().releaseDataBase();
        }
        return list;
    }

    /**
     * Writes one column into one field by the field's declared type; a primitive field keeps its
     * default (0 or false) on SQL NULL because it cannot hold null, while a boxed or object field
     * is set to null.
     */
    private static void setFieldValue(Object entity, Field field, Cursor cursor, int index)
            throws IllegalAccessException {
        Class<?> type = field.getType();
        boolean isNull = cursor.isNull(index);
        if (type.isPrimitive()) {
            if (isNull) {
                return;
            }
            if (type == int.class) {
                field.setInt(entity, cursor.getInt(index));
            } else if (type == long.class) {
                field.setLong(entity, cursor.getLong(index));
            } else if (type == short.class) {
                field.setShort(entity, cursor.getShort(index));
            } else if (type == byte.class) {
                // byte is read through getInt and narrowed, so a stored 300 becomes 44.
                field.setByte(entity, (byte) cursor.getInt(index));
            } else if (type == boolean.class) {
                // Booleans were stored as 1/0 by getFieldValue, so any non-zero integer reads back
                // as true.
                field.setBoolean(entity, cursor.getInt(index) != 0);
            } else if (type == float.class) {
                field.setFloat(entity, cursor.getFloat(index));
            } else if (type == double.class) {
                field.setDouble(entity, cursor.getDouble(index));
            } else if (type == char.class) {
                // Cursor has no char getter; the column is read as text and fromText returns its
                // first character, or '\0' for an empty string.
                field.set(entity, UtilsReflect.fromText(field, cursor.getString(index)));
            }
            return;
        }
        if (isNull) {
            field.set(entity, null);
        } else if (type == Integer.class) {
            field.set(entity, cursor.getInt(index));
        } else if (type == Long.class) {
            field.set(entity, cursor.getLong(index));
        } else if (type == Short.class) {
            field.set(entity, cursor.getShort(index));
        } else if (type == Byte.class) {
            field.set(entity, (byte) cursor.getInt(index));
        } else if (type == Boolean.class) {
            field.set(entity, cursor.getInt(index) != 0);
        } else if (type == Float.class) {
            field.set(entity, cursor.getFloat(index));
        } else if (type == Double.class) {
            field.set(entity, cursor.getDouble(index));
        } else if (type == byte[].class) {
            field.set(entity, cursor.getBlob(index));
        } else {
            // String, enum, Character and any other type go through fromText, which returns the
            // text itself, the enum constant of that name, the first character, or a Gson-parsed
            // object.
            field.set(entity, UtilsReflect.fromText(field, cursor.getString(index)));
        }
    }
}
