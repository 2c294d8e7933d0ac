/*
 * Provides the great-circle distance between two coordinates, and a check that latitude and
 * longitude strings form a real fix rather than a failure placeholder.
 */
package zct.hsgd.winbase.utils;

import android.text.TextUtils;

/**
 * 经纬度工具：两点间球面距离、经纬度文本是否为有效定位结果。
 */
public class UtilsLocation {

    /** 地球平均半径，单位米 */
    private static final double EARTH_RADIUS = 6371008.8;

    private UtilsLocation() {
    }

    /**
     * 两点（纬度、经度，单位度）之间的球面距离，单位米（haversine 公式）。
     */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat2 - radLat1;
        double dLon = Math.toRadians(lon2) - Math.toRadians(lon1);
        // Example: one degree of latitude along a meridian gives about 111,195 m with this radius.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Math.min keeps rounding from pushing sqrt(a) above 1, where asin would return NaN.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    /**
     * 经纬度文本是否是一次有效的定位结果：都能解析为数字、在合法范围内，且不是未定位时的 0 / 负极小值。
     */
    public static boolean isLocationedUnLoadConfig(String latitude, String longitude) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return false;
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(latitude.trim());
            lon = Double.parseDouble(longitude.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            return false;
        }
        // Infinite values also fail here, since their absolute value exceeds the limits.
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            return false;
        }
        // 定位失败时 SDK 给出 0 或 Double.MIN_VALUE（4.9E-324）
        return Math.abs(lat) > 1e-6 || Math.abs(lon) > 1e-6;
    }
}
