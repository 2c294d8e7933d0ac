/*
 * Reads build and runtime configuration. Environment flags compare the JENKINSENV property against
 * fixed names, and feature switches compare properties with "1". String getters return named
 * properties from WinProperty, WinDebugProperty or the application's manifest meta-data.
 * isUatCondition and isReleaseCondition combine the environment flags with the navigation address:
 * an explicit build environment wins, otherwise the address decides.
 */
package zct.hsgd.winbase.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.property.WinDebugProperty;
import zct.hsgd.winbase.property.WinProperty;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 配置参数辅助类
 *
 * @ClassName: UtilsConfigProperties
 */
public class UtilsConfigProperties {
    /**
     * Expected JENKINSENV values, each matched exactly by one of the environment predicates below.
     */
    private static final String NATIVE_REL = "nativerel";
    private static final String JENKINS_TEST = "jenkinstest";
    private static final String JENKINS_REL = "jenkinsrel";
    private static final String JENKINS_TESTIN = "jenkinstestin";
    private static final String JENKINS_UAT = "jenkinsuat";
    private static final String NATIVE_UAT = "nativeuat";
    private static final String NATIVE_TEST = "nativetest";

    public static boolean isJenkinsTest() {
        String env = WinProperty.getInstance().getParameter("JENKINSENV");
        // TextUtils.equals accepts null, so a missing JENKINSENV makes every environment predicate
        // false.
        return TextUtils.equals(JENKINS_TEST, env);
    }

    public static boolean isJenkinsUat() {
        String env = WinProperty.getInstance().getParameter("JENKINSENV");
        return TextUtils.equals(JENKINS_UAT, env);
    }

    public static boolean isJenkinsRel() {
        String env = WinProperty.getInstance().getParameter("JENKINSENV");
        return TextUtils.equals(JENKINS_REL, env);
    }

    public static boolean isJenkinsTestin() {
        String env = WinProperty.getInstance().getParameter("JENKINSENV");
        return TextUtils.equals(JENKINS_TESTIN, env);
    }

    public static boolean isNativeTest() {
        String env = WinProperty.getInstance().getParameter("JENKINSENV");
        return TextUtils.equals(NATIVE_TEST, env);
    }

    public static boolean isNativeUat() {
        String env = WinProperty.getInstance().getParameter("JENKINSENV");
        return TextUtils.equals(NATIVE_UAT, env);
    }

    public static boolean isNativeRel() {
        String env = WinProperty.getInstance().getParameter("JENKINSENV");
        return TextUtils.equals(NATIVE_REL, env);
    }

    public static boolean isDebug() {
        String debug = WinProperty.getInstance().getParameter("Debug");
        // Only the exact string "1" enables debug; "true" or a missing value gives false.
        return TextUtils.equals("1", debug);
    }

    public static boolean isSmartUpdate() {
        String naviAddress = getNaviAddress();
        if (!TextUtils.isEmpty(naviAddress) && naviAddress.contains("http://uat.")) {
            String smartUpdate = WinProperty.getInstance().getParameter("SmartUpdate");
            boolean enable = TextUtils.equals("1", smartUpdate);
            return enable;
        } else {
            return false;
        }
    }

    /**
     * These return fixed answers whatever the configuration says: version and APK smart update are
     * off, and MD5 smart update is on.
     */
    public static boolean isSmartUpdateVersion() {
        return false;
    }

    /**
     * 判断更新 MD5 采用智能更新功能
     */
    public static boolean isSmartUpdateMD5() {
        return true;
    }

    public static boolean isSmartUpdateAPK() {
        return false;
    }

    //判断是否是uat环境
    public static boolean isUatCondition() {
        if (!isJenkinsUat() && !isNativeUat()) {
            String str = getNaviAddress();
            if (!TextUtils.isEmpty(str)) {
                if (str.contains("http://uat") || str.contains("https://uat")) {
                    return true;
                }
            }
        } else { //jenkins构建的即为uat版本
            return true;
        }

        return false;
    }

