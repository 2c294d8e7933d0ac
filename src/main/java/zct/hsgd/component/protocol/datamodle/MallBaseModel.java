/*
 * getValueByKey returns a key's value as a string, or an empty string when the key is absent or
 * reading it throws JSONException, which is logged.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class MallBaseModel {
    private static final String TAG = "MallBaseModel";

    public String getValueByKey(JSONObject jsonObject, String key) {

        String value = "";

        try {
            if (jsonObject.has(key)) {
                value = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return value;
    }

}
