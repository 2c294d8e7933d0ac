/*
 * Shows nearby stores on a map and lets the user inspect one. The first location fix, announced by
 * a local broadcast, is converted from GCJ-02 to WGS84 and sent as the 882 store-list request.
 * Each returned store becomes a marker whose icon depends on its numeric type and whose bundle
 * holds its index in mPoiInfos. Tapping a marker goes through UpdateHandler to the 883 detail
 * request, whose activation, distribution and correction sections fill shared fields and a
 * full-screen PopupWindows. The popup can start a walking route search from mCurrentLocation, or
 * open the correction screen when the stored GPS point is within the returned range.
 */
package zct.hsgd.component.poi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.baidu.mapapi.overlayutil.WalkRouteOverlay;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.lbs.Gps;
import zct.hsgd.component.libadapter.lbs.PositionUtil;
import zct.hsgd.component.libadapter.wincrm.WinCRMHelper;
import zct.hsgd.component.location.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.ErrorResult;
import zct.hsgd.component.protocol.datamodle.M882Records;
import zct.hsgd.component.protocol.datamodle.M882Request;
import zct.hsgd.component.protocol.datamodle.M882Result;
import zct.hsgd.component.protocol.datamodle.M883RecordsActivation;
import zct.hsgd.component.protocol.datamodle.M883RecordsDistribution;
import zct.hsgd.component.protocol.datamodle.M883RecordsErrorCorrection;
import zct.hsgd.component.protocol.datamodle.M883Request;
import zct.hsgd.component.protocol.datamodle.M883Result;
import zct.hsgd.component.protocol.p8xx.WinProtocol882;
import zct.hsgd.component.protocol.p8xx.WinProtocol883;
import zct.hsgd.component2020.GaodeLocatePlugin;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * 周边门店表现查询
 */
public class RetailNearStoreFragment extends WinResBaseFragment implements AMap.OnMarkerClickListener, IMallCallback<M882Result>, RouteSearch.OnRouteSearchListener {

    /**
     * Action codes stored in mCurrentAction by closePanelView and acted on when the popup's
     * closing animation ends; REMARK_ACTION does nothing there, and the 0 passed by the close
     * button and back key matches neither case.
     */
    private static final int REMARK_ACTION = 1;
    private static final int STORE_DETAIL_ACTION = 2;
    /**
     * Created and given onCreate in onCreateView, driven through resume, pause and destroy, then
     * nulled in onDestroy, which is why the lifecycle calls check it for null.
     */
    private MapView mMapView;
    private AMap mAMap;/*地图对象*/

    /**
     * Marker icons rebuilt by each updateMarker call and recycled in onDestroy if they were ever
     * built; the no-activity icon is a local in updateMarker and is not kept here.
     */
    private BitmapDescriptor mReadyOrder;
    private BitmapDescriptor mUnOrder;
    private BitmapDescriptor mUnUse;

    /**
     * Bundle key under which each marker stores the index of its record in mPoiInfos.
     */
    private static final String POI_TAG = "store";

    /**
     * Latest fix from the location plugin, set on every LOCATION_UPDATED broadcast; the popup uses
     * it as the start point of the walking route.
     */
    private AMapLocation mCurrentLocation;

    /**
     * WGS84 coordinates as strings, set only on the first fix; they feed the 882 request and the
     * distance check before opening the correction screen.
     */
    private String mGpsLat;/*当前gps纬度*/
    private String mGpsLng;/*当前gps经度*/

    private String mUserId;
    private String mUserMoile;
    /**
     * Store list from the last non-empty 882 result; marker bundles hold positions in this list,
     * so it must stay in step with the markers on the map.
     */
    private List<M882Records> mPoiInfos;

    private RouteSearch mRouteSearch;
    /**
     * The popup most recently built; RouteClickListener dismisses it through this field before the
     * route search starts.
     */
    private PopupWindows mPopWindow;
    /**
     * Receives marker taps as messages carrying an M882Records and passes them to showStoreMarker.
     */
    private Handler mUpdateHandler;
    /**
     * Written by closePanelView just after the closing animation starts and read by that
     * animation's end listener to decide what to do after dismissing.
     */
    private int mCurrentAction;

