/*
 * Lets a Cordova page share content and learn when the share succeeded. cordova() registers
 * mReceiver for the local "SHARE_SUCCESS" broadcast, then starts the share. When that broadcast
 * arrives, the receiver answers the page with {"isshared":"true"} and unregisters itself.
 * onDestroy unregisters it as well.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winshare.WinShareSDKHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.winlog.WinLog;

public class ShareContent extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback callback) throws JSONException {
        // Needs at least two arguments, the content and an event id. With fewer, nothing is shared
        // and no reply is ever sent, though true is still returned.
        if (jsonArray != null && jsonArray.length() > 1) {
            String shareContent = jsonArray.get(0).toString();
            String eventid = jsonArray.get(1).toString();
            // The event id is stored in TempData under "mmbr.file.md5".
            TempData.put("mmbr.file.md5", eventid);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("SHARE_SUCCESS");
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mActivity);
            // The receiver is registered before the share starts, so a success broadcast sent
            // during the share is not missed.
            broadcastManager.registerReceiver(mReceiver, intentFilter);

            WinShareSDKHelper.startShare(mActivity, shareContent);
        }
        return true;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction callBack) throws Exception {
        // Returning false means the jsbridge channel does not handle this action.
        return false;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals("SHARE_SUCCESS", intent.getAction())) {
                JSONObject result = new JSONObject();
                try {
                    result.put("isshared", "true");
                } catch (JSONException e) {
                    WinLog.e(e);
                }
                // The reply goes through the base class's mCordovaCallback field, not through the
                // callback argument of cordova().
                mCordovaCallback.success(result);
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mActivity);
                // Unregistering after the first success keeps a later SHARE_SUCCESS from answering
                // this page a second time.
                broadcastManager.unregisterReceiver(mReceiver);
            }
        }
    };

    @Override
    public void onDestroy() {
        // A share that never succeeded (cancelled or failed) leaves the receiver registered.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
    }
}
