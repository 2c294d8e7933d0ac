/*
 * Stores, per key, the last reported position as one comma-joined string in a private
 * SharedPreferences file, overwriting the previous entry for that key.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import zct.hsgd.winbase.WinBase;

/**
 * 记录各协议上报过的最近一次位置：以 key（通常是协议号）为键，
 * 值为 "纬度,经度,上报时间(yyyy-MM-dd HH:mm:ss)"，保存在 loc_history 配置文件中。
 */
public class UtilsLocHistory {

    private static final String SHARED_NAME = "loc_history";

    private UtilsLocHistory() {
    }

    /**
     * 保存一次位置；key 为空或经纬度都为空时不记录。
     */
    public static void save(String key, String lat, String lon) {
        if (TextUtils.isEmpty(key) || (TextUtils.isEmpty(lat) && TextUtils.isEmpty(lon))) {
            return;
        }
        Context context = WinBase.getApplicationContext();
        if (context == null) {
            return;
        }
        // A missing coordinate becomes an empty field: lat "31.2" with lon null stores "31.2,,"
        // followed by the timestamp.
        String value = (lat == null ? "" : lat) + "," + (lon == null ? "" : lon) + "," + UtilsDate.getNow();
        SharedPreferences sp = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        // apply writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }
}
