/*
 * Reports the outcome of a contract and rate page back to native code over the JS bridge; Cordova
 * returns false. At least two getInterfaceInfo entries are required, otherwise nothing happens and
 * true is still returned.
 */
package zct.hsgd.winwebaction.webaction;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.protocol.winretailpack.EventBoolean;
import zct.hsgd.winbase.utils.UtilsThread;

public class contractAndRateResult extends BaseWebAction {
	
	@Override
	public boolean jsbridge(String callParams, CallBackFunction function) throws Exception {
		JSONObject json = new JSONObject(callParams);
		JSONArray params = json.getJSONArray("getInterfaceInfo");
		if (params.length() >= 2) {
			String setNumber = params.getString(1);
			// When entry 1 is "2", entry 0 becomes a boolean ("1" gives true, anything else
			// false). It is posted on the default EventBus before the activity finishes.
			if (TextUtils.equals("2", setNumber)) {
				String value = params.getString(0);
				//合同和费率的值
				EventBus.getDefault().post(new EventBoolean(TextUtils.equals("1",value)));
				mActivity.finish();
			} else {
				// Any other value of entry 1 only finishes the activity, 400 ms later through the
				// UI thread's handler.
				UtilsThread.getUIHandler().postDelayed(()->{ 
					mActivity.finish();
				},400);
			}
		}
		return true;
	}

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
		
		return false;
	}
}
