/*
 * Reversibly scrambles strings for storage. encrypt XORs the value with the static key,
 * Base64-encodes it twice and swaps the padding '=' for '_'. decrypt undoes these steps in reverse
 * order. The mUseSecret switch turns both directions into pass-throughs, so data must be read with
 * the same switch setting it was written with.
 */
package zct.hsgd.winsqlitedb.utils;

import android.text.TextUtils;
import android.util.Base64;

import zct.hsgd.winbase.utils.UtilsCrypto;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 工具加密类
 */

public class UtilsSecret {

    /**
     * Shared by encrypt and decrypt, so changing it makes earlier output undecodable.
     */
    public static String key = "";

    /**
     * 使用secret安全的开关
     */
    public static boolean mUseSecret = true;

    public static String encrypt(String value) {
        if (!mUseSecret) {
            return value;
        }
        WinLog.t();
        // Null and empty input come back unchanged, without being encoded.
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        //xor加密
        String encrypt = UtilsCrypto.xorEncryptString(value, key);
        //base64 偏移添加变形
        encrypt = Base64.encodeToString(Base64.encodeToString(encrypt.getBytes(), Base64.URL_SAFE).getBytes(), Base64.NO_WRAP);
        //替换base64的'='
        encrypt = encrypt.replaceAll("=", "_");
        WinLog.t();
        return encrypt;
    }


    public static String decrypt(String value) {
        if (!mUseSecret) {
            return value;
        }
        WinLog.t();
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        //base64 去除变形
        value = value.replaceAll("_", "=");
        value = new String(Base64.decode(value, 0));
        // Decoding runs outer layer first, then the URL_SAFE inner layer, mirroring encrypt.
        value = new String(Base64.decode(value, Base64.URL_SAFE));
        //xor解密
        value = UtilsCrypto.xorEncryptString(value, key);

        WinLog.t();
        return value;
    }
}
