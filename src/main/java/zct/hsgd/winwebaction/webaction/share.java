/*
 * Shares a link through MallManager for both Cordova and JS bridge calls, then echoes the input
 * array back to the page. The private share method reads positional elements, fills in defaults
 * for the optional ones and resolves the platform from a channel string.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winshare.WinShareSDKHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.wincrm.frame.mall.manager.MallManager;
import zct.hsgd.winwebaction.R;

/**
 * The element at index 4 of "getInterfaceInfo" selects the share platform.
 */
public class share extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException {
        // The array is echoed as success even when share returns early for an empty array.
        share(pJsonArray);

        pCallback.success(pJsonArray);
        return true;
    }

    @Override
    public boolean jsbridge(String pData, CallBackFunction pCallBack) throws Exception {
        JSONObject getInterfaceInfo = new JSONObject(pData);
        JSONArray jsonArray = getInterfaceInfo.getJSONArray("getInterfaceInfo");
        share(jsonArray);
        pCallBack.onCallBack(jsonArray.toString());
        return true;
    }

    private void share(JSONArray array) throws JSONException {
        // A null or empty array shares nothing; the callers still answer the page.
        if (null == array || array.length() < 1) {
            return;
        }
        String url = array.getString(0);

        // Elements 1 to 4 are optional: a shorter array leaves title, icon URL and channel null.
        // For example, ["u","t"] shares url "u" with title "t" and no icon.
        String title = array.length() > 1 ? array.getString(1) : null;

        String sIconUrl = array.length() > 2 ? array.getString(2) : null;

        String other = array.length() > 3 ? array.getString(3) : null;

        // When element 3 is absent, the app name is used in its place.
        if (null == other) {
            other = mActivity.getString(R.string.app_name);
        }

        String channel = array.length() > 4 ? array.getString(4) : null;

        // When index 4 is absent, a null channel is passed to getPlatform.
        String platform = WinShareSDKHelper.getPlatform(mActivity, channel);

        // MallManager receives its arguments in this order: the element 3 text, url, title, icon
        // URL and platform, with null as the last argument.
        MallManager.share(mActivity, other, url, title, sIconUrl, platform, null);

    }

}
