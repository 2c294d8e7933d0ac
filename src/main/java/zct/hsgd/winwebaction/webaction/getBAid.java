/*
 * Hands the web page the account's baid, read from AccountHelper for the hosting activity, with
 * the same behaviour on the Cordova and JS-bridge paths.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.account.AccountHelper;

public class getBAid  extends BaseWebAction{

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback)
			throws JSONException {
		// The lookup passes null as its argument, and the result goes to the page unchanged, so
		// whatever getBaid yields for that argument is what the script receives.
		String baid = AccountHelper.getInstance(mActivity).getBaid(null);
		mCallback.success(baid);
		return true;
	}

	@Override
	public boolean jsbridge(String data, CallBackFunction function) throws Exception {
		String baid = AccountHelper.getInstance(mActivity).getBaid(null);
		function.onCallBack(baid);
		return true;
	}

}
