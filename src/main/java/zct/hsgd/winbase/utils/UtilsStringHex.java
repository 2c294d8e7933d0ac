/*
 * Formats bytes as lowercase hexadecimal text, two characters per byte.
 */
package zct.hsgd.winbase.utils;

/**
 * 字节数组与十六进制字符串的转换
 */
public class UtilsStringHex {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 每个字节转为两位小写十六进制，例如 {0x0f, (byte) 0xa0} 得到 "0fa0"；null 返回 null。
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff stops sign extension: byte -96 becomes 160 (0xa0), whose high
            // nibble 10 picks 'a' and low nibble 0 picks '0'.
            int v = bytes[i] & 0xff;
            chars[i * 2] = HEX[v >>> 4];
            chars[i * 2 + 1] = HEX[v & 0x0f];
        }
        return new String(chars);
    }
}
