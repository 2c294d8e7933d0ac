/*
 * Logs the current user in again with the stored mobile number and password, then saves the
 * channel, counter quantity and customer list from the reply. Both entry points start this and
 * answer the page at once with an empty success, so the page never waits for or learns the login
 * result.
 */
package zct.hsgd.winwebaction.webaction;

import android.app.Activity;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.usermgr.IRequestListener;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.utils.UtilsPassword;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 同步用户帐号
 */
public class syncUserAccount extends BaseWebAction {
	@Override
	public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
		syncUserAccount();
		callback.success();
		return true;
	}

	@Override
	public boolean jsbridge(String args, CallBackFunction callBackFunction) throws Exception {
		syncUserAccount();
		callBackFunction.onCallBack("");
		return true;
	}

	private void syncUserAccount() {
		IWinUserManager uManager = WinUserManagerHelper.getUserManager(mActivity);
		String pwd;
		// The user info is read here and again below. With no stored user the password becomes an
		// empty string and no login is sent.
		String pwd_recodeString = uManager.getUserInfo() != null ? uManager.getUserInfo().getString("password") : null;
		/**
		 * 密码可能以文本的方式进行存储，或者以MD5的方式进行存储。 以MD5存储的密码为32位长度。
		 */
		if (pwd_recodeString != null) {
			pwd = pwd_recodeString.trim();
			// A trimmed value of exactly 32 characters is sent as stored. Any other length, such
			// as a 6-character text password, is hashed first.
			if (pwd.length() != 32) {
				pwd = UtilsPassword.hashString(pwd);
			}
		} else {
			pwd = "";
		}
		IWinUserInfo userInfo = uManager.getUserInfo();
		if (userInfo != null){
			uManager.login102(userInfo.getString("mobile"), pwd, new IRequestListener() {
				@Override
				public void onUserRequestResult(Response response, String winTips, Object para) {
					// Only an mError of 0 is handled; any other reply is dropped without a log.
					if (response.mError == 0) {
						try {
							JSONObject object = new JSONObject(response.mContent);
							String channel = object.getString("channel");
							String counterQuantity = object.getString("counterQuantity");
							// These two settings are written before the customer check, so they
							// are kept even when customer is absent. A missing channel or
							// counterQuantity throws first, and then nothing is written.
							SharedPreferences.Editor editor = mActivity.getSharedPreferences("config", Activity.MODE_PRIVATE).edit();
							editor.putString("channel", channel);
							editor.putString("counterQuantity", counterQuantity);
							editor.apply();
							if (object.has("customer")) {
								JSONArray array = object.getJSONArray("customer");
								uManager.save(mActivity, array.toString());
							}
						} catch (JSONException e) {
							WinLog.e(e);
						}
					}
				}
			});
		}
	}
}
