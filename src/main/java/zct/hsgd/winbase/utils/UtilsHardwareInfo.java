/*
 * Reports hardware facts: a device identifier, storage and memory sizes, phone model and CPU type.
 * getIMEI caches its answer in sIMEI and falls back to UtilsDevice.getAndroidId, and getDeviceID
 * adds a final fallback to the pseudo ID. Memory values come from ActivityManager through
 * getMemoryInfo, and storage values come from StatFs on the data directory. Values that cannot be
 * read come back as 0 or "".
 */
package zct.hsgd.winbase.utils;

import java.io.IOException;
import java.io.FileReader;
import java.io.BufferedReader;
import android.os.StatFs;
import android.os.Environment;
import android.app.ActivityManager;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 硬件信息。
 */
public class UtilsHardwareInfo {

    /**
     * Cached identifier. An empty value does not count as cached, so the lookup runs again on the
     * next call.
     */
    private static String sIMEI;

    private UtilsHardwareInfo() {
    }

    /**
     * 读取 IMEI。Android 10 起普通应用无法读取，或未授予 READ_PHONE_STATE 时，退回 ANDROID_ID；
     * 都取不到时返回 ""。
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static synchronized String getIMEI(Context context) {
        if (!TextUtils.isEmpty(sIMEI)) {
            return sIMEI;
        }
        String imei = null;
        // The telephony lookup runs only below Android 10 and only when READ_PHONE_STATE is
        // granted; otherwise the ANDROID_ID fallback applies.
        if (context != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    // getImei is used from Android 8 on, where getDeviceId is deprecated.
                    imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
                }
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        if (TextUtils.isEmpty(imei)) {
            imei = UtilsDevice.getAndroidId();
        }
        // Stored even when empty, but the isEmpty check at the top makes the next call retry.
        sIMEI = imei == null ? "" : imei;
        return sIMEI;
    }

    /**
     * 设备 ID（用于设备登录，需稳定）：优先 IMEI/ANDROID_ID，都没有时用伪唯一 ID。
     */
    public static String getDeviceID() {
        // The pseudo ID is used only when neither IMEI nor ANDROID_ID could be read.
        String id = getIMEI(WinBase.getApplicationContext());
        if (TextUtils.isEmpty(id)) {
            id = UtilsDevice.getUniquePsuedoID();
        }
        return id;
    }

    /**
     * 机身存储（data 分区）总大小，单位字节。
     */
    public static long getRomSize() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getTotalBytes();
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
            return 0L;
        }
    }

    /**
     * 机身存储（data 分区）可用大小，单位字节。
     */
    public static long getFreeRomSize() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
            return 0L;
        }
    }

    private static ActivityManager.MemoryInfo getMemoryInfo() {
        // If the context or service is missing, a fresh MemoryInfo is returned with zero fields,
        // so callers get 0.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        Context context = WinBase.getApplicationContext();
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                am.getMemoryInfo(info);
            }
        }
        return info;
    }

    /**
     * 运行内存总大小，单位字节。
     */
    public static long getRamSize() {
        return getMemoryInfo().totalMem;
    }

    /**
     * 当前可用运行内存，单位字节。
     */
    public static long getAvailMemory() {
        return getMemoryInfo().availMem;
    }

    /**
     * 手机型号，如 "MI 8"。
     */
    public static String getPhoneModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /**
     * CPU 型号：读 /proc/cpuinfo 的 Hardware 或 model name 行，读不到时用支持的 ABI 列表。
     */
    public static String getCpuType() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            String model = null;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                // A Hardware line returns at once. Only the first model name is remembered, and it
                // is used only when no Hardware line appears.
                if ("Hardware".equalsIgnoreCase(key)) {
                    return line.substring(colon + 1).trim();
                }
                if (model == null && "model name".equalsIgnoreCase(key)) {
                    model = line.substring(colon + 1).trim();
                }
            }
            if (!TextUtils.isEmpty(model)) {
                return model;
            }
        } catch (IOException e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(reader);
        }
        // Reached when the file could not be read or had neither key; the ABIs are joined with
        // commas, such as "arm64-v8a,armeabi-v7a".
        return TextUtils.join(",", Build.SUPPORTED_ABIS);
    }
}
