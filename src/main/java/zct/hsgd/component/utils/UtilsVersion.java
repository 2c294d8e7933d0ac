/*
 * Helpers for opening warehouse screens by tree code through NaviTreecodeJump, and for reading and
 * comparing the app's version string.
 */
package zct.hsgd.component.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsApplication;

public class UtilsVersion {

    public static void toTreeCodeByVersion(Activity activity, String treeCode, String oldTreeCode, Bundle bundle) {
        // Only treeCode is passed to the jump.
        NaviTreecodeJump.doJump(activity,bundle,treeCode);
    }

    public static void toWarehouseByVersion(Activity activity, Bundle bundle) {
        toTreeCodeByVersion(activity, "jyddsc", "sryhxdgggn", bundle);
    }

    public static void toDealerWarehouse(Activity activity, Bundle bundle) {
        toTreeCodeByVersion(activity, "warehouses_mp", "yhxdgggn", bundle);
    }

    /**
     * 获取版本号第一位数字
     */
    public static int getVersionFirstCode() {
        String version = UtilsApplication.getApplicationVersion(WinBase.getApplicationContext());
        // Keeps the leading digit run, e.g. "12.3.4" becomes "12"; a version that does not start
        // with a digit stays unchanged and parseInt then throws.
        String versionFirstNum = version.replaceFirst("^(\\d+).*", "$1");
        return Integer.parseInt(versionFirstNum);
    }

    /**
     * 检查 版本是否需要升级
     */
    public static boolean needupgrade(Activity ac, String version) {
        boolean needupgrade = false;
        PackageManager manager = ac.getPackageManager();
        // Used as the local version when the package lookup throws NameNotFoundException.
        String localVersion = "1.0.0";
        try {
            PackageInfo info = manager.getPackageInfo(ac.getPackageName(), 0);
            localVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // True only when the local version converts to a strictly smaller number than the given
        // one; equal versions return false.
        if (UtilsApplication.convertApplicationVersion(localVersion)
                < UtilsApplication.convertApplicationVersion(version)) {
            needupgrade = true;
        }
        return needupgrade;
    }
}
