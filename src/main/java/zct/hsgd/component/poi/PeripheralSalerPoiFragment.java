/*
 * Shows nearby sellers as map markers and opens a seller page when a marker's info window is
 * tapped. A "LOCATION_UPDATED" broadcast feeds fixes to the map; the first fix converts to WGS-84,
 * sends a protocol 731 request and moves the camera. Later requests come from onCameraChangeFinish
 * once the camera target has moved at least 200 m. Parsed results pass through mProdListCallback
 * to MyUpdateHandler, which calls getData to clear the map and add one marker per seller after
 * converting its coordinates back to GCJ-02.
 */
package zct.hsgd.component.poi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.lbs.Gps;
import zct.hsgd.component.libadapter.lbs.PositionUtil;
import zct.hsgd.component.location.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.p7xx.WinProtocol731;
import zct.hsgd.component.protocol.p7xx.model.M731Request;
import zct.hsgd.component.protocol.p7xx.model.M731Response;
import zct.hsgd.component2020.GaodeLocatePlugin;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * 周边掌柜地图展示
 * 
 */
public class PeripheralSalerPoiFragment extends WinResBaseFragment implements AMap.OnInfoWindowClickListener, AMap.OnCameraChangeListener {
	private static final String TAG = "PeripheralSalerPoiFragment";
	/**
	 * Request code used when opening the system location-settings screen.
	 */
	private static final int LOCATION_GPS = 1000;
	/**
	 * The same radius string is sent for the first fix and for every camera-driven request.
	 */
	private static final String RADIUS = "2";
	private MapView mMapView;
	private AMap mAMap;
	private BitmapDescriptor mBitmapDescriptor;
	/**
	 * True until the first fix is handled, so the initial request and camera jump happen once.
	 */
	private boolean mIsFirst = true;

	private LocationManager mLocationManager;
	private Handler mMyHandler;
	private List<M731Response> mResponses;
	private LocationSource.OnLocationChangedListener mListener;
	/**
	 * Camera target of the last camera-driven request; moves closer than 200 m to it are ignored.
	 */
	private LatLng mStartCameraLatLng;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setContentView(R.layout.gaode_frgt_near_poi);
		mActivity.setSwipeBackEdge(0);
		// The handler binds to the thread running onCreateView, so getData runs on that thread.
		mMyHandler = new MyUpdateHandler(this);
		mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
		mMapView = (MapView) findViewById(R.id.poi_mapView);
		mMapView.onCreate(savedInstanceState);
		mAMap = mMapView.getMap();
		mAMap.setMyLocationStyle(MyStyleUtil.getMyLoacationStyle(mActivity));//设置定位蓝点的Style

		mAMap.setLocationSource(new LocationSource() {
			@Override
			public void activate(OnLocationChangedListener onLocationChangedListener) {
				mListener = onLocationChangedListener;
			}

			@Override
			public void deactivate() {
				mListener = null;
			}
		});// 设置定位监听
		mAMap.setMyLocationEnabled(true);
		mAMap.setOnInfoWindowClickListener(this);
		mAMap.setOnCameraChangeListener(this);

		mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

		UiSettings uiSettings = mAMap.getUiSettings();
		uiSettings.setScaleControlsEnabled(true);

