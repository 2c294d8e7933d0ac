/*
 * Identifies vendor Android skins by reading system properties through reflection on the hidden
 * SystemProperties class or, for Flyme, by parsing Build.DISPLAY. Each check returns false when
 * the value is missing, unreadable or malformed, and reflection or parse exceptions are logged.
 * The class also holds a fixed list of camera package names.
 */
package zct.hsgd.winbase.utils;

import java.util.List;
import java.util.Collections;
import java.util.Arrays;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 厂商系统（EMUI、MIUI、Flyme）的识别，读取系统属性判断版本。
 */
public class UtilsOS {

    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    /** MIUI6 的 ro.miui.ui.version.code 为 4 */
    private static final int MIUI6_VERSION_CODE = 4;

    /**
     * 读取系统属性，读不到时返回 ""。
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class, String.class);
            // The second argument is the default returned for an unset key.
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            WinLog.e(e);
            return "";
        }
    }

    /**
     * 是否华为 EMUI 3.1（ro.build.version.emui 为 EmotionUI_3.1 或 EmotionUI 3.1）。
     */
    public static boolean isEMUI3_1() {
        String emui = getSystemProperty(KEY_EMUI_VERSION);
        // Two spellings are accepted, with an underscore or a space; other 3.x versions such as
        // 3.0 return false.
        return "EmotionUI_3.1".equals(emui) || "EmotionUI 3.1".equals(emui);
    }

    /**
     * 是否 MIUI6 及以上：优先看 version.code，其次看 version.name（如 "V6"、"V12"）。
     */
    public static boolean isMIUI6Later() {
        String code = getSystemProperty(KEY_MIUI_VERSION_CODE);
        if (!TextUtils.isEmpty(code)) {
            try {
                // Example: code "4" gives true and "3" gives false. A non-numeric code falls
                // through to the name check.
                return Integer.parseInt(code.trim()) >= MIUI6_VERSION_CODE;
            } catch (NumberFormatException e) {
                WinLog.e(e);
            }
        }
        String name = getSystemProperty(KEY_MIUI_VERSION_NAME);
        if (!TextUtils.isEmpty(name) && name.startsWith("V")) {
            try {
                // Example: "V12" gives 12, so the result is true. A name like "V6.5" fails to
                // parse, and the method returns false.
                return Integer.parseInt(name.substring(1).trim()) >= 6;
            } catch (NumberFormatException e) {
                WinLog.e(e);
            }
        }
        return false;
    }

    /**
     * 是否魅族 Flyme 4 及以上：Build.DISPLAY 形如 "Flyme OS 4.5.4.2U" 或 "Flyme 6.3.0.0A"。
     */
    public static boolean isFlymeOS4Later() {
        String display = Build.DISPLAY;
        if (TextUtils.isEmpty(display) || !display.toLowerCase().contains("flyme")) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)(\\.\\d+)*").matcher(display);
        if (matcher.find()) {
            try {
                return Integer.parseInt(matcher.group(1)) >= 4;
            } catch (NumberFormatException e) {
                // Catches digit runs too long for an int.
                WinLog.e(e);
            }
        }
        return false;
    }

    /**
     * 系统相机包名：这些相机拍照时改用 ACTION_IMAGE_CAPTURE_SECURE 解析出的相机应用。
     */
    public static final List<String> PHOTO_CATEGORY = Collections.unmodifiableList(Arrays.asList(
            "com.android.camera",
            "com.huawei.camera",
            "com.oppo.camera",
            "com.oneplus.camera",
            "com.sec.android.app.camera",
            "com.mediatek.camera"));
}
