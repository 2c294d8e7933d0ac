/*
 * Shows a map with a fixed centre pin and a list of nearby points of interest, so the user can
 * pick a place and send its longitude, latitude and snippet to the callback stored by start before
 * the page closes. Location fixes arrive as a local broadcast; onLocationChanged feeds them to the
 * map's location layer, and on the first fix it centres the camera and calls geoSearch. Each
 * search result is ranked by distance, replaces mPoiItem, selects the nearest entry and redraws
 * the pin. Dragging the map searches again around the new centre. Tapping a list row only moves
 * the camera, and the shared mClickPoi flag stops that move from starting a new search.
 */
package zct.hsgd.component.poi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.lbs.ILocationProvider;
import zct.hsgd.component.libadapter.lbs.PositionUtil;
import zct.hsgd.component.location.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component2020.GaodeLocatePlugin;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class RetailMapPoiInfoFragment extends WinResBaseFragment implements
        PoiSearch.OnPoiSearchListener, View.OnClickListener {

    /**
     * Static so it survives the activity launch in start. A second call to start replaces it, and
     * onDestroy clears it.
     */
    private static ILocationProvider.ICallback sCallback;

    /**
     * The callback must be stored before the intent is sent, because the new page reads sCallback
     * only when the send button is pressed.
     */
    public static void start(Context context, ILocationProvider.ICallback callback) {
        sCallback = callback;
        Intent i = new Intent(context, RetailMapPoiInfoFragment.class);
        i = NaviEngine.changeIntent(context, i);
        context.startActivity(i);
    }

    /**
     * The row that is highlighted and whose point the send button returns. It stays null until the
     * first search result arrives, and while it is null the send button opens the GPS dialog
     * instead.
     */
    private PoiItem mCurrPoiItem;
    /**
     * Backs PoiAdapter and the row-click handler. Each non-empty result clears and refills it,
     * sorted nearest first.
     */
    private final List<PoiItem> mPoiItem = new ArrayList<>();

    private PoiAdapter mPoiAdapter;

    private AMap mAMap;
    private MapView mMapView;

    /**
     * True until the first camera-change finish. That first finish plays the drop animation
     * instead of running a search.
     */
    private boolean mInit = true;
    /**
     * Set true by updateMaker when a row was chosen. It is reset by a drag gesture, by
     * updateMaker(null) and by the my-location button.
     */
    private boolean mClickPoi;//只是点击了地理位置
    private static final int LNG_ZOOM = 18;
    /**
     * Follows the user's zoom so that choosing a row keeps the current zoom level.
     */
    private float mCurrentZoom = LNG_ZOOM;
    private boolean mIsFirstLoc = true;     // 是否首次定位
    private Marker mScreenMarker = null;

    private AMapLocation mCurrentLocation;
    /**
     * Zero means no drag search has happened yet, and distance ranking then falls back to
     * mCurrentLocation.
     */
    private double mGeoLatitude;//  纬度
    private double mGeoLongitude;//  经度
    private ListView mNearAddress;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setContentView(R.layout.gaode_frgt_poi_list_address);
        mActivity.setSwipeBackEdge(0);

        // When offline, only the send button is disabled and a toast is shown. The rest of the
        // setup still runs.
        if (!UtilsNetwork.isNetworkConnected(mActivity
                .getApplicationContext())) {
            mTitleBarView.setRightBtnEnabled(false);
            WinToast.show(mActivity, getString(R.string.no_connect_network));
        }
        // Must be assigned before checkGPS runs, because checkGPS returns false at once when the
        // manager is null.
        mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        mNearAddress = (ListView) findViewById(R.id.lv_near_address);
        mPoiAdapter = new PoiAdapter(mActivity);
        mNearAddress.setAdapter(mPoiAdapter);
        mNearAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The position indexes mPoiItem directly. This matches the adapter because
                // getCount returns mPoiItem.size().
                PoiItem tmpPoi = mPoiItem.get(position);
                if (avilablePoi(tmpPoi)) {
                    // Tapping the row that is already selected does nothing. A different row is
                    // highlighted and the camera moves through updateMaker(p), which sets
                    // mClickPoi.
                    if (!tmpPoi.equals(mCurrPoiItem)) {
                        //  改变图标
                        mCurrPoiItem = tmpPoi;
                        mPoiAdapter.notifyDataSetChanged();
                        LatLng p = new LatLng(mCurrPoiItem.getLatLonPoint().getLatitude(), mCurrPoiItem.getLatLonPoint().getLongitude());
                        updateMaker(p);
                    }
                } else {
                    WinToast.show(mActivity, getString(R.string.saler_nodist_range));
                }
            }
        });

        mMapView = (MapView) findViewById(R.id.map);
        // The MapView needs the host lifecycle forwarded to it. onResume, onPause and onDestroy
        // below do the same.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        //设置定位样式
        mMyLocationStyle = MyStyleUtil.getMyLoacationStyle(mActivity);
        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gaode_ic_marker_blue));
        // The style object is handed to the map after the stroke and fill are set below.
        mMyLocationStyle.strokeColor(mActivity.getResources().getColor(R.color.C105));
        mMyLocationStyle.strokeWidth(5f);
        mMyLocationStyle.radiusFillColor(mActivity.getResources().getColor(R.color.C105));
        mAMap.setMyLocationStyle(mMyLocationStyle);

        // This source never starts locating itself. It only keeps the listener the map hands over,
        // and onLocationChanged pushes plugin fixes into that listener to move the blue dot.
        mAMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                mListener = onLocationChangedListener;
            }

            @Override
            public void deactivate() {
                mListener = null;
            }
        });
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        UiSettings ui = mAMap.getUiSettings();
        ui.setCompassEnabled(true);
        ui.setZoomControlsEnabled(false);

        // Once tiles are ready, the pin is placed at the camera centre.
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                updateMaker(null);
            }
        });

        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The zoom is saved on every finish, before the branch that decides between
                // animation, search and re-adding the pin.
                mCurrentZoom = cameraPosition.zoom;//获取当前缩放级别
                if (mInit) {
                    startJumpAnimation();
                    mInit = false;
                } else if (!mClickPoi) {//地图滑动后，按地图中心搜索周边位置
                    mGeoLatitude = cameraPosition.target.latitude;
                    mGeoLongitude = cameraPosition.target.longitude;
                    geoSearch(mGeoLatitude, mGeoLongitude);
                } else {//点击了搜索到的位置
                    // The camera has finished moving to a chosen row. updateMaker cleared the map,
                    // so the pin is added again at that row's point.
                    addMarker(new LatLng(mCurrPoiItem.getLatLonPoint().getLatitude(),
                            mCurrPoiItem.getLatLonPoint().getLongitude()));
                }
            }
        });


        mAMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {

            @Override
            public void onTouch(final MotionEvent motionEvent) {
                // Only a drag resets the flag, so a plain tap on the map after choosing a row does
                // not trigger a search.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) { //手滑动
                    mClickPoi = false;
                }
            }
        });

        ImageView myLocation = (ImageView) findViewById(R.id.myLocationIV);
        myLocation.setOnClickListener(this);

        checkGPS();
        // mReceiver is registered here for LOCATION_UPDATED and again in initFragment for another
        // action. The single unregisterReceiver in onDestroy removes both registrations.
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOCATION_UPDATED");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();

        mTitleBarView.setVisibility(View.VISIBLE);
        mTitleBarView.setTitle(getString(R.string.current_location_title));
        mTitleBarView.setRightBtnVisiable(View.VISIBLE);
        mTitleBarView.initRightTitleBar(R.string.current_location_send);
        mTitleBarView.setInitedRightTitleViewTextColor(Color.parseColor("#aad9fd"));
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    NaviEngine.doJumpBack(mActivity);
                }
            }
        });
        mTitleBarView.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try {
                    // The callback receives longitude first, then latitude, then the snippet. The
                    // page closes only after a place is selected.
                    if (mCurrPoiItem != null) {
                        LatLonPoint point = mCurrPoiItem.getLatLonPoint();
                        if (sCallback != null) {
                            sCallback.onSuccess(point.getLongitude(),
                                    point.getLatitude(), mCurrPoiItem.getSnippet());
                        }
                        NaviEngine.doJumpBack(mActivity);
                    } else {
                        openGps(getString(R.string.no_location_info));
                    }
                } catch (Exception e) {
                    WinLog.e(e);
                }
            }
        });
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        IntentFilter filter = new IntentFilter();
        filter.addAction("brilarex.zct.hsgd.action.ACTION_PREORDER_FINISH");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter);
    }

    /**
     * One receiver serves both registrations and checks the action. The pre-order action closes
     * the page, and the location action refreshes the position.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if ("brilarex.zct.hsgd.action.ACTION_PREORDER_FINISH".equals(intent.getAction())) {
                NaviEngine.doJumpBack(mActivity);
            }
            if ("LOCATION_UPDATED".equals(intent.getAction())) {
                onLocationChanged();
            }

        }
    };

    /**
     * 开始进行小球从天而降的动画
     */
    public void startJumpAnimation() {
        // The marker exists only after addMarker has run, which happens through updateMaker or a
        // camera finish after a row was chosen.
        if (mScreenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = mScreenMarker.getPosition();
            // The target is the map point 125 dp above the marker's current screen position,
            // converted back to coordinates.
            Point point = mAMap.getProjection().toScreenLocation(latLng);
            point.y -= UtilsScreen.dip2pix(mActivity, 125);
            LatLng target = mAMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // The curve rises and then returns. Input 0 gives 0, 0.25 gives 0.375, 0.5
                        // gives 0.5, 0.75 gives about 0.067 and 1 gives 0. The pin therefore rises
                        // about half of the 125 dp, roughly 62 dp, and falls back in place.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            mScreenMarker.setAnimation(animation);
            //开始动画
            mScreenMarker.startAnimation();
        } else {
            WinLog.e("ama", "screenMarker is null");
        }
    }

    /**
     * Placing the marker by screen pixels ties it to that screen spot rather than to a map
     * coordinate. Because of this, the camera target under it is what a drag search uses.
     */
    private void addMarker(LatLng position) {
        Point point = mAMap.getProjection().toScreenLocation(position);
        mScreenMarker = mAMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.gaode_ic_location_pin)));
        mScreenMarker.setPositionByPixels(point.x, point.y);
    }

    private LocationSource.OnLocationChangedListener mListener;

    // 定义一个MyLocationStyle对象
    private MyLocationStyle mMyLocationStyle;

    private static final int GPS_PERMISSION = 1100;
    private LocationManager mLocationManager;
    /**
     * The request code for the system location-settings screen opened by openGps, checked in
     * onActivityResult.
     */
    private static final int LOCATION_GPS = 1000;

    /**
     * Returns true only when GPS is off and the dialog was shown. It returns false when the
     * manager is missing, when GPS is on, or when the check throws.
     */
    private boolean checkGPS() {
        if (mLocationManager == null) {
            return false;
        }
        try {
            boolean isGpsOk = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!isGpsOk) {
                openGps(getString(R.string.sure_open_gps));
                return true;
            }
        } catch (Exception e) {
            WinLog.e(e);
        }

        return false;
    }

    /**
     * The dialog's OK button opens the system location settings for a result. The same dialog is
     * used when send is pressed with nothing selected.
     */
    private void openGps(final String info) {
        createDialog(new WinDialogParam(21)
                .setMsgTxt(info)
                .setOkBtnTxt(getString(R.string.right_button_str))
                .setOnOK(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        NaviEngine.doJumpForwardWithResult(mActivity, i, LOCATION_GPS);
                    }
                })).show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings screen does nothing more here, because new fixes still
        // arrive only through the LOCATION_UPDATED broadcast.
        if (requestCode == LOCATION_GPS) {

        } else if (requestCode == 1001 && resultCode == 1002) {
            // This request and result pair closes the page.
            NaviEngine.doJumpBack(mActivity);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops broadcasts from reaching a fragment whose map is being
        // destroyed.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();

        // Cleared after teardown so a closed page can no longer report a place. A caller must use
        // start again to get a result.
        sCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    private PoiSearch poiSearch;
    private PoiSearch.Query query;

    /**
     * Reads the plugin's latest fix and returns quietly if there is none. Every fix updates
     * mCurrentLocation and the blue dot. Only the first fix centres the camera and starts a
     * search, so later fixes never move the user's view.
     */
    public void onLocationChanged() {
        AMapLocation mapLocation = GaodeLocatePlugin.getGaodeMapLocation();
        if (mapLocation == null) {
            return;
        }
        mCurrentLocation = mapLocation;
        if (mListener != null) {
            mListener.onLocationChanged(mapLocation);
        }
        if (mIsFirstLoc) {
            mIsFirstLoc = false;
            LatLng centerLatLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, mCurrentZoom));
            geoSearch(mapLocation.getLatitude(), mapLocation.getLongitude());
        }
    }

    private void geoSearch1(double lat, double lng) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * Runs a POI query with empty keyword, type and city, asking for the first page of at most 20
     * items. The query is bounded to a 5000 m circle around the given point and runs
     * asynchronously. Results go to the anonymous listener below, not to the fragment's own
     * onPoiSearched.
     */
    protected void geoSearch(double lat, double lng) {
        LatLonPoint lp = new LatLonPoint(lat, lng);
        query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页

        poiSearch = new PoiSearch(mActivity, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                hideProgressDialog();

                // A null result or an empty list leaves the current list and selection unchanged.
                List<PoiItem> list = result == null ? null : result.getPois();
                if (list != null && !list.isEmpty()) {

                    for (PoiItem item : list) {
                        // Latitude and longitude fall back to mCurrentLocation separately, each
                        // only when it is still zero. Before any drag, the first search comes from
                        // onLocationChanged, which has already set mCurrentLocation.
                        double lat = mGeoLatitude;
                        if (lat == 0) {
                            lat = mCurrentLocation.getLatitude();
                        }
                        double lng = mGeoLongitude;
                        if (lng == 0) {
                            lng = mCurrentLocation.getLongitude();
                        }
                        double distance = PositionUtil.GetDistance(lat, lng,
                                item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                        // The distance is truncated to an int before being stored on the item,
                        // because the sort compares these stored values.
                        item.setDistance((int) distance);
                    }
                    Collections.sort(list, new Comparator<PoiItem>() {
                        @Override
                        public int compare(final PoiItem o1, final PoiItem o2) {
                            // This comparison orders items by ascending distance, so index 0 is
                            // the nearest point.
                            return o1.getDistance() - o2.getDistance();
                        }
                    });

                    WinLog.t(list.toString());

                    mPoiItem.clear();
                    mPoiItem.addAll(list);

                    // The nearest point becomes the selection and the list scrolls to the top.
                    // updateMaker(null) then redraws the pin at the camera centre and clears
                    // mClickPoi.
                    mCurrPoiItem = mPoiItem.get(0);
                    mPoiAdapter.notifyDataSetChanged();
                    mNearAddress.setSelection(0);
                    updateMaker(null);
                    WinLog.t();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 5 * 1000, true));
        poiSearch.searchPOIAsyn();
    }

    /**
     * Applies the same distance ranking, list replacement and selection to the POIs of a
     * reverse-geocode address.
     */
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        hideProgressDialog();

        List<PoiItem> list = result.getRegeocodeAddress().getPois();
        if (list != null && !list.isEmpty()) {
            for (PoiItem item : list) {
                double lat = mGeoLatitude;
                if (lat == 0) {
                    lat = mCurrentLocation.getLatitude();
                }
                double lng = mGeoLongitude;
                if (lng == 0) {
                    lng = mCurrentLocation.getLongitude();
                }
                double distance = PositionUtil.GetDistance(lat, lng,
                        item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                item.setDistance((int) distance);
            }
            Collections.sort(list, new Comparator<PoiItem>() {
                @Override
                public int compare(final PoiItem o1, final PoiItem o2) {
                    return o1.getDistance() - o2.getDistance();
                }
            });

            WinLog.t(list.toString());

            mPoiItem.clear();
            mPoiItem.addAll(list);
            mCurrPoiItem = mPoiItem.get(0);
            mPoiAdapter.notifyDataSetChanged();
            mNearAddress.setSelection(0);
            updateMaker(null);
        }
    }

    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        WinLog.t();
    }

    /**
     * clear(true) removes the markers but keeps the my-location layer. With null, the pin is
     * redrawn at the camera centre at once. With a point, only the camera moves, and the pin is
     * re-added in onCameraChangeFinish because mClickPoi is now true.
     */
    private void updateMaker(LatLng latLng) {
        mAMap.clear(true);
        if (latLng == null) {
            mClickPoi = false;
            addMarker(mAMap.getCameraPosition().target);
            WinLog.t();
        } else {
            mClickPoi = true;
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLng.latitude, latLng.longitude), mCurrentZoom));
            WinLog.t();
        }
    }

    /**
     * A row can be chosen only if it is non-null and has coordinates. Otherwise the row click
     * shows an out-of-range toast.
     */
    private boolean avilablePoi(PoiItem poiItem) {
        if (poiItem == null) {
            return false;
        }
        return poiItem.getLatLonPoint() != null;
    }

    /**
     * Reads the outer mPoiItem and mCurrPoiItem directly, so any change to them must be followed
     * by notifyDataSetChanged.
     */
    class PoiAdapter extends BaseAdapter {
        private final Context mContext;

        PoiAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mPoiItem.size();
        }

        @Override
        public Object getItem(final int position) {
            return mPoiItem.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            ViewHolder holder;
            View view;

            // Row views are reused, and the ViewHolder saved in the tag avoids repeating the view
            // lookups.
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.gaode_item_location_pois, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            PoiItem item = mPoiItem.get(position);

            // The selected row gets its own icon, a blue title prefixed with the current-location
            // label, and a darker address colour. Other rows use grey tones.
            if (item.equals(mCurrPoiItem)) {
                itemSelected(holder, getResources().getDrawable(R.drawable.gaode_ic_gps_currn_grey),
                        Color.parseColor("#25adfb"), Color.parseColor("#666666"),
                        getString(R.string.current_location) + item.getTitle(), item.getSnippet());
            } else {
                itemSelected(holder, getResources().getDrawable(R.drawable.gaode_ic_gps_grey),
                        Color.parseColor("#1e1e1e"), Color.parseColor("#999999"),
                        item.getTitle(), item.getSnippet());
            }
            return view;
        }

        /**
         * Used for both selected and unselected rows. It only applies the given icon, colours and
         * texts to the holder's views.
         */
        private void itemSelected(final ViewHolder holder, Drawable drawable, int c1, int c2, String title, String content) {
            holder.mIvGps.setImageDrawable(drawable);
            holder.mLocationPoiName.setTextColor(c1);
            holder.mLocationPoiAddress.setTextColor(c2);
            holder.mLocationPoiName.setText(title);
            holder.mLocationPoiAddress.setText(content);
        }

        class ViewHolder {
            final TextView mLocationPoiName;
            final TextView mLocationPoiAddress;
            final ImageView mIvGps;

            ViewHolder(final View convertView) {
                mLocationPoiName = (TextView) convertView.findViewById(R.id.locationpois_name);
                mLocationPoiAddress = (TextView) convertView.findViewById(R.id.locationpois_address);
                mIvGps = (ImageView) convertView.findViewById(R.id.iv_gps);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // Does nothing until a fix exists. It clears mClickPoi so the camera's finish triggers a
        // search around the user, and it resets the zoom to LNG_ZOOM.
        if (v.getId() == R.id.myLocationIV) {
            if (mCurrentLocation == null) {
                return;
            }
            mClickPoi = false;
            double lat = mCurrentLocation.getLatitude();
            double lng = mCurrentLocation.getLongitude();
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), LNG_ZOOM));
        }
    }
}
