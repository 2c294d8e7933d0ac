/*
 * Opens the page for a tree code taken from the first bridge argument. The order number from the
 * second argument goes in as key_orderno, and an optional third argument as poiCode. The Cordova
 * path returns false, and no reply is sent to the page.
 */
package zct.hsgd.winwebaction.webaction;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviTreecodeJump;

/**
 * 跳到xxx页
 */

public class goOrderDetail extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback callback) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        JSONObject jsonObject = new JSONObject(data);
        JSONArray jsa = jsonObject.optJSONArray("getInterfaceInfo");
        if (jsa != null) {
            // At least two elements are needed. For example, ["P1","SO123"] jumps with
            // key_orderno=SO123, while ["P1"] does nothing. The tree code is passed on as it is,
            // even when empty.
            if (jsa.length() >= 2) {
                String producttreecode = jsa.get(0).toString();
                String orderNO = jsa.get(1).toString();

                Bundle bundle = new Bundle();
                bundle.putString("key_orderno", orderNO);
                // A third element, as in ["P1","SO123","S7"], adds poiCode=S7.
                if (jsa.length() >= 3) {
                    bundle.putString("poiCode", jsa.get(2).toString());
                }
                NaviTreecodeJump.doJump(mActivity, bundle, producttreecode);
            }
        }
        return true;
    }

}
