/*
 * Shows nearby stores for one activity and team on an AMap map. onCreateView sets up the map and
 * its location source, reads the activity and team ids from the launching intent, and registers a
 * local broadcast receiver for "LOCATION_UPDATED". The first usable location is converted to
 * WGS-84 and sent as a store-list request, with this fragment as the callback. onSucc sorts the
 * stores by distance, picks a zoom level from them and draws one marker per store. Each marker
 * carries its store's index into mPoiInfos, and the info window adapter reads that index to fill
 * in the store details.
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
import zct.hsgd.component.location.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p12xx.manager.WinHandredWarManager;
import zct.hsgd.component.protocol.p12xx.model.M1219Request;
import zct.hsgd.component.protocol.p12xx.model.M1219Response;
import zct.hsgd.component.protocol.p12xx.model.StoreInfo;
import zct.hsgd.component2020.GaodeLocatePlugin;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;

public class RetailMapHandredWarStoreFragment extends WinResBaseFragment
        implements View.OnClickListener,AMap.OnMarkerClickListener,AMap.OnMapClickListener,IMallCallback<M1219Response>{

    private MapView mMapView;
    private AMap mMap;
    /**
     * Only the first location that arrives zooms the map and queries stores; later locations only
     * move the location dot.
     */
    private boolean mIsFirstLoc=true;
    /**
     * Set by the location source's activate and cleared by deactivate; while it is null, location
     * updates are not passed to the map.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private static final String POI_TAG ="store";
    /**
     * The last clicked marker, whose info window onMapClick hides.
     */
    private Marker mOldMarker;
    /**
     * Sorted by ascending distance in onSucc; marker bundles hold indices into this list, so
     * reordering or replacing it while markers are shown changes which store an info window
     * displays.
     */
    private List<StoreInfo> mPoiInfos;
    private String mActId;
    private String mTeamId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.gaode_frgt_task_near_store_poi);
        mActivity.setSwipeBackEdge(0);
        findViewById(R.id.rl_task_map).setOnClickListener(this);

        mMapView = (MapView) findViewById(R.id.poi_mapView);
        // MapView needs the fragment's lifecycle forwarded to it; onResume, onPause, onDestroy and
        // onSaveInstanceState below pass on the remaining calls.
        mMapView.onCreate(savedInstanceState);
        mMap = mMapView.getMap();
        /*
         * 设置定位蓝点
         */
        MyLocationStyle myLocationStyle = MyStyleUtil.getMyLoacationStyle(mActivity);
        mMap.setMyLocationStyle(myLocationStyle);
        //设置定位监听
        mMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                mListener=onLocationChangedListener;
            }

            @Override
            public void deactivate() {
                mListener=null;
            }
        });
        //设置默认定位按钮是否显示
        mMap.setMyLocationEnabled(true);
        //设置定位模式
        mMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        //最小zoom
        mMap.setMinZoomLevel(13.9f);
        //设置缩放比例尺
        mMap.getUiSettings().setScaleControlsEnabled(true);

        mMap.setOnMarkerClickListener(this);
        mMap.setInfoWindowAdapter(new  MyInfoWindowAdapter(mActivity));

        mMap.setOnMapClickListener(this);

        // Without this bundle, mActId and mTeamId stay null and the store query sends null ids.
        Bundle bundle = getIntent().getBundleExtra("bundledata");
        if(null != bundle){
            mActId = bundle.getString("activityId");
            mTeamId = bundle.getString("teamId");
            Bundle hundredWarBundle = new Bundle();
            hundredWarBundle.putString("activityId", mActId);
            hundredWarBundle.putString("teamId", mTeamId);
            // A copy of both ids is stored as the tag of the title's center view, for code that
            // reads that tag.
            mTitleBarView.getTitleCenterView().setTag(hundredWarBundle);
        }

        // 注册广播
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("LOCATION_UPDATED");
        // Registered here and unregistered in onDestroy, so updates arrive only while the fragment
        // exists.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, iFilter);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("LOCATION_UPDATED".equals(intent.getAction())) {
                onLocationChanged();
            }
        }
    };
    @Override
    public void onResume(){
        super.onResume();
        if(mMapView!=null){
            mMapView.onResume();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        if(mMapView!=null){
            mMapView.onPause();
        }

    }

    @Override
    public void onDestroy(){
        if(mMapView!= null){
            mMapView.onDestroy();
        }
        mMap = null;
        mMapView = null;
        // 取消注册广播
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mMapView!= null){
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rl_task_map){
            NaviEngine.doJumpBack(mActivity);
        }
    }

    /**
     * Reads the latest location from the plugin instead of from the broadcast intent, and does
     * nothing when there is none. mIsFirstLoc is cleared before the query, so a failed query is
     * not retried by later broadcasts. The map works in GCJ-02 coordinates, while the request is
     * sent in WGS-84.
     */
    public void onLocationChanged() {
        AMapLocation location = GaodeLocatePlugin.getGaodeMapLocation();
        if (location == null) return;

        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
        if (mIsFirstLoc) {
            mIsFirstLoc = false;
            mMap.moveCamera(CameraUpdateFactory.zoomTo(16));    // 放大
            Gps gps = PositionUtil.gcj_To_Gps84(location.getLatitude(), location.getLongitude());
            queryData(gps.getWgLat(), gps.getWgLon());
        }
    }

    /**
     * The coordinates are sent as decimal strings built by concatenation; the reply arrives in
     * onSucc or onFail on this fragment.
     */
    private void queryData(double wgLat, double wgLon) {
        showProgressDialog(R.string.sr_near_store_search);
        //请求服务返回数据
        M1219Request postRequest = new M1219Request();
        postRequest.setLatitude(""+wgLat);
        postRequest.setLongitude(""+wgLon);
        postRequest.setUserId(mUserInfo.getId());
        postRequest.setActivityId(mActId);
        postRequest.setTeamId(mTeamId);
        WinHandredWarManager.getStoreList(mActivity, postRequest, this);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if(marker != null){
            marker.showInfoWindow();
            mOldMarker = marker;
        }
        // Returning true consumes the click, so the map's default marker handling is skipped and
        // the info window is opened here instead.
        return true;
    }

    @Override
    public void onFail(int code, String msg, String failType) {
        hideProgressDialog();
        // The toast text comes only from the error code; msg and failType are not shown.
        WinToast.show(mActivity, ErrorInfoConstants.getErrMsg(code));
    }

    @Override
    public void onSucc(M1219Response data, String tag) {
        hideProgressDialog();
        // A null response and an empty list give the same toast and leave the earlier markers and
        // mPoiInfos as they were.
        if (data == null) {
            WinToast.show(mActivity, R.string.sr_near_store_empty);
            return;
        }
        List<StoreInfo> storeInfoList = data.getStoreInfos();
        if (storeInfoList == null || storeInfoList.size() == 0) {
            WinToast.show(mActivity, R.string.sr_near_store_empty);
            return;
        }
        mPoiInfos = storeInfoList;
        // The order matters: setZoomLevel reads list positions, and updateMarker stores indices
        // into the list, so both need the sorted list.
        sortList();
        setZoomLevel();
        updateMarker();
    }

    private void sortList() {
        if (mPoiInfos == null) return;
        // Orders stores by ascending distance, with equal distances treated as equal.
        Collections.sort(mPoiInfos, new Comparator<StoreInfo>() {
            @Override
            public int compare(StoreInfo lhs, StoreInfo rhs) {
                if(lhs.getDistance() > rhs.getDistance()){
                    return 1;
                }
                if(lhs.getDistance() == rhs.getDistance()) {
                    return 0;
                }
                return -1;
            }
        });
    }

    /**
     * Needs a non-empty list, which onSucc guarantees. With 8 or more stores it uses the
     * eighth-nearest distance, with 5 to 7 the mean of the four nearest, and with 1 to 4 the
     * nearest. For example, 6 stores whose four nearest are 40, 60, 120 and 180 give 400 / 4 =
     * 100, which is level 18.
     */
    private void setZoomLevel() {
        float d = 0;
        int count =  mPoiInfos.size();
        if (count >= 8) {
            d = (float)mPoiInfos.get(7).getDistance();
        } else if (count >= 5) {
            for (int i = 0; i < 4; i++) {
                d += mPoiInfos.get(i).getDistance();
            }
            d = d / 4;
        } else {
            d = (float)mPoiInfos.get(0).getDistance();
        }

        float zoom = calculateLevel(d);
        mMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    private void updateMarker() {
        try{
            // Removes earlier markers before redrawing; the true argument keeps the my-location
            // overlay.
            mMap.clear(true);

            BitmapDescriptor bmpDes = BitmapDescriptorFactory
                    .fromResource(R.drawable.gaode_img_task_store);
            BitmapDescriptor noTaskBmpDes = BitmapDescriptorFactory
                    .fromResource(R.drawable.gaode_img_no_task_store);


            for (int i = 0; i < mPoiInfos.size(); ++i) {
                StoreInfo info = mPoiInfos.get(i);

                // A NumberFormatException skips only that store. Any other exception is caught by
                // the outer handler, which stops drawing the remaining markers.
                try{
                    LatLng latlng = makePoint(info.getLatitude(), info.getLongitude());
                    // the marker keeps the store's index in mPoiInfos for the info window
                    Bundle bundle = new Bundle();
                    bundle.putInt(POI_TAG, i);
                    // Status 0 gets the no-task icon, and any other status gets the task icon.
                    BitmapDescriptor tempBmpDes = (info.getStatus() == 0?noTaskBmpDes:bmpDes);
                    MarkerOptions markerOptions = new MarkerOptions().position(latlng).icon(tempBmpDes)
                    .title(getResources().getString(R.string.gaode_handredwar_activated));
                    Marker marker = mMap.addMarker(markerOptions);
                    marker.setObject(bundle);
                }catch(NumberFormatException e){
                    WinLog.e(e);
                }
            }
        } catch(Exception e){
            WinLog.e("error:"+e.getMessage());
        }
    }

    /**
     * Converts the server's WGS-84 position to GCJ-02 for display and uses the raw values when the
     * conversion returns null.
     */
    private LatLng makePoint(double lat, double lon) {
        Gps gps = PositionUtil.gps84_To_Gcj02(lat, lon);
        if (gps != null) {
            return new LatLng(gps.getWgLat(), gps.getWgLon());
        } else {
            return new LatLng(lat, lon);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Only the last clicked marker is hidden, and mOldMarker keeps pointing to it.
        if (mOldMarker != null) {
            mOldMarker.hideInfoWindow();
        }
    }

    /**
     * One view is inflated on first use and reused for every marker; render overwrites its texts
     * each time it is shown.
     */
    class MyInfoWindowAdapter implements AMap.InfoWindowAdapter{

        Context mContext;
        View infoWindow = null;
        TextView titleTv;
        TextView nameTv;
        TextView addressTv;
        private MyInfoWindowAdapter(Context context){
            mContext = context;
        }

        @Override
        public View getInfoWindow(Marker marker) {
        if(infoWindow == null){
            infoWindow = LayoutInflater.from(mContext).inflate(R.layout.gaode_wgt_hundredwar_info_window, null);
            titleTv = (TextView)infoWindow.findViewById(R.id.tv_title);
            nameTv = (TextView)infoWindow.findViewById(R.id.tv_store_name);
            addressTv = (TextView)infoWindow.findViewById(R.id.tv_store_address);
        }
            render(marker);
        return infoWindow;
        }

        private void render(Marker marker){
            // A marker without a bundle object leaves the view showing whatever it showed last.
            Object object  = marker.getObject();
            Bundle bundle = null;
            if(object != null){
                bundle = (Bundle)object;
                int  i= bundle.getInt(POI_TAG);
                StoreInfo data = mPoiInfos.get(i);
                if(data != null){
                    if(data.getStatus() == 0){
                        titleTv.setText(R.string.gaode_handredwar_activated);
                    }else{
                        titleTv.setText(R.string.gaode_handredwar_inactivated);
                    }
                    nameTv.setText(data.getStoreName());
                    addressTv.setText(data.getStoreAddress());
                }
            }


        }
        @Override
        public View getInfoContents(Marker marker) {
            // Returning null here means the view from getInfoWindow is used as the whole window.
            return null;
        }
    }

    /**
     * Smaller spreads give closer zoom: at most 50 gives 19, 100 gives 18, 150 gives 17, 250 gives
     * 16, 350 gives 15, and anything larger gives 14. For example, 200 falls in the 250 band and
     * gives 16.
     */
    private float calculateLevel(float distance) {
        float level;
        if(distance <= 50){
            level = 19;

        }else if(distance <= 100){
            level = 18;

        }else if(distance <= 150){
            level = 17;

        }else if(distance <= 250){
            level = 16;

        }else if(distance <= 350){
            level = 15;
        }else {
            level = 14;
        }

        return level;
    }
}
