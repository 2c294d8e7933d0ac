/*
 * Adds one string entry to a JSON object carried as event extras, creating the object when null is
 * passed.
 */
package zct.hsgd.winbase.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsEvent {

    /**
     *
     * @param eventData 需要在event 携带的信息
     * @param key 键值
     * @param value 数值
     */
    public static JSONObject getEventExtra(JSONObject eventData,String key, String value){
        if (eventData == null){
            eventData = new JSONObject();
        }

        // A failed put is only printed; the object is still returned, without the entry.
        try {
            eventData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return eventData;
    }
}
