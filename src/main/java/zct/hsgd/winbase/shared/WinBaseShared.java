/*
 * Reads and writes app settings in SharedPreferences, either the default file named by SHARED or a
 * file the caller names. When sIsSimpEntry is set, string values pass through
 * UtilsCrypto.xorEncryptString on both write and read. The Wi-Fi MAC key is exempt from this in
 * the default file. Int and boolean values are always stored as they are.
 */
package zct.hsgd.winbase.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import zct.hsgd.winbase.utils.UtilsCrypto;

public class WinBaseShared {
    
    private static final String SHARED = "winbase_shared";
    public static final String KEY_USER_ID = "";
    /**
     * Checked on every string read and write rather than cached.
     */
    private static boolean sIsSimpEntry = false; // 是否需要简单加密存储


    /**
     * Exempt only in the default-file methods; the overloads that take a file name do not check
     * this key.
     */
    public static final String KEY_WIFI_MAC = "wifi_mac"; // 不需要存加密后的wifi_mac
    public static final String KEY_PROTOCOL_PARAMETER = "_protocol_parameter";
    public static final String KEY_LOCATION_CODE = "key_location_code";
    public static final String KEY_ORG_CODE = "key_org_code";
    public static final String KEY_DEFAULT_LOCATION_CODE = "key_default_location_code";
    public static final String KEY_SRC = "src";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_HOME_DIR = "home_dir";
    public static final String KEY_GROUP = "group";
    public static final String KEY_APPNAME = "appname";


    public static String getShared(Context context, String name) {
        // A null context or empty key returns null without touching storage, and a missing key
        // also returns null.
        if (context != null && !TextUtils.isEmpty(name)) {
            SharedPreferences sp = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
            if (sIsSimpEntry && !KEY_WIFI_MAC.equals(name)) {
                String encryptValue = sp.getString(name, null);
                if (encryptValue != null) {
                    return UtilsCrypto.xorEncryptString(encryptValue, "");
                }
                return null;
            }
            return sp.getString(name, null);
        }
        return null;
    }

    public static String getShared(Context context, String name,
            String sharedName) {

        // Unlike the default-file read, this overload has no null check, so context must not be
        // null.
        SharedPreferences sp = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);

        if (sIsSimpEntry) {

            String encryptValue = sp.getString(name, null);

            if (encryptValue != null) {
                return UtilsCrypto.xorEncryptString(encryptValue, "");
            }
            return null;
        } else {
            return sp.getString(name, null);
        }
    }

    public static void setShared(Context context, String key, String value) {

        SharedPreferences sp = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);

        if (sIsSimpEntry && !KEY_WIFI_MAC.equals(key)) {
            // Under the transform a null value writes nothing, leaving any earlier value in place.
            if (value != null) {
                String encryptKey = UtilsCrypto.xorEncryptString(value, "");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                sp.edit().putString(key, encryptKey).apply();
            }
        } else {
            sp.edit().putString(key, value).apply();
        }
    }

    public static void setShared(Context context, String key, int value) {
        context.getSharedPreferences(SHARED, Context.MODE_PRIVATE).edit().putInt(key, value)
                .apply();
    }

    public static void setShared(Context context, String key, boolean value) {
        context.getSharedPreferences(SHARED, Context.MODE_PRIVATE).edit().putBoolean(key, value)
                .apply();
    }

    public static void setShared(Context context, String key, String value,
            String shareName) {

        SharedPreferences sp = context.getSharedPreferences(shareName, Context.MODE_PRIVATE);

        // Same rule as the default-file writer, but without the Wi-Fi MAC exemption.
        if (sIsSimpEntry) {
            if (value != null) {
                String encryptKey = UtilsCrypto.xorEncryptString(value, "");
                sp.edit().putString(key, encryptKey).apply();
            }
        } else {
            sp.edit().putString(key, value).apply();
        }
    }

    public static int getIntShared(Context context, String key) {
        // Returns -1 when the key has never been stored, so -1 cannot be told apart from a stored
        // -1.
        return context.getSharedPreferences(SHARED, Context.MODE_PRIVATE).getInt(key, -1);
    }

    public static boolean getBooleanShared(Context context, String key,
            boolean def) {
        return context.getSharedPreferences(SHARED, Context.MODE_PRIVATE).getBoolean(key, def);
    }
    

    private static final String ENCRYKEY = "";
    
}
