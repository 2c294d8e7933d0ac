/*
 * Shows a map centred on the device's latest location fix. The map view is built in onCreateView
 * and its lifecycle is forwarded from onResume, onPause and onDestroyView. The map never locates
 * by itself: the custom LocationSource only stores the listener the map hands over. A local
 * "LOCATION_UPDATED" broadcast calls onLocationChanged, which reads the fix from
 * GaodeLocatePlugin, passes it to that listener, moves the camera and starts a reverse-geocode
 * query.
 */
package zct.hsgd.component.poi;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.location.R;
import zct.hsgd.component2020.GaodeLocatePlugin;

/**
 * 高德地图定位
 */
@SuppressLint("ValidFragment")
public class MapFragment extends WinResBaseFragment {
	private MapView mMap;
	private AMap mAMap = null;

	/**
	 * Set by the map in activate and cleared in deactivate, so fixes are forwarded only while the
	 * map has the location layer active.
	 */
	private LocationSource.OnLocationChangedListener mListener;

	@SuppressLint("ValidFragment")
	public MapFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setContentView(R.layout.gaode_frgt_map_location);
		mMap = (MapView) findViewById(R.id.map);
		mMap.onCreate(savedInstanceState);
		mAMap = mMap.getMap();


		MyLocationStyle myLocationStyle = MyStyleUtil.getMyLoacationStyle(mActivity);
		mAMap.setMyLocationStyle(myLocationStyle);

		// The icon is changed on the style after the style was first applied, and the style is
		// applied again below so the map picks up the icon.
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.gaode_ic_location_gps));// 设置小蓝点的图标
		mAMap.setMyLocationStyle(myLocationStyle);
		mAMap.setLocationSource(new LocationSource(){
			@Override
			public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
				mListener = onLocationChangedListener;
			}

			@Override
			public void deactivate() {
				mListener = null;
			}
		});// 设置定位监听
		// Enabling the location layer is what makes the map call activate on the source set above,
		// filling mListener.
		mAMap.setMyLocationEnabled(true);
		mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
		UiSettings uiSettings = mAMap.getUiSettings();
		uiSettings.setCompassEnabled(true);
		uiSettings.setZoomControlsEnabled(false);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("LOCATION_UPDATED");
		// Registered here and unregistered in onDestroyView; the receiver must stay paired with this
		// fragment view.
		LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, intentFilter);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter already restricts the action; the check also keeps other intents from
			// moving the camera.
			if ("LOCATION_UPDATED".equals(intent.getAction())) {
				onLocationChanged();
			}
		}
	};

	@Override
	public void onDestroyView() {
		LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
		if (null != mMap) {
			mMap.onDestroy();
		}
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != mMap) {
			mMap.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (null != mMap) {
			mMap.onPause();
		}
	}

	/**
	 * Runs on each location broadcast; it does nothing until GaodeLocatePlugin holds a fix.
	 */
	public void onLocationChanged() {
		AMapLocation location = GaodeLocatePlugin.getGaodeMapLocation();
		if (location == null) {
			return;
		}
		// Null before the map activates the source or after it deactivates; the camera still moves
		// in that case.
		if (mListener != null) {
			mListener.onLocationChanged(location);
		}
		LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());

		// Zoom 18 is a close street-level view; it is applied on every update, so manual panning
		// is undone by the next fix.
		mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 18));

		GeocodeSearch geocoderSearch = new GeocodeSearch(mActivity);
		LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
		// Searches within 100 m of the point, with the point given in AMap's own coordinate
		// system, the same one the fix comes in.
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100.0f, GeocodeSearch.AMAP);
		geocoderSearch.getFromLocationAsyn(query);
	}
}
