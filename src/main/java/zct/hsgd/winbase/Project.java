/*
 * Decides which app role or build is running from four inputs: the package name, the group string
 * from WinBase, the leading number of the app's version name, and a user tag set through
 * setUserTag. The saler, dealer and vtc checks split at version 3: from 3 on they are chosen by
 * the tag, below 3 by a substring of the package name. The SR checks use the package name or the
 * group string, and the brilarex check uses only the group string. The tag is a static field, so
 * setUserTag must run before the tag-based checks can give true; until then those checks return
 * false for version 3 and up.
 */
package zct.hsgd.winbase;

import android.text.TextUtils;

import zct.hsgd.winbase.utils.UtilsApplication;

public class Project {

    public static final String BRILAREX = "brilarex";
    public static final String WINRETAIL_ZCT_SR = "winretailzctsr";
    public static final String WINRETAIL_ZCT_DEALER = "winretailzctdealer";
    public static final String WINRETAIL_ZCT_VTC = "winretailzctvtc";
    public static final String WINRETAIL_ZCT_SALER = "winretailzctsaler";

    /**
     * Shared by every tag-based check and null until setUserTag is called; TextUtils.equals
     * against null is false, so no role matches by tag then.
     */
    private static String mUserTag;

    private static String getGroupName() {
        return WinBase.getGroupString();
    }

    public static boolean isWinretailsaler() {
        return isWinretailzctsaler();
    }

    public static void setUserTag(String tag) {
        mUserTag = tag;
    }

    public static String getUserTag() {
        return mUserTag;
    }

    /**
     * The leading digits of the version name are parsed, so "3.2.1" gives 3 and "12.0" gives 12.
     * A name that does not start with a digit throws NumberFormatException.
     */
    public static boolean isVersion3() {
        int versionCode;
        String appPackageName = WinBase.getApplicationContext().getPackageName();
        String appVersion = UtilsApplication.getApplicationVersion(WinBase.getApplicationContext());
        // replaceFirst keeps only the leading run of digits, e.g. "2.9.0" becomes "2", which gives
        // false here.
        versionCode = Integer.parseInt(appVersion.replaceFirst("^(\\d+).*", "$1"));
        return versionCode >= 3;

    }

    public static boolean isWinretailzctsaler() {
        String appPackageName = WinBase.getApplicationContext().getPackageName();
        String appVersion = UtilsApplication.getApplicationVersion(WinBase.getApplicationContext());
        int versionCode = Integer.parseInt(appVersion.replaceFirst("^(\\d+).*", "$1"));
        // For example, version "3.0" with tag "saler" gives true whatever the package name, while
        // version "2.5" ignores the tag and needs the package name to contain winretailzctsaler.
        if (versionCode >= 3 && TextUtils.equals(mUserTag, "saler")) {
            return true;
        } else if (versionCode < 3 && appPackageName.contains(WINRETAIL_ZCT_SALER)) {
            return true;
        }
        return false;
    }

    public static boolean isWinretailzctsr() {
        String appPackageName = WinBase.getApplicationContext().getPackageName();
        // No version check here: a package name containing winretailzctsr, or a group string equal
        // to it, is enough at any version.
        if(appPackageName.contains(WINRETAIL_ZCT_SR)){
            return true;
        }else if (WINRETAIL_ZCT_SR.equals(getGroupName())){
            return true;
        }

        return false;
    }

    /**
     * Same test as isWinretailzctsr, but only when the leading version number is 3 or more.
     */
    public static boolean isWinretailzctNewSR(){
        String appPackageName = WinBase.getApplicationContext().getPackageName();
        String appVersion = UtilsApplication.getApplicationVersion(WinBase.getApplicationContext());
        int versionCode;
        versionCode = Integer.parseInt(appVersion.replaceFirst("^(\\d+).*", "$1"));
        if (versionCode >= 3){
            if(appPackageName.contains(WINRETAIL_ZCT_SR)){
                return true;
            }
            else if (WINRETAIL_ZCT_SR.equals(getGroupName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWinretailzctpack(){
        String appPackageName = WinBase.getApplicationContext().getPackageName();
        // Package name only, with no version or tag check, so a version 3 build carrying another
        // tag still passes if its package contains winretailzctsaler.
        if (appPackageName.contains(WINRETAIL_ZCT_SALER)) {
            return true;
        }
        return false;
    }

    public static boolean isWinretailzctdealer() {
        String appPackageName = WinBase.getApplicationContext().getPackageName();
        String appVersion = UtilsApplication.getApplicationVersion(WinBase.getApplicationContext());
        int versionCode = Integer.parseInt(appVersion.replaceFirst("^(\\d+).*", "$1"));
        // Same split as isWinretailzctsaler, matching tag "dealer" from version 3 on and the
        // dealer package substring below it.
        if (versionCode >= 3 && TextUtils.equals(mUserTag, "dealer")) {
            return true;
        } else if (versionCode < 3 && appPackageName.contains(WINRETAIL_ZCT_DEALER)) {
            return true;
        }
        return false;
    }

    public static boolean isWinretailzctvtc() {
        String appPackageName = WinBase.getApplicationContext().getPackageName();
        String appVersion = UtilsApplication.getApplicationVersion(WinBase.getApplicationContext());
        int versionCode = Integer.parseInt(appVersion.replaceFirst("^(\\d+).*", "$1"));
        // Same split again, with tag "vtc" from version 3 on and the vtc package substring below
        // it.
        if (versionCode >= 3 && TextUtils.equals(mUserTag, "vtc")) {
            return true;
        } else if (versionCode < 3 && appPackageName.contains(WINRETAIL_ZCT_VTC)) {
            return true;
        }
        return false;
    }

    public static boolean isWinretaildealer() {
        return isWinretailzctdealer();
    }

    public static boolean isWinretailsr() {
        return isWinretailzctsr() || isWinretailzctNewSR();
    }

    public static boolean isBrilarex() {
        return BRILAREX.equals(getGroupName());
    }

    public static boolean isWinretailD() {
        // True for either dealer or vtc; both parse the version name, so a name without leading
        // digits throws here too.
        return isWinretailzctdealer() || isWinretailzctvtc();
    }

    public static int getDefaultIndicator() {
        // Each branch and the final return yield -1, so the result does not depend on the role,
        // but the checks still run in this order and the version-parsing ones can throw
        // NumberFormatException.
        if (isWinretailzctsaler()) {
            return -1;
        } else if (isWinretailzctdealer()) {
            return -1;
        } else if (isWinretailzctsr()) {
            return -1;
        } else if (isWinretailzctvtc()) {
            return -1;
        } else if (isBrilarex()) {
            return -1;
        }
        return -1;
    }

    public static int getDefaultSpinkit() {
        // Same shape as getDefaultIndicator: -1 on every path.
        if (isWinretailzctsaler()) {
            return -1;
        } else if (isWinretailzctdealer()) {
            return -1;
        } else if (isWinretailzctsr()) {
            return -1;
        } else if (isWinretailzctvtc()) {
            return -1;
        } else if (isBrilarex()) {
            return -1;
        }
        return -1;
    }
}
