/*
 * Answers a web page's request for the app's version string, giving the same value through either
 * bridge: the Cordova callback's success or the JS-bridge callback.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.utils.UtilsApplication;

/** 获取app的版本号 **/
public class getAppVersion extends BaseWebAction {

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback)
			throws JSONException {
		// The version is read from the hosting activity on each call, and returning true tells the
		// caller the action was handled.
		mCallback.success(UtilsApplication.getApplicationVersion(mActivity));
		return true;
	}
	
	@Override
	public boolean jsbridge(String data, CallBackFunction function) throws Exception {
		function.onCallBack(UtilsApplication.getApplicationVersion(mActivity));
		return true;
	}

}
