/*
 * Serves two web calls: the Cordova call returns the logged-in user's id to the page, and the JS
 * bridge call opens WinNimHelper's audience page for an id taken from the payload.
 */
package zct.hsgd.winwebaction.webaction;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.nimhelper.WinNimHelper;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.usermgr.WinUserManagerHelper;

/**
 * @desc 观看直播
 */
public class watchLive extends BaseWebAction{

    @Override
    public boolean cordova(JSONArray args, CordovaCallback cc) throws JSONException {
        String userId = WinUserManagerHelper.getUserManager(mActivity).getUserInfo().getId();
        // An empty or null id sends no callback at all, yet the call still reports true.
        if (!TextUtils.isEmpty(userId)) {
            cc.success(userId);
        }
        return true;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        JSONObject jsonObject = new JSONObject(data);
        // optJSONArray gives null for a missing key, so a payload without getInterfaceInfo or with
        // an empty array does nothing; get(0).toString() accepts numbers as well as strings, so 42
        // becomes "42".
        JSONArray array = jsonObject.optJSONArray("getInterfaceInfo");
        if (null != array && array.length() > 0) {
            String selectId = array.get(0).toString();
            WinNimHelper.launchAudiencePage(mActivity, selectId);
        }
        return true;
    }
}
