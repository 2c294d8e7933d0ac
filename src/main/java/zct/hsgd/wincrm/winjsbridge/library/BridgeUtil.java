package zct.hsgd.wincrm.winjsbridge.library;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogHelper;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * Helpers for the yy:// bridge protocol between BridgeWebView and the page's
 * WebViewJavascriptBridge.js.
 * <pre>
 * page -> native: yy://__QUEUE_MESSAGE__/           the page has queued messages
 *                 yy://return/{function}/{data}      the page answers a javascript: call
 * native -> page: javascript:WebViewJavascriptBridge.{function}(...);
 * </pre>
 */
public class BridgeUtil {

    public static final String YY_OVERRIDE_SCHEMA = "yy://";
    public static final String YY_RETURN_DATA = YY_OVERRIDE_SCHEMA + "return/";
    public static final String JS_BRIDGE_PREFIX = "javascript:WebViewJavascriptBridge.";
    private static final String SPLIT_MARK = "/";

    private BridgeUtil() {
    }

    /**
     * "yy://return/_fetchQueue/[...]" gives "_fetchQueue"; a url with no data part gives the rest
     * after the prefix.
     */
    public static String getFunctionFromReturnUrl(String url) {
        if (url == null || !url.startsWith(YY_RETURN_DATA)) {
            return null;
        }
        String rest = url.substring(YY_RETURN_DATA.length());
        int split = rest.indexOf(SPLIT_MARK);
        return split < 0 ? rest : rest.substring(0, split);
    }

    /**
     * "yy://return/_fetchQueue/[...]" gives "[...]"; the data may itself contain '/'. A url with
     * no data part gives null.
     */
    public static String getDataFromReturnUrl(String url) {
        if (url == null || !url.startsWith(YY_RETURN_DATA)) {
            return null;
        }
        String rest = url.substring(YY_RETURN_DATA.length());
        int split = rest.indexOf(SPLIT_MARK);
        return split < 0 ? null : rest.substring(split + 1);
    }

    /**
     * "javascript:WebViewJavascriptBridge._fetchQueue();" gives "_fetchQueue", the name the page
     * answers under in its yy://return/ url.
     */
    public static String parseFunctionName(String jsUrl) {
        if (jsUrl == null) {
            return null;
        }
        String name = jsUrl.startsWith(JS_BRIDGE_PREFIX) ? jsUrl.substring(JS_BRIDGE_PREFIX.length()) : jsUrl;
        int bracket = name.indexOf('(');
        if (bracket >= 0) {
            name = name.substring(0, bracket);
        }
        return name.replace(";", "").trim();
    }

    /**
     * Injects a script from the assets into the page that has just loaded.
     */
    public static void webViewLoadLocalJs(WebView view, String path) {
        if (view == null || TextUtils.isEmpty(path)) {
            return;
        }
        String jsContent = assetFile2Str(view.getContext(), path);
        if (!TextUtils.isEmpty(jsContent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // evaluateJavascript runs the text as it is; a javascript: url would be
                // percent-decoded first
                view.evaluateJavascript(jsContent, null);
            } else {
                view.loadUrl("javascript:" + jsContent);
            }
        }
    }

    /**
     * Reads an asset text file, dropping whole-line "//" comments. Returns null when the asset
     * cannot be read.
     */
    public static String assetFile2Str(Context context, String path) {
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().startsWith("//")) {
                    sb.append(line).append('\n');
                }
            }
            return sb.toString();
        } catch (IOException e) {
            WinLog.e(e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    WinLog.e(e);
                }
            }
        }
    }

    /**
     * Asks before leaving a page that intercepts back ("backMonitor"): OK leaves the page, cancel
     * stays on it.
     */
    public static void showReturnDialog(String message, final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WinDialogParam param = new WinDialogParam(WinDialogParam.CONFIRM_NORMAL)
                .setMsgTxt(message)
                .setOnOK(new Runnable() {
                    @Override
                    public void run() {
                        NaviEngine.doJumpBack(activity);
                    }
                });
        WinDialogHelper.create(activity, param).show();
    }
}