    /**
     * Listener handed in by the map through the custom LocationSource; it is non-null only between
     * activate and deactivate, and onLocationChanged pushes fixes into it to move the location
     * dot.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Sections of the latest successful 883 result, each possibly null; they are overwritten on
     * every success and mRecordCorrection gates the jump to the correction screen.
     */
    private M883RecordsActivation mRecordsActivation;
    private M883RecordsDistribution mRecordDistribution;
    private M883RecordsErrorCorrection mRecordCorrection;
    /**
     * Walking route currently drawn, removed from the map before a new route is added so only one
     * is shown.
     */
    private WalkRouteOverlay mCurrWalkRouteOverlay;
    /**
     * Copied from the 883 errorCorrection section and passed on to the correction screen; an empty
     * mRange means no range was given and shows the generic out-of-range message.
     */
    private ArrayList<ErrorResult> mErrorResult;
    private String mErrId = "";
    private String mRange = "";

    /**
     * Sends the 882 store-list request built from longitude before latitude, then hands the parsed
     * M882Result to this fragment's own onSucc, or any non-zero error to onFail, both on the
     * callback wrapped by getWRP.
     */
    private void reqPoiListByLocationBy882(String userId, String moile, String lng, String lat, IMallCallback callback) {
        WinProtocol882 sProtocol = new WinProtocol882(M882Request.createByLocation(lng, lat, moile, userId));
        sProtocol.setCallback(getWRP(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String s) {
                // Called first so the wrapper registration is released on both the error and the
                // success path.
                removeStrongReference(this);
                // Looked up before the error check; for a zero error it is computed and not used.
                String errinfo = ErrorInfoConstants.getErrMsg(response.mError);
                if (response.mError != 0) {
                    onFail(response.mError, errinfo, null);
                    return;
                }
                M882Result r = sProtocol.getResult();
                onSucc(r, response.mContent);

            }
        }));
        sProtocol.sendRequest(true);
    }

    /**
     * Sends the 883 detail request for one store, keyed by its poiCode and marker type, and
     * forwards the result or error to the given callback, skipping either when the callback is
     * null.
     */
    private void checkStoreTreasureHunt(String poiCode, String userId, String type, IMallCallback callback) {
        WinProtocol883 sProtocol = new WinProtocol883(M883Request.createByLocation(poiCode, userId, type));
        sProtocol.setCallback(getWRP(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String s) {
                removeStrongReference(this);
                String errinfo = ErrorInfoConstants.getErrMsg(response.mError);
                if (response.mError != 0) {
                    if (callback != null) {
                        callback.onFail(response.mError, errinfo, null);
                    }
                    return;
                }
                M883Result r = sProtocol.getResult();
                if (callback != null) {
                    callback.onSucc(r, response.mContent);
                }
            }
        }));
        sProtocol.sendRequest(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets up the map, its location source, marker clicks and route search, and registers for
        // location broadcasts; no request is made until the first LOCATION_UPDATED arrives.
        setContentView(R.layout.gaode_frgt_retail_near_poi);
        mActivity.setSwipeBackEdge(0);
        mUserId = mUserMgr.getUserInfo().getId();
        mUserMoile = mUserMgr.getUserInfo().getString("mobile");
        // Made before any marker exists, because onMarkerClick posts to it.
        mUpdateHandler = new UpdateHandler(this);

        mMapView = (MapView) findViewById(R.id.bmapView);
        // The MapView must receive onCreate with the saved state before getMap is used below.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        MyLocationStyle myLoacationStyle = MyStyleUtil.getMyLoacationStyle(mActivity);
        mAMap.setMyLocationStyle(myLoacationStyle);

        // The map does not locate on its own here: it only keeps the listener it is given, and
        // onLocationChanged feeds fixes from the location plugin into it.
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

        // Enabling the location layer makes the map call activate on the source above, which fills
        // mListener.
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(1);// 设置定位的类型

        // Keeps the camera from zooming out past 13.9, while the first fix zooms to 16.
        mAMap.setMinZoomLevel(13.9f);/*设置最小Level*/
        mAMap.getUiSettings().setScaleControlsEnabled(true);/*显示比例尺*/
        mAMap.setOnMarkerClickListener(this);

        mRouteSearch = new RouteSearch(mActivity);
        mRouteSearch.setRouteSearchListener(this);

        // Each LOCATION_UPDATED broadcast reaches onLocationChanged; the receiver is unregistered
        // first thing in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOCATION_UPDATED");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter);

        // The layout was set through setContentView above, so the base class builds and returns
        // the view.
        return super.onCreateView(inflater,container,savedInstanceState);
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

    @Override
    public void onDestroy() {
        // Unregistered before the map is destroyed so a late broadcast cannot reach a map that no
        // longer exists.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);

        // The icons exist only if updateMarker has run, hence the null checks before recycling.
        if (mUnUse != null) {
            mUnUse.recycle();
        }
        if (mUnOrder != null) {
            mUnOrder.recycle();
        }
        if (mReadyOrder != null) {
            mReadyOrder.recycle();
        }

        if (mMapView != null) {
            mMapView.onDestroy();//在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        }
        // Cleared after destruction so the null checks in onResume and onPause skip a destroyed
        // map.
        mAMap = null;
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Reacts only to the LOCATION_UPDATED action; the intent carries no data used here, since the
     * fix is read from the plugin.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if ("LOCATION_UPDATED".equals(intent.getAction())) {
                onLocationChanged();
            }
        }
    };

    /**
     * True until the first fix arrives; only that fix triggers the store search.
     */
    private boolean mIsFirstLoc = true;

    /**
     * Reads the newest fix from the plugin and returns early when there is none. Every fix updates
     * mCurrentLocation and the location dot; only the first one zooms to 16, swaps the progress
     * dialog for the search message and sends the 882 request, so the store list is not refreshed
     * as the user moves.
     */
    public void onLocationChanged() {//位置变化监听

        AMapLocation amapLocation = GaodeLocatePlugin.getGaodeMapLocation();
        if(amapLocation==null){return;}
        mCurrentLocation=amapLocation;
        if (mListener != null) {
            mListener.onLocationChanged(amapLocation);
        }

        if (mIsFirstLoc) {
            mIsFirstLoc = false;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            hideProgressDialog();
            showProgressDialog(R.string.sr_near_store_search);
            // AMap reports GCJ-02 coordinates while the request is sent in WGS84; makePoint
            // converts the returned store coordinates back to GCJ-02 for display.
            Gps gps = PositionUtil.gcj_To_Gps84(amapLocation.getLatitude(), amapLocation.getLongitude());
            mGpsLng = String.valueOf(gps.getWgLon());
            mGpsLat = String.valueOf(gps.getWgLat());
            reqPoiListByLocationBy882(mUserId, mUserMoile, mGpsLng, mGpsLat, this);
        }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        hideProgressDialog();
        if (walkRouteResult != null && errorCode == 1000) {
            if (walkRouteResult.getPaths() == null || walkRouteResult.getPaths().isEmpty()) {
                WinToast.show(mActivity, getString(R.string.sorry_not_find));
                return;
            }
            WalkPath walkPath = walkRouteResult.getPaths().get(0);
            if (mCurrWalkRouteOverlay != null) {
                mCurrWalkRouteOverlay.removeFromMap();
            }

            mCurrWalkRouteOverlay = new WalkRouteOverlay(mActivity,mAMap , walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
            mCurrWalkRouteOverlay.addToMap();
            mCurrWalkRouteOverlay.zoomToSpan();
        } else{
            WinToast.show(mActivity, getString(R.string.sorry_not_find));
        }
    }

    /**
     * Only walking queries are issued in this class, so the bus, drive and ride callbacks have
     * nothing to handle.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Returns whether the GPS provider is enabled, and when it is not, asks the user to turn it
     * on.
     */
    private boolean openGPS() {
        boolean result = true;
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            result = false;
            openGps();
        }

        return result;
    }

    /**
     * Posted to the UI thread because a dialog must be created there; confirming opens the system
     * location settings screen.
     */
    private void openGps() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.createDialog(new WinDialogParam(21).setMsgTxt(getString(R.string.sure_open_gps)).setOkBtnTxt(getString(R.string.right_button_str)).setOnOK(new Runnable() {

                    @Override
                    public void run() {

                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        RetailNearStoreFragment.this.startActivityForResult(intent, 0);
                    }
                })).show();
            }
        });


    }

    @Override
    public void onFail(int errorCode, String errorMessage, String extra) {
        hideProgressDialog();
        WinToast.show(mActivity, R.string.sr_near_store_empty);
    }

    @Override
    public void onSucc(M882Result result, String extra) {
        hideProgressDialog();

        List<M882Records> tempList = null;
        if (result != null && (tempList = result.stores) != null && tempList.size() != 0) {

            mPoiInfos = tempList;
            updateMarker();


        } else {
            WinToast.show(mActivity, R.string.sr_near_store_empty);
        }


    }

    /**
     * Rebuilds all markers from mPoiInfos: the map is cleared with true, which keeps the location
     * dot, then each record gets a marker whose icon follows its type and whose bundle holds its
     * index. Example: the third record with type "5" gets mReadyOrder and bundle {store: 2}, so
     * tapping it looks up mPoiInfos.get(2). The GPS prompt follows the drawing.
     */
    private void updateMarker() {
        try {
            //mReadyOrder,周计划未执行
            mReadyOrder = BitmapDescriptorFactory.fromResource(R.drawable.gaode_ic_week_ready_prod);
            //mUnOrder, 周计划已执行，未订货
            mUnOrder = BitmapDescriptorFactory.fromResource(R.drawable.gaode_ic_week_un_prod);
            //周计划无效
            mUnUse = BitmapDescriptorFactory.fromResource(R.drawable.gaode_ic_week_un_use);
            BitmapDescriptor defaultIcon = BitmapDescriptorFactory.fromResource(R.drawable.gaode_ic_store_no_activity);

            BitmapDescriptor icon = null;
            int i = 0;
            // 清除地图上现有的标记
            mAMap.clear(true);

            for (M882Records record : mPoiInfos) {

                try {
                    // Store coordinates come as WGS84 strings and are converted to GCJ-02; a
                    // non-numeric value throws NumberFormatException, caught below so only this
                    // record is skipped.
                    LatLng llFrom = makePoint(record.latitude, record.longitude);
                    Bundle bundle = new Bundle();
                    bundle.putInt(POI_TAG, i);

                    // Types 0 to 7 are mapped to icons below; type 0 uses the no-activity icon.
                    int type = Integer.parseInt(record.type);
                    switch (type) {
                        case 0:
                            icon = defaultIcon;
                            break;
                        case 1:
                        case 2:
                        case 4:
                            icon = mUnUse;
                            break;
                        case 3:
                        case 5:
                        case 6:
                            icon = mReadyOrder;
                            break;
                        case 7:
                            icon = mUnOrder;
                            break;
                        default:
                            break;
                    }
                    MarkerOptions mapOption = new MarkerOptions().position(llFrom).icon(icon);

                    // The bundle attached here is what onMarkerClick reads to find the record.
                    Marker m = mAMap.addMarker(mapOption);
                    m.setObject(bundle);
                } catch (NumberFormatException e) {
                    WinLog.e(e);
                }
                // The index advances for every record, so it always matches its place in
                // mPoiInfos even when a record is skipped.
                ++i;


            }

        } catch (Exception e) {

            // Any other exception stops the loop and leaves the markers drawn so far on the map.
            WinLog.e("error:" + e.getMessage());
        }


        // Outside the try, so the GPS prompt runs even when drawing fails.
        openGPS();

    }

    /**
     * Parses both strings as doubles; non-numeric text throws NumberFormatException to the caller.
     */
    private LatLng makePoint(String lat, String lng) {
        return makePoint(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    /**
     * Converts a WGS84 point to GCJ-02 for the map, falling back to the input values as they are
     * when the conversion returns null.
     */
    private LatLng makePoint(double lat, double lng) {
        Gps g = PositionUtil.gps84_To_Gcj02(lat, lng);

        LatLng llFrom = null;
        if (g != null) {
            llFrom = new LatLng(g.getWgLat(), g.getWgLon());
        } else {
            llFrom = new LatLng(lat, lng);
        }
        return llFrom;
    }

    @Override
    protected void onResourceDownloadSuccess() {
        if (UtilsNetwork.isNetworkConnected(getApplicationContext())) {
            showProgressDialog(R.string.location_info);
        } else {
            WinToast.show(mActivity, getString(R.string.now_network_error));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {// 点击覆盖物（默认显示Marker）监听方法
        if (marker != null) {
            Bundle bundle = (Bundle) marker.getObject();
            if (bundle != null) {
                int position = bundle.getInt(POI_TAG);
                M882Records record = mPoiInfos.get(position);
                Message msg = Message.obtain();
                msg.obj = record;
                // A zero delay still queues the message, so the 883 request starts after the click
                // dispatch returns.
                mUpdateHandler.sendMessageDelayed(msg, 0);
            }
        }
        return true;
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the fragment alive;
     * a message arriving after the fragment is collected is dropped.
     */
    private static class UpdateHandler extends Handler {

        private final WeakReference<RetailNearStoreFragment> mWeakReference;

        public UpdateHandler(RetailNearStoreFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            RetailNearStoreFragment fragment = mWeakReference.get();
            if (fragment == null) {
                return;
            }

            // Only messages carrying an M882Records open a store; others are ignored.
            if (msg.obj != null && msg.obj instanceof M882Records) {
                fragment.showStoreMarker((M882Records) msg.obj);
            }
        }
    }

    /**
     * Shows a progress dialog that fail883 or susscuss883 hides, then asks 883 for the tapped
     * store's details.
     */
    private void showStoreMarker(M882Records records) {

        showProgressDialog();
        checkStoreTreasureHunt(records.poiCode, mUserId, records.type, new Callback883(this, records));
    }

    /**
     * Pairs each 883 reply with the record that was tapped, so the popup shows the right store
     * even if another marker is tapped meanwhile; the weak reference drops the reply once the
     * fragment is gone.
     */
    private static class Callback883 implements IMallCallback<M883Result> {

        private WeakReference<RetailNearStoreFragment> mWrf;
        private M882Records mRecords;

        public Callback883(RetailNearStoreFragment container, M882Records record) {
            mWrf = new WeakReference<>(container);
            mRecords = record;
        }

        @Override
        public void onFail(int errorCode, String errorMessage, String extra) {
            RetailNearStoreFragment container = mWrf.get();
            if (container == null) {
                return;
            }
            container.fail883();
        }

        @Override
        public void onSucc(M883Result result, String extra) {
            RetailNearStoreFragment container = mWrf.get();
            if (container == null) {
                return;
            }
            container.susscuss883(result, mRecords);
        }
    }

    /**
     * Hides the progress dialog and shows the activity failure toast; no popup is built.
     */
    private void fail883() {
        hideProgressDialog();
        WinToast.show(mActivity, R.string.sr_store_activity_failed);
    }

    /**
     * A null result only hides the dialog. Otherwise all three sections are copied to fields, and
     * the correction details are copied only when a correction section exists. A store of type
     * other than "0" with no section at all gets the error-data toast; type "0" still opens the
     * popup to show its no-activity text.
     */
    private void susscuss883(M883Result result, final M882Records records) {
        hideProgressDialog();

        if (result != null) {
            mRecordsActivation = result.activation;
            mRecordDistribution = result.distribution;
            mRecordCorrection = result.errorCorrection;
            if (mRecordCorrection != null) {
                mErrorResult = mRecordCorrection.result;
                mErrId = mRecordCorrection.errId;
                mRange = mRecordCorrection.range;
            }

            if (!records.type.equals("0") && mRecordCorrection == null && mRecordDistribution == null && mRecordsActivation == null) {
                WinToast.show(mActivity, getString(R.string.sr_store_error_data));
                return;
            }

            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // The constructor shows the popup itself; the field is kept so the route
                    // button can dismiss it.
                    mPopWindow = new PopupWindows(mActivity, mMapView, records, mRecordsActivation, mRecordDistribution, mRecordCorrection);
                }
            });

        }

    }


    /**
     * 门店活动弹窗
     */
    public class PopupWindows extends PopupWindow implements View.OnTouchListener, View.OnKeyListener, View.OnClickListener {
        /**
         * Route button; setRote gives it a listener that dismisses the popup and searches a
         * walking route to this store.
         */
        private final ImageView mIdeaButton;
        private final Context mContext;
        /**
         * The tapped store; its coordinates give the route target and the distance check in the
         * closing listener.
         */
        private final M882Records mInfo;
        /**
         * The 883 sections for this store, each possibly null; the store type and which of them
         * are present decide which rows, dividers and texts appear.
         */
        private final M883RecordsActivation mActivation;
        private final M883RecordsDistribution mDistribution;
        private final M883RecordsErrorCorrection mCorrection;

        /**
         * Loaded in initAnimation before openPanelView uses them; the out animation's end listener
         * dismisses the popup and runs the pending action.
         */
        private Animation mButtonInAnimation;
        private Animation mButtonOutAnimation;
        private Animation mCloseRotateAnimation;
        private Animation mButtonScaleLargeAnimation;
        private Animation mButtonScaleSmallAnimation;

        private final TextView mTvNoActivity;
        private final TextView mTvStoreInvoke;
        private final TextView mTvRemark;
        private final TextView mPoiName;
        private final LinearLayout mLlContent;
        private final View mCloseButton;
        private final View mViewLine2;
        private final View mViewLine1;
        private final View mViewLine3;
        private final ListView mDistributionList;
        private final LinearLayout mLlStoreInvoke;
        private final LinearLayout mStoreRemark;


        /**
         * Created only when a distribution section exists.
         */
        private DistributionAdapter mAdapter;

        /**
         * Inflates the panel, binds its views, sets row visibility by store type and present
         * sections, starts the opening animation, wires the route button and shows a full-screen
         * popup over the anchor. All steps after parsing the type sit in one try, so a non-numeric
         * type is only logged and the popup is never shown.
         */
        public PopupWindows(Context mContext, View anchor, M882Records info, M883RecordsActivation activation, M883RecordsDistribution distribution, M883RecordsErrorCorrection correction) {

            this.mContext = mContext;
            this.mInfo = info;

            final View popupView = View.inflate(this.mContext, R.layout.gaode_wgt_retail_store_opration, null);
            mCloseButton = popupView.findViewById(R.id.close);
            mLlContent = (LinearLayout) popupView.findViewById(R.id.ll_content);
            mStoreRemark = (LinearLayout) popupView.findViewById(R.id.storeRemark);
            mStoreRemark.setOnClickListener(this);
            mIdeaButton = (ImageView) popupView.findViewById(R.id.goToBtn);
            mCloseButton.setOnClickListener(this);
            mPoiName = (TextView) popupView.findViewById(R.id.poiName);
            mPoiName.setText(info.poiName);
            
            mLlStoreInvoke = (LinearLayout) popupView.findViewById(R.id.ll_storeinvoke);
            mTvStoreInvoke = (TextView) popupView.findViewById(R.id.tv_storeinvoke);
            mViewLine1 = popupView.findViewById(R.id.view_line1);
            mDistributionList = (ListView) popupView.findViewById(R.id.distribution_list);
            mViewLine2 = popupView.findViewById(R.id.view_line2);
            mViewLine3 = popupView.findViewById(R.id.line3);
            mTvRemark = (TextView) popupView.findViewById(R.id.tv_storeremark);
            
            mTvNoActivity = (TextView) popupView.findViewById(R.id.tv_noActivity);

            this.mActivation = activation;
            this.mDistribution = distribution;
            this.mCorrection = correction;

            // The list is filled whenever a distribution exists, whatever the type; the switch
            // below decides whether it is visible.
            if (mDistribution != null) {
                mAdapter = new DistributionAdapter(mContext, mDistribution);
                mDistributionList.setAdapter(mAdapter);
                mDistributionList.setOnItemClickListener(null);
                mViewLine3.setVisibility(View.GONE);
            }

            String type = info.type;
            try {
                int position = Integer.parseInt(type);
                // For type 0 only the no-activity text is shown. For types 1, 2 and 4 each present
                // section hides the rows of the others, and later checks win. Example: with only a
                // distribution, the invoke and remark rows are hidden and the list shown.
                switch (position) {
                    case 0:
                        //门店没有活动
                        mLlContent.setVisibility(View.GONE);
                        mTvNoActivity.setVisibility(View.VISIBLE);

                        break;
                    case 1:
                    case 2:
                    case 4:
                        mViewLine1.setVisibility(View.GONE);
                        mViewLine2.setVisibility(View.GONE);
                        if (mActivation != null) {
                            mDistributionList.setVisibility(View.GONE);
                            mStoreRemark.setVisibility(View.GONE);
                            mTvStoreInvoke.setText(mActivation.content);
                        }
                        if (mDistribution != null) {
                            mLlStoreInvoke.setVisibility(View.GONE);
                            mStoreRemark.setVisibility(View.GONE);
                            mDistributionList.setVisibility(View.VISIBLE);
                        }
                        if (mCorrection != null) {
                            mLlStoreInvoke.setVisibility(View.GONE);
                            mDistributionList.setVisibility(View.GONE);
                            mTvRemark.setText(mCorrection.content);
                        }
                        break;

                    // Each check tests one combination of present sections, and with all three
                    // present the pair checks run in order. Example: activation and correction
                    // only: the second divider and list are hidden and the invoke and remark texts
                    // are set.
                    case 3:
                    case 5:
                    case 6:
                        if (mActivation != null && mDistribution != null) {
                            mViewLine2.setVisibility(View.VISIBLE);
                            mStoreRemark.setVisibility(View.GONE);
                            mTvStoreInvoke.setText(mActivation.content);
                        }
                        if (mActivation != null && mCorrection != null) {
                            mViewLine2.setVisibility(View.GONE);
                            mDistributionList.setVisibility(View.GONE);
                            mTvStoreInvoke.setText(mActivation.content);
                            mTvRemark.setText(mCorrection.content);
                        }
                        if (mDistribution != null && mCorrection != null) {
                            mViewLine1.setVisibility(View.GONE);
                            mLlStoreInvoke.setVisibility(View.GONE);
                            mTvRemark.setText(mCorrection.content);
                        }
                        if (mActivation != null && mDistribution == null && mCorrection == null) {
                            mTvStoreInvoke.setText(mActivation.content);
                            mDistributionList.setVisibility(View.GONE);
                            mStoreRemark.setVisibility(View.GONE);
                            mViewLine3.setVisibility(View.GONE);
                        }
                        if (mDistribution != null && mActivation == null && mCorrection == null) {
                            mViewLine1.setVisibility(View.GONE);
                            mLlStoreInvoke.setVisibility(View.GONE);
                            mViewLine2.setVisibility(View.GONE);
                            mStoreRemark.setVisibility(View.GONE);
                            mViewLine3.setVisibility(View.GONE);
                        }
                        if (mCorrection != null && mActivation == null && mDistribution == null) {
                            mViewLine1.setVisibility(View.GONE);
                            mLlStoreInvoke.setVisibility(View.GONE);
                            mViewLine2.setVisibility(View.GONE);
                            mDistributionList.setVisibility(View.GONE);
                            mTvRemark.setText(mCorrection.content);
                        }

                        break;
                    // Each section is shown or hidden on its own. Example: activation and
                    // correction present, distribution null: invoke text is set, the second
                    // divider and list hidden, the remark text set and the third divider shown.
                    case 7:
                        if (mActivation != null) {
                            mTvStoreInvoke.setText(mActivation.content);
                        } else {
                            mViewLine1.setVisibility(View.GONE);
                            mLlStoreInvoke.setVisibility(View.GONE);
                        }
                        if (mDistribution != null) {
                            mDistributionList.setVisibility(View.VISIBLE);
                        } else {
                            mViewLine2.setVisibility(View.GONE);
                            mDistributionList.setVisibility(View.GONE);
                        }
                        if (mCorrection != null) {
                            mTvRemark.setText(mCorrection.content);
                            mViewLine3.setVisibility(View.VISIBLE);
                        } else {
                            mViewLine2.setVisibility(View.GONE);
                            mStoreRemark.setVisibility(View.GONE);
                            mViewLine3.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }

                // The animations must be loaded before openPanelView starts them.
                initAnimation();
                openPanelView();
                //设置步行路线的目的点
                LatLng from = makePoint(info.latitude, info.longitude);
                // The route endpoints are captured now, from the popup's creation time location,
                // and do not follow later fixes.
                setRote(from, mIdeaButton);

                // Fills the screen; a non-null background drawable lets focus and outside touches
                // dismiss the popup.
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                setBackgroundDrawable(new BitmapDrawable());
                setFocusable(true);
                setOutsideTouchable(true);
                setContentView(popupView);
                // The map view is passed as anchor; without one the popup is built but not shown.
                if (anchor != null) {
                    showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
                }

                // Applies the size and focus settings to the now-visible popup.
                update();
            } catch (Exception e) {

                WinLog.e(e.getMessage());
            }

        }

        /**
         * Builds the route from mCurrentLocation, which is already in the map's coordinate system,
         * to the converted store point, and binds it to the button.
         */
        private void setRote(LatLng from, ImageView button) {

            LatLonPoint start = new LatLonPoint(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            LatLonPoint to = new LatLonPoint(from.latitude, from.longitude);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, to);
            button.setOnClickListener(new RouteClickListener(fromAndTo));

        }

        /**
         * Dismisses the popup and starts an asynchronous walking route search; the result arrives
         * in onWalkRouteSearched.
         */
        private class RouteClickListener implements View.OnClickListener {
            private final RouteSearch.FromAndTo mFromAndTo;

            public RouteClickListener(RouteSearch.FromAndTo fromAndTo) {
                mFromAndTo = fromAndTo;
            }

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(mFromAndTo, 0);
                mRouteSearch.calculateWalkRouteAsyn(query);//开始搜索路径规划方案

            }
        }

        /**
         * Loads the opening, closing, scale and close-rotation animations; the closing one's end
         * listener is where the pending action chosen by closePanelView runs.
         */
        private void initAnimation() {

            mButtonInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.gaode_anim_translate_page_in);
            mButtonOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.gaode_anim_translate_page_out);

            mButtonScaleLargeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.gaode_anim_scale_to_large);
            mButtonScaleSmallAnimation = AnimationUtils.loadAnimation(mContext, R.anim.gaode_anim_scale_to_small);

            mCloseRotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.gaode_anim_close_rotate);

            mButtonOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @SuppressWarnings("ConstantConditions")
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Dismissed first, so the popup is gone before any toast or screen change.
                    dismiss();
                    switch (mCurrentAction) {
                        case REMARK_ACTION:
                            break;
                        case STORE_DETAIL_ACTION:
                            // The correction screen needs a correction section and a distance no
                            // greater than mRange. The distance compares the stored WGS84 point
                            // with the store's raw coordinates, which are WGS84 too. Example:
                            // mRange "500" and distance 320 open the screen; distance 800 shows
                            // the out-of-range toast with 500.
                            if (mRecordCorrection != null) {
                                Double distance = PositionUtil.GetDistance(Double.valueOf(mGpsLat), Double.valueOf(mGpsLng), Double.valueOf(mInfo.latitude), Double.valueOf(mInfo.longitude));
                                // The empty check runs first, so Double.valueOf is never called on
                                // an empty range.
                                if (!TextUtils.isEmpty(mRange) && distance<=Double.valueOf(mRange)) {
                                    // When no correction screen class is available nothing happens
                                    // after the dismiss.
                                    Class clazz = WinCRMHelper.getRetailStoreErrorCorrectionFragment();
                                    if (clazz != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("poiCode", mInfo.poiCode);
                                        bundle.putString("address", mInfo.address);
                                        bundle.putString("name", mInfo.poiName);
                                        bundle.putString("lat", mInfo.latitude);
                                        bundle.putString("lon", mInfo.longitude);
                                        bundle.putString("errid", mErrId);
                                        bundle.putString("range", mRange);
                                        if (mErrorResult != null) {
                                            bundle.putSerializable("error", mErrorResult);
                                        }
                                        Intent intent = new Intent(mActivity, clazz);
                                        intent.putExtras(bundle);
                                        NaviEngine.doJumpForward(mActivity, intent);
                                    }
                                } else {
                                    // Without a range a generic message is shown; with one, the
                                    // range value is formatted into the message.
                                    if (TextUtils.isEmpty(mRange)) {
                                        WinToast.show(mContext, getString(R.string.sr_out_range));
                                    } else {
                                        String tip = String.format(getString(R.string.sr_store_out_range), mRange);
                                        WinToast.show(mContext, tip);
                                    }
                                }
                            } else {
                                WinToast.show(mContext, getString(R.string.sr_store_error_data));
                            }

                            break;
                        default:
                            break;
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        /**
         * Starts the same entrance animation on the content, no-activity text, route button and
         * title, and the rotation on the close button.
         */
        private void openPanelView() {
            mLlContent.startAnimation(mButtonInAnimation);
            mTvNoActivity.startAnimation(mButtonInAnimation);
            mIdeaButton.startAnimation(mButtonInAnimation);
            mCloseButton.startAnimation(mCloseRotateAnimation);
            mPoiName.startAnimation(mButtonInAnimation);
        }

        /**
         * Starts the exit animation on all panel views and records the action for the end
         * listener; it is set in the same UI-thread call, before the animation can end.
         */
        private void closePanelView(int action) {
            mLlContent.startAnimation(mButtonOutAnimation);
            mTvNoActivity.startAnimation(mButtonOutAnimation);
            mIdeaButton.startAnimation(mButtonOutAnimation);
            mCloseButton.startAnimation(mButtonOutAnimation);
            mPoiName.startAnimation(mButtonOutAnimation);
            RetailNearStoreFragment.this.mCurrentAction = action;

        }

        @Override
        public boolean onTouch(final View v, MotionEvent event) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    v.startAnimation(mButtonScaleLargeAnimation);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.startAnimation(mButtonScaleSmallAnimation);

                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.clearAnimation();
                        }
                    }, 200);

                    break;

                default:
                    break;
            }

            return false;
        }


        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            switch (keyCode) {

                case KeyEvent.KEYCODE_BACK:
                    closePanelView(0);
                    return true;
                default:
                    break;
            }
            return false;
        }

        @Override
        public void onClick(View view) {

            final int itemId = view.getId();
            if (itemId == R.id.close) {
                closePanelView(0);
            } else if (itemId == R.id.storeRemark) {
                closePanelView(STORE_DETAIL_ACTION);
            }
        }
    }


}
