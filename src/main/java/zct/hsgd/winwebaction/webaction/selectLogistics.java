/*
 * Opens a logistics list screen, loaded by class name, for a result. It then returns the chosen
 * LogisticsBean to the page as Gson JSON through mCallBackFunction. The request payload is not
 * read, and Cordova calls return false.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.winretailpack.LogisticsBean;

public class selectLogistics extends BaseWebAction {
    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction pCallBack) throws Exception {
        try {
            // Loaded by reflection; if the class is not on the classpath, the stack trace is
            // printed and nothing opens, while true is still returned.
            Class clss = Class.forName("zct.hsgd.wincrm.detail.delivery.LogistListFragment");
            Intent intent = new Intent(mActivity, clss);
            // Request code 1000 must match the check in onActivityResult.
            NaviEngine.doJumpForwardWithResult(mActivity, intent, 1000);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000){
            // A result other than RESULT_OK sends nothing back to the page.
            if (mActivity.RESULT_OK==resultCode){
                LogisticsBean logisticsBean= (LogisticsBean) data.getSerializableExtra("logistics");
                // Replies through mCallBackFunction, which is inherited from BaseWebAction, not
                // through the pCallBack passed to jsbridge; a missing bean or callback sends
                // nothing.
                if (null!=mCallBackFunction&&null!=logisticsBean){
                    String json = new Gson().toJson(logisticsBean);
                    mCallBackFunction.onCallBack(json);
                }
            }
        }
        // The base class decides the return value for every request code, including 1000.
        return super.onActivityResult(requestCode, resultCode, data);
    }
}