		// The result is ignored; the only effect is the dialog shown when GPS is off.
		checkGPS();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("LOCATION_UPDATED");
		LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, intentFilter);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Returns true only when the GPS provider is off and the dialog was shown; no manager, GPS on,
	 * or an exception from the provider check all give false.
	 */
	private boolean checkGPS() {
		if (mLocationManager == null) {
			return false;
		} else {
			try {
				boolean gpsProviderEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				if (!gpsProviderEnabled) {// 检测gps是否打开
					openGps(getString(R.string.sure_open_gps));
					return true;
				}
			} catch (Exception e) {
				WinLog.e(e);
			}
		}
		return false;
	}

	/**
	 * 跳转到gps设置界面
	 */
	private void openGps(String str) {
		createDialog(new WinDialogParam(21)
				.setMsgTxt(str)
				.setOkBtnTxt(getString(R.string.right_button_str))
				.setOnOK(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(
								Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						// Opens the system location settings with LOCATION_GPS as the request
						// code.
						NaviEngine.doJumpForwardWithResult(mActivity, intent, LOCATION_GPS);
					}
				})).show();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != mMapView) {
			mMapView.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (null != mMapView) {
			mMapView.onPause();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Hides a progress dialog left open by a request still pending when the fragment stops.
		hideProgressDialog();
	}

	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);

		if (null != mBitmapDescriptor) {
			mBitmapDescriptor.recycle();
		}
		if (mMapView != null) {
			// Listeners are detached before the map is destroyed so the map cannot call back into
			// this fragment.
			mAMap.setLocationSource(null);
			mAMap.setOnInfoWindowClickListener(null);
			mAMap.setOnCameraChangeListener(null);
			mMapView.onDestroy();
		}
		mAMap = null;
		mMapView = null;
		super.onDestroy();
	}

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("LOCATION_UPDATED".equals(intent.getAction())) {
				onLocationChanged();
			}
		}
	};

	/**
	 * Forwards each fix to the map; only the first fix also loads sellers and centres the camera.
	 */
	public void onLocationChanged() {
		AMapLocation location = GaodeLocatePlugin.getGaodeMapLocation();
		if (location == null) {
			return;
		}

		if (mListener != null) {
			mListener.onLocationChanged(location);
		}
		if (mIsFirst) {
			mIsFirst = false;
			// AMap fixes are GCJ-02; the request is sent in WGS-84 coordinates.
			Gps gps = PositionUtil.gcj_To_Gps84(location.getLatitude(), location.getLongitude());
			requestData(gps.getWgLat(), gps.getWgLon(), RADIUS);
			// The camera uses the unconverted GCJ-02 fix because the map itself works in GCJ-02.
			mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17));
		}
	}

	private final IMallCallback<List<M731Response>> mProdListCallback = new IMallCallback<List<M731Response>>() {

		@Override
		public void onFail(int errorCode, String errorMsg, String data) {
			hideProgressDialog();
			// For 70103 and for other codes alike, a non-empty message is shown first; otherwise a
			// fallback string is looked up by resource name, each code having its own, and is
			// shown only if it exists (non-zero id).
			if(errorCode == 70103){
				if(!TextUtils.isEmpty(errorMsg)){
					WinToast.show(mActivity, errorMsg);
				}else{
					int strId = UtilsResource.getStringResIdByName("mall_not_conformed");
					if(strId != 0){
						WinToast.show(mActivity, strId);
					}
				}
			}else{
				if(!TextUtils.isEmpty(errorMsg)){
					WinToast.show(mActivity, errorMsg);
				}else{
					int strId = UtilsResource.getStringResIdByName("mall_request_error");
					if(strId != 0){
						WinToast.show(mActivity, strId);
					}
				}
			}
		}

		@Override
		public void onSucc(List<M731Response> t, String data) {
			hideProgressDialog();
			// A null or empty list sends no message, so markers from the previous request stay on
			// the map.
			if (t != null && t.size() > 0) {
				Message message = new Message();
				message.obj = t;
				// what = 1 is the only case MyUpdateHandler handles.
				message.what = 1;
				mMyHandler.sendMessage(message);
			}
		}
	};

	/**
	 * Builds a 731 request around the given WGS-84 point, showing progress until a callback hides
	 * it.
	 */
	private void requestData(double wgLat, double wgLon, String radius) {
		showProgressDialog();
		M731Request request = new M731Request();
		// Coordinates go out as decimal strings built by concatenation; status 6 and
		// pstOrderStatus "1" are fixed for every request.
		request.setLat(wgLat + "");
		request.setLon(wgLon + "");
		request.setUserId(this.mUserInfo.getId());
		request.setRadius(radius);
		request.setStatus(6);
		request.setPstOrderStatus("1");
		WinProtocol731 proto = new WinProtocol731(this.mActivity, request);
		proto.setCallback(getWRP(new IOnResultCallback() {
			@Override
			public void onProtocolResult(int requestId, Response res, String msg) {
				removeStrongReference(this);
				List<M731Response> productList = null;
				// If the JSON cannot be parsed, productList stays null and onSucc then does
				// nothing beyond hiding progress.
				if (res.mError == 0) {
					try {
						JSONObject array = new JSONObject(res.mContent);
						JSONArray jsonArray = array.optJSONArray("results");
						if (jsonArray != null && jsonArray.length() > 0) {
							productList = new ArrayList<M731Response>();
							for (int i = 0; i < jsonArray.length(); i++) {
								M731Response resultItem = new M731Response(jsonArray.optJSONObject(i));
								productList.add(resultItem);
							}
						}
					} catch (JSONException e) {
						WinLog.e(e);
					}
					mProdListCallback.onSucc(productList, res.mContent);
				} else {
					mProdListCallback.onFail(res.mError, msg, res.mContent);
				}
			}
		}));
		proto.sendRequest(true);
	}

	/**
	 * Replaces all markers with the sellers in result; a null or empty list returns before the map
	 * is cleared.
	 */
	private void getData(List<M731Response> result) {
		mResponses = result;
		if (mResponses == null || mResponses.size() == 0) {
			return;
		}
		// 自定义图标
		if (mBitmapDescriptor == null) {
			mBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.gaode_ic_poi_shop_pos);
		}
		String eachShopTitle;
		String name;
		String telephone;
		int index = 0;
		if (mAMap != null) {
			// Passing true keeps the my-location layer while removing earlier seller markers.
			mAMap.clear(true);
		}
		for (M731Response li : mResponses) {
			try {
				// 取出每条周边商家的经纬度 以小数形式保存
				double eachLongitudeDBFormat = !TextUtils.isEmpty(li.saler.longitude) ?
						Double.parseDouble(li.saler.longitude) : 0.0;
				double eachLatitudeDBFormat = !TextUtils.isEmpty(li.saler.latitude) ? 
						Double.parseDouble(li.saler.latitude) : 0.0;
				// 转换为国测局经纬度
				Gps convertLatLng = PositionUtil.gps84_To_Gcj02(eachLatitudeDBFormat, eachLongitudeDBFormat);
				// A seller whose conversion yields null gets no marker.
				if (convertLatLng == null) {
					index++;
					continue;
				}
				// 添加地图覆盖层
				LatLng point = new LatLng(convertLatLng.getWgLat(), convertLatLng.getWgLon());
				Bundle bundle = new Bundle();
				bundle.putInt("index", index);

				int title = UtilsResource.getStringResIdByName("shop_name");
				int phoneTitle = UtilsResource.getStringResIdByName("shop_phone");
				// Markers are added only if both label resources exist; otherwise no seller gets a
				// marker.
				if(title != 0  && phoneTitle != 0){
					eachShopTitle = getResources().getString(title);
					name = li.saler.name;
					// The title is the label text followed by the seller name, and the snippet is
					// the phone label followed by the number.
					eachShopTitle += name;
					telephone = getResources().getString(phoneTitle);
					telephone += li.saler.phone;

					MarkerOptions overlay = new MarkerOptions().position(point).icon(mBitmapDescriptor)
							.title(eachShopTitle)
							.snippet(telephone);
					// 信息类对象传入Object
					if (mMapView != null) {
						// The response object rides on the marker so onInfoWindowClick can read
						// the seller id back.
						mAMap.addMarker(overlay).setObject(li);
					}
				}
				index++;
			} catch (NumberFormatException e) {
				WinLog.e(e);
			}
		}
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		// Reads back the M731Response stored on the marker by getData.
		M731Response response = (M731Response) marker.getObject();
		Bundle bundle = new Bundle();
		bundle.putString("salerId", response.saler.id);
		// Order status 6 matches the status sent in every request.
		bundle.putInt("orderStatus", 6);
		NaviTreecodeJump.doJump(this.mActivity, bundle, "e6f24596-37ee-40d9-a84b-fd02608d5831");
	}

	@Override
	public void onCameraChange(CameraPosition position) {

	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {
		LatLng latLng = position.target;
		// The first finish always requests because mStartCameraLatLng is null. Example: after a
		// request at point A, panning 150 m from A returns here; panning 250 m sends a request and
		// makes the new target the reference.
		if(mStartCameraLatLng != null  && AMapUtils.calculateLineDistance(mStartCameraLatLng,latLng) < 200){
			return;
		}
		mStartCameraLatLng = latLng;
		Gps gps = PositionUtil.gcj_To_Gps84(latLng.latitude, latLng.longitude);
		requestData(gps.getWgLat(),gps.getWgLon(),RADIUS);
	}

	/**
	 * 刷新数据
	 * 
	 *
	 */
	private static class MyUpdateHandler extends Handler {

		/**
		 * A weak reference lets the fragment be collected while messages are queued; messages then
		 * find null and are dropped.
		 */
		private WeakReference<PeripheralSalerPoiFragment> mWrf;

		public MyUpdateHandler(PeripheralSalerPoiFragment fragment) {
			this.mWrf = new WeakReference<>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			PeripheralSalerPoiFragment fragment = mWrf.get();
			if (null == fragment) {
				return;
			}
			if (msg.what == 1) {
				// The type check guards the raw cast before getData.
				if(msg.obj instanceof List){
					fragment.getData((List) msg.obj);
				}
			}
		}
	}
}
