/*
 * Decides whether one JSON text contains another. Both strings are parsed with JSONTokener.
 * Objects are matched key by key through a recursive subset check, and arrays must serialize
 * identically. Anything else, including text that fails to parse, falls back to trimmed string
 * equality.
 */
package zct.hsgd.winbase.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * JSON 比较工具。
 */
public class UtilsJson {

    private UtilsJson() {
    }

    /**
     * a 是否包含 b：两者都是 JSON 对象时，b 的每个键都在 a 中且值相同（嵌套对象递归比较）；
     * 不是 JSON 对象时按去掉首尾空白后的文本比较。任一为空返回 false。
     */
    public static boolean isAContainB(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return false;
        }
        Object objA = parse(a);
        Object objB = parse(b);
        if (objA instanceof JSONObject && objB instanceof JSONObject) {
            return contains((JSONObject) objA, (JSONObject) objB);
        }
        if (objA instanceof JSONArray && objB instanceof JSONArray) {
            // Arrays are not matched element by element: [1,2] contains only [1,2], not [1].
            return objA.toString().equals(objB.toString());
        }
        return a.trim().equals(b.trim());
    }

    private static Object parse(String text) {
        try {
            // nextValue returns only the first value. A parse error yields null, which sends the
            // caller to the plain-text comparison.
            return new JSONTokener(text.trim()).nextValue();
        } catch (JSONException e) {
            return null;
        }
    }

    private static boolean contains(JSONObject a, JSONObject b) {
        Iterator<String> keys = b.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!a.has(key)) {
                return false;
            }
            Object va = a.opt(key);
            Object vb = b.opt(key);
            if (va instanceof JSONObject && vb instanceof JSONObject) {
                if (!contains((JSONObject) va, (JSONObject) vb)) {
                    return false;
                }
            } else if (!String.valueOf(va).equals(String.valueOf(vb))) {
                return false;
            }
        }
        return true;
    }
}
