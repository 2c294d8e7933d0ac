/*
 * Starts route navigation to a point given in a JS bridge request: elements 0, 1 and 2 of
 * "getInterfaceInfo" are longitude, latitude and title. Cordova calls return false.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

public class routeCall extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String pData, CallBackFunction pCallBack) throws Exception {

        JSONObject jsonObject = new JSONObject(pData);
        JSONArray mJsonArray = jsonObject.getJSONArray("getInterfaceInfo");

        // Arrays shorter than three elements are ignored without error while true is still
        // returned; any extra elements are not read.
        if (mJsonArray.length() >= 3) {
            String mTitle, mLatitude, mLongitude;
            mLongitude = mJsonArray.get(0).toString();
            mLatitude = mJsonArray.get(1).toString();
            mTitle = mJsonArray.get(2).toString();
            // The argument order differs from the array order: latitude is passed before
            // longitude.
            LocationHelper.navigationTo(mActivity, mLatitude, mLongitude, mTitle);
        }
        return true;
    }

}
