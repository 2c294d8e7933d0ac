/*
 * Static facade over JsonMaper that converts between objects and org.json values. The to overloads
 * write an object into a given JSONObject, a list into a JSONArray, or an object into a string
 * with optional indent. The from overloads either fill an existing model or build a new instance
 * of a class. String inputs are parsed into a JSONObject first, so malformed text fails in the
 * parser before JsonMaper runs, and every method passes exceptions up to the caller.
 */
package zct.hsgd.winbase.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Json {
    public Json() {
    }

    public static void to(Object jo, JSONObject json) throws Exception {
        JsonMaper.toJSONObject(jo, json);
    }

    public static JSONArray to(List jo) throws Exception {
        return JsonMaper.toJSONArray(jo);
    }

    public static void from(JSONObject json, Object model) throws Exception {
        JsonMaper.fromJSONObject(json, model);
    }

    public static ArrayList from(JSONArray arr, Class cls) throws Exception {
        return JsonMaper.fromJSONArray(arr, cls);
    }

    /**
     * Fills the given model in place, unlike the Class overloads, which return a new object.
     */
    public static void from(String json, Object model) throws Exception {
        JSONObject obj = new JSONObject(json);
        from(obj, model);
    }

    public static <T> T from(JSONObject json, Class<T> cls) throws Exception {
        return (T) JsonMaper.fromJSONObjectByClass(json, cls);
    }

    public static <T> T from(String json, Class<T> cls) throws Exception {
        JSONObject obj = new JSONObject(json);
        return from(obj, cls);
    }

    public static String to(Object jo, int indent) throws Exception {
        return JsonMaper.toJSONString(jo, indent);
    }

    public static String to(Object jo) throws Exception {
        return JsonMaper.toJSONString(jo);
    }
}