    //判断是否是release环境
    public static boolean isReleaseCondition() {
        // A release build environment decides directly. Otherwise an address that counts as UAT or
        // contains a 192.168 host is not release, and any other address, or an empty one, is
        // treated as release.
        if (!isJenkinsRel() && !isNativeRel()) {
            String str = getNaviAddress();
            if (!TextUtils.isEmpty(str)) {
                // isUatCondition is rechecked here, so with JENKINSENV set to jenkinsuat and a
                // non-empty address this returns false.
                if (isUatCondition() || str.contains("http://192.168") || str.contains("https://192.168")) {
                    return false;
                } else {
                    return true;
                }
            }
        } else { //jenkins构建的即为rel版本
            return true;
        }

        // Reached only when the address is empty and no release environment is set.
        return true;
    }

    /**
     * Only the first element of def is used as the default; with none, null is passed to
     * WinProperty.
     */
    private static String getParameter(String name, String... def) {
        return WinProperty.getInstance().getParameter(name, def.length > 0 ? def[0] : null);
    }

    public static String getSvnId() {
        return getParameter("SVN_ID");
    }

    public static String getLoginMode() {
        return getParameter("LOGIN_MODE");
    }

    public static String getBoxToast() {
        return getParameter("hideBoxToast");
    }

    public static String getEnablePush() {
        return getParameter("ENABLE_PUSH");
    }

    public static String getEnableAllLog() {
        return getParameter("EnableAllLog");
    }

    public static String getEnableLogToSystem() {
        return getParameter("EnableLogToSystem");
    }

    public static String getEnableLogToFile() {
        return getParameter("EnableLogToFile");
    }

    public static String getNeedPOI() {
        return getParameter("needPOI", "1");
    }

    /**
     * Returns true only when needPOI is "0", ignoring case. needPOI defaults to "1", so an unset
     * property yields false.
     */
    public static boolean getPoiSwitch() {
        return "0".equalsIgnoreCase(getNeedPOI());
    }

    /**
     * 获取配置文件的导航地址
     */
    public static String getNaviAddress() {
        return getParameter("NAVI_ADDRESS");
    }

    public static String getDrawerTabTitle() {
        return getParameter("DRAWER_TAB_SHOW_TITILE");
    }

    public static String getWelcomeViewType() {
        return getParameter("WELCOME_VIEWTYPE");
    }

    public static String getActiveOfflineMember() {
        return getParameter("ACTIVE_OFFLINE_MEMBER");
    }

    public static String getExchangeGiftScore() {
        return getParameter("EXCHANGE_GIFT_BY_SCORE");
    }

    public static String getRegistrationMember() {
        return getParameter("REGISTRATION_MEMBER");
    }

    public static String getShowWelcomeLetter() {
        return getParameter("SHOW_WELCOME_LETTER");
    }

    public static String getDrawerTabFirstSpecial() {
        return getParameter("DRAWER_TAB_FIRST_SPECIAL");
    }

    public static String getDrawerTabLastInBottom() {
        return getParameter("DRAWER_TAB_LAST_IN_BOTTOM");
    }

    public static String getMultiLanguageInProtocol() {
        return getParameter("MULTI_LANGUAGE_IN_PROTOCOL");
    }

    public static String getAppDownloadedAlert() {
        return getParameter("APP_DOWNLOADED_ALERT");
    }

    /**
     * Reads a string from the application's manifest meta-data. An empty value is returned as
     * null, and a failed package lookup is logged and also gives null.
     */
    public static String getMetaString(String name) {
        String data = null;
        try {
            PackageManager pm = WinBase.getApplicationContext().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    WinBase.getApplicationContext().getPackageName(),
                    PackageManager.GET_META_DATA);
            data = appInfo.metaData.getString(name);
            if (TextUtils.isEmpty(data)) {
                return null;
            } else {
                return data;
            }
        } catch (PackageManager.NameNotFoundException e) {
            WinLog.e(e);
        }
        return null;
    }

    public static String getDebugString(String name) {
        return getDebugParameter(name);
    }

    /**
     * Debug strings come from WinDebugProperty rather than WinProperty, and getDebugString passes
     * no default.
     */
    private static String getDebugParameter(String name, String... def) {
        return WinDebugProperty.getInstance().getParameter(name, def.length > 0 ? def[0] : null);
    }
}
