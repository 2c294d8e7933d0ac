/*
 * Decides whether a coupon page must send the user to log in: the Cordova path checks a flag
 * argument and the login state, while the JS-bridge path is not handled and returns false.
 */
package zct.hsgd.winwebaction.webaction;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.usermgr.WinUserManagerHelper;

/**
 * 获取优惠券状态
 **/
public class getCouponStatus extends BaseWebAction {

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback) throws JSONException {

		String msgid = "";
		// The flag is the second array element; a null array or one with fewer than two elements
		// leaves it empty.
		if(jsonArray!=null && jsonArray.length() > 1){
			msgid = jsonArray.get(1).toString();
		}
		// A flag of "1" skips the login check; any other value, such as "" or "0", jumps to login
		// when no user is signed in. No callback is invoked either way.
		if (TextUtils.equals("1", msgid == null ? "" : msgid)) {

		} else if (!WinUserManagerHelper.getUserManager(mActivity).isLogin()) {
			NaviEngine.doJumpToLogin(mActivity, 0);
		}
		return true;
	}

	@Override
	public boolean jsbridge(String data, CallBackFunction jsCallback) throws Exception {
		return false;
	}
}
