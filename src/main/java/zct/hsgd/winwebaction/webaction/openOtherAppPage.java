/*
 * Opens an address from a web page with whichever installed app handles it. jsbridge parses the
 * first element of "getInterfaceInfo" as a URI and starts an ACTION_VIEW intent in a new task.
 * Failures and a missing address are reported as toasts. Cordova returns true without acting.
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
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;

/***
 * 打开第三方app内页面
 */
public class openOtherAppPage extends BaseWebAction{

    private final String TAG = openOtherAppPage.class.getSimpleName();

    @Override
    public boolean jsbridge(String param, CallBackFunction function) throws Exception {
        JSONObject obj = new JSONObject(param);
        JSONArray array = obj.optJSONArray("getInterfaceInfo");
        if (array != null && array.length() > 0) {
            String url = array.get(0).toString();
            try {
                // Any exception here, including when no app can handle the URI, is caught and its
                // message is shown in a toast instead of propagating.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                // FLAG_ACTIVITY_NEW_TASK lets the handling app's activity start in a separate
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                mActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                WinToast.appendB_UAT(new WinToastParam().setMsg(e.getMessage()));
            }
        } else {
            // A missing or empty array shows "url not exist", and the call still returns true.
            WinToast.appendB_UAT(new WinToastParam().setMsg("url not exist"));
        }
        return true;
    }

    @Override
    public boolean cordova(JSONArray param, CordovaCallback callback) throws JSONException {
        return true;
    }
}
