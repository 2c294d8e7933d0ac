/*
 * Reports the current dealer id to a JS-bridge caller as a JSON object; the Cordova path does
 * nothing but return true.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.model.ResultJsModel;

/**
 * 获取当前经销商id
 */
public class getCurrentDealerId extends BaseWebAction {

	@Override
	public boolean jsbridge(String data, CallBackFunction mCallback)
			throws Exception {
		// The id comes from the base class's bridge handler; if that returns null the page still
		// gets a reply, namely "{}", so a missing dealerId key means no id was available.
		ResultJsModel modle = handBridgeAction(null);
		JSONObject object = new JSONObject();
		if (modle != null)
			object.put("dealerId", modle.getResult());
		mCallback.onCallBack(object.toString());
		return true;
	}

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback)
			throws JSONException {
		return true;
	}

}
