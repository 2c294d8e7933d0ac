/*
 * Returns the current longitude, latitude and city to a Cordova caller as one JSON object; the
 * JS-bridge path is not handled.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

/** 获取当前位置的经纬度 **/
public class getPosition extends BaseWebAction {

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback)
			throws JSONException {
		JSONObject object = new JSONObject();
		// Location info is requested from LocationHelper first, then its longitude, latitude and
		// city are read into the object as strings.
		LocationHelper.getLocInfo();
		object.put("longitude", LocationHelper.getLongitudeStr());
		object.put("latitude", LocationHelper.getLatitudeStr());
		object.put("city", LocationHelper.getCity());
		mCallback.success(object);
		return true;
	}

	@Override
	public boolean jsbridge(String data, CallBackFunction mCallback) throws Exception {
		return false;
	}

}
