/*
 * Returns a face verification result to the activity that opened this page, then finishes the
 * page; only the JS bridge path acts, and Cordova returns false.
 */
package zct.hsgd.winwebaction.webaction;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

/**
 * 刷脸结果
 */
public class faceVerifyResult extends BaseWebAction {

    @Override
    public boolean jsbridge(String callParams, CallBackFunction function) throws Exception {
        JSONObject json = new JSONObject(callParams);
        JSONArray params = json.getJSONArray("getInterfaceInfo");
        Intent intent = new Intent();
        if (params.length() >= 2) {
            // The face_result extra is true only when entry 1 is "1". With fewer than two entries
            // the extra is left out, yet RESULT_OK is still set and the activity finished.
            intent.putExtra("face_result", TextUtils.equals("1", params.getString(1)));
        }
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
        return true;
    }

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
        return false;
    }
}
