/*
 * Base for string key-value stores: subclasses supply put and get of strings, and the other
 * methods convert typed values to and from that text. JSON values are stored as their toString
 * text and numbers as decimal text. Each getter reads with a null default, so a missing key and an
 * empty string both lead to the fallback.
 */
package zct.hsgd.winbase.sql;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 单一的存储get接口，封装了JsonObject,JsonArray等方法。
 */
public abstract class StrPutGet {
    public abstract void put(String key, String value);

    public abstract String get(String key, String defValue);


    /**
     * Convert a JSONObject into a string, and store.
     */
    public void put(String key,  JSONObject value) {
        put(key, value.toString());
    }

    /**
     * Convert a JSONArray into a string, and store.
     */
    public void put(String key,  JSONArray value) {
        put(key, value.toString());
    }

    public  void putInt(String key, int value) {
        put(key, Integer.toString(value));
    }

    public void putLong(String key, long value) {
        put(key, Long.valueOf(value).toString());
    }


    /**
     * Returns null when the key is missing or empty, or when its text is not a JSON object; parse
     * failures are logged through WinLog, not thrown.
     */
    public JSONObject getJSONObject(String key) {
        String json = get(key, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return null;
    }

    public  JSONArray getJSONArray(String key) {
        String json = get(key, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONArray(json);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return null;
    }

    /**
     * Missing or empty text gives defVal, and "42" gives 42; text such as "4.2" makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getInt(String key, int defVal) {
        String val = get(key, null);
        if (!TextUtils.isEmpty(val)) {
            return Integer.parseInt(val);
        }
        return defVal;
    }

    public long getLong(String key, long defVal) {
        String val = get(key, null);
        if (!TextUtils.isEmpty(val)) {
            return Long.parseLong(val);
        }
        return defVal;
    }

    /**
     * @see #getDouble(String, double).
     */
    public float getFloat(String key, float defVal) {
        String val = get(key, null);
        if (!TextUtils.isEmpty(val)) {
            return Float.parseFloat(val);
        }
        return defVal;
    }

    /**
     * @see #getInt(String, int)
     */
    public double getDouble(String key, double defVal) {
        String val = get(key, null);
        if (!TextUtils.isEmpty(val)) {
            return Double.parseDouble(val);
        }
        return defVal;
    }
}
