/*
 * Passes a chosen delivery address back to the activity that opened this page as an OK result; the
 * JS bridge and Cordova calls both feed their argument array to handAddress.
 */
package zct.hsgd.winwebaction.webaction;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

/**
 * 选择收货地址后地址信息返回
 */
public class currentAddressInfo extends BaseWebAction {
    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
        handAddress(jsonArray);
        return true;
    }

    @Override
    public boolean jsbridge(String callParams, CallBackFunction function) throws Exception {
        JSONObject json = new JSONObject(callParams);
        JSONArray params = json.getJSONArray("getInterfaceInfo");
        handAddress(params);
        return true;
    }


    /**
     * Entry 0 is the address text, and entries 1 and 2 are longitude and latitude, copied only
     * when all three exist, so two entries set just the address. The OK result is set even for an
     * empty array. The activity is not finished here, so the caller receives the result only when
     * the page closes.
     */
    private void handAddress(JSONArray params) throws JSONException {
        Intent intent = new Intent();
        if (params.length() > 0) {
            intent.putExtra("detail_address", params.getString(0));
        }
        if (params.length() > 2) {
            intent.putExtra("lon", params.getString(1));
            intent.putExtra("lat", params.getString(2));
        }
        mActivity.setResult(Activity.RESULT_OK, intent);
    }
}
