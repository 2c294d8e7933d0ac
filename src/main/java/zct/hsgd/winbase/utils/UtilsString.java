package zct.hsgd.winbase.utils;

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
}
