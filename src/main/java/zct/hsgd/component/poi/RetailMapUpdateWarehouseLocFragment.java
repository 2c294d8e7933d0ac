/*
 * Lets the user pick a warehouse position on an AMap map and send it to the server. The map opens
 * at LocationHelper's current location with a marker, and the address text shows that location's
 * address. Tapping the map moves the marker, stores the tapped coordinates and starts an
 * asynchronous reverse geocode, whose result replaces the stored and shown address. The update
 * button checks mLat/mLon with UtilsLocation, then sends them with mAddress through
 * ModifyLoaction. The fragment's lifecycle callbacks are passed on to the MapView, as the map SDK
 * requires.
 */
package zct.hsgd.component.poi;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.location.R;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.newprotocol.ModifyLoaction;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocation;

public class RetailMapUpdateWarehouseLocFragment extends WinResBaseFragment
        implements AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {

    private MapView mMapView;
    private AMap mAMap;
    private GeocodeSearch mCodeSearch;
    // marker覆盖物
    private Marker mMarker;

    private TextView mAddressTV;
    private Button mUpdateBtn;
    /**
     * Coordinates kept as strings. They start from LocationHelper in initFragment, are overwritten
     * on every map click, and are what modifyLocation sends.
     */
    private String mLat;
    private String mLon;
    /**
     * Address sent with the coordinates. It changes only when a reverse geocode returns a non-null
     * address, so it can trail mLat/mLon while a lookup is pending.
     */
    private String mAddress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.gaode_frgt_update_warehouse_loc);
        mActivity.setSwipeBackEdge(0);
        // 初始化地图控件
        mMapView = (MapView) findViewById(R.id.poi_mapView);
        // 此方法必须重写
        mMapView.onCreate(savedInstanceState);

        mAddressTV = (TextView) findViewById(R.id.tv_address);
        mUpdateBtn = (Button) findViewById(R.id.btn_update);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        mAMap = mMapView.getMap();

        // Called before the getters below, which supply the marker, camera, address text and
        // initial mLat/mLon/mAddress.
        LocationHelper.getLocInfo();
        LatLng ll = new LatLng(LocationHelper.getLatitude(), LocationHelper.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(ll);
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.gaode_ic_poi_map_pos)));

        //在地图上添加Marker，并显示
        mMarker = mAMap.addMarker(markerOptions);
        LatLng mLocationLatLng = new LatLng(LocationHelper.getLatitude(), LocationHelper.getLongitude());
        // Zoom level 18 centres the camera closely on the starting location.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLocationLatLng, 18f));
        //点击地图时获取所点位置
        mAMap.setOnMapClickListener(this);
        mAMap.getUiSettings().setScaleControlsEnabled(true);
        // The listener set here is how onRegeocodeSearched receives the lookups started in
        // onMapClick.
        mCodeSearch = new GeocodeSearch(mActivity);
        mCodeSearch.setOnGeocodeSearchListener(this);

        mAddressTV.setText(LocationHelper.getAddress());
        mLat = LocationHelper.getLatitudeStr();
        mLon = LocationHelper.getLongitudeStr();
        mAddress = LocationHelper.getAddress();

        mUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates that UtilsLocation rejects only raise a toast, and no request is
                // sent.
                if (!UtilsLocation.isLocationedUnLoadConfig(mLat, mLon)) {
                    WinToast.show(WinBase.getApplicationContext(), R.string.gaode_select_warehouse_location);
                    return;
                }
                modifyLocation();
            }
        });
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setTitle(getString(R.string.gaode_refresh_location));
    }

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
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // References are cleared after the map is destroyed, which is why onResume and onPause
        // check mMapView for null.
        mAMap = null;
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        mMarker.setPosition(latLng);

        // Looks up addresses within a 200 metre radius of the tapped point, using AMap
        // coordinates.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);

        // The coordinates are stored at once, before the lookup returns. Concatenating with ""
        // gives the double's decimal string, so 31.2304 becomes "31.2304".
        mLat = latLng.latitude + "";
        mLon = latLng.longitude + "";
        mCodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        // A null result or a null address leaves mAddress and the text unchanged. The result code
        // i is never checked.
        RegeocodeAddress regeocodeAddress = result == null ? null : result.getRegeocodeAddress();
        if (regeocodeAddress == null) {
            return;
        }

        mAddress = regeocodeAddress.getFormatAddress();

        mAddressTV.setText(regeocodeAddress.getFormatAddress());
    }

    private void modifyLocation() {
        showProgressDialog();
        ModifyLoaction.RequestPara modifyLocPara = new ModifyLoaction.RequestPara();
        // Without user info, customerId stays unset and the request goes out anyway.
        if (mUserInfo != null) {
            modifyLocPara.customerId = mUserInfo.getId();
        }
        modifyLocPara.lat = mLat;
        modifyLocPara.lon = mLon;
        modifyLocPara.locationAddress = mAddress;

        ModifyLoaction modifyLoaction = new ModifyLoaction(modifyLocPara);
        // The progress dialog shown at the start is hidden in onFailure or onSuccessful, not in
        // onDone.
        modifyLoaction.setCallback(new IProtocolCallback<Boolean>() {
            @Override
            public void onFailure(ResponseData data) {
                hideProgressDialog();
                // A failure shows a toast only when the server sent a sub-message. Otherwise it
                // only hides the dialog.
                if (!TextUtils.isEmpty(data.getSubMessage())) {
                    WinToast.show(WinBase.getApplicationContext(), data.getSubMessage());
                }
            }

            @Override
            public void onSuccessful(ResponseData<Boolean> data) {
                hideProgressDialog();
                // A null response hides the dialog and shows nothing. Otherwise the Boolean
                // payload picks the success or the error toast.
                if (null != data) {
                    Boolean status = data.getData();
                    if (status.booleanValue()) {
                        WinToast.show(WinBase.getApplicationContext(), getString(R.string.gaode_locotion_succ));
                    } else {
                        WinToast.show(WinBase.getApplicationContext(), getString(R.string.gaode_locotion_error));
                    }
                }
            }

            @Override
            public void onDone() {
            }
        });
        modifyLoaction.sendRequest();
    }
}
