/*
 * Hands the web page three values kept in TempData under differenceType, operationType and orderNo
 * as one JSON object through the bridge callback, and removes those keys when the activity is
 * destroyed; the Cordova path does nothing.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.TempData;

/** 返回临时保存的差异类型、操作类型和订单号 */
public class getJsonString extends BaseWebAction {

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback)
			throws JSONException {

		return false;
	}

	@Override
	public boolean jsbridge(String data, CallBackFunction mCallback)
			throws Exception {
		// Both int keys fall back to -1 when TempData holds no value, so the page sees -1 rather
		// than a missing field.
		int differenceType = TempData.get("differenceType",-1);
		int operationType = TempData.get("operationType",-1);
		String orderNo = (String) TempData.get("orderNo");
		JSONObject object = new JSONObject();
		object.put("differenceType", differenceType);
		object.put("operationType", operationType);
		// With org.json, putting a null orderNo removes the key, so the page then gets no orderNo
		// field at all.
		object.put("orderNo", orderNo);
		 mCallback.onCallBack(object.toString());
		return false;
	}
	
	
	/**
	 * 销毁临时标志位
	 */
	@Override
	public boolean onActivityDestory() {
		// All stored values are removed here, so none outlives this activity in TempData.
		TempData.remove("differenceType");
		TempData.remove("operationType");
		TempData.remove("orderNo");
		return super.onActivityDestory();
	}
}
