/*
 * Reports the device's current latitude and longitude to the web page through either a Cordova or
 * a JS-bridge call. Both entry points run the same checks. If location permission is missing, or
 * either coordinate string is empty, both values are replaced with "-1". The only difference is
 * how the result is delivered: Cordova receives the object directly, while the JS bridge receives
 * it nested and serialized.
 */
package zct.hsgd.winwebaction.webaction;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class startLocation extends BaseWebAction {
    /**
     * Passes the coordinates object straight to callback.success, e.g.
     * {"latitude":"31.2","longitude":"121.4"}, or {"latitude":"-1","longitude":"-1"} on failure.
     */
    @Override
    public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
        JSONObject jsonObject = new JSONObject();
		// The cast requires the hosting activity to be a WinStatBaseActivity; any other activity
		// type throws ClassCastException here.
		if (LocationHelper.checkLocationPermission((WinStatBaseActivity)mActivity)) {
            LocationHelper.getLocInfo();
            // Both strings must be non-empty, so the page never gets one real coordinate paired
            // with one missing coordinate.
            if (!TextUtils.isEmpty(LocationHelper.getLatitudeStr()) && !TextUtils.isEmpty(LocationHelper.getLongitudeStr())) {
                jsonObject.put("latitude", LocationHelper.getLatitudeStr());
                jsonObject.put("longitude", LocationHelper.getLongitudeStr());
            } else {
                // 获取位置为空
                jsonObject.put("latitude", "-1");
                jsonObject.put("longitude", "-1");
            }
        } else {
            // 没有定位权限
            jsonObject.put("latitude", "-1");
			jsonObject.put("longitude", "-1");
		}
		callback.success(jsonObject);
		return true;
    }

    /**
     * Wraps the same coordinates under "getIterfaceInfo" and sends the result as a string, e.g.
     * {"getIterfaceInfo":{"latitude":"-1","longitude":"-1"}}.
     */
    @Override
    public boolean jsbridge(String args, CallBackFunction callBackFunction) throws Exception {
        JSONObject resultObj = new JSONObject();
        JSONObject jsonObject = new JSONObject();
		if (LocationHelper.checkLocationPermission((WinStatBaseActivity)mActivity)) {
            LocationHelper.getLocInfo();
            if (!TextUtils.isEmpty(LocationHelper.getLatitudeStr()) && !TextUtils.isEmpty(LocationHelper.getLongitudeStr())) {
                jsonObject.put("latitude", LocationHelper.getLatitudeStr());
                jsonObject.put("longitude", LocationHelper.getLongitudeStr());
            } else {
                // 获取位置为空
                jsonObject.put("latitude", "-1");
                jsonObject.put("longitude", "-1");
            }
        } else {
            // 没有定位权限
            jsonObject.put("latitude", "-1");
			jsonObject.put("longitude", "-1");
		}
		resultObj.put("getIterfaceInfo", jsonObject);
		callBackFunction.onCallBack(resultObj.toString());
		return true;
    }
}
