/*
 * Lets the user pick a dealer from a list or a map and returns the choice to the caller.
 * onCreateView parses an M754Response from the "key_data" JSON extra and adds a marker for each
 * dealer with non-zero coordinates, converted from GPS, storing the dealer's list index in the
 * marker's zIndex. It also fills a ListView whose checkboxes show the current pick, or the default
 * dealer by name while nothing is picked. A list tap or a marker info-window tap sets mCurrDealer;
 * a list tap with a taskId returns at once, and other taps first open a confirm dialog whose OK
 * runs jumpWareHouse. Positions arrive as a local "LOCATION_UPDATED" broadcast and are pushed to
 * the map through its custom location source.
 */
package zct.hsgd.component.poi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.location.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p7xx.model.M754Response;
import zct.hsgd.component.protocol.p7xx.model.ProductItem;
import zct.hsgd.component2020.GaodeLocatePlugin;
import zct.hsgd.winbase.libadapter.winkeep.Dealer;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * 选择经销商界面
 */
public class RetailSalerDealerPickerFragment extends WinResBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AMap.OnInfoWindowClickListener {

    /**
     * When non-empty, list taps return the dealer straight away without the confirmation dialog.
     */
    private String mTaskId;
    private String mBrandCode;
    /**
     * Dealer name that is pre-checked while mCurrDealer is null; it is matched against names, not
     * ids.
     */
    private String mDefaultDealer;

    private MapView mMapView;

    private AMap mAMap;
    private TextView mTvShowList, mTvShowMap;
    private ListView mDealerListView;

    /**
     * Markers added for dealers that have coordinates, in list order.
     */
    private List<Marker> mMarkers;

    /**
     * Backs both the list rows and the markers; indices into it are what each marker stores as
     * zIndex.
     */
    private ArrayList<Dealer> mDealerList;

    /**
     * The dealer being chosen; null means no pick yet, which lets the adapter show the default
     * dealer instead.
     */
    private Dealer mCurrDealer;

    private DealerListAdapter mDealerListAdapter;

    /**
     * Supplied by AMap in activate and cleared in deactivate; while it is null, broadcast location
     * updates are dropped.
     */
    private LocationSource.OnLocationChangedListener mListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setContentView(R.layout.gaode_frgt_retail_saler_picker);

        mActivity.setSwipeBackEdge(0);

        mMarkers = new ArrayList<>();

        Intent intent = getIntent();
        String jsonData = intent.getStringExtra("key_data");
        mBrandCode = intent.getStringExtra("brandCode");
        mDefaultDealer = intent.getStringExtra("DefaultDealer");
        mTaskId = intent.getStringExtra("taskId");

        // Parse errors are logged and swallowed, leaving mDealerList as it was.
        try {
            M754Response dealerInfo = new M754Response(new JSONObject(jsonData));
            mDealerList = dealerInfo.getDealerList();
        } catch (Exception e) {
            WinLog.e(e);
        }

