/*
 * Lets a web page leave its screen in one of three ways. It can jump to a navigation target
 * identified by a tree code, go back with a success result, or simply finish the activity. The
 * Cordova path takes only the tree code. The JS bridge path also reads a numeric jump type that
 * chooses between these outcomes.
 */
package zct.hsgd.winwebaction.webaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.winlog.WinLog;

public class gobackByTreeCode extends BaseWebAction {
    private final static String TAG = gobackWithTreeCode.class.getSimpleName();

    @Override
    public boolean cordova(JSONArray parms, CordovaCallback callback) throws JSONException {
        // Reading index 0 throws a JSONException when the argument array is empty.
        String treeCode = parms.get(0).toString();
        if (!TextUtils.isEmpty(treeCode)) {
            NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);

            Bundle bundle = new Bundle();
            // Each jump carries a clear-top start flag and a "data_source" of "order_check" for
            // the target screen to read.
            bundle.putInt("startflg", Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putString("data_source",
                    "order_check");
            jump.setExtraBundle(bundle);

            jump.doJump(treeCode);
        } else {
            WinLog.t(TAG, "There is no producttreecode");
            mActivity.finish();
        }
        return true;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        JSONObject jsonObject = new JSONObject(data);
        JSONArray jsa = jsonObject.getJSONArray("getInterfaceInfo");
        String producttreecode = jsa.get(0).toString();
        int jumpType = 0;
        // A missing or empty second argument leaves jumpType at 0, and a non-numeric value makes
        // parseInt throw.
        if (jsa.length() > 1 && !TextUtils.isEmpty(jsa.get(1).toString())) {
            jumpType = Integer.parseInt(jsa.get(1).toString());
        }
        // For example, ["A01","1"] jumps to A01, ["","1"] and ["A01"] both finish the activity,
        // and ["","2"] goes back, because type 2 ignores the tree code.
        if (!TextUtils.isEmpty(producttreecode) && jumpType == 1) {
            NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
            Bundle bundle = new Bundle();
            bundle.putInt("startflg", Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putString("data_source",
                    "order_check");
            jump.setExtraBundle(bundle);
            jump.doJump(producttreecode);
        } else if (jumpType == 2) {
            // The result is set before navigating back so that the calling screen receives
            // RESULT_OK.
            mActivity.setResult(Activity.RESULT_OK);
            NaviEngine.doJumpBack(mActivity);
        } else {
            WinLog.t(TAG, "There is no producttreecode");
            mActivity.finish();
        }
        return true;
    }
}
