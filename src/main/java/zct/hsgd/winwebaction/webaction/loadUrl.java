/*
 * Opens a web page in a new in-app web content screen. Each entry point passes its parameter array
 * to load, along with the fragment class for its bridge type: Cordova's web content fragment or
 * the JS bridge web view fragment. load reads an address, an optional title and two optional
 * flags, and packs them in a Bundle. It then navigates forward, finishing the current page first
 * when the second flag asks for it.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.wincordova.WinCordovaHelper;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;

/**
 * 加载网页
 */
public class loadUrl extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray array, CordovaCallback callback) throws JSONException {
        load(array, WinCordovaHelper.getWebContentFragment());
        // Success is sent with an empty object once load returns, whether or not a page was
        // opened.
        mCordovaCallback.success(new JSONObject());
        return true;
    }

    @Override
    public boolean jsbridge(String param, CallBackFunction function) throws Exception {
        JSONObject obj = new JSONObject(param);
        JSONArray array = obj.getJSONArray("getInterfaceInfo");
        load(array, WinJSBridgeHelper.getBridgeWebViewContentFragment());
        return true;
    }

    /**
     * Array positions are 0 for the address (required, non-empty), 1 for the title, 2 for
     * back_finish and 3 for jump_back_finish; missing trailing entries default to "" or 0. For
     * ["page.html", "Help", 1] the title is "Help", back_finish is 1 and jump_back_finish is 0, so
     * the page opens with a plain forward jump.
     */
    private void load(JSONArray array, Class<?> clazz) throws JSONException {
        if (array != null) {
            String contentdir = array.getString(0);//网页地址
            if (!TextUtils.isEmpty(contentdir)) {
                // A null fragment class leaves no screen to open, so the method returns without
                // navigating.
                if(clazz == null){
                    return;
                }
                Intent intent = new Intent(mActivity, clazz);
                Bundle bundle = new Bundle();
                // Pages opened through this action are always marked as not local.
                bundle.putBoolean("islocal", false);
                String contenttitle = array.length() >= 2 ? array.getString(1) : "";//标题
                int back_finish = array.length() >= 3 ? array.getInt(2) : 0;//区分是否需要手机返回键时关闭当前页
                int jump_back_finish = array.length() >= 4 ? array.getInt(3) : 0;//区分跳转后是否关闭当前页

                bundle.putString("contenttitle", contenttitle);
                bundle.putString("contentdir", contentdir);
                bundle.putInt("back_finish", back_finish);//0或者不传表示不需要关闭当前页，1表示需要关闭当前页
                bundle.putInt("jump_back_finish", jump_back_finish);//0或者不传表示不需要关闭当前页，1表示需要关闭当前页
                intent.putExtras(bundle);
                // Only exactly 1 finishes the current page. Any other value, such as 2, keeps it
                // open.
                if (1 == jump_back_finish) {
                    NaviEngine.doJumpForwardFinish(mActivity, intent);
                } else {
                    NaviEngine.doJumpForward(mActivity, intent);
                }
            }
        }
    }

}
