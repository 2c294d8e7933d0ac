/*
 * Opens the order detail screen for an order number sent from a web page. jsbridge reads "orderNo"
 * from the JSON parameter and puts it in a Bundle under "key_orderno". It adds that Bundle to the
 * grid order info intent and navigates forward. The Cordova entry returns true without acting.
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

/**
 * 跳转运单详情页面
 */
public class jumpToWayBillDetail extends BaseWebAction {
    @Override
    public boolean jsbridge(String param, CallBackFunction function) throws Exception {
        JSONObject obj = new JSONObject(param);

        // getString throws when "orderNo" is absent, so the exception propagates out of jsbridge
        // and no navigation occurs.
        String orderNo = obj.getString("orderNo");
        jumpToOrderDetail(orderNo);
        return true;
    }


    private void jumpToOrderDetail(String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("key_orderno", orderNo);
        // The intent comes ready-made from WinRetailHelper; only the bundle's key is added to it
        // here.
        Intent intent = WinRetailHelper.getGridOrderInfoFragmentIntent(mActivity);
        intent.putExtras(bundle);
        NaviEngine.doJumpForward(mActivity, intent);
    }

    @Override
    public boolean cordova(JSONArray param, CordovaCallback callback) throws JSONException {
        return true;
    }
}
