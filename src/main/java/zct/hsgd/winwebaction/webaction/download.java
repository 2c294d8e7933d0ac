/*
 * Accepts a download request over the JS bridge and reports it as handled; the Cordova path
 * returns false.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

public class download extends BaseWebAction {

    @Override
    public boolean jsbridge(String callParams, CallBackFunction function) throws Exception {
        JSONObject json = new JSONObject(callParams);
        JSONArray params = json.getJSONArray("getInterfaceInfo");
        // only reads the file name and url arguments
        params.getString(0);
        // getString throws JSONException when fewer than two entries are present, so a short array
        // makes the call throw instead of returning true.
        params.getString(1);
        return true;
    }

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
        return false;
    }
}
