/*
 * Reads a tree code, a selected dealer code and name, and an optional brand code from a JS-bridge
 * request, then opens the page for that tree code with them as extras. Only the jsbridge path does
 * work; the Cordova path returns false. The bridge callback is never invoked, and jsbridge returns
 * true whatever the input.
 */
package zct.hsgd.winwebaction.webaction;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 跳到xxx页
 */

public class getStorageInfo extends BaseWebAction {

    private final String TAG = getStorageInfo.class.getSimpleName();
    /**
     * Bundle keys under which the destination page reads the dealer code, dealer name and brand
     * code.
     */
    private static final String KEY_DEALER = "key_dealer";
    private static final String KEY_DEALER_NAME = "key_dealer_name";
    private static final String BRANDCODE = "brandCode";

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback callback) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        JSONObject jsonObject = new JSONObject(data);
        JSONArray jsonArray = jsonObject.getJSONArray("getInterfaceInfo");
        if (jsonArray != null) {
            //Tree_code
            String homeTreeCode = jsonArray.get(0).toString();
            if (!TextUtils.isEmpty(homeTreeCode)) {
                // Fewer than three elements means no jump and no log. For example, ["T1","D9"] has
                // length 2, so nothing happens, unlike the empty-tree-code case, which is logged.
                if (jsonArray.length() > 2) {
                    //当前选中分仓dealer_code
                    String currentDealer = jsonArray.get(1).toString();
                    String dealerName = jsonArray.get(2).toString();
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_DEALER, currentDealer);
                    bundle.putString(KEY_DEALER_NAME, dealerName);
                    // The brand code is optional: a fourth element, as in
                    // ["T1","D9","North","B2"], adds brandCode=B2 to the extras.
                    if (jsonArray.length() > 3) {
                        bundle.putString(BRANDCODE, jsonArray.get(3).toString());
                    }
                    new NaviTreecodeJump(mActivity).setExtraBundle(bundle).doJump(homeTreeCode);
                }

            } else {
                WinLog.t(TAG, "There is no treeCode");
            }
        }
        return true;
    }
}
