/*
 * Looks up a shared-storage value for the key given as the first bridge argument and returns it to
 * the page as a plain string. The Cordova path returns false.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.shared.WinBaseShared;

public class getValueForKey extends BaseWebAction {
    /**
     * Holds the most recent looked-up value and is overwritten on every bridge call.
     */
    private String value;

    @Override
    public boolean cordova(JSONArray params, CordovaCallback callback) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        JSONObject jsonObject = new JSONObject(data);

        JSONArray jsa = jsonObject.getJSONArray("getInterfaceInfo");

        // getJSONArray and get(0) throw when the array or its first element is missing, so no
        // reply is sent in that case.
        String key = jsa.get(0).toString();
        value = WinBaseShared.getShared(mActivity, key);
        // A missing value is reported as the literal text "no value found!".
        if (value == null) {
            value = "no value found!";
        }
        function.onCallBack(value);
        return true;
    }
}
