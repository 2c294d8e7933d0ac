/*
 * Shows one destination on an AMap map and offers navigation to it. onCreateView reads latitude,
 * longitude, coordinate type and address from the launching intent, keeps the point in both WGS84
 * and GCJ-02 form, and centres the camera on the GCJ-02 point at zoom 18. The destination pin is
 * not added there: it is built by the camera listener on the first finished camera change, guarded
 * by mInit, and the locate button clears mInit so the next finished move rebuilds it.
 * getMarkerInfoView supplies the info window with the address for that pin only, and the navigate
 * button passes the WGS84 pair to LocationHelper.
 */
package zct.hsgd.component.poi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.lbs.Gps;
import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.libadapter.lbs.PositionUtil;
import zct.hsgd.component.location.R;
import zct.hsgd.component.naviengine.NaviEngine;

public class RetailMarkerFragment extends WinResBaseFragment implements View.OnClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter{

    private MapView  mMapView;
    private AMap mMap;

    /**
     * WGS84 form of the destination, used only for external navigation; it is set on both branches
     * of the cortype check.
     */
    private LatLng mWGSLatLng;
    /**
     * GCJ-02 form of the destination, used for the camera and the marker position on the map.
     */
    private LatLng mGc102Latlng;
    /**
     * False until a finished camera change has created the marker; the locate button resets it to
     * force a rebuild.
     */
    private boolean mInit;

    private String mDesAddressInfo;
    /**
     * The single destination marker; click and info-window code compare against it with equals to
     * decide whether to show the address.
     */
    private Marker mDesMaker;

    private TextView mPlaceInfoTV;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setContentView(R.layout.gaode_frgt_marker);

        mActivity.setSwipeBackEdge(0);

        mMapView = (MapView)findViewById(R.id.map);
        // MapView needs its own onCreate with the saved state before getMap; later lifecycle calls
        // are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);

        mMap = mMapView.getMap();
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setZoomControlsEnabled(false);

        Intent intent = getIntent();
        // Missing extras default to 0, so without coordinates the map is centred on the converted
        // (0, 0) point.
        double latitude = intent.getDoubleExtra("latitude", 0);
        double longtitude = intent.getDoubleExtra("longitude", 0);
        String cortype = intent.getStringExtra("cortype");
        mDesAddressInfo = intent.getStringExtra("address");

            mMap.setOnMarkerClickListener(this);
            mMap.setOnInfoWindowClickListener(this);
            mMap.setInfoWindowAdapter(this);


            mPlaceInfoTV = (TextView)findViewById(R.id.placeInfoTV);
            mPlaceInfoTV.setText(mDesAddressInfo);

            // Only the exact string "wgs84" counts as GPS input; null, empty or any other value is
            // taken as GCJ-02 and converted the other way to get the WGS84 pair.
            if(!TextUtils.isEmpty(cortype) && cortype.equals("wgs84")){
                mWGSLatLng = new LatLng(latitude, longtitude);
                Gps gps = PositionUtil.gps84_To_Gcj02(latitude, longtitude);
                mGc102Latlng = new LatLng(gps.getWgLat(), gps.getWgLon());
            }else {
                mGc102Latlng = new LatLng(latitude, longtitude);
                Gps gps = PositionUtil.gcj_To_Gps84(latitude, longtitude);
                mWGSLatLng = new LatLng(gps.getWgLat(), gps.getWgLon());

            }

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mGc102Latlng.latitude, mGc102Latlng.longitude), 18.0f));
            mMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Only the first finished move after mInit is false builds the pin, so later
                    // pans and zooms leave the marker alone.
                    if(!mInit) {
                        createNavigationMarker();
                        mInit = true;
                    }
                }
            });

        ImageView myLocationIV = (ImageView)findViewById(R.id.myLocationIV);
        myLocationIV.setOnClickListener(this);

        ImageView toPlaceIV = (ImageView)findViewById(R.id.toPlaceIV);
        toPlaceIV.setOnClickListener(this);

        setPageInfo("NIM_LOCATION_PAGE", null, null, getString(R.string.nim_location_page));

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Anchor (0.5, 0.5) centres the pin image on the coordinate instead of pinning its bottom edge
     * to it.
     */
    private MarkerOptions defaultMarkerOptions() {
        MarkerOptions options = new MarkerOptions();
        options.anchor(0.5f, 0.5f);
        options.icon(BitmapDescriptorFactory.fromResource(                R.drawable.gaode_ic_location_pin));
        return options;
    }


    private void createNavigationMarker() {

        // Wipes earlier markers first, so re-centring through the locate button does not stack
        // duplicate pins.
        mMap.clear(true);
        mDesMaker = mMap.addMarker(defaultMarkerOptions());
        mDesMaker.setPosition(mGc102Latlng);
        mDesMaker.setTitle(mDesAddressInfo);

        // Opens the window at once; its view comes from getInfoWindow below.
        mDesMaker.showInfoWindow();


    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setVisibility(View.VISIBLE);
        mTitleBarView.setTitle(getString(R.string.current_location_title));
        mTitleBarView.setRightBtnVisiable(View.GONE);
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the back tap when the host activity is gone or already finishing.
                if(mActivity == null || mActivity.isFinishing())
                    return;
                NaviEngine.doJumpBack(mActivity);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if(viewId == R.id.myLocationIV){
            // Clearing the flag makes the finish of this camera move recreate the pin and reopen
            // its info window.
            mInit = false;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mGc102Latlng.latitude, mGc102Latlng.longitude), 18.0f));
        }else if(viewId == R.id.toPlaceIV){
            // Navigation gets the WGS84 coordinates, not the GCJ-02 ones drawn on the map.
            LocationHelper.navigationTo(mActivity, mWGSLatLng.latitude, mWGSLatLng.longitude, mDesAddressInfo);
        }
    }

    @Override
    public View getInfoWindow(com.amap.api.maps.model.Marker marker) {
        return getMarkerInfoView(marker);
    }

    @Override
    public View getInfoContents(com.amap.api.maps.model.Marker marker) {
        return getMarkerInfoView(marker);
    }

    @Override
    public void onInfoWindowClick(com.amap.api.maps.model.Marker marker) {
        // Tapping the window only closes it.
        marker.hideInfoWindow();
    }

    @Override
    public boolean onMarkerClick(com.amap.api.maps.model.Marker marker) {
        // A null marker is left for the map's default handling.
        if (marker == null) {
            return false;
        }

        String title = null;
        if (marker.equals(mDesMaker)) {
            title = mDesAddressInfo;
        }

        if (!TextUtils.isEmpty(title)) {
            marker.setTitle(title);
            marker.showInfoWindow();
        }

        // Returns true for every non-null marker, consuming the click, so AMap's default click
        // behaviour does not run; markers other than the destination get no window.
        return true;
    }

    /**
     * Yields null when the marker is not the destination or the address is empty; otherwise it
     * inflates a fresh view on each call with the address as its title.
     */
    private View getMarkerInfoView(com.amap.api.maps.model.Marker marker){
        String title = null;
        if (marker.equals(mDesMaker)) {
            title = mDesAddressInfo;
        }

        if (TextUtils.isEmpty(title)) {
            return null;
        }

        View view  = mInflater.inflate(R.layout.gaode_wgt_marker_info, null);
        ((TextView)view.findViewById(R.id.title)).setText(title);

        return  view;
    }

}
