/*
 * Null-tolerant lookups of one key in a JSONObject: a null object or absent key gives an empty
 * string, null, or an empty JSONArray respectively.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseResponse {
    public String optResponse(JSONObject json, String key) {
        String ret = "";
        if (json != null && json.has(key)) {
            ret = json.optString(key);
        }
        return ret;
    }

    public JSONObject optResponseJsonObject(JSONObject json, String key) {
        JSONObject ret = null;
        if (json != null && json.has(key)) {
            ret = json.optJSONObject(key);
        }
        return ret;
    }
    public JSONArray optResponseArray(JSONObject json, String key) {
        JSONArray ret = new JSONArray();
        if (json != null && json.has(key)) {
            // A key holding something other than an array makes optJSONArray return null here,
            // replacing the empty default.
            ret = json.optJSONArray(key);
        }
        return ret;
    }
}
