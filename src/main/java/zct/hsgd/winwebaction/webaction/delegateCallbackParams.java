/*
 * Records in the shared TempData store whether the list page should reload. A JS bridge call whose
 * first getInterfaceInfo entry is "1" sets the "refresh" flag to true. Any other value, or a
 * missing or empty array, leaves it untouched. The Cordova path only returns true.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.TempData;

/**
 * 委托清单回调通知页
 * 此页面紧接委托清单页面，携带有是否刷新清单的参数给清单页面
 */
public class delegateCallbackParams extends BaseWebAction {
	@Override
	public boolean jsbridge(String callParams, CallBackFunction function) throws Exception {
		JSONObject json = new JSONObject(callParams);
		JSONArray params = json.optJSONArray("getInterfaceInfo");
		if (params != null && params.length() > 0) {
			if ("1".equals(params.getString(0))) {
				TempData.put("refresh", true);
			}
		}
		return true;
	}

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
		return true;
	}
}
