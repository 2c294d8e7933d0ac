/*
 * Opens the order-booked success page through WinRetailHelper, passing a staff id and a phone
 * number from the bridge arguments as Intent extras. The Cordova path returns false, and the
 * bridge callback is never invoked.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

/**
 * 预订成功页
 */

public class goPlacingOrderOver extends BaseWebAction {

    private final String TAG = goPlacingOrderOver.class.getSimpleName();
    /**
     * Extra keys the success page reads; only SALER_ID and EXTRA_PHONE are filled by jsbridge.
     */
    private static final String SALER_ID = "salerId";//BA 工号id
    private static final String EXTRA_CUST_SAPID = "CustSapid"; //客户sapid
    private static final String EXTRA_PHONE = "extra_phone";//手机号

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback callback) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        JSONObject jsonObject = new JSONObject(data);
        JSONArray jsonArray = jsonObject.getJSONArray("getInterfaceInfo");
        if (jsonArray != null) {
            Intent intent = new Intent();
            // Both extras are optional. [] opens the page with no extras, ["B01"] adds only
            // salerId, and ["B01","P"] adds both. The page opens even for an empty array.
            if (jsonArray.length() > 0) {
                intent.putExtra(SALER_ID, jsonArray.get(0).toString());//ba_id
            }
            if (jsonArray.length() > 1) {
                intent.putExtra(EXTRA_PHONE, jsonArray.get(1).toString()); //手机号
            }
            WinRetailHelper.preOrderCommitSuccessFragment(mActivity, intent);
        }
        return true;
    }

}
