/*
 * Answers a web page's request for a badge count over the JS bridge, while the Cordova entry
 * returns false and does nothing. The first getInterfaceInfo entry picks the source, and the count
 * goes back through the callback as a decimal string.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.libadapter.hxhelper.HXReflectHelper;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

public class badge extends BaseWebAction {
    @Override
    public boolean jsbridge(String callParams, CallBackFunction function) throws Exception {
        getBadgeCount(callParams,function);
        return true;
    }

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
        return false;
    }

    private void getBadgeCount(String callParams, CallBackFunction function) throws JSONException {
        JSONObject object = new JSONObject(callParams);
        JSONArray args = object.getJSONArray("getInterfaceInfo");
        int count = 0;
        String type = args.getString(0);
        String emid = null;
        // Type "0" needs a second entry, the id passed to the unread-message lookup; getString
        // throws JSONException if that entry is missing.
        if (type.equals("0")) {
            emid = args.getString(1);
        }
        // 0 环信聊天消息类型
        if (type.equals("0")) {
            count = HXReflectHelper.getHXSdkUnreadMsgCount(emid);
        } else if (type.equals("1")) {
            count = MallLocalizeUtil.getShopCartCount();
        }
        // Unknown types fall through with count 0, so a request of type "5" is answered with "0".
        function.onCallBack(count + "");
    }
}
