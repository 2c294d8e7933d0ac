/*
 * Gathers the OS release, manufacturer, model, screen size, device id and network type into one
 * JSON object and returns it to a JS-bridge caller; the Cordova path is not handled.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.utils.UtilsNetwork;

/**
 * 获取设备信息
 */
public class getDeviceInfo extends BaseWebAction {

	@Override
	public boolean jsbridge(String data, CallBackFunction mCallback) throws Exception {
		TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
		Display display = mActivity.getWindowManager().getDefaultDisplay();
		String version = Build.VERSION.RELEASE;
		String device = Build.MANUFACTURER;
		String model = Build.MODEL;
		int width = display.getWidth();
		int height = display.getHeight();
		// Size is written as width, asterisk, height, e.g. a 1080 by 1920 display gives
		// "1080*1920".
		String canvas = width + "*" + height;
		// The device id comes from the TelephonyManager obtained above; Android requires
		// phone-state permission for this call.
		String imei = tm.getDeviceId();
		String networkType = UtilsNetwork.getNetworkType(mActivity);
		JSONObject object = new JSONObject();
		// The keys here, not the local names, are what the page sees: the model is sent as
		// "mobileinfo" and the device id as "deviceId".
		object.put("version", version);
		object.put("device", device);
		object.put("mobileinfo", model);
		object.put("canvas", canvas);
		object.put("deviceId", imei);
		object.put("networkType", networkType);
		
		mCallback.onCallBack(object.toString());
		return true;
	}

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback) throws JSONException {
		return false;
	}
}
