/*
 * Opens the page for a tree code given as the first Cordova argument; an empty code is only
 * logged. The Cordova callback is never called, and the JS-bridge path returns false.
 */
package zct.hsgd.winwebaction.webaction;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * h5跳到xxx页
 */

public class goPrizeDetailPage extends BaseWebAction {
    private static final String TAG = "goPrizeDetailPage";

    @Override
    public boolean cordova(JSONArray parms, CordovaCallback callback) throws JSONException {
        // get(0) throws JSONException when there are no arguments, so an empty array fails instead
        // of reaching the log branch.
        String treeCode = parms.get(0).toString();
        if (!TextUtils.isEmpty(treeCode)) {
            NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
            jump.doJump(treeCode);
        } else {
            WinLog.t(TAG, "There is no producttreecode");
        }
        return true;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        return false;
    }
}
