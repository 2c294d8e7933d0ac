/*
 * Bridges a web page to product sharing. The Cordova entry sends the signed-in user's id back to
 * the page. The JS-bridge entry takes five product values from the getInterfaceInfo array and
 * stores them as a map in TempData under the key "H5ShareProdInfoFragment". It then opens
 * H5ShareProdInfoFragment, so the data is already in place when that screen starts.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.TempData;
import zct.hsgd.wincrm.frame.distributeshare.H5ShareProdInfoFragment;

public class shareProduct extends BaseWebAction {
    @Override
    public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
        String userId=  WinUserManagerHelper.getUserManager(mActivity).getUserInfo().getId();
        // With an empty id neither success nor error is called, so the page gets no answer.
        if (!TextUtils.isEmpty(userId)) {
            callback.success(userId);
        }
        return true;
    }

    @Override
    public boolean jsbridge(String params, CallBackFunction callBackFunction) throws Exception {
        JSONObject tmpvalue = new JSONObject(params);
        JSONArray jsonArray = tmpvalue.optJSONArray("getInterfaceInfo");

        // Indexes 0 to 4 are read, so at least five entries are required; with fewer, nothing is
        // stored and no screen opens.
        if (jsonArray != null && jsonArray.length()>4) {
            TempData.put("H5ShareProdInfoFragment", new HashMap<String, Object>() {
                {
                    // Array order is index 0 skuname, 1 guige, 2 skuimg, 3 sku, 4 prodid, and each
                    // value is stored as a string under that key.
                    String skuname = jsonArray.get(0).toString();
                    String guige = jsonArray.get(1).toString();
                    String skuimg = jsonArray.get(2).toString();
                    String sku = jsonArray.get(3).toString();
                    put("prodid", jsonArray.get(4).toString());
                    put("sku", sku);
                    put("skuname", skuname);
                    put("skuimg", skuimg);
                    put("guige", guige);
                }});

            Intent intent=new Intent(mActivity,
                    H5ShareProdInfoFragment.class);
            NaviEngine.doJumpForward(mActivity,intent);
        }
        return true;
    }

}
