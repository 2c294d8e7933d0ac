/*
 * Saves an activity id and team id sent by a web page through the JS bridge. They go into the
 * "store_search" shared preferences, and the raw data is forwarded to the registered UI callback
 * under the "StoreSearch" tag. Both values are deleted when the hosting activity is destroyed. The
 * Cordova path is not handled.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.libadapter.winjsbridge.WinJsBridgeCallBackHelper;
import zct.hsgd.winbase.utils.UtilsSharedPreferences;
import zct.hsgd.winbase.winlog.WinLog;

public class StoreSearch extends BaseWebAction {
    public static final String STORE_SEARCH = "StoreSearch";

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback callback)
            throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction callBack)
            throws Exception {
        JSONObject jsonObject = new JSONObject(data);
        // getJSONArray throws if the key is missing, and the exception leaves jsbridge through its
        // throws clause.
        JSONArray jsonArray = jsonObject.getJSONArray("getInterfaceInfo");
        // With fewer than two entries, nothing is stored or forwarded, but the call still returns
        // true.
        if (null != jsonArray && jsonArray.length() >= 2) {

            String activityId = jsonArray.getString(0);
            String teamId = jsonArray.getString(1);
            WinLog.e("StoreSearch" + " data:" + data + " \n activityId:" + activityId + "\n teamId:" + teamId);

            UtilsSharedPreferences sharedPreferences = new UtilsSharedPreferences(
                    mActivity, "store_search");
            sharedPreferences.writeStringValue("activityId", activityId);
            sharedPreferences.writeStringValue("teamId", teamId);

            // Forwarding is optional; without a registered callback the values are only stored.
            if (WinJsBridgeCallBackHelper.getInstance().getCallBack() != null) {
                WinJsBridgeCallBackHelper.getInstance().getCallBack().handUI(STORE_SEARCH, data);
            }
        }
        return true;
    }

    @Override
    public boolean onActivityDestory() {
        // Clearing both keys when the page's activity ends keeps the next page from reading old
        // ids.
        UtilsSharedPreferences sharedPreferences = new UtilsSharedPreferences(
                mActivity, "store_search");
        sharedPreferences.delete("activityId");
        sharedPreferences.delete("teamId");
        return super.onActivityDestory();
    }
}
