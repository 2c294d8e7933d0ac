/*
 * Hashes a string's default-charset bytes with MD5 into lowercase hex, returning "" if MD5 is
 * unavailable.
 */
package zct.hsgd.winbase.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import zct.hsgd.winbase.winlog.WinLog;

public class UtilsPassword {
    public static String hashString(String password) {
        String result = "";
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(password.getBytes());
            byte[] hash = md5.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                int v = hash[i];
                // Java bytes are signed, so adding 256 maps -1 to 255. Values under 16 get a
                // leading zero, so 0x0a gives "0a" and the result is always 32 characters.
                if (v < 0) v += 256;
                if (v < 16) sb.append("0");
                sb.append(Integer.toHexString(v));
            }
            result = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            WinLog.e(e);
        }
        return result; // "" means failed
    }
}
