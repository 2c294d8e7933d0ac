/*
 * Returns the Android release string to the web page through either bridge. Request arguments are
 * ignored, and both paths return true.
 */
package zct.hsgd.winwebaction.webaction;

import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

/**
 * 获取系统版本
 */

public class getSystemPhoneVersion extends BaseWebAction {
    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback callback) throws JSONException {
        // This is the user-visible release string from Build.VERSION.RELEASE, not the numeric API
        // level.
        String versionName = Build.VERSION.RELEASE;
        callback.success(versionName);
        return true;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        String versionName = Build.VERSION.RELEASE;
        function.onCallBack(versionName);
        return true;
    }
}
