/*
 * Holds static checks for the APK upgrade flow. They test whether the stored update record makes
 * an update mandatory, whether a remote version is newer than the installed one, and whether a
 * downloaded file is an archive for the expected package. isForced reads the cached update JSON
 * from the local info table, parses it into a G301UpdateModel, and uses needUpdate for the version
 * test. checkUpdateFile uses getAppInfo, which reads the archive with PackageManager without
 * installing it.
 */
package zct.hsgd.winupgrade;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.File;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.BaseDBColumns;
import zct.hsgd.winbase.db.BaseDBOperator;
import zct.hsgd.winbase.parser.model.G301UpdateModel;
import zct.hsgd.winbase.utils.UtilsApplication;
import zct.hsgd.winbase.winlog.WinLog;

public class UtilsApkUpgrade {
    /**
     * Used only by getAppInfo, as the app name when no icon can be loaded from the archive.
     */
    private static final String DEFAULT_PACKAGE = "zct.hsgd.wincrm";

    public static boolean isForced() {
        boolean isForced = false;
        final String type = String.valueOf(301);
        String[] args = {type};
        G301UpdateModel model = new G301UpdateModel();
        Cursor cursor = BaseDBOperator.getInstance(WinBase.getApplication()).
                getInfoRecord(BaseDBColumns.INFO_TABLE_ALL_COLUMNS, "type=?", args, null, null, null);
        // Only the first matching row is parsed. With no row, or with null content, instance() is
        // never called on the model.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String jsonString = cursor.getString(cursor.getColumnIndex("content"));
                if (jsonString != null) {
                    model.instance(jsonString);
                }
            }
            cursor.close();
        }

        // Only the entry for this app's own package counts. The loop stops at that entry, so later
        // duplicates are ignored, and with no match the result stays false.
        for (G301UpdateModel.ApkInFo apkInFo : model.mApkInFos) {
            if (!apkInFo.mPackageName.equals(WinBase.getApplicationContext().getPackageName())) {
                continue;
            }
            // Forced only when the remote version is newer and the force flag is exactly "1"; a
            // newer version with any other flag is not forced.
            isForced = UtilsApkUpgrade.needUpdate(apkInFo.mPackageName, apkInFo.mVersion.trim()) && TextUtils.equals("1", apkInFo.mForce);
            break;
        }
        return isForced;
    }

    public static boolean needUpdate(String pkg, String version) {
        PackageManager manager = WinBase.getApplicationContext().getPackageManager();
        String localVersion;
        try {
            PackageInfo info = manager.getPackageInfo(pkg, 0);
            localVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            WinLog.e(e);
            localVersion = "1.0.0";
        }
        int local = UtilsApplication.convertApplicationVersion(localVersion);
        int ware = UtilsApplication.convertApplicationVersion(version);
        // Returns true only when the converted remote version is strictly greater; equal versions
        // return false.
        if (ware <= local) {
            return false;
        }
        return true;
    }

    public static boolean checkUpdateFile(G301UpdateModel.ApkInFo apkInFo, File file) {
        boolean ret = true;
        if (!file.exists()) {
            return false;
        }
        try {
            AppInfo app = getAppInfo(WinBase.getApplicationContext(), file, DEFAULT_PACKAGE);
            // A file that PackageManager cannot parse as an archive yields null and fails the
            // check.
            if (app == null) {
                return false;
            }
            String pkg = apkInFo.mPackageName;
            // Package names are compared after trimming both sides. Any exception thrown while
            // reading or comparing them also makes the check return false.
            if (!TextUtils.equals(app.getPackageName().trim(), pkg.trim())) {
                ret = false;
            }
        } catch (Exception ex) {
            ret = false;
            WinLog.e(ex);
        }

        return ret;
    }

    private static AppInfo getAppInfo(Context context, File apkPath, String pkgName) {

        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath.getAbsolutePath(), PackageManager.GET_ACTIVITIES);

        if (packageInfo == null)
            return null;

        AppInfo appInfo = new AppInfo();
        ApplicationInfo appin = packageInfo.applicationInfo;
        // Pointing both source paths at the archive lets loadIcon and loadLabel read resources
        // from the uninstalled file.
        appin.sourceDir = apkPath.getAbsolutePath();
        appin.publicSourceDir = apkPath.getAbsolutePath();
        // When no icon loads, only the fallback icon and name are set, so the returned AppInfo has
        // no package name.
        if (appin.loadIcon(pm) == null) {
            Resources res = context.getResources();
            appInfo.setAppIcon(res.getDrawable(R.drawable.ic_launcher));
            appInfo.setAppName(pkgName);
        } else {
            appInfo.setAppIcon(appin.loadIcon(pm));
            appInfo.setAppName(appin.loadLabel(pm).toString());
            appInfo.setPackageName(appin.packageName);
            appInfo.setSysApp(false);
            appInfo.setLocalFilePath(apkPath.getAbsolutePath());
        }
        return appInfo;
    }
}
