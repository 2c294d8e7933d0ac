/*
 * Wraps an AMap map view in a layout and forwards host lifecycle calls to it through MapViewIF.
 * onCreate must run first: it stores the context, creates the map, sets the location marker style
 * and a location source, and registers a local receiver for LOCATION_UPDATED. Each such broadcast
 * reads the latest fix from GaodeLocatePlugin, passes it to the map's location layer and moves the
 * camera to it at zoom 16. onDestroy releases the map and unregisters the receiver.
 */
package zct.hsgd.component2020;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

import zct.hsgd.component.libadapter.lbs.MapViewIF;
import zct.hsgd.component.location.R;
import zct.hsgd.component.poi.MyStyleUtil;

class GaoDeMapView extends RelativeLayout implements MapViewIF {

    private MapView mMapView;

    private Context mContext;

    private AMap mMap;
    /**
     * Set when the map activates its location layer and cleared on deactivate, so it is non-null
     * only while the map wants fixes.
     */
    private LocationSource.OnLocationChangedListener mListener;

    public GaoDeMapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public GaoDeMapView(Context context) {
        this(context, null);
    }

    public GaoDeMapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Clears any existing children so the layout holds only the inflated map.
        removeAllViews();
        mMapView = (MapView) LayoutInflater.from(context).inflate(R.layout.gaode_wgt_mapview, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(mMapView, params);
    }

    @Override
    public void onCreate(Context context, Bundle bundle) {
        mContext = context;
        // Runs before getMap so the map is created with the saved state before it is used.
        mMapView.onCreate(bundle);

        mMap = mMapView.getMap();

        MyLocationStyle myLoacationStyle = MyStyleUtil.getMyLoacationStyle(context);
        myLoacationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.sr_icon_location));
        // A fully transparent fill hides the accuracy circle around the marker.
        myLoacationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mMap.setMyLocationStyle(myLoacationStyle);

        // This source does not locate by itself. It only keeps the listener the map hands over,
        // and onLocationChanged feeds fixes into it.
        mMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                mListener = onLocationChangedListener;
            }

            @Override
            public void deactivate() {
                mListener = null;
            }
        });// 设置定位监听
        mMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        mMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(false);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOCATION_UPDATED");
        // Registered with the local broadcast manager, so only broadcasts sent within this app
        // reach it; onDestroy unregisters the same receiver.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver,intentFilter);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (null != mMapView) {
            mMapView.onSaveInstanceState(bundle);
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("LOCATION_UPDATED".equals(intent.getAction())) {
                onLocationChanged();
            }
        }
    };

    public void onLocationChanged() {
        // Reads the stored fix rather than intent extras, so the broadcast acts only as a signal.
        AMapLocation location = GaodeLocatePlugin.getGaodeMapLocation();
        if(location==null){
            return;
        }
        // The marker updates only while the location layer is active, but the camera below moves
        // in either case.
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Each update recenters at zoom 16, replacing any pan or zoom the user made.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    @Override
    public void onResume() {
        if (null != mMapView) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (null != mMapView) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (null != mMapView) {
            mMapView.onDestroy();
        }
        // With the fields nulled, the null checks in the other lifecycle methods skip their calls
        // after destroy.
        mMap = null;
        mMapView = null;
        // Uses the context stored in onCreate, so onCreate must have run first.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }
}
