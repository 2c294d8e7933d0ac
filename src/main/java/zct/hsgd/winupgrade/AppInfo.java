/*
 * Mutable holder for one package's details: its icon, display name, package name, whether it is a
 * system app, and the path of its package file; of these, only the package name has a getter.
 */
package zct.hsgd.winupgrade;

import android.graphics.drawable.Drawable;

/**
 * 一个安装包的信息：图标、名称、包名、是否系统应用、安装包文件路径。
 */
public class AppInfo {

    private Drawable mAppIcon;
    private String mAppName;
    private String mPackageName;
    private boolean mSysApp;
    private String mLocalFilePath;

    public void setAppIcon(Drawable appIcon) {
        mAppIcon = appIcon;
    }

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public void setSysApp(boolean sysApp) {
        mSysApp = sysApp;
    }

    public void setLocalFilePath(String localFilePath) {
        mLocalFilePath = localFilePath;
    }
}
