/*
 * Produces relative "time ago" strings and orders time-keyed collections. format picks one unit
 * band from the elapsed milliseconds and appends a localized suffix. filteDatasByTime parses the
 * map keys to epoch millis, sorts them, and turns each one back into a key string to fetch the
 * values. filteArticlesByTime is the newest-first entry point for articles.
 */
package zct.hsgd.wincrm.frame.article;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import zct.hsgd.component.protocol.datamodle.Article;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * 日期格式化辅助类
 */
public class DateHelper {


    /**
     * These millisecond constants only set the band limits; the converters below chain integer
     * divisions instead.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;
    private static final long ONE_MINUTE = 60 * 1000;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_WEEK = 7 * ONE_DAY;


    @SuppressLint("SimpleDateFormat")
    public static String format(String time) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        Date parse = format.parse(time);
        return format(parse);
    }

    /**
     * Future dates give the time_error string. Every numeric band clamps a zero count to 1, so the
     * text never reads as zero units ago.
     */
    public static String format(Date date) {
        long delTa = new Date().getTime() - date.getTime();
        if (delTa < 0L) {
            return WinBase.getApplicationContext().getString(R.string.time_error);
        }

        if (delTa < ONE_MINUTE) {
            long seconds = toSeconds(delTa);
            return (seconds <= 0 ? 1 : seconds) + WinBase.getApplicationContext().getString(R.string.one_second_ago);
        }

        if (delTa < ONE_MINUTE*45) {
            long minutes = toMinutes(delTa);
            return (minutes <= 0 ? 1 : minutes) + WinBase.getApplicationContext().getString(R.string.one_minute_ago);
        }

        // Example: 50 minutes (3,000,000 ms) is past the 45-minute band, and 3,000,000/1000/60/60
        // truncates to 0 hours, so it is reported as 1 hour.
        if (delTa < ONE_DAY) {
            long hours = toHours(delTa);
            return (hours <= 0 ? 1 : hours) + WinBase.getApplicationContext().getString(R.string.one_hour_ago);
        }

        if (delTa < ONE_DAY*2) {
            return WinBase.getApplicationContext().getString(R.string.yesterday);
        }

        // Elapsed times from 2 to 29 days report whole days, so 10.5 days gives 10.
        if (delTa < ONE_DAY*30l) {
            long days = toDays(delTa);
            return (days <= 0 ? 1 : days) + WinBase.getApplicationContext().getString(R.string.one_day_ago);
        }
        // The month band ends at 48 weeks, which is 336 days; 40 days gives 40/30 = 1 month.
        if (delTa < ONE_WEEK*48l) {
            long months = toMonths(delTa);
            return (months <= 0 ? 1 : months) + WinBase.getApplicationContext().getString(R.string.one_month_ago);
        }

        // Beyond 336 days, toYears divides truncated months by 12. So 336 days is 11 months and 0
        // years, clamped to 1, and 2 years appears only from 720 days.
        long years = toYears(delTa);
        return (years <= 0 ? 1 : years) + WinBase.getApplicationContext().getString(R.string.one_year_ago);
    }

    /**
     * Each converter truncates at every step, so results are floors of the elapsed time.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return DateHelper.toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return DateHelper.toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return DateHelper.toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return DateHelper.toDays(date)/30L;
    }

    private static long toYears(long date) {
        return DateHelper.toMonths(date)/12L;
    }


    /**
     * Articles are keyed by their time string, so articles with the same time collapse to the last
     * one in list order. Any exception returns the input list unsorted, and an empty list is
     * returned as is.
     */
    public static List<Article> filteArticlesByTime(List<Article> articles) {
        Map<String, Article> map = new HashMap<>();
        try {
            if (articles.size() == 0) {
                return articles;
            }

            for (Article article : articles) {
                map.put(article.getTime(), article);
            }

            return filteDatasByTime(map,false,true);
        }catch (Exception e){
            WinLog.e(e);
        }

        return articles;
    }

    /**
     * inOrder true yields ascending time, oldest first, and false yields newest first.
     * isSortByTime picks the date-and-time parse and format pair over the date-only pair. The same
     * pair serves both parsing and rebuilding the keys, so the lookups can match.
     */
    public static <T> List<T> filteDatasByTime(Map<String, T> map, boolean inOrder,boolean isSortByTime) {
        int size = map.size();

        List<T> datas = new ArrayList<>();
        long [] times = new long[size];

        int index = 0;

        //获取数据中的时间列表
        Iterator<Map.Entry<String, T>> iterator = map.entrySet().iterator();

        if(isSortByTime){
            while (iterator.hasNext()) {
                Map.Entry<String, T> next = iterator.next();
                times[index] = UtilsDate.getLongFromyyyyMMddHHmmss(next.getKey());
                index++;
            }
        }else{
            while (iterator.hasNext()) {
                Map.Entry<String, T> next = iterator.next();
                times[index] = UtilsDate.getLongFromyyyyMMdd(next.getKey());
                index++;
            }
        }


        //通过时间进行排序
        for (int i = 0; i < size - 1; i++) {
            // O(n²) exchange sort into ascending order. Only the long array is sorted; the values
            // are recovered by key afterwards.
            for (int j = i + 1; j < size; j++) {
                if (times[i] > times[j]) {
                    long temp = times[i];
                    times[i] = times[j];
                    times[j] = temp;
                }
            }
        }

        //根据时间排序，加入到List中
        if (inOrder) {
            if(isSortByTime){
                for (int i = 0; i < size; i++) {
                    datas.add(map.get(UtilsDate.getyyyyMMddHHmmss(times[i])));
                }
            }else{
                for (int i = 0; i < size; i++) {
                    datas.add(map.get(UtilsDate.getyyyyMMdd(times[i])));
                }
            }

        } else {
            if(isSortByTime){
                for (int i = size - 1; i >= 0; i--) {
                    datas.add(map.get(UtilsDate.getyyyyMMddHHmmss(times[i])));
                }
            }else{
                for (int i = size - 1; i >= 0; i--) {
                    datas.add(map.get(UtilsDate.getyyyyMMdd(times[i])));
                }
            }

        }

        return datas;
    }



}
