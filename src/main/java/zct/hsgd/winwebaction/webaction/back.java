/*
 * Handles a web page's request to go back, over either the JS bridge or Cordova entry point. The
 * JS bridge path reads the first getInterfaceInfo entry. A value of "1", or a missing or empty
 * array, only pops the current screen. Any other value also leaves the web content through the
 * private back helper, which the Cordova path always uses.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.wincrm.frame.contentshare.webcontent.WebContentManager;

/**
 * 返回上个页面
 */
public class back extends BaseWebAction {

    @Override
    public boolean jsbridge(String callParams, CallBackFunction function) throws Exception {
        JSONObject json = new JSONObject(callParams);
        JSONArray params = json.optJSONArray("getInterfaceInfo");
        if (params != null && params.length() > 0) {
            if ("1".equals(params.getString(0))) {
                NaviEngine.doJumpBack(mActivity);
            } else {
                back();
            }
        } else {
            NaviEngine.doJumpBack(mActivity);
        }
        return true;
    }

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
        back();
        return true;
    }

    /**
     * Pops the screen first, then calls WebContentManager.exitWebContent; both callers return true
     * to mark the call as handled.
     */
    private void back() {
        NaviEngine.doJumpBack(mActivity);
        WebContentManager.exitWebContent();
    }


}
