package zct.hsgd.winbase.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析。方法名中的 yyyyMMddHHmmss 指 "yyyy-MM-dd HH:mm:ss" 形式的时间，
 * _f1 为不带分隔符的 "yyyyMMddHHmmss"。
 */
public class UtilsDate {

    public static final String FORMAT_YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YYYYMMDDHHMMSS_F1 = "yyyyMMddHHmmss";
    public static final String FORMAT_LOG = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String FORMAT_DAY = "yyyyMMdd";

    private UtilsDate() {
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setLenient(false);
        return sdf;
    }

    /**
     * 按 pattern 格式化毫秒时间。
     */
    public static String getFormatDate(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /**
     * 毫秒时间 → "yyyy-MM-dd HH:mm:ss"。
     */
    public static String getyyyyMMddHHmmss(long millis) {
        return getFormatDate(millis, FORMAT_YYYYMMDDHHMMSS);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" → Date；为空或格式不符时返回 null。
     */
    public static Date getyyyyMMddHHmmss(String time) {
        return stringtoDate(time, FORMAT_YYYYMMDDHHMMSS);
    }

    /**
     * 毫秒时间 → "yyyyMMddHHmmss"。
     */
    public static String getyyyyMMddHHmmss_f1(long millis) {
        return getFormatDate(millis, FORMAT_YYYYMMDDHHMMSS_F1);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"（或 "yyyyMMddHHmmss"）→ 毫秒；无法解析时返回 0。
     */
    public static long getLongFromyyyyMMddHHmmss(String time) {
        Date date = stringtoDate(time, FORMAT_YYYYMMDDHHMMSS);
        if (date == null) {
            date = stringtoDate(time, FORMAT_YYYYMMDDHHMMSS_F1);
        }
        return date == null ? 0L : date.getTime();
    }

    /**
     * 按 pattern 解析文本；为空或格式不符时返回 null。
     */
    public static Date stringtoDate(String time, String pattern) {
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(pattern)) {
            return null;
        }
        try {
            return format(pattern).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 当前时间，"yyyy-MM-dd HH:mm:ss"。
     */
    public static String getNow() {
        return getyyyyMMddHHmmss(System.currentTimeMillis());
    }

    public static Date getNowDate() {
        return new Date();
    }

    /**
     * 当天日期，"yyyyMMdd"。
     */
    public static String currDay() {
        return getFormatDate(System.currentTimeMillis(), FORMAT_DAY);
    }

    /**
     * 当前时间已晚于 date 时返回 true。
     */
    public static boolean after(Date date) {
        return date != null && new Date().after(date);
    }

    /**
     * 日志用时间戳，精确到毫秒。
     */
    public static String getLogTimeStamps() {
        return getFormatDate(System.currentTimeMillis(), FORMAT_LOG);
    }

    /**
     * 时间戳，"yyyy-MM-dd HH:mm:ss"。
     */
    public static String getTimeStamps() {
        return getNow();
    }

    /**
     * 毫秒时长 → "HH:mm:ss"（小时可超过 24，负数带 "-"）。
     */
    public static String getHHmmssBetween(long millis) {
        String sign = millis < 0 ? "-" : "";
        long seconds = Math.abs(millis) / 1000L;
        long hours = seconds / 3600L;
        long minutes = (seconds % 3600L) / 60L;
        long secs = seconds % 60L;
        return String.format(Locale.US, "%s%02d:%02d:%02d", sign, hours, minutes, secs);
    }
}
