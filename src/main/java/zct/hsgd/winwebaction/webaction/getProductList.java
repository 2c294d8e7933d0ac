/*
 * Opens the retail product-list screen with products parsed from JSON the page sends through the
 * JS bridge; the Cordova path is not handled.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.M106Respone;

/**
 * 启动商品列表
 */
public class getProductList extends BaseWebAction {

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback) throws JSONException {
		return false;
	}

	@Override
	public boolean jsbridge(String data, CallBackFunction mCallback) throws Exception {
		// Expects a payload like {"getInterfaceInfo":[...]} whose first element is the M106
		// response JSON; a missing key or an empty array throws out of jsbridge.
		JSONObject object = new JSONObject(data);
		JSONArray jsonArray = object.getJSONArray("getInterfaceInfo");
		String jsonString = jsonArray.get(0).toString();
		
		if (!TextUtils.isEmpty(jsonString)) {
			M106Respone respone = new M106Respone();
			respone.instance(jsonString);
			Intent intent = new Intent();
			Bundle bun = new Bundle();
			// The parsed products go in as a parcelable list under "extra_prod_list", and the
			// target screen class comes from WinRetailHelper.
			bun.putParcelableArrayList("extra_prod_list", (ArrayList) respone.getProdInfos());
			intent.putExtras(bun);
			intent.setClass(mActivity, WinRetailHelper.getSrProductListFragment(mActivity));
			NaviEngine.doJumpForward(mActivity, intent);
		}
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
