/*
 * Computes MD5 digests of a byte array, either as 32 lowercase hex characters or as the raw 16
 * bytes; both methods log and return null if the digest cannot be computed.
 */
package zct.hsgd.winbase.utils;

import zct.hsgd.winbase.winlog.WinLog;

public final class UtilsSignatureMd5 {

    public static String getMessageDigest(byte[] buffer) {

        final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            java.security.MessageDigest mdTemp = java.security.MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length, k = 0;
            char str[] = new char[j * 2];
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to int, but masking with 0xf keeps only the nibble;
                // for example, 0xAB yields 'a' for the high nibble and then 'b' for the low one.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            WinLog.e(e);
            return null;
        }
    }

    public static byte[] getRawDigest(byte[] buffer) {
        try {
            java.security.MessageDigest mdTemp = java.security.MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            return md;
        } catch (Exception e) {
            WinLog.e(e);
            return null;
        }

    }
}
