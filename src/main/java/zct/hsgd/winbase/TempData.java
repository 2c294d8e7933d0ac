/*
 * Holds process-wide temporary values in a static ConcurrentHashMap keyed by string and shared by
 * every caller through static methods. The typed getters cast the stored object, so reading a
 * value as the wrong type throws ClassCastException.
 */
package zct.hsgd.winbase;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TempData {
    private static Map<String, Object> map = new ConcurrentHashMap<>(8);

    public static void put(String key, Object value) {
        // ConcurrentHashMap rejects null keys and values, so a null value or an empty key is
        // dropped silently here instead of throwing.
        if (value == null || TextUtils.isEmpty(key)) {
            return;
        }
        map.put(key, value);
    }

    /**
     * Unlike put, a null value throws IllegalArgumentException and an empty key is accepted; any
     * existing entry for the key is removed first.
     */
    public static void putUnique(String key, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("TempData.pub(String key, String value), value MUST NOT be null!" +
                    " you can use remove method to clear some key.");
        }
        if (has(key)) {
            remove(key);
        }
        map.put(key, value);
    }

    public static boolean has(String key) {
        return map.containsKey(key);
    }

    public static Object remove(String key) {
        return map.remove(key);
    }

    public static Object getAndRemove(String key) {
        return map.remove(key);
    }

    public static Object get(String key) {
        return map.get(key);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        Object result = map.get(key);
        // A missing key gives def; the unchecked cast is only checked where the caller uses the
        // value.
        return result == null ? def : (T) result;
    }

    public static Integer getInt(String key) {
        return (Integer) get(key);
    }

    public static int getInt(String key, int def) {
        // def is boxed to Integer and the result unboxed, so a stored non-Integer throws
        // ClassCastException.
        return get(key, def);
    }

    public static String getString(String key) {
        return (String) get(key);
    }

    public static String getString(String key, String def) {
        return get(key, def);
    }

    public static Boolean getBool(String key) {
        return (Boolean) get(key);
    }

    public static boolean getBool(String key, boolean def) {
        // The cast unboxes the result, so a stored non-Boolean throws ClassCastException.
        return (boolean) get(key, def);
    }
}
