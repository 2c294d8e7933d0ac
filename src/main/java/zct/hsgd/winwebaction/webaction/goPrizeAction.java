/*
 * Opens a page for a tree code expecting a result, then relays three string extras from the
 * returned Intent to the web page as JSON. jsbridge stores the bridge callback in a field before
 * jumping, and onActivityResult later uses it. The reply therefore goes to the callback of the
 * latest request. The Cordova path returns false.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.winlog.WinLog;

public class goPrizeAction extends BaseWebAction {
    private static final String TAG = "goPrizeAction";
    /**
     * Request code passed to the jump so the opened page returns a result.
     */
    private static final int REQ = 1000;
    /**
     * Callback of the latest bridge call; null until jsbridge has run.
     */
    private CallBackFunction mJsbridgecallback;

    @Override
    public boolean cordova(JSONArray parms, CordovaCallback callback) throws JSONException {
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any result with a non-null Intent, whatever requestCode or resultCode. With
        // null data nothing is sent to the page. A missing extra is null, and JSONObject.put with
        // a null value leaves that key out of the JSON.
        if (data != null) {
            String referrer_faceCode = data.getStringExtra("component_param_face");
            String referrer_guider = data.getStringExtra("component_param_guest");
            String fenxiaoLinkCode = data.getStringExtra("component_param_back");
            JSONObject json = new JSONObject();
            try {
                json.put("component_param_face", referrer_faceCode);
                json.put("component_param_back", fenxiaoLinkCode);
                json.put("component_param_guest", referrer_guider);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (mJsbridgecallback != null) {
                mJsbridgecallback.onCallBack(json.toString());
            }
        }
        // The result is still passed on to the base class after relaying.
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        // Stored first, so it is kept even when the data below fails to parse.
        mJsbridgecallback = function;
        JSONObject jsonObject = new JSONObject(data);
        JSONArray jsa = jsonObject.optJSONArray("getInterfaceInfo");
        if (jsa != null && jsa.length() > 0) {
            String producttreecode = jsa.get(0).toString();
            // An empty code is only logged, with no jump. The stored callback then gets a reply
            // only if some later result arrives.
            if (!TextUtils.isEmpty(producttreecode)) {
                NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
                jump.doJump(producttreecode, REQ);
            } else {
                WinLog.t(TAG, "there is no tree code");
            }
        }
        return true;
    }
}