        mTitleBarView.setBackBtnVisiable(View.VISIBLE);
        mTitleBarView.setTitle(getString(R.string.select_default_dealer));
        mTitleBarView.setBackListener(this);

        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.poi_mapView);
        mMapView.onCreate(savedInstanceState);


        mAMap = mMapView.getMap();
        mAMap.setMyLocationStyle(MyStyleUtil.getMyLoacationStyle(mActivity));
        // The map does no locating of its own: this source only keeps AMap's listener so
        // onLocationChanged can feed it fixes from GaodeLocatePlugin.
        mAMap.setLocationSource(new LocationSource(){
            @Override
            public void activate(OnLocationChangedListener listener){
                mListener = listener;

            }

            @Override
            public void deactivate() {
                mListener = null;

            }
        });
        // Enabling the my-location layer makes AMap call activate on the source above, which sets
        // mListener.
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        mAMap.setOnInfoWindowClickListener(this);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.gaode_ic_gcoding);

        // One MarkerOptions instance is reused; position, icon, zIndex, title and snippet are all
        // set again for each dealer before addMarker.
        MarkerOptions markerOptions = new MarkerOptions();

        for (int i = 0; i < mDealerList.size(); ++i) {

            Dealer delear = mDealerList.get(i);

            // Dealers missing a coordinate, or at exactly 0 on either axis (for example lat 0, lon
            // 120), get no marker but still appear in the list.
            if (delear.lat != null && delear.lon != null && delear.lat != 0 && delear.lon != 0) {

                // Stored dealer coordinates are treated as GPS (WGS84) and converted before
                // plotting.
                LatLng latlng = gpsToAmap(new LatLng(delear.lat, delear.lon));

                // zIndex 记录经销商在列表中的位置
                markerOptions
                        .position(latlng)
                        .icon(bitmap)
                        .zIndex(i)
                        .title(delear.name)
                        .snippet(getString(R.string.poi_distance) + delear.distance);

                // The snippet is the poi_distance label followed by the dealer's distance text;
                // with no custom adapter, AMap's default window shows title and snippet.
                Marker ma = mAMap.addMarker(markerOptions);

                mMarkers.add(ma);
            }
        }

        mDealerListView = (ListView) findViewById(R.id.dealerlist);
        mDealerListView.setVisibility(View.VISIBLE);
        mDealerListAdapter = new DealerListAdapter();
        mDealerListView.setAdapter(mDealerListAdapter);
        mDealerListView.setOnItemClickListener(this);


        mTvShowList = (TextView) findViewById(R.id.tv_show_listview);
        mTvShowList.setOnClickListener(this);

        mTvShowMap = (TextView) findViewById(R.id.tv_show_mapview);
        mTvShowMap.setOnClickListener(this);

        // Starts in list mode, matching the list being made visible above.
        initSwitch(true);

        IntentFilter filter = new IntentFilter();
        filter.addAction("LOCATION_UPDATED");
        // Registered here and unregistered first thing in onDestroy.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onDestroy();
        }

        // Nulling these makes the null checks in onResume and onPause skip the destroyed map.
        mAMap = null;
        mMapView = null;

        super.onDestroy();
    }


    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if ("LOCATION_UPDATED".equals(action)) {
                onLocationChanged();
            }
        }
    };

    public void onLocationChanged() {
        // Reads the latest fix from GaodeLocatePlugin rather than from the broadcast; with no fix
        // yet, nothing happens.
        final AMapLocation loc = GaodeLocatePlugin.getGaodeMapLocation();
        if (loc == null) {
            return;
        }

        // 将定位的精度圈显示到地图上的处理
        if (mListener != null) {
            mListener.onLocationChanged(loc);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Row position indexes mDealerList directly because the adapter's getItem uses the same
        // index; the refresh re-draws the checkboxes for the new pick.
        mCurrDealer = mDealerList.get(position);
        mDealerListAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(mTaskId)) {//任务系统跳转
            jumpWareHouse();
        } else {
            showDialog();
        }
    }

    private void showDialog() {
        //选择经销商 -提示对话框
        WinDialogParam param = new WinDialogParam(21);

        param.setTitleTxt(getString(R.string.select_dealer_dialog_title))
                .setMsgTxt(getString(R.string.select_dealer_dialog_msg) + mCurrDealer.name)
                .setOkBtnTxt(getString(R.string.right_button_str))
                .setOnCancel(new Runnable() {
                    @Override
                    public void run() {
                        // Cancelling drops the pick, so the list goes back to checking the default
                        // dealer.
                        mCurrDealer = null;
                        mDealerListAdapter.notifyDataSetChanged();
                    }
                })
                .setOnOK(new Runnable() {
                    @Override
                    public void run() {
                        jumpWareHouse();
                    }
                });

        createDialog(param).show();
    }

    private void jumpWareHouse() {
        Intent intent = new Intent();
        // The result carries the chosen dealer under "resout_data" and the brand code, plus the
        // "key_brand" product only when the launching intent had one.
        intent.putExtra("resout_data", mCurrDealer);
        ProductItem productItem = (ProductItem) getIntent().getSerializableExtra("key_brand");
        if(productItem != null)
            intent.putExtra("key_brand", productItem);
        intent.putExtra("brandCode", mBrandCode);
        // The result is set before navigating back so the caller receives it.
        setResult(Activity.RESULT_OK, intent);
        NaviEngine.doJumpBack(mActivity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.back) {// 退出
            NaviEngine.doJumpBack(mActivity);
        } else if (id == R.id.tv_show_listview) {
            // Map mode only hides the list; the map view itself is never hidden here.
            mDealerListView.setVisibility(View.VISIBLE);
            initSwitch(true);
        } else if (id == R.id.tv_show_mapview) {
            mDealerListView.setVisibility(View.GONE);
            initSwitch(false);
        }

    }

    /**
     * True marks the list tab active (white text, selected left background); false gives the map
     * tab white text and the selected right background, and the inactive tab uses the 0xFF0AA4FC
     * text colour.
     */
    private void initSwitch(boolean isList) {
        if (isList) {
            mTvShowList.setTextColor(Color.WHITE);
            mTvShowMap.setTextColor(0xFF0AA4FC);

            mTvShowList.setBackgroundResource(R.drawable.gaode_select_bg_lefted);
            mTvShowMap.setBackgroundResource(R.drawable.gaode_select_bg_rigth);
        } else {
            mTvShowList.setTextColor(0xFF0AA4FC);
            mTvShowMap.setTextColor(Color.WHITE);

            mTvShowList.setBackgroundResource(R.drawable.gaode_select_bg_left);
            mTvShowMap.setBackgroundResource(R.drawable.gaode_select_bg_rigthed);
        }
    }

    /**
     * 将 GPS（WGS84）坐标转换为高德地图坐标
     *
     * @param latLng GPS 坐标
     * @return 高德地图坐标
     */
    private LatLng gpsToAmap(LatLng latLng) {
        // A new converter is built on each call with GPS as the source type, returning AMap
        // coordinates.
        CoordinateConverter converter = new CoordinateConverter(mActivity);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(latLng);
        return converter.convert();
    }

    /**
     * 显示Marker 弹框
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // zIndex holds the dealer's list index as a float; for example, the dealer at index 3 was
        // given zIndex 3, which casts back to 3. This path always opens the dialog, whatever
        // mTaskId is.
        int i = (int) marker.getZIndex();
        mCurrDealer = mDealerList.get(i);
        marker.hideInfoWindow();
        showDialog();
    }


    private class DealerListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDealerList.size();
        }

        @Override
        public Dealer getItem(int position) {
            return mDealerList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position, matching getItem.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHold viewHold = null;

            // A new row inflates the layout once and caches its views in a ViewHold tag; recycled
            // rows reuse the tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.gaode_item_retailsaler_address, null);

                viewHold = new ViewHold();
                viewHold.mName = (TextView) convertView.findViewById(R.id.name);
                viewHold.mDistance = (TextView) convertView.findViewById(R.id.distance);

                viewHold.mBtn = (CheckBox) convertView.findViewById(R.id.icon);
                // The checkbox is made non-clickable so taps fall to the row, and selection always
                // goes through onItemClick.
                viewHold.mBtn.setClickable(false);

                convertView.setTag(viewHold);


            } else {
                viewHold = (ViewHold) convertView.getTag();
            }

            Dealer dealer = getItem(position);

            // A null dealer leaves a recycled row showing whatever it held before.
            if (dealer != null) {
                viewHold.mName.setText(dealer.name);
                viewHold.mDistance.setText(dealer.distance);

                //未选择时勾选默认经销商
                if(mCurrDealer == null){
                    // Matching is by name, so several dealers sharing the default name would all
                    // show as checked.
                    viewHold.mBtn.setChecked(TextUtils.equals(mDefaultDealer, mDealerList.get(position).name));
                } else if (dealer.dealerId.equals(mCurrDealer.dealerId)) {
                    viewHold.mBtn.setChecked(true);
                } else {
                    viewHold.mBtn.setChecked(false);
                }
            }

            return convertView;
        }

        class ViewHold {

            TextView mName;
            TextView mDistance;

            CheckBox mBtn;
        }
    }
}
