/*
 * Resolves web-view fragment classes in the wincrm jsbridge package by name and opens web content
 * in them. Each getter returns the Class, or logs and returns null when the class is absent. toUrl
 * and toUrlWithResult turn a relative path into a full address using NaviHelper's WEB_ADDRESS
 * base, then launch BridgewebViewFragment through NaviEngine.
 */
package zct.hsgd.component.libadapter.winjsbridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;

public class WinJSBridgeHelper {

    /**
     * The lookup runs again on every call; nothing is cached.
     */
    public static Class<?> getWebJsBridgeArticleDetailsFragment() {
        Class<?> cls = null;
        try {
            cls = Class.forName("zct.hsgd.wincrm.winjsbridge.WebJsBridgeArticleDetailsFragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return cls;
    }


    public static Class<?> getWebPdfFragment() {
        Class<?> cls = null;
        try {
            cls = Class.forName("zct.hsgd.wincrm.winjsbridge.WebViewPdfFragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return cls;
    }

    public static Class<?> getBridgeWebViewContentFragment() {
        Class<?> cls = null;
        try {
            cls = Class.forName("zct.hsgd.wincrm.winjsbridge.BridgeWebViewContentFragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return cls;
    }

    public static Class<?> getShowImageViewFragment() {
        Class<?> cls = null;
        try {
            cls = Class.forName("zct.hsgd.wincrm.winjsbridge.ShowImageViewFragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return cls;
    }

    public static Class<?> getBridgeContentFragment() {
        Class<?> cls = null;
        try {
            cls = Class.forName("zct.hsgd.wincrm.winjsbridge.BridgewebViewFragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return cls;
    }

    /**
     * Puts the store id, order number and jump type into a JSON object stored in TempData under
     * "jsonobject", then opens url. A JSONException during put is only printed, which leaves later
     * keys unset.
     */
    public static void jumpPayConfrim(Activity activity, String url, String storeid, String orderno, int wincrmType, int jumpwhere) {
        JSONObject object = new JSONObject();
        try {
            object.put("storeId", storeid);
            object.put("orderNo", orderno);
            object.put("jumptype", jumpwhere);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TempData.put("jsonobject", object);
        toUrl(activity, url, null);
    }

    public static void toUrl(Activity context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Any url that does not start with "http" (https included) is treated as relative. For
        // example, "/shop/list" loses its leading slash and becomes base + "shop/list" rather than
        // base + "/shop/list".
        if (!url.startsWith("http")) {
            NaviHelper naviHelper = NaviHelper.getInstance(WinBase.getApplicationContext());

            if (url.startsWith("/")) {
                url = url.substring(1);
            }

            url = naviHelper.getBaseUrl(BaseUrlType.WEB_ADDRESS) + url;
        }

        Class<?> cls = WinJSBridgeHelper.getBridgeContentFragment();
        // If the fragment class is missing, the call does nothing.
        if (cls != null) {
            Intent intent = new Intent(context, cls);
            intent.putExtra("contentdir", url);
            // A null title is replaced with a single space.
            intent.putExtra("contenttitle", title == null ? " " : title);

            NaviEngine.doJumpForward(context, intent);
        }
    }

    public static void toUrlWithResult(Activity context, String url, String title, int requestCode, WinTaskResult taskResult) {
        if (TextUtils.isEmpty(url)) {
            // An empty url aborts taskResult, if one is given, and opens nothing.
            if (taskResult != null) {
                taskResult.abort();
            }
            return;
        }

        // Same relative-to-absolute rewrite as toUrl.
        if (!url.startsWith("http")) {
            NaviHelper naviHelper = NaviHelper.getInstance(WinBase.getApplicationContext());

            if (url.startsWith("/")) {
                url = url.substring(1);
            }

            url = naviHelper.getBaseUrl(BaseUrlType.WEB_ADDRESS) + url;
        }

        Class<?> cls = WinJSBridgeHelper.getBridgeContentFragment();
        if (cls != null) {
            Intent intent = new Intent(context, cls);
            intent.putExtra("contentdir", url);
            // Unlike toUrl, the title is passed as given, including null.
            intent.putExtra("contenttitle", title);
            // Only requestCode goes to NaviEngine. taskResult is used only on the abort paths.
            NaviEngine.doJumpForwardWithResult(context, intent, requestCode);
        } else {
            if (taskResult != null) {
                taskResult.abort();
            }
        }
    }
}
