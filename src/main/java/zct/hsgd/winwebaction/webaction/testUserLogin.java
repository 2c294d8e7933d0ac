/*
 * Checks whether a user is logged in. If not, it navigates to the login screen and sends no reply.
 * If so, it answers the Cordova caller with {"islogin":"true"}. The JS bridge is not supported and
 * returns false.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;

/**
 * 测试用户是否已经登录（获取用户的状态信息）.
 */
public class testUserLogin extends BaseWebAction {
	@Override
	public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
		IWinUserManager uManager = WinUserManagerHelper.getUserManager(mActivity);
		boolean isLogin = uManager.isLogin();
		if (!isLogin) {
			//未登录状态，跳到登录页面进行登录操作
			NaviEngine.doJumpToLogin(mActivity, 0);
		} else {
			//返回用户的状态信息（仅当已经登录时）
			JSONObject json = new JSONObject();
			json.put("islogin", "true");
			// Replies through the mCordovaCallback field, not the callback parameter, so that
			// field must already be set.
			mCordovaCallback.success(json);
		}
		return true;
	}

	/**
	 * Returning false marks this action as unhandled for JS-bridge callers.
	 */
	@Override
	public boolean jsbridge(String args, CallBackFunction callBackFunction) throws Exception {
		return false;
	}
}
