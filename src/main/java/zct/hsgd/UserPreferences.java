/*
 * Stores one flag, whether new messages are announced in the notification bar, in a private
 * preferences file reached through the application context.
 */
package zct.hsgd;

import android.content.Context;
import android.content.SharedPreferences;

import zct.hsgd.winbase.WinBase;

/**
 * 用户的消息偏好，保存在应用私有的 SharedPreferences 里。
 */
public class UserPreferences {

    private static final String PREFS_NAME = "user_preferences";
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";

    private UserPreferences() {
    }

    private static SharedPreferences prefs() {
        Context context = WinBase.getApplicationContext();
        // Returns null instead of throwing when no application context is available.
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否在通知栏提醒新消息，默认开启。
     */
    public static boolean getNotificationToggle() {
        SharedPreferences prefs = prefs();
        // With no preferences the toggle reads as on, and setNotificationToggle drops the write.
        return prefs == null || prefs.getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static void setNotificationToggle(boolean on) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_NOTIFICATION_TOGGLE, on).apply();
        }
    }
}
