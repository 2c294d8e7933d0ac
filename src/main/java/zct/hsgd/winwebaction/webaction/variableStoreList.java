/*
 * Opens a store list screen for a web page's JS bridge call, forwarding the first entry of the
 * payload's getInterfaceInfo array as a filter string; the Cordova entry point is not handled.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;

/**
 * @desc 门店列表
 */
public class variableStoreList extends BaseWebAction {
    @Override
    public boolean cordova(JSONArray args, CordovaCallback cc) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        JSONObject jsonObject = new JSONObject(data);
        JSONArray array = jsonObject.getJSONArray("getInterfaceInfo");
        if (null != array) {
            // An empty array yields an empty filter, so the list still opens; for example ["7"]
            // passes "7".
            String filter_houseid = array.length() > 0 ? array.getString(0) : "";
            jumpStoreList(filter_houseid);
        }
        return true;
    }

    private void jumpStoreList(String filter_houseid) {
        try {
            // The screen class is resolved by name at run time; if it is missing, the exception is
            // only logged and no navigation happens.
            Class myStoreListActivity = Class.forName("winretailzctsr.zct.hsgd.wincrm.frame.fragment.NewMyStoreListFragment");
            Intent intent = new Intent(mActivity, myStoreListActivity);
            intent.putExtra("specialTransParams", filter_houseid);
            intent.putExtra("showTitle", true);
            NaviEngine.doJumpForward(mActivity, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
