/*
 * Lets a web page check for or open another app. cordova() looks up the package named by the first
 * argument and reports "isinstalled" as "true" or "false" through mCordovaCallback. jsbridge()
 * takes one argument, a package name, and jumps to the intent URI produced by
 * UtilsApk.determinePackage. It takes two arguments when opening the URL given as the second one
 * in a browsable view activity.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.utils.UtilsApk;
import zct.hsgd.winbase.winlog.WinLog;

public class appInstallDetected extends BaseWebAction {
    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback callback) throws JSONException {

        // With a null or empty array no lookup is made and no reply is sent.
        if (jsonArray != null && jsonArray.length() > 0) {
            String pkgName = jsonArray.get(0).toString();
            // Stays false when the package is not found, since NameNotFoundException is caught and
            // only logged.
            boolean isinstalled = false;
            try {
                PackageInfo pi = mActivity.getPackageManager().getPackageInfo(pkgName,
                        PackageManager.GET_ACTIVITIES);
                // activities can be null or empty for a package with no activities.
                if (pi.activities != null && pi.activities.length > 0 && pi.activities[0] != null) {
                    // A package that exists but declares no activities is still reported as not
                    // installed.
                    isinstalled = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                WinLog.e(e);
            }

            JSONObject jsonObject = new JSONObject();
            // Concatenation sends the result as the string "true" or "false", not as a JSON
            // boolean.
            jsonObject.put("isinstalled", isinstalled + "");
            // The reply goes through the base class's mCordovaCallback field, not through the
            // callback argument.
            mCordovaCallback.success(jsonObject);

        }
        return true;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction callBack) throws Exception {
        JSONObject jsonData = new JSONObject(data);

        JSONArray jsonArray = jsonData.optJSONArray("getInterfaceInfo");
        if (jsonArray != null) {
            // One element is treated as a package name. If the resolved string is not a valid
            // intent URI, Intent.parseUri throws URISyntaxException out of jsbridge.
            if (jsonArray.length() == 1) {
                String pkgName = jsonArray.getString(0);
                String url = UtilsApk.determinePackage(mActivity, pkgName);
                NaviEngine.doJumpForward(mActivity, Intent.parseUri(url, 0));
            } else if (jsonArray.length() == 2) {
                //打开系统App Store 下载App
                Uri uri = Uri.parse(jsonArray.getString(1));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves resolution to action, category and
                // data, so the URL opens in whatever app claims it.
                intent.setComponent(null);
                intent.setSelector(null);
                // If no installed app can handle the URL, startActivity throws
                // ActivityNotFoundException to the caller.
                mActivity.startActivity(intent);
            }
        }
        return true;
    }
}
