/*
 * Shows a map centred on the device, lists nearby points of interest sorted by distance, lets the
 * user pick one, and on the title bar's right button stores the chosen address and converted
 * coordinates before opening the next screen. A local "LOCATION_UPDATED" broadcast runs
 * onLocationChanged, which reads the latest fix from GaodeLocatePlugin, moves the camera and
 * starts an asynchronous reverse-geocode. The result arrives in onRegeocodeSearched, which refills
 * mPois, picks a default selection and redraws the marker. The adapter, the marker and both
 * selection handlers share mPois, mCurrPoiItem, mCurrentLocation and mDefaultDistance. When
 * mDefaultDistance is non-zero, points farther from the device than that limit are refused while
 * some point lies within it.
 */
package zct.hsgd.component.poi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.lbs.Gps;
import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.libadapter.lbs.PositionUtil;
import zct.hsgd.component.libadapter.smhelper.ShuMengHelper;
import zct.hsgd.component.location.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.utils.UtilsRegisterSharePreference;
import zct.hsgd.component2020.GaodeLocatePlugin;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.libadapter.testin.WinTestinHelper;
import zct.hsgd.winbase.utils.UtilsLocation;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsSharedPreferences;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class RetailSalerRegisterStartMapFragment extends WinResBaseFragment implements GeocodeSearch.OnGeocodeSearchListener {
    private MapView mMap;

    /**
     * Request code for the system location-settings screen; onActivityResult takes no action when
     * it returns.
     */
    private static final int LOCATION_GPS = 1000;
    /**
     * Reverse-geocode results sorted by ascending distance; the adapter and the click handler read
     * it by position, so it is cleared and refilled in place rather than replaced.
     */
    private final List<PoiItem> mPois = new ArrayList<>();

    private PoiAdapter mPoiAdapter;
    /**
     * Handed in by the map when it activates the location source and cleared on deactivate, so
     * fixes reach the location dot only while the map holds it.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Last fix from GaodeLocatePlugin; sorting, range checks and the fallback item all measure
     * from it.
     */
    private AMapLocation mCurrentLocation;
    /**
     * Selected point; null until a reverse-geocode result arrives, and null again when a result
     * has no point within range.
     */
    private PoiItem mCurrPoiItem;
    private AMap mAMap = null;

    /**
     * Registered in onCreateView and unregistered in onDestroy.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("brilarex.zct.hsgd.action.ACTION_PREORDER_FINISH".equals(intent.getAction())) {
                NaviEngine.doJumpBack(mActivity);
            }
            if ("LOCATION_UPDATED".equals(intent.getAction())) {
                onLocationChanged();
            }
        }
    };

    /**
     * Largest allowed distance between the device and the chosen point, read from the
     * "distanceOfStoreReg" setting; 0 means no limit.
     */
    private double mDefaultDistance = 0;
    /**
     * Next screen's class, loaded from the "rightbtnclass" extra; while null the right button
     * neither stores nor navigates.
     */
    private Class<?> mCls;
    private LocationManager mLocationManager;

    private static final int GPS_PERMISSION = 1100;

    /**
     * Set when a default selection is chosen: true if some point was within range; both handlers
     * enforce the limit only while it is true, so with nothing in range any point may be picked.
     */
    private boolean mPoiAvailable;

    private ShuMengHelper mShuMengHelper = null;
    private static final String SMSP_NAME = "shuMeng";
    private static final String SMSP_KEY = "smKey";
    /**
     * Holds the SMSP_KEY flag; the right button acts only when it reads true or WinTestinHelper
     * reports a test run.
     */
    private UtilsSharedPreferences mSharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.gaode_frgt_more_address);
        mActivity.setSwipeBackEdge(0);

        mSharedPreferences = new UtilsSharedPreferences(mActivity, SMSP_NAME);
        // Reset so the right button stays inert until the flag is set again during this screen's
        // life.
        mSharedPreferences.writeBooleanValue(SMSP_KEY, false);

        mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        if (!UtilsNetwork.isNetworkConnected(mActivity.getApplicationContext())) {
            // The button is enabled again only when a reverse-geocode result arrives.
            mTitleBarView.setRightBtnEnabled(false);
            WinToast.show(mActivity, getString(R.string.no_connect_network));
        }

        ListView lvNearAddress = (ListView) findViewById(R.id.lv_near_address);
        mPoiAdapter = new PoiAdapter(mActivity);

        lvNearAddress.setAdapter(mPoiAdapter);
        lvNearAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checks run in order: location check, range check, then a repeat click on the
                // current selection, which is ignored so the list and marker are not redrawn.
                PoiItem poiItem = mPois.get(position);

                if (!LocationHelper.checkZctLocation(mActivity)) {
                    return;
                }

                // Example: with a limit of 500 and a point at 620 the toast shows and the earlier
                // selection stays.
                if (!availablePoi(poiItem) && mPoiAvailable) {
                    WinToast.show(mActivity, getString(R.string.saler_nodist_range));
                    return;
                }

                if (poiItem.equals(mCurrPoiItem)) {
                    return;
                }

                mCurrPoiItem = poiItem;

                mPoiAdapter.notifyDataSetChanged();
                updateMaker();
            }
        });

        mMap = (MapView) findViewById(R.id.map);
        // The MapView needs onCreate with the saved state before getMap; onResume, onPause and
        // onDestroy forward the rest of its lifecycle.
        mMap.onCreate(savedInstanceState);
        mAMap = mMap.getMap();

        //设置定位蓝点
        MyLocationStyle myLoacationStyle = MyStyleUtil.getMyLoacationStyle(mActivity);
        mAMap.setMyLocationStyle(myLoacationStyle);
        //移动地图自定义定位标志，需要在MyLocationStyle中提供Icon。
        myLoacationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gaode_ic_location_gps));
        // Reapplied so the map picks up the icon added to the style after the first call.
        mAMap.setMyLocationStyle(myLoacationStyle);

        // This source never locates by itself; it only keeps the listener so onLocationChanged can
        // push GaodeLocatePlugin fixes to the map.
        mAMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                mListener = listener;
            }

            @Override
            public void deactivate() {
                mListener = null;
            }
        });

        mAMap.setMyLocationEnabled(true);

        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        UiSettings settings = mAMap.getUiSettings();
        settings.setCompassEnabled(true);
        settings.setZoomControlsEnabled(false);

        // The return value is not needed here; the call only shows the prompt when GPS is off.
        checkGPS();

        String GPS_Distance = UtilsSharedPreferencesCommonSetting.getStringValue("distanceOfStoreReg");
        // A missing or empty setting keeps 0, which turns the range limit off.
        if (!TextUtils.isEmpty(GPS_Distance)) {
            mDefaultDistance = Double.valueOf(GPS_Distance);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("brilarex.zct.hsgd.action.ACTION_PREORDER_FINISH");
        intentFilter.addAction("LOCATION_UPDATED");
        // Registered with LocalBroadcastManager, so only broadcasts sent through it in this
        // process arrive.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, intentFilter);

        mShuMengHelper = new ShuMengHelper();
        mShuMengHelper.registerCheckPhoneStatus(mActivity);

        String right = getIntent().getStringExtra("rightbtnclass");
        if (!TextUtils.isEmpty(right)) {
            try {
                // The extra holds a fully qualified class name; a failed load is logged and leaves
                // mCls null.
                mCls = Class.forName(right);
            } catch (ClassNotFoundException e) {
                WinLog.t(e);
            }
        }

        setPageInfo("RETAIL_REGISTER_GEOGRAPHICAL_POSITION_PAGE", null, null, getString(R.string.retail_title_loacatiom));

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();

        mTitleBarView.setVisibility(View.VISIBLE);
        mTitleBarView.setTitle(getString(R.string.retail_title_loacatiom));

        mTitleBarView.setRightBtnVisiable(View.VISIBLE);
        mTitleBarView.initRightTitleBar(R.string.down_step);
        mTitleBarView.setInitedRightTitleViewTextColor(ContextCompat.getColor(mActivity, R.color.C20));

        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    NaviEngine.doJumpBack(mActivity);
                }
            }
        });
        mTitleBarView.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing unless a test run or the SMSP_KEY flag allows it; with a selection
                // it checks range and moves on, without one it offers the location settings.
                if (WinTestinHelper.isTestin() || mSharedPreferences.getBooleanValue(SMSP_KEY, false)) {
                    try {
                        if (mCurrPoiItem != null) {
                            double current_distance = UtilsLocation.getDistance(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), mCurrPoiItem.getLatLonPoint().getLatitude(), mCurrPoiItem.getLatLonPoint().getLongitude());
                            // Example: limit 300, distance 450 and mPoiAvailable true shows the
                            // toast; a distance of 200 or a limit of 0 proceeds. The negated "<="
                            // also treats a NaN distance as out of range.
                            if (mDefaultDistance != 0
                                    && !(current_distance <= mDefaultDistance)
                                    && mPoiAvailable) {
                                WinToast.show(mActivity, getString(R.string.saler_select_region));
                            } else {
                                if (mCls != null) {

                                    Intent intent = new Intent(mActivity, mCls);
                                    LatLonPoint latLonPoint = mCurrPoiItem.getLatLonPoint();
                                    // The stored latitude and longitude are the values returned by
                                    // gcj_To_Gps84, not the map's own coordinates.
                                    Gps gps = PositionUtil.gcj_To_Gps84(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                                    UtilsRegisterSharePreference utilsRegisterSharePreference = new UtilsRegisterSharePreference(getApplicationContext());
                                    // The snippet, not the title, is saved as the address.
                                    String strPoiTitle = mCurrPoiItem.getSnippet();
                                    utilsRegisterSharePreference.setAddress(strPoiTitle);
                                    utilsRegisterSharePreference.setLatitude(gps.getWgLat());
                                    utilsRegisterSharePreference.setLongitude(gps.getWgLon());

                                    // The intent carries no extras; the choice is handed over only
                                    // through the values just written.
                                    NaviEngine.doJumpForward(mActivity, intent);
                                }
                            }
                        } else {
                            String noLocationInfo = getString(R.string.no_location_info);

                            openGps(noLocationInfo);
                        }
                    } catch (Exception e) {
                        // Any exception in this flow is logged and the screen stays as it is.
                        WinLog.e(e);
                    }

                }


            }
        });
    }

    // returns true when GPS is off and the settings dialog was shown
    private boolean checkGPS() {
        if (mLocationManager == null) {
            return false;
        }

        try {
            // Only the GPS provider is checked, so network location being on does not suppress the
            // prompt.
            if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                String setOfOpenGPSInfo = getString(R.string.sure_open_gps);

                openGps(setOfOpenGPSInfo);

                return true;
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        return false;
    }

    private void openGps(String msg) {
        String rightButton = getString(R.string.right_button_str);

        createDialog(new WinDialogParam(21)
                .setMsgTxt(msg)
                .setOkBtnTxt(rightButton)
                .setOnOK(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the system location settings with LOCATION_GPS; on return nothing
                        // else runs.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        NaviEngine.doJumpForwardWithResult(mActivity, intent, LOCATION_GPS);
                    }
                })).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOCATION_GPS:
                break;
            case 1001:
                // Result 1002 for request 1001 closes this screen as well.
                if (resultCode == 1002) {
                    NaviEngine.doJumpBack(mActivity);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (mSharedPreferences != null) {
            // Mirrors the reset in onCreateView, so the flag is false again after this screen is
            // gone.
            mSharedPreferences.writeBooleanValue(SMSP_KEY, false);
        }

        if (mMap != null) {
            mMap.onDestroy();
        }

        // 反注册 receiver
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        if (mMap != null) {
            mMap.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        if (mMap != null) {
            mMap.onPause();
        }

    }

    /**
     * Runs on each "LOCATION_UPDATED" broadcast; with no cached fix nothing changes. It pushes the
     * fix to the location dot, zooms the camera to level 18 on it and starts a reverse-geocode
     * whose result comes back to onRegeocodeSearched. Each call uses a new GeocodeSearch, so
     * several updates can each deliver a result.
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
        LatLng point = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 18));
        // 查询 poi
        GeocodeSearch search = new GeocodeSearch(mActivity);
        search.setOnGeocodeSearchListener(this);
        LatLonPoint latLonPoint = new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude());
        // Searches for points within a radius of 100 metres around the fix, in the map's own
        // coordinate system.
        search.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 100, GeocodeSearch.AMAP));
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The result code is ignored; a null result leaves the list and selection unchanged.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        List<PoiItem> items = regeocodeResult.getRegeocodeAddress().getPois();

        if (items == null || items.isEmpty()) {
            LatLonPoint latLonPoint = new LatLonPoint(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            mCurrPoiItem = new PoiItem("current", latLonPoint, "current", mCurrentLocation.getAddress());
            mTitleBarView.setRightBtnEnabled(true);
            return;
        }

        // 计算 poi 于当前点的距离
        for (final PoiItem item : items) {
            double distance = PositionUtil.GetDistance(mCurrentLocation.getLatitude(),
                    mCurrentLocation.getLongitude(),
                    item.getLatLonPoint().getLatitude(),
                    item.getLatLonPoint().getLongitude());

            // Truncated to whole units; sorting and the "(…m)" labels use this value, and
            // availablePoi recomputes only when it is 0 or less.
            item.setDistance((int) distance);
        }

        // 对poi排序
        Collections.sort(items, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem o1, PoiItem o2) {
                // Ascending order, so the nearest point comes first.
                return o1.getDistance() - o2.getDistance();
            }
        });

        WinLog.t(items.toString());

        // 更新数据
        mPois.clear();
        mPois.addAll(items);

        // 第一次进行 poi 查询默认 poi 为选中
        if (!mPois.contains(mCurrPoiItem)) {
            mCurrPoiItem = null;
            mPoiAvailable = false;

            for (PoiItem item : mPois) {
                if (availablePoi(item)) {
                    mCurrPoiItem = item;
                    mPoiAvailable = true;
                    break;
                }
            }

            mTitleBarView.setRightBtnEnabled(true);
        }

        mPoiAdapter.notifyDataSetChanged();
        updateMaker();
    }

    /**
     * Reads the outer mPois and mCurrPoiItem directly, so notifyDataSetChanged is enough after
     * either changes.
     */
    class PoiAdapter extends BaseAdapter {
        private final Context mContext;

        PoiAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mPois.size();
        }

        @Override
        public Object getItem(int position) {
            return mPois.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A new row is inflated only when no recycled view is given; recycled rows reuse the
            // holder in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.gaode_item_locationpois, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            PoiItem poiInfo = mPois.get(position);
            // The selected row gets its own icon, a blue title prefixed with the current-location
            // text, and a darker snippet colour.
            if (poiInfo.equals(mCurrPoiItem)) {
                itemSelected(holder, getResources().getDrawable(R.drawable.gaode_ic_gps_currn_grey), Color.parseColor("#25adfb"), Color.parseColor("#666666"),
                        getString(R.string.current_location) + poiInfo.getTitle() + "(" + poiInfo.getDistance() + "m)", poiInfo.getSnippet());
            } else {
                itemSelected(holder, getResources().getDrawable(R.drawable.gaode_ic_gps_grey), Color.parseColor("#1e1e1e"), Color.parseColor("#999999"),
                        poiInfo.getTitle() + "(" + poiInfo.getDistance() + "m)", poiInfo.getSnippet());
            }
            return convertView;
        }

        /**
         * Applies icon, colours and texts to one row, for both selected and unselected rows.
         */
        private void itemSelected(ViewHolder holder, Drawable drawable, int titleColor, int snippetColor, String title, String snippet) {
            holder.mIvGps.setImageDrawable(drawable);
            holder.mLocationPoiName.setTextColor(titleColor);
            holder.mLocationPoiAddress.setTextColor(snippetColor);
            holder.mLocationPoiName.setText(title);
            holder.mLocationPoiAddress.setText(snippet);
        }

        class ViewHolder {
            final TextView mLocationPoiName;
            final TextView mLocationPoiAddress;
            final ImageView mIvGps;

            ViewHolder(View view) {
                mLocationPoiName = (TextView) view.findViewById(R.id.locationpois_name);
                mLocationPoiAddress = (TextView) view.findViewById(R.id.locationpois_address);
                mIvGps = (ImageView) view.findViewById(R.id.iv_gps);
            }
        }
    }

    private void updateMaker() {
        // clear(true) removes the old marker while keeping the location dot; at most one marker is
        // then drawn, for the selection.
        mAMap.clear(true);

        if (mPois == null || mPois.isEmpty()) {
            // An empty list leaves the map without a marker.
            return;
        }

        if (mCurrPoiItem == null) {
            return;
        }

        // 绘制点
        LatLonPoint latLonPoint = mCurrPoiItem.getLatLonPoint();
        MarkerOptions options = new MarkerOptions().position(
                new LatLng(latLonPoint.getLatitude(),
                        latLonPoint.getLongitude()));
        Marker marker = mAMap.addMarker(options);
        // The marker carries the selected point as its object.
        marker.setObject(mCurrPoiItem);
    }

    /**
     * Tells whether a point lies within mDefaultDistance of the current fix; a null item or a null
     * position is never available, and a limit of 0 allows any point that has a position. The
     * stored distance is used when positive, else it is recomputed from mCurrentLocation. Example:
     * with a limit of 500, distances 480 and 500 pass and 501 fails.
     */
    private boolean availablePoi(PoiItem item) {
        if (item == null) {
            return false;
        }

        LatLonPoint latLonPoint = item.getLatLonPoint();
        if (latLonPoint == null) {
            return false;
        }

        double distance = item.getDistance();
        if (distance <= 0) {
            distance = UtilsLocation.getDistance(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), latLonPoint.getLatitude(), latLonPoint.getLongitude());
        }

        if (mDefaultDistance == 0) {
            return true;
        }

        // Written as a negated "<=" so a NaN distance counts as out of range.
        if (!(distance <= mDefaultDistance)) {
            return false;
        }

        return true;
    }
}
