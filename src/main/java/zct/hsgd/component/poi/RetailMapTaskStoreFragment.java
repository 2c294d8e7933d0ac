/*
 * Shows nearby stores on a map for the task flow, driven by a "LOCATION_UPDATED" local broadcast
 * that the fragment registers in onCreateView and unregisters in onDestroy. Every usable location
 * is pushed to the map's location dot, but only the first one zooms the camera and requests the
 * store list through WinSrTaskManager, with this fragment as the callback. On success the stores
 * are sorted by distance, a zoom level is chosen from those distances, and one marker per store is
 * drawn carrying its list index in a Bundle. A marker tap uses that index to find the store in
 * mPoiInfos and opens its task list or shows a toast.
 */
package zct.hsgd.component.poi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.lbs.Gps;
import zct.hsgd.component.libadapter.lbs.PositionUtil;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.location.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p12xx.manager.WinSrTaskManager;
import zct.hsgd.component.protocol.p12xx.model.M1211Request;
import zct.hsgd.component.protocol.p12xx.model.M1211Response;
import zct.hsgd.component.protocol.p12xx.model.StoreInfo;
import zct.hsgd.component2020.GaodeLocatePlugin;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;

public class RetailMapTaskStoreFragment extends WinResBaseFragment
        implements View.OnClickListener, AMap.OnMarkerClickListener, IMallCallback<M1211Response> {

    private final static String POI_TAG = "store";
    /**
     * Cleared on the first usable location, so the camera zoom and the store request run once;
     * later broadcasts only move the location dot.
     */
    private boolean mIsFirstLoc = true; // 是否首次定位
    private MapView mMapView;
    /**
     * Set by the LocationSource when the map activates it and reset to null on deactivate, so
     * onLocationChanged must check it before use.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMap mMap;
    //搜索数据源
    private List<StoreInfo> mPoiInfos;
    /**
     * Event key passed to addClickEvent on every marker tap that finds a store.
     */
    public static final String SR_TASK_MAP_MARKER_CLICK = "SR_TASK_MAP_MARKER_CLICK";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.gaode_frgt_task_near_store_poi);
        mActivity.setSwipeBackEdge(0);
        findViewById(R.id.rl_task_map).setOnClickListener(this);
        mMapView = (MapView) findViewById(R.id.poi_mapView);
        // The MapView needs the fragment's lifecycle calls forwarded; this onCreate pairs with the
        // onResume, onPause, onSaveInstanceState and onDestroy overrides below.
        mMapView.onCreate(savedInstanceState);
        mMap = mMapView.getMap();
        MyLocationStyle myLoacationStyle = MyStyleUtil.getMyLoacationStyle(mActivity);
        mMap.setMyLocationStyle(myLoacationStyle);
        // The map does no locating of its own here: positions reach it only when onLocationChanged
        // hands them to the listener captured in activate.
        mMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                mListener = onLocationChangedListener;
            }

            @Override
            public void deactivate() {
                mListener = null;
            }
        });
        // 设置定位蓝色小圆点
        mMap.setMyLocationEnabled(true);
        mMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // The lowest level calculateLevel can return is 14, so the 13.9 floor never blocks a
        // computed zoom.
        mMap.setMinZoomLevel(13.9f);
        mMap.getUiSettings().setScaleControlsEnabled(true);
        mMap.setOnMarkerClickListener(this);
        // Registered after mMap is configured, because the receiver calls onLocationChanged, which
        // uses mMap.
        registerLocation();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void registerLocation() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOCATION_UPDATED");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("LOCATION_UPDATED".equals(intent.getAction())) {
                // The intent carries no position; onLocationChanged reads the latest one from
                // GaodeLocatePlugin.
                onLocationChanged();
            }
        }
    };

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        //Note:请不要忘记在Activity回调的相应生命周期中释放 SDK内部资源。
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Nulled only after the receiver has been unregistered above, so no later broadcast
        // reaches code that uses mMap.
        mMap = null;
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_task_map) {
            NaviEngine.doJumpBack(mActivity);
        }
    }

    /**
     * 定位成功的监听器
     */
    public void onLocationChanged() {
        // A null result means no fix yet; the method returns without consuming the first-location
        // flag, so a later broadcast can still trigger the store request.
        AMapLocation loc = GaodeLocatePlugin.getGaodeMapLocation();
        if (null == loc) {
            return;
        }
        if (mListener != null) {
            //更新数据源的显示经纬度
            mListener.onLocationChanged(loc);
        }
        if (mIsFirstLoc) {
            mIsFirstLoc = false;
            // Provisional zoom; setZoomLevel replaces it once the store list arrives.
            mMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            // The position goes through PositionUtil.gcj_To_Gps84 before being sent as string
            // latitude and longitude; updateMarker applies gps84_To_Gcj02 to the returned store
            // coordinates.
            Gps gps = PositionUtil.gcj_To_Gps84(loc.getLatitude(), loc.getLongitude());
            showProgressDialog(R.string.sr_near_store_search);
            M1211Request request = new M1211Request();
            request.setLatitude("" + gps.getWgLat());
            request.setLongitude("" + gps.getWgLon());
            request.setUserId(mUserInfo.getId());
            // The response arrives in onSucc or onFail, and both hide the progress dialog shown
            // just above.
            WinSrTaskManager.getStoreList(mActivity, request, this);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (null != marker) {
            Bundle bundle = (Bundle) marker.getObject();
            if (bundle != null) {
                int poi_tag = bundle.getInt(POI_TAG);
                // poi_tag is the index given in updateMarker, which runs after sortList, so it
                // points into the sorted list.
                StoreInfo info = mPoiInfos.get(poi_tag);
                if (info != null) {
                    int taskCount = info.getTaskCount();
                    int storeCode = info.getStoreCode();
                    // Only stores with at least one task open the task list, keyed by the store
                    // code as a string; the click event is logged in both branches.
                    if (taskCount > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("storeId", "" + storeCode);
                        WinRetailHelper.toSrTaskListFragment(mActivity, intent);
                    } else {
                        WinToast.show(mActivity, R.string.gaode_task_store_no_task);
                    }
                    String format = String.format(getString(R.string.sr_task_map_marker_click), storeCode);
                    addClickEvent(mActivity, SR_TASK_MAP_MARKER_CLICK, "", "", format);
                }
            }
        }
        // Returning true marks the tap as handled, so the map's default marker handling does not
        // run.
        return true;
    }

    @Override
    public void onFail(int resultCode, String resultMsg, String subMessage) {
        hideProgressDialog();
        // Only the message mapped from resultCode is shown; resultMsg and subMessage are not used.
        WinToast.show(mActivity, ErrorInfoConstants.getErrMsg(resultCode));
    }

    @Override
    public void onSucc(M1211Response response, String extra) {
        hideProgressDialog();
        if (response != null) {
            List<StoreInfo> poiList = response.getStoreInfos();
            // A null response or an empty list shows the same toast and leaves mPoiInfos and the
            // markers unchanged.
            if (poiList != null && poiList.size() != 0) {
                mPoiInfos = poiList;
                // Order matters: setZoomLevel reads the first entries as the nearest stores, and
                // updateMarker stores indices into the sorted list.
                sortList();
                setZoomLevel();
                updateMarker();
            } else {
                WinToast.show(mActivity, R.string.sr_near_store_empty);
            }
        } else {
            WinToast.show(mActivity, R.string.sr_near_store_empty);
        }
    }

    /**
     * 列表按从小到大排序
     */
    private void sortList() {
        if (mPoiInfos == null) {
            return;
        }
        // Ascending by getDistance, so the nearest store is first; equal distances compare as 0.
        Collections.sort(mPoiInfos, new Comparator<StoreInfo>() {

            @Override
            public int compare(StoreInfo source, StoreInfo target) {

                if (source.getDistance() > target.getDistance()) {
                    return 1;
                } else if (source.getDistance() == target.getDistance()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 更新地图级别
     */
    private void setZoomLevel() {
        // onSucc only calls this with a non-empty list. With 8 or more stores the 8th nearest is
        // used; with 5 to 7 the mean of the four nearest, e.g. 40, 60, 80, 120 give 75 and zoom
        // 18; with 1 to 4 the nearest alone.
        int size = mPoiInfos.size();
        float disCance = 0f;
        if (size >= 8) {
            disCance = mPoiInfos.get(7).getDistance();
        } else if (size >= 5) {
            float temp = 0f;
            for (int i = 0; i < 4; i++) {
                temp += mPoiInfos.get(i).getDistance();
            }
            disCance = temp / 4;
        } else {
            disCance = mPoiInfos.get(0).getDistance();
        }
        //计算地图级别
        float level = calculateLevel(disCance);
        mMap.moveCamera(CameraUpdateFactory.zoomTo(level));
    }

    private void updateMarker() {
        try {
            // clear(true) removes the previous markers while keeping the my-location layer.
            mMap.clear(true);
            int i = 0;
            for (StoreInfo info : mPoiInfos) {
                try {
                    //GPS坐标转换为高德坐标(GCJ-02)
                    double lat = info.getLatitude();
                    double lon = info.getLongitude();
                    // Falls back to the raw store coordinates when the conversion returns null.
                    Gps gps = PositionUtil.gps84_To_Gcj02(lat, lon);
                    LatLng point;
                    if (gps != null) {
                        point = new LatLng(gps.getWgLat(), gps.getWgLon());
                    } else {
                        point = new LatLng(lat, lon);
                    }
                    Bundle bundle = new Bundle();
                    // The index is read back by onMarkerClick to find this store in mPoiInfos.
                    bundle.putInt(POI_TAG, i);
                    // fromView renders the inflated layout into a bitmap, so the name and icon are
                    // fixed when the marker is created.
                    BitmapDescriptor icon = BitmapDescriptorFactory.fromView(getMarkerView(info));
                    MarkerOptions markerOptions = new MarkerOptions().position(point).icon(icon);
                    mMap.addMarker(markerOptions).setObject(bundle);
                    i++;
                } catch (NumberFormatException e) {
                    WinLog.e(e);
                }
            }
        } catch (Exception e) {
            // Any other exception stops the loop; markers added before it stay on the map.
            WinLog.e("error:" + e.getMessage());
        }
    }

    /**
     * 获取自定义覆盖物视图
     */
    private View getMarkerView(StoreInfo info) {
        View markerView = LayoutInflater.from(mActivity).inflate(R.layout.gaode_marker_store_view, null);
        TextView tv_store_name = (TextView) markerView.findViewById(R.id.tv_store_name);
        ImageView iv_store_ic = (ImageView) markerView.findViewById(R.id.iv_store_ic);
        tv_store_name.setText(info.getStoreName());
        // The icon shows whether the store has tasks, matching the branch taken in onMarkerClick.
        if (info.getTaskCount() > 0) {
            iv_store_ic.setImageResource(R.drawable.gaode_img_task_store);
        } else {
            iv_store_ic.setImageResource(R.drawable.gaode_img_no_task_store);
        }
        markerView.invalidate();
        return markerView;
    }

    /**
     * 计算地图级别
     */
    private float calculateLevel(float infoDis) {
        // Thresholds use the same unit as StoreInfo.getDistance; e.g. 75 gives 18, 300 gives 15
        // and anything above 350 gives 14.
        if (infoDis <= 50) {
            return 19f;
        } else if (infoDis <= 100) {
            return 18f;
        } else if (infoDis <= 150) {
            return 17f;
        } else if (infoDis <= 250) {
            return 16f;
        } else if (infoDis <= 350) {
            return 15f;
        } else {
            return 14f;
        }
    }
}
