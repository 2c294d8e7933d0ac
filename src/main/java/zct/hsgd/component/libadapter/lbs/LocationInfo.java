/*
 * Holds one location fix and keeps two process-wide references: the latest fix handed in, whatever
 * its outcome, and the latest valid one, which is also written to a private preferences file.
 * setLocInfo updates both. getLocInfo falls back to reading that file when no valid fix has
 * arrived in this process, so a saved fix survives a restart. Latitude and longitude carry their
 * own has-value flags, so an unset coordinate differs from zero, and text getters return an empty
 * string instead of null.
 */
package zct.hsgd.component.libadapter.lbs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 定位结果. 定位插件每次回调时通过 {@link #setLocInfo(LocationInfo)} 写入:
 * {@link #getLocInfoRealTime()} 取最近一次回调的结果(可能无效),
 * {@link #getLocInfo()} 取最近一次有效的定位(进程重启后从本地缓存恢复).
 */
public class LocationInfo {

    /**
     * 调试开关: 为 true 时首页每次收到定位都弹出经纬度提示.
     */
    public static boolean mShowMainPageLocationToast = false;

    private static final String SP_NAME = "win_location_info";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LON = "lon";
    private static final String KEY_ACCURACY = "accuracy";
    private static final String KEY_COORTYPE = "coortype";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_PROVINCE = "province";
    private static final String KEY_CITY = "city";
    private static final String KEY_DISTRICT = "district";
    private static final String KEY_TIME = "time";

    /**
     * Every accessor of these two is synchronized on the class, so readers and setLocInfo don't
     * interleave.
     */
    private static LocationInfo sRealTimeInfo;
    private static LocationInfo sLastValidInfo;

    private double mLatitude;
    private double mLongitude;
    /**
     * Set by setLatitude and setLongitude, so a coordinate that was never set is told apart from a
     * real 0.0.
     */
    private boolean mHasLatitude;
    private boolean mHasLongitude;
    private float mAccuracy;
    private String mCoortype;
    private String mAddress;
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private long mTime;
    /**
     * 定位错误码, 0 表示定位成功.
     */
    private int mErrorCode;

    /**
     * 最近一次有效定位; 本进程内尚未定位成功时取本地缓存, 从未定位成功返回 null.
     */
    public static synchronized LocationInfo getLocInfo() {
        if (sLastValidInfo == null) {
            // If nothing is stored either, restore returns null and the file is read again on the
            // next call.
            sLastValidInfo = restore();
        }
        return sLastValidInfo;
    }

    /**
     * 最近一次定位回调的结果(本进程内), 可能是失败的定位; 尚未回调过时返回 null.
     */
    public static synchronized LocationInfo getLocInfoRealTime() {
        return sRealTimeInfo;
    }

    /**
     * 由定位插件在每次定位回调时调用; 有效的定位同时保存到本地.
     */
    public static synchronized void setLocInfo(LocationInfo info) {
        sRealTimeInfo = info;
        // The real-time entry takes even failed fixes; only a fix with both coordinates that
        // passes isValid replaces the saved one.
        if (info != null && !info.locationInfoIsNull() && info.isValid()) {
            sLastValidInfo = info;
            save(info);
        }
    }

    /**
     * 是否没有经纬度数据.
     */
    public boolean locationInfoIsNull() {
        return !mHasLatitude || !mHasLongitude;
    }

    /**
     * 定位成功, 且经纬度在合法范围内(0,0 视为无效).
     */
    public boolean isValid() {
        if (mErrorCode != 0 || locationInfoIsNull()) {
            return false;
        }
        // For example, latitude 91 or longitude -181 fails here, while 31.2, 121.5 with error code
        // 0 passes.
        if (Math.abs(mLatitude) > 90 || Math.abs(mLongitude) > 180) {
            return false;
        }
        // Exactly 0,0 is rejected even though it lies in range.
        return !(mLatitude == 0 && mLongitude == 0);
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
        mHasLatitude = true;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
        mHasLongitude = true;
    }

    public String getLatitudeStr() {
        // An unset coordinate gives an empty string; save stores these strings, so restore can
        // tell an unset coordinate from 0.
        return mHasLatitude ? String.valueOf(mLatitude) : "";
    }

    public String getLongitudeStr() {
        return mHasLongitude ? String.valueOf(mLongitude) : "";
    }

    public float getAccuracy() {
        return mAccuracy;
    }

    public void setAccuracy(float accuracy) {
        mAccuracy = accuracy;
    }

    public String getAccuracyStr() {
        // Accuracy is reported only when both coordinates are set.
        return locationInfoIsNull() ? "" : String.valueOf(mAccuracy);
    }

    public String getCoortype() {
        return nonNull(mCoortype);
    }

    public void setCoortype(String coortype) {
        mCoortype = coortype;
    }

    public String getAddress() {
        return nonNull(mAddress);
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getProvince() {
        return nonNull(mProvince);
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public String getCity() {
        return nonNull(mCity);
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getDistrict() {
        return nonNull(mDistrict);
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static SharedPreferences getPreferences() {
        Context context = WinBase.getApplicationContext();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static void save(LocationInfo info) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return;
        }
        // Coordinates are saved as text, accuracy and time as numbers; the error code is not
        // saved, so a restored fix has error code 0.
        sp.edit().putString(KEY_LAT, info.getLatitudeStr())
                .putString(KEY_LON, info.getLongitudeStr())
                .putFloat(KEY_ACCURACY, info.mAccuracy)
                .putString(KEY_COORTYPE, info.getCoortype())
                .putString(KEY_ADDRESS, info.getAddress())
                .putString(KEY_PROVINCE, info.getProvince())
                .putString(KEY_CITY, info.getCity())
                .putString(KEY_DISTRICT, info.getDistrict())
                .putLong(KEY_TIME, info.mTime)
                .apply();
    }

    private static LocationInfo restore() {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return null;
        }
        String lat = sp.getString(KEY_LAT, "");
        String lon = sp.getString(KEY_LON, "");
        // A missing or empty coordinate means nothing was saved.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            return null;
        }
        LocationInfo info = new LocationInfo();
        try {
            info.setLatitude(Double.parseDouble(lat));
            info.setLongitude(Double.parseDouble(lon));
        } catch (NumberFormatException e) {
            WinLog.e(e);
            return null;
        }
        // isValid is not called here, since save is reached only from setLocInfo after that check.
        info.mAccuracy = sp.getFloat(KEY_ACCURACY, 0);
        info.mCoortype = sp.getString(KEY_COORTYPE, "");
        info.mAddress = sp.getString(KEY_ADDRESS, "");
        info.mProvince = sp.getString(KEY_PROVINCE, "");
        info.mCity = sp.getString(KEY_CITY, "");
        info.mDistrict = sp.getString(KEY_DISTRICT, "");
        info.mTime = sp.getLong(KEY_TIME, 0);
        return info;
    }
}
