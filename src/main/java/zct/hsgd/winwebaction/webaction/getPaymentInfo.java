/*
 * Collects what a payment page needs, namely the stored pay type, the platform, the current
 * coordinates, the customer id and any pending order number, and returns it to a JS-bridge caller
 * as JSON.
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
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;

/**
 * 返回支付相关信息
 */
public class getPaymentInfo extends BaseWebAction {

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback)
			throws JSONException {
		return false;
	}

	@Override
	public boolean jsbridge(String data, CallBackFunction mCallback)
			throws Exception {
		JSONObject object = new JSONObject();
		object.put("payType", UtilsSharedPreferencesCommonSetting.getStringValue("payType"));
		object.put("payPlatform", WinBase.getPlatformString());
		LocationHelper.getLocInfo();
		object.put("lat", LocationHelper.getLatitudeStr());
		object.put("lon", LocationHelper.getLongitudeStr());
		IWinUserInfo userInfo = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
		// customerId is added only when user info exists, and orderNo only when the stored value
		// is non-empty, so the page must treat both keys as optional.
		if (userInfo != null)
			object.put("customerId", userInfo.getId());
		
		String orderNo = UtilsSharedPreferencesCommonSetting.getStringValue("orderNo");
		if (!TextUtils.isEmpty(orderNo))
			object.put("orderNo", orderNo);
		
		mCallback.onCallBack(object.toString());
		// Returns false even though a reply has already been sent.
		return false;
	}

}
