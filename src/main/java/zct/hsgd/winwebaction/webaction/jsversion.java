/*
 * Handles an H5 version probe. The jsbridge entry toasts the page's raw payload after the
 * js_version label and replies with the get_version string. The cordova entry returns false and
 * does nothing else.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winwebaction.R;

/**
 * 显示H5传入的JS版本并返回版本信息
 */
public class jsversion extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray info, CordovaCallback callback) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String info, CallBackFunction callback) throws Exception {
        WinToast.show(mActivity, mActivity.getString(R.string.js_version) + info);
        // The reply is a fixed resource string and does not depend on the payload.
        callback.onCallBack(mActivity.getString(R.string.get_version));
        return true;
    }
}
