/*
 * Opens the phone dialer with the number the web page sends as the first getInterfaceInfo entry;
 * only the JS bridge path acts, and Cordova returns false.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

public class callingAction extends BaseWebAction {

    @Override
    public boolean jsbridge(String callParams, CallBackFunction function) throws Exception {
        JSONObject json = new JSONObject(callParams);
        JSONArray params = json.getJSONArray("getInterfaceInfo");
        //call tel to action
        String phoneNum = params.getString(0);
        // ACTION_DIAL only shows the dialer filled with the number, for example "123" becomes
        // tel:123, and the user still has to start the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + phoneNum));
        mActivity.startActivity(intent);
        return true;
    }

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
        return false;
    }
}
