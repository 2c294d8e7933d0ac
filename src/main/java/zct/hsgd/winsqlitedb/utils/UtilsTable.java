package zct.hsgd.winsqlitedb.utils;

import android.database.Cursor;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.windb.DBIgnoreKey;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winbase.zctdb.UtilsSecret;
import zct.hsgd.winsqlitedb.DataBaseManager;

public class UtilsTable {

    /**
     * The class name has its dots replaced by underscores before encryption, e.g. a.b.C becomes
     * a_b_C. isTableExist and getTableInfo both look the table up by this value.
     */
    public static String getTableName(Class<?> clazz) {
        return UtilsSecret.encrypt(clazz.getName().replace('.', '_'));
    }

    public static boolean isTableExist(Class<?> clazz) {
        WinLog.t();
        String tableName = getTableName(clazz);
        // Only true is ever cached, so a missing table is queried again on every call until it
        // appears.
        boolean exist = UtilsCache.getTableExist(tableName);
        if (!exist) {
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT count(*) FROM sqlite_master WHERE type='table' AND name='");
            sql.append(tableName);
            sql.append("'");
            Cursor cursor = DataBaseManager.getInstance().getDataBase().rawQuery(sql.toString(), null);
            // count(*) returns exactly one row; the table counts as existing, and is cached, only
            // when that count is above zero.
            if (cursor.moveToNext()) {
                if (cursor.getInt(0) > 0) {
                    UtilsCache.putTableExist(tableName, true);
                    exist = true;
                }
            }
            UtilsClose.close(cursor);
            DataBaseManager.getInstance().releaseDataBase();
        }
        return exist;
    }

    public static boolean isTableMatchEntity(Class<?> clazz) {
        WinLog.t();
        HashMap<String, String> objectInfo = getObjectInfo(clazz);
        HashMap<String, String> tableInfo = getTableInfo(clazz);
        // HashMap.equals needs the same key set and equal values. One extra or missing column, or
        // a type string that differs in text, returns false. Fields marked DBIgnoreKey and columns
        // without a declared type are left out of the comparison.
        return objectInfo.equals(tableInfo);
    }

    public static HashMap<String, String> getTableInfo(Class<?> clazz) {
        WinLog.t();
        String tableName = getTableName(clazz);
        HashMap<String, String> result = new HashMap<String, String>();
        StringBuilder builder = new StringBuilder();
        builder.append("pragma table_info( ").append(tableName).append(" )");
        String sql = builder.toString();
        Cursor cursor = DataBaseManager.getInstance().getDataBase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            String name = cursor.getString(nameIndex);
            String type = cursor.getString(typeIndex);
            // Columns with a null, empty or literal "null" type are skipped, so they never cause a
            // mismatch.
            if ((type == null) || (TextUtils.isEmpty(type)) || (TextUtils.equals(type, "null"))) {
                continue;
            }
            // 列名是加密存储的
            result.put(UtilsSecret.decrypt(name), type);
        }
        cursor.close();
        DataBaseManager.getInstance().releaseDataBase();
        return result;
    }

    private static HashMap<String, String> getObjectInfo(Class clazz) {
        WinLog.t();
        Field[] fields = UtilsReflect.getDeclaredFields(clazz);
        HashMap<String, String> result = new HashMap<String, String>();
        if ((fields != null) && (fields.length > 0)) {
            for (Field field : fields) {
                if (!field.isAnnotationPresent(DBIgnoreKey.class)) {
                    String name = field.getName();
                    // The key is the plain field name, which lines up with the decrypted column
                    // names from getTableInfo.
                    String type = UtilsReflect.getFieldDataType(field.getType()).toString();
                    if (type != null) {
                        result.put(name, type);
                    }
                }
            }
        }
        return result;
    }
}
