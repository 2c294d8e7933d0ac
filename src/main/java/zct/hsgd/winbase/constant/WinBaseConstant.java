/*
 * Holds navigation-change extra keys and builds the navigation-change action from the application
 * package name, which is looked up once and cached.
 */
package zct.hsgd.winbase.constant;

import zct.hsgd.winbase.WinBase;

/**
 *
 * @ClassName: WinBaseConstant
 * @Description: WinBase库相关常量
 *
 */
public class WinBaseConstant {

    // cdn 下载地址
    public static final String DOWNLOAD_CDN_URL = "http://cdn.example/libs/upgrade/";

    public static final String EXTRA_KEY = "navi_key";
    public static final String EXTRA_VALUE = "navi_value";
    private static final String ACTION_NAVI_CHANGED = ".ACTION_NAVI_CHANGED";

    private static String PACKAGE_NAME;

    /**
     * The first call needs the WinBase application context to be available; later calls reuse the
     * cached name and return "<package>.ACTION_NAVI_CHANGED".
     */
    public static String getNaviChangeAction() {
        if (PACKAGE_NAME == null) {
            PACKAGE_NAME = WinBase.getApplicationContext().getPackageName();
        }
        return PACKAGE_NAME + ACTION_NAVI_CHANGED;
    }
}
