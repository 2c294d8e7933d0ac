/*
 * Records an H5 behaviour event: the first element of "getInterfaceInfo" becomes the event of a
 * new BehModel, which is passed to the behaviour helper as a click event. Cordova calls return
 * false.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;
import zct.hsgd.winbase.model.BehModel;

/**
 * 打点
 */
public class reportRisk extends BaseWebAction {

    @Override
    public boolean jsbridge(String pData, CallBackFunction pCallBack) throws Exception {
        // optJSONArray yields null instead of throwing when the key is missing or not an array, so
        // such payloads record nothing; text that is not valid JSON still throws from the
        // constructor.
        JSONArray mJsonArray = new JSONObject(pData).optJSONArray("getInterfaceInfo");
        if (null != mJsonArray && mJsonArray.length() > 0) {
            // toString accepts any element type, so numbers are recorded in their text form.
            String mEvent = mJsonArray.get(0).toString();
            BehModel mBehModel = new BehModel();
            mBehModel.setH5Event(mEvent);
            WinBehaviorHelper.getInstance().addClickEvent(mBehModel);
        }
        return true;
    }

    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException {
        return false;
    }
}
