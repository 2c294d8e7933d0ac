/*
 * Wraps android.util.Base64 so callers can move between raw bytes, Base64 text and URL form
 * parameters in one call. Encoders use NO_WRAP, so their output is a single line. Decoders use
 * DEFAULT, which tolerates line breaks. The URL variants add or strip a URLEncoder/URLDecoder
 * layer around the same Base64 step. The two decodeToString methods differ only in what they
 * return for null or non-Base64 input.
 */
package zct.hsgd.winbase.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Base64 编解码（标准字母表，不换行），可选 URL 编码/解码一层。
 */
public class UtilsBase64 {

    private static final String UTF8 = "UTF-8";

    private UtilsBase64() {
    }

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encodeToBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Base64 后再做 URL 编码，可直接放进 URL/表单参数。
     */
    public static String encodeToStringWithURLEncode(byte[] data) throws UnsupportedEncodingException {
        return URLEncoder.encode(encodeToString(data), UTF8);
    }

    public static byte[] decodeToBytes(byte[] base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * 先 URL 解码再 Base64 解码；未经 URL 编码的文本中 '+' 会被 URLDecoder 变成空格，这里还原。
     */
    public static byte[] decodeToBytesWithURLDecode(String text) throws UnsupportedEncodingException {
        // URLDecoder turns a literal '+' into a space, so spaces are turned back into '+' before
        // decoding. For example, "ab+c" passed in without URL encoding becomes "ab c" and is
        // restored to "ab+c".
        String base64 = URLDecoder.decode(text, UTF8).replace(' ', '+');
        return Base64.decode(base64, Base64.DEFAULT);
    }

    public static byte[] decodeToBytesWithoutURLDecode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * 解码 Base64（标准或 URL 安全字母表均可）为 UTF-8 文本；内容不是 Base64 时原样返回其文本。
     */
    public static String decodeToStringSafe(byte[] base64) {
        if (base64 == null) {
            return null;
        }
        String text = new String(base64, StandardCharsets.UTF_8);
        try {
            // Mapping '-' to '+' and '_' to '/' lets URL-safe text decode with the standard
            // alphabet. The trim drops surrounding whitespace and newlines.
            String normalized = text.trim().replace('-', '+').replace('_', '/');
            return new String(Base64.decode(normalized, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Base64.decode throws IllegalArgumentException on bad characters or padding, so such
            // input falls back to its own UTF-8 text.
            return text;
        }
    }

    /**
     * Base64 文本（字节）解码为 UTF-8 字符串；null 或无法解码时返回 ""。
     */
    public static String decodeToString(byte[] base64) {
        if (base64 == null) {
            return "";
        }
        try {
            return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
