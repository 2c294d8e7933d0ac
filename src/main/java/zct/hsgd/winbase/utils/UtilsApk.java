/*
 * Wraps PackageManager lookups for a given package name. An empty name or a null context is
 * treated as not installed.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 已安装应用的查询与启动。
 */
public class UtilsApk {

    private UtilsApk() {
    }

    /**
     * 包名为 packageName 的应用是否已安装。
     */
    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is the whole check.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 启动 packageName 应用的 intent 文本（Intent.toUri(URI_INTENT_SCHEME)，可用 Intent.parseUri 还原）。
     * 应用已安装时为它的启动入口；未安装时为打开应用市场详情页的 market://details?id=… 链接。
     */
    public static String determinePackage(Context context, String packageName) {
        Intent intent = null;
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                // getLaunchIntentForPackage gives null for an installed app that has no launcher
                // entry, which also leads to the market link below.
                intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + (packageName == null ? "" : packageName)));
        }
        // FLAG_ACTIVITY_NEW_TASK lets the restored intent be started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent.toUri(Intent.URI_INTENT_SCHEME);
    }
}
