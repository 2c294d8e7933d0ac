/*
 * Routes Cordova plugin actions to BaseWebAction objects, caching one per action string.
 * initialize keeps the host activity and registers the plugin for activity results. executeAction
 * finds or creates the action's handler and adapts the Cordova CallbackContext to a
 * CordovaCallback. executeOnActivityResult offers a result to the cached handlers until one takes
 * it, and onDestroy hides the progress dialog and destroys every cached handler.
 */
package zct.hsgd.wincrm.wincordova;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.libadapter.winwebaction.WinWebActionHelper;
import zct.hsgd.wingui.winactivity.IActivityProgressDialog;

/**
 * <pre><b>功能描述：</b><br>
 *     1.webactionplugin的父类<br>
 * </pre>
 */
public class WinBasePlugin extends CordovaPlugin {
    protected Activity mContext;

    //缓冲webaction的类
    private HashMap<String, BaseWebAction> mWebActionMap = new HashMap<>();


    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        // mContext stays null until this runs, and executeAction passes it to every handler.
        mContext = cordova.getActivity();
        cordova.setActivityResultCallback(this);
    }


    /**
     * 将onActiviResult事件交给webaction进行处理
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     * @return
     */
    protected boolean executeOnActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handlers are tried in HashMap order and the first that returns true claims the result;
        // with no cached handlers the result is left unhandled.
        for (BaseWebAction webAction : mWebActionMap.values()) {
            if (webAction.onActivityResult(requestCode, resultCode, intent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据action得到对应一个的webaction,如果已经存在，则进行缓存，否则直接创建。
     *
     * @param plugin
     * @param action
     * @param args
     * @param callbackContext
     * @return
     */
    protected boolean executeAction(final CordovaPlugin plugin, String action, final JSONArray args,
                                    final CallbackContext callbackContext) {
        // A handler that cannot be created is not cached, so the next call with that action tries
        // again, and this call returns false.
        BaseWebAction webAction = mWebActionMap.get(action);
        if (webAction == null) {
            //如果对应类型是空，直接创建对应webaction
            webAction = WinWebActionHelper.newInstanceWebAction(mContext, action);
            if (webAction != null) {
                mWebActionMap.put(action, webAction);
            }
        }
        if (webAction != null) {
            // Returns whatever the handler's execute returns; each callback form forwards
            // unchanged to the matching CallbackContext method.
            return webAction.execute(mContext, action, args, new CordovaCallback() {

                @Override
                public void success(JSONObject obj) {
                    callbackContext.success(obj);
                }

                @Override
                public void success(String message) {
                    callbackContext.success(message);
                }

                @Override
                public void success(JSONArray message) {
                    callbackContext.success(message);
                }

                @Override
                public void success(byte[] message) {
                    callbackContext.success(message);
                }

                @Override
                public void success(int message) {
                    callbackContext.success(message);
                }

                @Override
                public void success() {
                    callbackContext.success();
                }

                @Override
                public void error(JSONObject obj) {
                    callbackContext.error(obj);
                }

                @Override
                public void error(String message) {
                    callbackContext.error(message);
                }

                @Override
                public void error(int message) {
                    callbackContext.error(message);
                }

                @Override
                public void registCallback() {
                    ((CordovaInterface) mContext).setActivityResultCallback(plugin);
                }
            });
        }
        return false;
    }

    @Override
    public void onDestroy() {
        ((IActivityProgressDialog) mContext).hideProgressDialog();
        for (BaseWebAction webAction : mWebActionMap.values()) {
            webAction.onDestroy();
        }
    }
}
