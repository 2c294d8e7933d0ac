/*
 * Stores a key/value pair from elements 0 and 1 of "getInterfaceInfo" through WinBaseShared, then
 * echoes the value back to the page. Cordova calls return false.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.shared.WinBaseShared;

public class setValueForKey extends BaseWebAction
{
    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException
    {
        return false;
    }

    @Override
    public boolean jsbridge(String pData, CallBackFunction pCallBack) throws Exception
    {
        JSONObject getInterfaceInfo = new JSONObject(pData);
        JSONArray jsonArray = getInterfaceInfo.getJSONArray("getInterfaceInfo");
        // Both elements must exist, or get throws JSONException; non-string elements are stored as
        // their text, so 5 becomes "5".
        String key = jsonArray.get(0).toString();
        String value = jsonArray.get(1).toString();
        WinBaseShared.setShared(mActivity, key, value);
        // The callback fires only after setShared has returned.
        pCallBack.onCallBack(value);
        return true;
    }

}
