/*
 * Passes back to a JS-bridge caller a JSON object that other code stored in TempData under
 * "jsonobject", and removes that entry when the activity is destroyed.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.TempData;

public class getPrechargeInfo extends BaseWebAction{

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback) throws JSONException {
		return true;
	}

	@Override
	public boolean jsbridge(String data, CallBackFunction mCallback) throws Exception {
		// The stored value must be a JSONObject; anything else fails the cast.
		JSONObject jsonObject = (JSONObject) TempData.get("jsonobject");
		mCallback.onCallBack(jsonObject.toString());
		return true;
	}

    @Override
    public boolean onActivityDestory() {
        TempData.remove("jsonobject");
        return super.onActivityDestory();
    }

}
