package zct.hsgd.winbase.utils;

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
        if (context != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
                }
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        if (TextUtils.isEmpty(imei)) {
            imei = UtilsDevice.getAndroidId();
        }
        sIMEI = imei == null ? "" : imei;
        return sIMEI;
    }

    /**
     * 设备 ID（用于设备登录，需稳定）：优先 IMEI/ANDROID_ID，都没有时用伪唯一 ID。
     */
    public static String getDeviceID() {
        String id = getIMEI(WinBase.getApplicationContext());
        if (TextUtils.isEmpty(id)) {
            id = UtilsDevice.getUniquePsuedoID();
        }
        return id;
    }
}
