/*
 * Opens the dealer self-service brand page through a tree-code jump on the Cordova path only; the
 * JS bridge path returns false.
 */
package zct.hsgd.winwebaction.webaction;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviTreecodeJump;

/**
 * 跳转至经销商自助上架品牌页面
 */
public class dealerBrands extends BaseWebAction {
	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
		// Needs at least three entries: 0 is the dealer code and 2 the dealer name, while entry 1
		// is not read. Fewer entries skip the jump but still return true.
		if(jsonArray!=null&&jsonArray.length() >= 3){
			String dealerCode = jsonArray.getString(0);
			String dealerName = jsonArray.getString(2);
			Bundle bundle = new Bundle();
			bundle.putSerializable("key_dealer",dealerCode);//经销商编码
			bundle.putSerializable("key_dealer_name", dealerName); //经销商名称
			(new NaviTreecodeJump(mActivity)).setExtraBundle(bundle).doJump("jxszizhushangjiapinpai");
		}
		return true;
	}
	
	@Override
	public boolean jsbridge(String callParams, CallBackFunction function) throws Exception {
		return false;
	}
}
