/*
 * Cordova action that jumps to a tree-code page with FLAG_ACTIVITY_CLEAR_TOP as the "startflg"
 * extra, or finishes the current activity when the code is empty. Unlike gobackByTreeCode, it adds
 * no data_source extra. The JS-bridge path returns false.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 回退并要求跳到xxx页
 */

public class gobackWithTreeCode extends BaseWebAction {
    private static final String TAG = "gobackWithTreeCode";

    @Override
    public boolean cordova(JSONArray parms, CordovaCallback callback) throws JSONException {
        // get(0) throws JSONException for an empty argument array instead of reaching the finish
        // branch.
        String treeCode = parms.get(0).toString();
        if (!TextUtils.isEmpty(treeCode)) {
            NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
            Bundle bundle = new Bundle();
            bundle.putInt("startflg", Intent.FLAG_ACTIVITY_CLEAR_TOP);
            jump.setExtraBundle(bundle);
            jump.doJump(treeCode);
        } else {
            // An empty code closes the current activity without jumping anywhere.
            WinLog.t(TAG, "There is no producttreecode");
            mActivity.finish();
        }
        return true;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {

        return false;
    }
}
