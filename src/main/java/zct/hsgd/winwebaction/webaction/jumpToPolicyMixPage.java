/*
 * Opens the policy combination page for a customer when an H5 page asks through either Cordova or
 * the JS bridge. Both entry points pass an array of [customer id, policy combination id] to
 * handAction. handAction checks both ids, builds a ProdPolicyDetailVOModel carrying the
 * combination id and forwards to the combined fragment with the model and the buyer id as extras.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.zctpack.model.ProdPolicyDetailVOModel;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winwebaction.R;

/**
 * 根据客户ID（buyerID）和政策组合ID进入政策组合页
 */
public class jumpToPolicyMixPage extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray info, CordovaCallback callback) throws JSONException {
        handAction(info);
        return true;
    }

    @Override
    public boolean jsbridge(String info, CallBackFunction callback) throws Exception {
        // Malformed info text throws JSONException out of jsbridge.
        JSONObject infoObj = new JSONObject(info);
        // 入参数组：[客户ID, 政策组合ID]
        JSONArray jsonArray = infoObj.optJSONArray("getInterfaceInfo");
        handAction(jsonArray);
        return true;
    }

    private void handAction(JSONArray jsonArray) {
        // Fewer than two elements, or a null array from a missing "getInterfaceInfo" key, is
        // silently ignored.
        if (jsonArray != null && jsonArray.length() >= 2) {
            try {
                // Elements are converted with toString, so numbers are accepted; 1024 becomes
                // "1024", and a JSON null becomes "null", which passes the empty check.
                String customerId = jsonArray.get(0).toString();
                String policyCombinationId = jsonArray.get(1).toString();
                // Either id being empty shows a parameter-error toast and stops before navigation.
                if (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(policyCombinationId)) {
                    WinToast.show(WinBase.getApplicationContext(),
                            WinBase.getApplicationContext().getString(R.string.mall_request_param_error));
                    return;
                }

                ProdPolicyDetailVOModel model = new ProdPolicyDetailVOModel();
                model.setPolicyCominationId(policyCombinationId);
                Intent intent = WinRetailHelper.getCombinedFragmentIntent(mActivity);
                intent.putExtra("policy_combination_item", model);
                intent.putExtra("buyer_id", customerId);
                NaviEngine.doJumpForward(mActivity, intent);
            } catch (JSONException e) {
                // Any failure from get is printed, and no navigation happens.
                e.printStackTrace();
            }
        }
    }

}
