/*
 * Derives identifiers for this device and caches them in static fields. getUniquePsuedoID turns
 * Build fields plus ANDROID_ID into a name-based UUID. getEmulatorID hashes the fingerprint,
 * hardware and ANDROID_ID with UtilsCrypto.hashString, adding "emu-" when isEmulator matches. Both
 * are synchronized so each value is computed once per process. getAndroidId is package-visible and
 * is also used by UtilsHardwareInfo.
 */
package zct.hsgd.winbase.utils;

import java.security.NoSuchAlgorithmException;
import java.security.MessageDigest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 设备标识。
 */
public class UtilsDevice {

    private static final String EMULATOR_PREFIX = "emu-";

    private static String sPsuedoID;
    private static String sEmulatorID;

    private UtilsDevice() {
    }

    /**
     * 由机型信息与 ANDROID_ID 生成的伪唯一 ID（UUID 格式），同一设备上保持不变，不需要任何权限。
     */
    public static synchronized String getUniquePsuedoID() {
        if (sPsuedoID == null) {
            // The "|" separators stop neighbouring fields from running together into the same
            // seed.
            String seed = Build.BOARD + "|" + Build.BRAND + "|" + Build.DEVICE + "|" + Build.HARDWARE
                    + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.PRODUCT + "|" + getAndroidId();
            // nameUUIDFromBytes makes an MD5-based type-3 UUID, so the same seed always yields the
            // same ID.
            sPsuedoID = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
        }
        return sPsuedoID;
    }

    /**
     * 用于识别模拟器的设备 ID：由系统指纹与 ANDROID_ID 生成；判定为模拟器时带 "emu-" 前缀，
     * 服务端据此区分真机与模拟器。
     */
    public static synchronized String getEmulatorID() {
        if (sEmulatorID == null) {
            String seed = Build.FINGERPRINT + "|" + Build.HARDWARE + "|" + getAndroidId();
            String id = UtilsCrypto.hashString(seed);
            // The prefix depends on isEmulator's string checks against Build values.
            sEmulatorID = isEmulator() ? EMULATOR_PREFIX + id : id;
        }
        return sEmulatorID;
    }

    private static boolean isEmulator() {
        // Null Build values become "", so the contains checks below cannot throw.
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT.toLowerCase();
        String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase();
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE.toLowerCase();
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT.toLowerCase();
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || fingerprint.contains("vbox") || model.contains("emulator")
                || model.contains("android sdk built for") || hardware.contains("goldfish")
                || hardware.contains("ranchu") || hardware.contains("vbox86")
                || product.contains("sdk") || product.contains("emulator");
    }

    static String getAndroidId() {
        try {
            Context context = WinBase.getApplicationContext();
            if (context != null) {
                String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(id)) {
                    return id;
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        // Returns "" when there is no context, the ID is empty, or the lookup throws. Seeds then
        // rely on Build values alone.
        return "";
    }

    /**
     * 字符串（UTF-8）的 MD5，32 位小写十六进制；null 按空串计算。
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // %02x keeps the leading zero, so each byte adds exactly two characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            WinLog.e(e);
            return "";
        }
    }
}
