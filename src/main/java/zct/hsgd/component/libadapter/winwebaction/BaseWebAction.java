/*
 * Base class for native actions that web pages call through two bridges: a Cordova path with a
 * JSONArray and CordovaCallback, and a jsbridge path with string data and a CallBackFunction. Each
 * execute overload stores the activity and callback in fields, then hands off to the matching
 * abstract method, whose boolean says whether the action was handled. Subclasses can reach the
 * host activity's bridge through handBridgeAction and override the result and destroy hooks.
 */
package zct.hsgd.component.libadapter.winwebaction;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.winbase.impl.IWebBridge;
import zct.hsgd.winbase.model.BridgeModel;
import zct.hsgd.winbase.model.ResultJsModel;
import zct.hsgd.winbase.winlog.WinLog;

public abstract class BaseWebAction {
    protected Activity mActivity;
    protected CordovaCallback mCordovaCallback;
    protected CallBackFunction mCallBackFunction;
    protected String mPrevPageTreecode;

    public void setmPrevPageTreecode(String mPrevPageTreecode) {
        this.mPrevPageTreecode = mPrevPageTreecode;
    }

    /**
     * Any exception from cordova is logged and reported to the callback as error(0), and the
     * method returns false.
     */
    public boolean execute(Activity activity, String action, JSONArray array, CordovaCallback callback) {
        mActivity = activity;
        mCordovaCallback = callback;
        try {
            return cordova(array, mCordovaCallback);
        } catch (Exception ex) {
            WinLog.e(ex);
            mCordovaCallback.error(0);
            return false;
        }
    }

    public abstract boolean cordova(JSONArray array, CordovaCallback callback) throws JSONException;

    /**
     * Unlike the Cordova path, an exception here is only logged and returns false; the callback is
     * never called.
     */
    public boolean execute(Activity activity, String action, String data, CallBackFunction callback) {
        mActivity = activity;
        mCallBackFunction = callback;
        try {
            return jsbridge(data, mCallBackFunction);
        } catch (Exception e) {
            WinLog.e(e);
            return false;
        }
    }

    /**
     * jsbridge实现
     * @param data  参数
     * @return  是否支持动作
     * @throws Exception
     */
    public abstract boolean jsbridge(String data, CallBackFunction callback) throws Exception;

    /**
     * js处理bridge行为
     */
    protected ResultJsModel handBridgeAction(BridgeModel model) {
        // Forwards the model to the host activity when it implements IWebBridge; for any other
        // activity it returns null.
        if (mActivity instanceof IWebBridge) {
            return ((IWebBridge) mActivity).jsBridge(model);
        }
        return null;
    }

    /**
     * These defaults report the event as not handled; subclasses override them when they need it.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean onActivityDestory() {
        return false;
    }


    public void onDestroy() {

    }
}
