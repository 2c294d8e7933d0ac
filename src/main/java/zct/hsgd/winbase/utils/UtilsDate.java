/*
 * Converts between epoch milliseconds, Date, Calendar and text in a fixed set of patterns, and
 * compares dates by calendar day. Every format and parse goes through format(), which builds a new
 * strict Locale.US SimpleDateFormat per call, so no formatter is shared between threads. Parse
 * helpers return null for a Date or 0 for milliseconds instead of throwing. Day-level comparisons
 * reduce each date to local midnight through dayStart and clearTime.
 */
package zct.hsgd.winbase.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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
    public static final String FORMAT_YYYYMMDD = "yyyy-MM-dd";
    public static final String FORMAT_YYYYMMDDHHMMSS_F2 = "yyyyMMddHHmmssSSS";
    /**
     * One day in milliseconds, used to turn a difference between two midnights into a day count.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private UtilsDate() {
    }

    private static SimpleDateFormat format(String pattern) {
        // A new SimpleDateFormat is built per call because instances are not thread-safe.
        // Locale.US keeps digits and names independent of the device locale, and the device's
        // default time zone is used.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year.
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
            // A compact 14-digit string fails the dashed pattern and is retried here with the
            // pattern that has no separators.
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
            // Surrounding spaces are trimmed. DateFormat.parse(String) reads from the start and
            // may leave trailing text unused without failing.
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
        // Example: -3,723,000 ms gives 3723 seconds, which is 1 h, 2 min and 3 s, so the result is
        // "-01:02:03".
        long seconds = Math.abs(millis) / 1000L;
        long hours = seconds / 3600L;
        long minutes = (seconds % 3600L) / 60L;
        long secs = seconds % 60L;
        return String.format(Locale.US, "%s%02d:%02d:%02d", sign, hours, minutes, secs);
    }

    /**
     * 毫秒时间 → "yyyyMMddHHmmssSSS"（不带分隔符，精确到毫秒）。
     */
    public static String getyyyyMMddHHmmss_f2(long millis) {
        return getFormatDate(millis, FORMAT_YYYYMMDDHHMMSS_F2);
    }

    /**
     * 毫秒时间 → "yyyy-MM-dd"。
     */
    public static String getyyyyMMdd(long millis) {
        return getFormatDate(millis, FORMAT_YYYYMMDD);
    }

    /**
     * "yyyy-MM-dd" → 当天零点的毫秒；无法解析时返回 0。
     */
    public static long getLongFromyyyyMMdd(String day) {
        Date date = stringtoDate(day, FORMAT_YYYYMMDD);
        return date == null ? 0L : date.getTime();
    }

    /**
     * 按 pattern 解析文本为毫秒；无法解析时返回 0。
     */
    public static long getLongFromFormat(String time, String pattern) {
        Date date = stringtoDate(time, pattern);
        return date == null ? 0L : date.getTime();
    }

    /**
     * 按 pattern 格式化毫秒时间，同 getFormatDate。
     */
    public static String formatDate(long millis, String pattern) {
        return getFormatDate(millis, pattern);
    }

    /**
     * 按 pattern 格式化 date；date 为 null 时返回空串。
     */
    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return format(pattern).format(date);
    }

    /**
     * 当前时间的毫秒数（文本）。
     */
    public static String getNowTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 倒计时等时长显示为 "HH:mm:ss"，负数按 0 计。
     */
    public static String getHHmmssNew(long millis) {
        // Negative values are clamped to zero. Example: 90,061,000 ms gives 90,061 s, shown as
        // "25:01:01", because hours are not wrapped at 24.
        long seconds = Math.max(0L, millis) / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, (seconds % 3600L) / 60L, seconds % 60L);
    }

    /**
     * 复制一个 Calendar，改动副本不影响原对象。
     */
    public static Calendar cloneCalendar(Calendar calendar) {
        // Copies the time zone, first day of week and instant into a Calendar for the default
        // locale. A null argument leaves the copy at the current time.
        Calendar copy = Calendar.getInstance();
        if (calendar != null) {
            copy.setTimeZone(calendar.getTimeZone());
            copy.setFirstDayOfWeek(calendar.getFirstDayOfWeek());
            copy.setTimeInMillis(calendar.getTimeInMillis());
        }
        return copy;
    }

    /**
     * Date → Calendar；date 为 null 时为当前时间。
     */
    public static Calendar getCal(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * 本月第一天零点。
     */
    public static Date getFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before the time is cleared, in the default time zone, so the result is
        // local midnight of the month's first day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        clearTime(calendar);
        return calendar.getTime();
    }

    /**
     * start 不晚于 end（按天比较）时返回 true。
     */
    public static boolean compareDate(Date start, Date end) {
        if (start == null || end == null) {
            return false;
        }
        // Midnights are compared, so two times on the same day count as equal and return true.
        return dayStart(start) <= dayStart(end);
    }

    /**
     * end 比 start 晚的天数（按日历天计，end 更早时为负数）。
     */
    public static int dayDiff(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        // Rounding absorbs daylight-saving days: a 23- or 25-hour gap gives about 0.96 or 1.04,
        // and both round to 1.
        return (int) Math.round((dayStart(end) - dayStart(start)) / (double) DAY_MILLIS);
    }

    /**
     * date 之后第 days 天（days 为负数时往前），时分秒不变。
     */
    public static Date nextDay(Date date, int days) {
        Calendar calendar = getCal(date);
        // Calendar.add carries into month and year; for example, adding 1 to the 31st of a 31-day
        // month gives the 1st of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * year-month-day（month 从 1 起）是否在今天之后。
     */
    public static boolean isAfterToday(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1. The default Calendar is lenient, so a
        // day such as 32 rolls into the next month.
        calendar.set(year, month - 1, day);
        clearTime(calendar);
        // The date must be strictly after today's midnight, so today itself returns false.
        return calendar.getTimeInMillis() > dayStart(new Date());
    }

    /**
     * "yyyy-MM-dd" 形式的 date 是否在 [start, end] 内（含两端）；任一无法解析时返回 false。
     */
    public static boolean isDateIn(String date, String start, String end) {
        Date d = stringtoDate(date, FORMAT_YYYYMMDD);
        Date s = stringtoDate(start, FORMAT_YYYYMMDD);
        Date e = stringtoDate(end, FORMAT_YYYYMMDD);
        if (d == null || s == null || e == null) {
            return false;
        }
        // Both bounds are inclusive. If start is after end, no date is in range.
        return !d.before(s) && !d.after(e);
    }

    /**
     * Gives the local midnight of date; a null date gives today's midnight through getCal.
     */
    private static long dayStart(Date date) {
        Calendar calendar = getCal(date);
        clearTime(calendar);
        return calendar.getTimeInMillis();
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
