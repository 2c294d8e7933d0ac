/*
 * Reversibly encodes strings. encrypt applies UtilsCrypto.xorEncryptString with key, then Base64
 * twice, URL-safe and then standard without wrapping, and swaps '=' padding for '_'. decrypt
 * undoes the steps in reverse order. When mUseSecret is false, or the input is empty, both return
 * the input unchanged.
 */
package zct.hsgd.winbase.zctdb;

import android.text.TextUtils;
import android.util.Base64;

import zct.hsgd.winbase.utils.UtilsCrypto;
import zct.hsgd.winbase.winlog.WinLog;

public class UtilsSecret {
    //暂时写死，要开启任何加密时候此值必须为true
    public static boolean mUseSecret = true;

    public static String key = "";

    public static String encrypt(String src) {
        if (!mUseSecret) {
            return src;
        }
        WinLog.t();
        if (TextUtils.isEmpty(src)) {
            return src;
        }
        src = Base64.encodeToString(
                Base64.encodeToString(UtilsCrypto.xorEncryptString(src, key).getBytes(),
                        Base64.URL_SAFE).getBytes(),
                Base64.NO_WRAP).replaceAll("=", "_");
        WinLog.t();

        return src;
    }

    public static String decrypt(String src) {
        if (!mUseSecret) {
            return src;
        }
        WinLog.t();
        if (TextUtils.isEmpty(src)) {
            return src;
        }
        // Standard Base64 output never contains '_', so mapping every '_' back to '=' restores the
        // padding exactly.
        src = src.replaceAll("_", "=");
        String stemp;
        stemp = new String(Base64.decode(src, Base64.DEFAULT));
        src = UtilsCrypto.xorEncryptString(new String(Base64.decode(stemp, Base64.URL_SAFE)), key);
        WinLog.t();

        return src;
    }
}
