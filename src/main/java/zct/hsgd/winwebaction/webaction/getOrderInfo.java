/*
 * Opens the order-detail screen for an order number supplied by the page, on both bridge paths,
 * and waits for its result under request code 8215. The target screen class is looked up through
 * WinRetailHelper, and the number travels in the "key_orderno" extra.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;

public class getOrderInfo extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback) throws JSONException {
        // With a null or empty argument array nothing opens, yet true is still returned.
        if (jsonArray != null && jsonArray.length() >= 1) {
            String orderNo = jsonArray.getString(0);
            Class<?> clazz = WinRetailHelper.getSrOrderInfoFragment(mActivity);
            Bundle bun = new Bundle();
            Intent intent = new Intent(mActivity, clazz);
            bun.putString("key_orderno", orderNo);
            intent.putExtras(bun);
            NaviEngine.doJumpForwardWithResult(mActivity, intent, 8215);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean jsbridge(String jsbridgeParams, CallBackFunction mCallback) throws Exception {
        JSONObject jsonObject = new JSONObject(jsbridgeParams);
        // The bridge payload must be a JSON object holding a "getInterfaceInfo" array whose first
        // element is the order number, e.g. {"getInterfaceInfo":["A100"]}; a payload without that
        // key makes getJSONArray throw.
        JSONArray jsonob = jsonObject.getJSONArray("getInterfaceInfo");
        if (jsonob != null && jsonob.length() >= 1) {
            String orderNo = jsonob.getString(0);
            Class<?> clazz = WinRetailHelper.getSrOrderInfoFragment(mActivity);
            Bundle bun = new Bundle();
            Intent intent = new Intent(mActivity, clazz);
            bun.putString("key_orderno", orderNo);
            intent.putExtras(bun);
            NaviEngine.doJumpForwardWithResult(mActivity, intent, 8215);
        }
        return true;
    }
}
