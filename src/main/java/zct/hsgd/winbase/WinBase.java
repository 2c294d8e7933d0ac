/*
 * Static holders read from anywhere in the process, each with a plain setter and getter. The two
 * activities are kept behind weak references, so these statics do not keep them alive.
 */
package zct.hsgd.winbase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Process-wide state of the app: the Application, the resource strings that name this build
 * (app name, platform, channel source, group), the current customer, and the activities that
 * other code reaches without a reference of its own (the current one, the main tab).
 */
public class WinBase {

    /**
     * Null until setApplication is called; getApplication and getApplicationContext both return
     * this same object.
     */
    private static Application sApplication;
    private static String sAppname;
    private static String sPlatform;
    private static String sSrc;
    private static String sGroup;
    private static String sCustomerId;
    /**
     * A plain flag, changed only through setMainpageinited.
     */
    private static boolean sMainpageinited;
    /**
     * Weak references: once an activity is collected the getters return null, so callers must
     * handle null, as WinMsgDialogActivity and SessionHelper do.
     */
    private static WeakReference<Activity> sCurrentActivity;
    private static WeakReference<Activity> sMainTabActivity;

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getApplicationContext() {
        return sApplication;
    }

    public static void setResourcesStrings(String appname, String platform, String src, String group) {
        sAppname = appname;
        sPlatform = platform;
        sSrc = src;
        sGroup = group;
    }

    public static String getAppnameString() {
        return sAppname;
    }

    public static String getPlatformString() {
        return sPlatform;
    }

    public static String getSrcString() {
        return sSrc;
    }

    public static String getGroupString() {
        return sGroup;
    }

    public static String getCustomerId() {
        return sCustomerId;
    }

    public static void setCustomerId(String customerId) {
        sCustomerId = customerId;
    }

    public static boolean isMainpageinited() {
        return sMainpageinited;
    }

    public static void setMainpageinited(boolean inited) {
        sMainpageinited = inited;
    }

    public static Activity getCurrentActivity() {
        return sCurrentActivity == null ? null : sCurrentActivity.get();
    }

    public static void setCurrentActivity(Activity activity) {
        // Passing null clears the reference instead of wrapping null.
        sCurrentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public static Activity getMainTabActivity() {
        return sMainTabActivity == null ? null : sMainTabActivity.get();
    }

    public static void setMainTabActivity(Activity activity) {
        sMainTabActivity = activity == null ? null : new WeakReference<>(activity);
    }
}
