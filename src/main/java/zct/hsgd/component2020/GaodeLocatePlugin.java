/*
 * Puts an AMap location client behind the app's locate-plugin interface. onCreate builds the
 * client once, with high-accuracy continuous location every 30 s, address lookup, and this object
 * as listener. startlocation, stoplocation and onResume start and stop it, and mLocationRequested
 * remembers the request so onResume can restart it. Each callback turns the result into a
 * LocationInfo, stores it globally, keeps successful raw results in a static, and sends a local
 * broadcast. onDestroy releases the client, and a later startlocation builds a fresh one.
 */
package zct.hsgd.component2020;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import zct.hsgd.component.libadapter.lbs.ILocatePlugin;
import zct.hsgd.component.libadapter.lbs.LocationInfo;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.broadcast.LocalBroadCastFilterConstant;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 高德定位插件, 由 LocatePluginHelper 通过反射创建 (需保留公开的无参构造).
 * 每次定位回调都写入 LocationInfo, 并发出 LOCATION_UPDATED 本地广播;
 * 最近一次成功的高德定位可由 {@link #getGaodeMapLocation()} 取得.
 */
public class GaodeLocatePlugin implements ILocatePlugin, AMapLocationListener {

    /**
     * 连续定位的间隔(毫秒).
     */
    private static final long LOCATION_INTERVAL = 30 * 1000;

    /**
     * Static, so it is shared by every plugin instance and accessed under the class lock; only
     * successful fixes replace it.
     */
    private static AMapLocation sLastLocation;

    private AMapLocationClient mLocationClient;
    /**
     * True from startlocation until stoplocation or onDestroy.
     */
    private boolean mLocationRequested;

    public GaodeLocatePlugin() {
    }

    /**
     * 最近一次成功的定位结果, 尚未定位成功时为 null.
     */
    public static synchronized AMapLocation getGaodeMapLocation() {
        return sLastLocation;
    }

    private static synchronized void setGaodeMapLocation(AMapLocation location) {
        sLastLocation = location;
    }

    @Override
    public void onCreate() {
        if (mLocationClient != null) {
            // Later calls keep the existing client and its options.
            return;
        }
        Context context = WinBase.getApplicationContext();
        mLocationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setInterval(LOCATION_INTERVAL);
        // Continuous mode, so the 30 s interval applies until stopLocation.
        option.setOnceLocation(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onResume() {
        // Restart a location that was asked for but stopped meanwhile (e.g. by the system).
        if (mLocationRequested && mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void startlocation() {
        if (mLocationClient == null) {
            // Building the client here lets callers start location without calling onCreate first.
            onCreate();
        }
        mLocationRequested = true;
        mLocationClient.startLocation();
    }

    @Override
    public void stoplocation() {
        mLocationRequested = false;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        mLocationRequested = false;
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            // A null callback changes neither LocationInfo nor the broadcast.
            return;
        }
        LocationInfo info = new LocationInfo();
        // The error code is recorded for failures too. In that case the other fields keep their
        // defaults.
        info.setErrorCode(location.getErrorCode());
        if (location.getErrorCode() == 0) {
            setGaodeMapLocation(location);
            info.setLatitude(location.getLatitude());
            info.setLongitude(location.getLongitude());
            info.setAccuracy(location.getAccuracy());
            info.setCoortype(location.getCoordType());
            info.setAddress(location.getAddress());
            info.setProvince(location.getProvince());
            info.setCity(location.getCity());
            info.setDistrict(location.getDistrict());
            info.setTime(location.getTime());
        } else {
            WinLog.t("location failed:", location.getErrorCode(), location.getErrorInfo());
        }
        // Replaces the global info even on failure, so readers see the error code, while
        // sLastLocation still holds the last success.
        LocationInfo.setLocInfo(info);

        Context context = WinBase.getApplicationContext();
        // Without a context the broadcast is skipped, but the info has already been stored.
        if (context != null) {
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent(LocalBroadCastFilterConstant.LOCATION_UPDATED));
        }
    }
}
