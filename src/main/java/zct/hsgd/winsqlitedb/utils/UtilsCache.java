/*
 * Process-wide in-memory caches for the database layer, held in static concurrent maps so any
 * thread can read or write them without locking: one records whether a named table is known to
 * exist, the other keeps strings by key.
 */
package zct.hsgd.winsqlitedb.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据库层的内存缓存：表是否存在、按名字缓存的 SQL 语句。
 */
public class UtilsCache {

    private static final ConcurrentHashMap<String, Boolean> TABLE_EXIST = new ConcurrentHashMap<String, Boolean>();
    private static final ConcurrentHashMap<String, String> DATA = new ConcurrentHashMap<String, String>();

    /** 缓存中记录的表是否存在，没有记录时为 false */
    public static boolean getTableExist(String tableName) {
        Boolean exist = TABLE_EXIST.get(tableName);
        // An unrecorded table and one recorded as false both read as false, so a caller cannot
        // tell "unknown" from "absent".
        return exist != null && exist;
    }

    public static void putTableExist(String tableName, boolean exist) {
        TABLE_EXIST.put(tableName, exist);
    }

    /** 按键取缓存的字符串，没有时返回 null */
    public static String getData(String key) {
        return DATA.get(key);
    }

    public static void putData(String key, String value) {
        // ConcurrentHashMap rejects null values, so a null value removes the key instead, and a
        // later getData returns null as for a key never stored.
        if (value == null) {
            DATA.remove(key);
        } else {
            DATA.put(key, value);
        }
    }
}
