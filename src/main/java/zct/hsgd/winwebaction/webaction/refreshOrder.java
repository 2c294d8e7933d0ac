/*
 * Sends a local "REFRESH_ORDER" broadcast when the first element of "getInterfaceInfo" equals the
 * refresh flag; other values are ignored. Cordova calls return false.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

public class refreshOrder extends BaseWebAction{

    /**
     * Compared as text, so a JSON number 1 and the string "1" both match, because
     * get(0).toString() turns either into "1".
     */
    private static final String REFRESH_EVENT = "1";

    @Override
    public boolean jsbridge(String pData, CallBackFunction pCallBack) throws Exception {
        // getJSONArray throws JSONException when the key is absent, so only a present array
        // reaches the check; an empty one skips the broadcast.
        JSONArray jsonArray = new JSONObject(pData).getJSONArray("getInterfaceInfo");
        if (null != jsonArray && jsonArray.length() > 0 && TextUtils.equals(REFRESH_EVENT, jsonArray.get(0).toString())) {
            Intent intent = new Intent("REFRESH_ORDER");
            // A local broadcast reaches only receivers registered within this app's process.
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        }
        return true;
    }

    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException {
        return false;
    }
}
