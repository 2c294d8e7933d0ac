/*
 * Has two separate entry points. The Cordova call returns the logged-in user's id to the page. The
 * JS bridge call sends a local "salespolicyUpdate" broadcast.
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
import zct.hsgd.component.usermgr.WinUserManagerHelper;

public class salespolicyUpdate extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException {
        String staffId = WinUserManagerHelper.getUserManager(mActivity).getUserInfo().getId();
        // A null or empty id means success is never called, so the page's callback does not fire,
        // while true is still returned.
        if (!TextUtils.isEmpty(staffId))
            pCallback.success(staffId);
        return true;
    }

    @Override
    public boolean jsbridge(String pData, CallBackFunction pCallBack) throws Exception {
        JSONArray mJsonArray = new JSONObject(pData).optJSONArray("getInterfaceInfo");
        if (null != mJsonArray && mJsonArray.length() > 0) {
        }
        // Sent for every payload that parses as a JSON object and carries no extras, so receivers
        // get only the action name.
        Intent intent = new Intent("salespolicyUpdate");
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        return true;
    }
}
