/*
 * Opens a location map screen from a jsbridge request. The getInterfaceInfo array carries
 * longitude, latitude, radius and keyword at indexes 0 to 3, and each is passed on as a string
 * extra. The cordova entry does no work and returns false.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.lbs.MapHelper;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;

public class queryLocation extends BaseWebAction {
    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction pCallBack) throws Exception {
        JSONObject getInterfaceInfo = new JSONObject(data);
        JSONArray jsonArray = getInterfaceInfo.getJSONArray("getInterfaceInfo");
        // Values stay strings, and getString also turns numeric JSON entries into text. A missing
        // index throws JSONException.
        String longitude = jsonArray.getString(0);
        String latitude = jsonArray.getString(1);
        String radius = jsonArray.getString(2);
        String keyword = jsonArray.getString(3);

        Class<?> mapFrament = MapHelper.getLocationMapFragment();
        // If no map screen class is supplied, nothing opens but true is still returned.
        if (null != mapFrament) {
            Intent enterMapIntent = new Intent(mActivity, mapFrament);
            enterMapIntent.putExtra("Latitude", latitude);
            enterMapIntent.putExtra("Longitude", longitude);
            enterMapIntent.putExtra("radius", radius);
            enterMapIntent.putExtra("keyword", keyword);
            // Unlike preview, which uses doJumpForward, this uses NaviEngine.doJumpForwardFinish.
            NaviEngine.doJumpForwardFinish(mActivity, enterMapIntent);
        }
        return true;
    }

}
