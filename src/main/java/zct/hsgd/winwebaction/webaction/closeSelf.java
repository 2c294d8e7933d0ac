/*
 * Closes the current web page by jumping to the main tab screen, for both JS bridge and Cordova
 * calls, and always reports the call as handled.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.object.ResourceObjBase;

/**
 * 关闭当前页面
 */
public class closeSelf extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
        closeSelf();
        return true;
    }

    @Override
    public boolean jsbridge(String callParams, CallBackFunction function) throws Exception {
        closeSelf();
        return true;
    }

    /**
     * Both entry points share this helper: it gets the main tab intent from ResourceObjBase and
     * passes it with the current activity to NaviEngine.doJumpForwardDelayFinish, so a change here
     * affects both paths.
     */
    private void closeSelf() {
        Intent maintab = ResourceObjBase.getMainTabIntent(mActivity);
        NaviEngine.doJumpForwardDelayFinish(mActivity, maintab);
    }
}
