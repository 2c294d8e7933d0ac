/*
 * Builds SQL text for an entity class by walking UtilsReflect.getDeclaredFields in order, naming
 * the table through UtilsTable and each column by its field name passed through
 * UtilsSecret.encrypt. Ignored fields never become columns, and the insert also leaves out an
 * auto-increment key, listing one ? per remaining column.
 */
package zct.hsgd.winsqlitedb.helper;

import java.lang.reflect.Field;

import zct.hsgd.winbase.zctdb.UtilsSecret;
import zct.hsgd.winsqlitedb.utils.UtilsReflect;
import zct.hsgd.winsqlitedb.utils.UtilsTable;

/**
 * 由实体类生成建表、删表、插入的 SQL。表名、列名都是加密后的名字（见 UtilsTable、UtilsSecret），
 * 值一律用 ? 占位，不拼进语句。
 */
public class SQLStringHelper {

    /**
     * CREATE TABLE IF NOT EXISTS 表 (列 类型 [PRIMARY KEY [AUTOINCREMENT]], ...)，忽略字段不建列。
     */
    public static String getCreateTablesql(Class<?> clazz) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(UtilsTable.getTableName(clazz)).append(" (");
        // Tracks the first written column so no comma precedes it; ignored fields don't count.
        boolean first = true;
        for (Field field : UtilsReflect.getDeclaredFields(clazz)) {
            if (UtilsReflect.isIgnoreField(field)) {
                continue;
            }
            if (!first) {
                sb.append(", ");
            }
            first = false;
            // For an auto-increment key field and one other field the result reads "CREATE TABLE
            // IF NOT EXISTS t (a T1 PRIMARY KEY AUTOINCREMENT, b T2)", with t, a, b the encrypted
            // names and T1, T2 the types from getFieldDataType.
            sb.append(UtilsSecret.encrypt(field.getName())).append(' ')
                    .append(UtilsReflect.getFieldDataType(field.getType()).toString());
            if (UtilsReflect.isPrimaryKey(field)) {
                sb.append(" PRIMARY KEY");
                if (UtilsReflect.isAutoAddPrimaryKey(field)) {
                    sb.append(" AUTOINCREMENT");
                }
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * DROP TABLE IF EXISTS 表
     */
    public static String deleteTablesql(Class<?> clazz) {
        return "DROP TABLE IF EXISTS " + UtilsTable.getTableName(clazz);
    }

    /**
     * INSERT OR REPLACE INTO 表 (列, ...) VALUES (?, ...)；跳过忽略字段和自增主键，
     * 列的顺序与 UtilsReflect.getDeclaredFields 一致，调用方按同样顺序绑定值。
     */
    public static String insertSql(Object obj) {
        Class<?> clazz = obj.getClass();
        StringBuilder columns = new StringBuilder();
        StringBuilder holders = new StringBuilder();
        for (Field field : UtilsReflect.getDeclaredFields(clazz)) {
            // The auto-increment key is left to SQLite to assign.
            if (UtilsReflect.isIgnoreField(field) || UtilsReflect.isAutoAddPrimaryKey(field)) {
                continue;
            }
            // Both builders get their separators together, so the column count always equals the
            // placeholder count.
            if (columns.length() > 0) {
                columns.append(", ");
                holders.append(", ");
            }
            columns.append(UtilsSecret.encrypt(field.getName()));
            holders.append('?');
        }
        // OR REPLACE makes a row with the same primary key get replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO " + UtilsTable.getTableName(clazz)
                + " (" + columns + ") VALUES (" + holders + ")";
    }
}
