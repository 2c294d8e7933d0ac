/*
 * Returns the current user's id to a web page over Cordova. It reports an error when the id is
 * empty, and it does not handle the JS bridge channel.
 */
package zct.hsgd.winwebaction.webaction;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;

/**
 * @Description 获取bpm的UserUid
 */

public class getbpmUserUid extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray params, CordovaCallback callback) throws JSONException {
        IWinUserInfo winUserInfo = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
        String id = winUserInfo.getId();
        if (!TextUtils.isEmpty(id)) {
            // Succeeds with the bare id string; a null or empty id produces an error callback with
            // an empty message.
            callback.success(id);
        } else {
            callback.error("");
        }
        return true;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        // Returning false without calling the callback leaves JS bridge requests for this action
        // unhandled.
        return false;
    }
}
