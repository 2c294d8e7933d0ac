/*
 * Encodes strings as UTF-8 bytes and formats numeric text to two decimal places.
 */
package zct.hsgd.winbase.utils;

import java.math.RoundingMode;
import java.math.BigDecimal;
import java.nio.charset.Charset;

/**
 * 字符串工具
 */
public class UtilsString {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 字符串按 UTF-8 编码为字节数组，null 返回 null。
     */
    public static byte[] string2Byte(String str) {
        if (str == null) {
            return null;
        }
        return str.getBytes(UTF8);
    }

    /**
     * 数字文本保留两位小数（四舍五入），如 "3" → "3.00"、"2.345" → "2.35"；空或不是数字时原样返回（null 为 ""）。
     */
    public static String get2Double(String number) {
        if (number == null) {
            return "";
        }
        try {
            // Trimming first lets padded input like " 1.5 " parse to "1.50". toPlainString keeps
            // values out of exponent form, so "1E+3" becomes "1000.00".
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
