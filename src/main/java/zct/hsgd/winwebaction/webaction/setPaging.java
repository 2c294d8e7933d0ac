/*
 * Passes a paging type string, taken from the first element of "getInterfaceInfo", to the hosting
 * WinResFragmentActivity. Cordova calls return false.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

public class setPaging extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String pData, CallBackFunction pCallBack) throws Exception {
        JSONObject jsonObject = new JSONObject(pData);
        // A missing key or an empty array leaves the paging type unchanged and still returns true.
        JSONArray mJsonArray = jsonObject.optJSONArray("getInterfaceInfo");
        if (null != mJsonArray && mJsonArray.length() > 0) {
            // The next cast requires mActivity to be a WinResFragmentActivity; any other host
            // throws ClassCastException.
            String type = mJsonArray.get(0).toString();
            ((WinResFragmentActivity)mActivity).setPagingType(type);
        }
        return true;
    }
}
