/*
 * Static facade over a map implementation that is loaded by reflection when the class initialises,
 * plus a cached location snapshot. Each forwarding method checks mInstance and falls back to an
 * empty string, false, 0, null or no action if loading failed. getLocInfo fetches a new snapshot
 * and stamps the time. The field getters call updateRefreshTime first, so a snapshot older than
 * ten seconds is fetched again. checkZctLocation combines the permission request with a fresh
 * fetch and shows an error toast when the fetch yields null.
 */
package zct.hsgd.component.libadapter.lbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import zct.hsgd.component.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IPermissionListener;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 定位辅助类
 */

public class LocationHelper {

    private static Class<?> cls;
    private static Constructor constructor;

    private static String clsName = "zct.hsgd.component2020.GaodeLocationHelper";
    /**
     * Null when any reflective step fails, which is why every forwarding method tests it first.
     */
    private static ILocationHelper mInstance;

    /**
     * Last snapshot served by the getters; null until getLocInfo runs, or when
     * LocationInfo.getLocInfo returns null.
     */
    private static LocationInfo mTempLocationInfo;
    /**
     * Milliseconds of the last fetch. It starts at 0, so the first getter call sees a huge gap and
     * fetches.
     */
    private static long mRefreshTime;

    static {
        try {
            cls = Class.forName(clsName);
            constructor = cls.getConstructor();
            mInstance = (ILocationHelper) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    public static void getGpsPoint(Context context, String targetAddress, IGeocodeSearchCallBack callBack) {
        if (mInstance != null) {
            mInstance.getGpsPoint(context, targetAddress, callBack);
        }
    }

    public static String getDistance(double latitude, double longitude) {
        if (mInstance != null) {
            return mInstance.getCalculateLineDistance(latitude, longitude);
        }

        return "";
    }

    public static boolean isInChina(LocationInfo locationInfo) {
        if (mInstance != null) {
            return mInstance.isInChina(locationInfo);
        }

        return false;
    }

    /**
     * Returns 0 without an implementation, which can't be told apart from two identical points.
     */
    public static float getDistance(LocationInfo startInfo, LocationInfo endInfo) {
        if (mInstance != null) {
            return mInstance.getDistance(startInfo, endInfo);
        }
        return 0;
    }

    public static LocationInfo coordinateConverter(Gps gps) {
        if (mInstance != null) {
            return mInstance.coordinateConverter(gps);
        }
        return null;
    }

    public static MapViewIF getMapView(Context context) {
        if (mInstance != null) {
            return mInstance.getMapView(context);
        }
        return null;
    }

    /**
     * 获取位置信息对象，并记录刷新时间
     */
    public static LocationInfo getLocInfo() {
        // The time is stamped before fetching, so a null result is kept for ten seconds. For
        // example, a fetch at 0 ms returning null makes a getter at 5000 ms return 0 without
        // trying again.
        mRefreshTime = System.currentTimeMillis();
        mTempLocationInfo = LocationInfo.getLocInfo();
        return mTempLocationInfo;
    }

    private static void updateRefreshTime() {
        long currentRefreshTime = System.currentTimeMillis();
        long difference = currentRefreshTime - mRefreshTime;
        // The comparison is strict. With the last fetch at 1000 ms, a call at 11000 ms gives 10000
        // and keeps the snapshot, while a call at 11001 ms fetches again.
        if (difference > 10 * 1000) {
            getLocInfo();
        }
    }

    public static double getLatitude() {
        updateRefreshTime();
        // The numeric getters give 0 and the string getters give an empty string when no snapshot
        // exists.
        return mTempLocationInfo == null ? 0 : mTempLocationInfo.getLatitude();
    }

    public static String getLatitudeStr() {
        updateRefreshTime();
        return mTempLocationInfo == null ? "" : mTempLocationInfo.getLatitudeStr();
    }

    public static double getLongitude() {
        updateRefreshTime();
        return mTempLocationInfo == null ? 0 : mTempLocationInfo.getLongitude();
    }

    public static String getLongitudeStr() {
        updateRefreshTime();
        return mTempLocationInfo == null ? "" : mTempLocationInfo.getLongitudeStr();
    }

    public static String getAccuracyStr() {
        updateRefreshTime();
        return mTempLocationInfo == null ? "" : mTempLocationInfo.getAccuracyStr();
    }

    public static String getCoortype() {
        updateRefreshTime();
        return mTempLocationInfo == null ? "" : mTempLocationInfo.getCoortype();
    }

    public static String getAddress() {
        updateRefreshTime();
        return mTempLocationInfo == null ? "" : mTempLocationInfo.getAddress();
    }

    public static String getCity() {
        updateRefreshTime();
        return mTempLocationInfo == null ? "" : mTempLocationInfo.getCity();
    }

    public static String getProvince() {
        updateRefreshTime();
        return mTempLocationInfo == null ? "" : mTempLocationInfo.getProvince();
    }

    public static String getDistrict() {
        updateRefreshTime();
        return mTempLocationInfo == null ? "" : mTempLocationInfo.getDistrict();
    }

    public static boolean checkZctLocation(final WinStatBaseActivity activity) {
        // Returns true only when the permission step reports success and a fresh snapshot is
        // non-null. If the permission step fails, no fetch runs and no toast is shown.
        if (checkLocationPermission(activity)) {
            if (getLocInfo() != null) {// 定位服务可用，才能操作
                return true;
            } else {// 定位失败，提示用户
                showErrorToast();
            }
        }
        return false;
    }

    public static boolean checkLocationPermission(final WinStatBaseActivity activity) {
        // The listener runs later, on the permission result. When the grants aren't judged
        // successful, it shows a dialog with the location-permission text.
        activity.setPermissionListener(new IPermissionListener() {

            @Override
            public void onPermissionGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                if (!UtilsPermission.isSuccessfulGetPermission(100, grantResults)) {
                    String message = WinBase.getApplicationContext().getString(R.string.permission_location);
                    UtilsPermission.permissionDialog(activity, message, null);
                }
            }
        });
        // The result is the inverse of requestLocationPermission, so true comes back only when
        // that call returns false.
        return !UtilsPermission.requestLocationPermission(activity);
    }

    public static void showErrorToast() {
        // The toast's action opens the locate screen from whichever activity is current when it is
        // tapped.
        WinToast.appendS(new WinToastParam().setMsg("定位失败，请重试").setActionText("定位详情").setmActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class fcClass = null;
                try {
                    // The screen class is looked up by name at click time. If it is absent, the
                    // exception's stack trace is printed and no navigation happens.
                    fcClass = Class.forName("zct.hsgd.wincrm.frame.common.RetailFC2242LocateFragment");
                    Intent intent = new Intent(WinBase.getCurrentActivity(), fcClass);
                    NaviEngine.doJumpForward(WinBase.getCurrentActivity(), intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    public static void getTownship(Context context, IGetTownShip callBack) {
        if (mInstance != null) {
            mInstance.getTownship(context, callBack);
        }
    }

    /**
     * The two navigationTo overloads forward coordinates as strings or as doubles to the matching
     * implementation method.
     */
    public static void navigationTo(Activity context, String latitude, String longitude, String address) {
        if (mInstance != null) {
            mInstance.navigationTo(context, latitude, longitude, address);
        }
    }

    public static void navigationTo(Activity context, double latitude, double longitude, String address) {
        if (mInstance != null) {
            mInstance.navigationTo(context, latitude, longitude, address);
        }
    }

}
