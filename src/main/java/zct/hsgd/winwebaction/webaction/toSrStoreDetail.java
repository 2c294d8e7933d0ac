/*
 * Opens a store detail screen for a web page's JS bridge call: jsbridge reads the store code from
 * the JSON payload, and jumpStoreDetail loads the screen class by name, passes the code in an
 * SfaStoreInfoEntity extra and navigates through NaviEngine.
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
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.SfaStoreInfoEntity;

/**
 * @desc 门店详情
 */
public class toSrStoreDetail extends BaseWebAction {
    @Override
    public boolean cordova(JSONArray args, CordovaCallback cc) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        JSONObject jsonObject = new JSONObject(data);
        // A payload such as {"getInterfaceInfo":["1024"]} yields store code 1024; a missing key
        // makes getJSONArray throw a JSONException, which leaves jsbridge.
        JSONArray array = jsonObject.getJSONArray("getInterfaceInfo");
        if (null != array) {
            String storeCode = array.getString(0);
            if (!TextUtils.isEmpty(storeCode)) {
                // Long.parseLong throws NumberFormatException for a non-numeric code, and that
                // exception propagates out of jsbridge.
                jumpStoreDetail(Long.parseLong(storeCode));
            }
        }
        return true;
    }

    private void jumpStoreDetail(long storePoiCode) {
        try {
            Class myStoreListActivity = Class.forName("winretailzctsr.zct.hsgd.wincrm.frame.fragment.RetailSrSfaStoreFragment");
            Intent intent = new Intent(mActivity, myStoreListActivity);
            SfaStoreInfoEntity sfaStoreInfoEntity = new SfaStoreInfoEntity();
            sfaStoreInfoEntity.setStorePoiCode(storePoiCode);
            intent.putExtra("sfa_store_info", sfaStoreInfoEntity);
            NaviEngine.doJumpForward(mActivity, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
