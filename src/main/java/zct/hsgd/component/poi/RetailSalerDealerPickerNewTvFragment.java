/*
 * Lets the user pick a dealer, either from a list or from map markers, and returns the choice to
 * the caller. The dealer list comes from the launching intent and is shared by index across the
 * list adapter, item clicks and marker zIndex values. Either kind of tap stores the dealer in
 * mCurrDealer and opens a confirm dialog. Cancel clears the choice; OK sends it back as the result
 * and navigates away. Location fixes arrive as local broadcasts and are passed to the map's
 * my-location layer.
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

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.location.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.huitv.model.DealerPojo;
import zct.hsgd.component.protocol.p7xx.model.ProductItem;
import zct.hsgd.component.widget.TitleBarView;
import zct.hsgd.component2020.GaodeLocatePlugin;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * Handles three kinds of click: the title-bar back and list/map switches, list rows, and marker
 * info windows.
 */
public class RetailSalerDealerPickerNewTvFragment extends WinResBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AMap.OnInfoWindowClickListener {
    /**
     * Copy of the intent's dealer list; list rows and marker zIndex values both index into it.
     */
    private ArrayList<DealerPojo.DealerInfo> mDealerList;
    private String mBrandCode; // 品牌码

    private ListView mDealerListView;

    /**
     * Pending pick awaiting confirmation; while null, rows are checked by matching mDefaultDealer
     * against dealer names instead.
     */
    private DealerPojo.DealerInfo mCurrDealer; // 设置默认经销商的时候 记录默认经销商
    private DealerListAdapter mDealerListAdapter;

    private MapView mMapView;
    private AMap mAMap;
    private String mDefaultDealer;//默认经销商
    /**
     * Set when the map activates the location source and cleared on deactivate; while null,
     * location updates are dropped.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private List<Marker> mMarkers;


    private TextView mTvShowList;
    private TextView mTvShowMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.gaode_frgt_retail_saler_picker);
        mActivity.setSwipeBackEdge(0);


        mMarkers = new ArrayList<>();

        Intent intent = getIntent();

        DealerPojo dealerPojo = intent.getParcelableExtra("key_data");//门店列表（必选）
        mBrandCode = intent.getStringExtra("brandCode");
        mDefaultDealer = intent.getStringExtra("DefaultDealer");
        // The list is created before the copy, so if the extra or its list is missing the
        // exception is logged and the list stays empty rather than null.
        try {
            mDealerList = new ArrayList<>();
            mDealerList.addAll(dealerPojo.getDealerList());
        } catch (Exception e) {
            WinLog.e(e);
        }
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.title_bar);
        titleBar.setBackBtnVisiable(View.VISIBLE);
        titleBar.setTitle(getString(R.string.select_default_dealer));
        titleBar.setBackListener(this);


        mMapView = (MapView) findViewById(R.id.poi_mapView);
        // The map view needs the fragment lifecycle forwarded, starting here; onResume, onPause
        // and onDestroy below continue it.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        mAMap.setMyLocationStyle(MyStyleUtil.getMyLoacationStyle(mActivity));
        // The map does no locating of its own here: it hands over a listener, and
        // onLocationChanged feeds it fixes taken from the location plugin.
        mAMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(LocationSource.OnLocationChangedListener listener) {
                mListener = listener;

            }

            @Override
            public void deactivate() {
                mListener = null;
            }
        });
        // Enabling my-location after the source is set lets the map activate that source and
        // supply mListener.
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        mAMap.setOnInfoWindowClickListener(this);

        // One options object is reused; each pass overwrites position, title, snippet and zIndex
        // before addMarker, so the dealer at index 3 gets zIndex 3.
        BitmapDescriptor brandImg = BitmapDescriptorFactory
                .fromResource(R.drawable.gaode_ic_gcoding);
        MarkerOptions option = new MarkerOptions();

        // 在地图上标出有坐标的经销商，zIndex 记录其在列表中的位置
        for (int i = 0; i < mDealerList.size(); i++) {
            DealerPojo.DealerInfo item = mDealerList.get(i);
            // A latitude or longitude of exactly 0 counts as having no coordinates, so that dealer
            // appears only in the list.
            if (item.getLat() == 0 || item.getLng() == 0)
                continue;
            // Stored dealer coordinates are treated as GPS and converted before placing the
            // marker.
            option.position(gpsToAmap(new LatLng(item.getLat(), item.getLng())))
                    .icon(brandImg)
                    .zIndex(i)
                    .title(item.getDealerName())
                    .snippet(getString(R.string.poi_distance) + item.getDistance());
            Marker marker = mAMap.addMarker(option);
            mMarkers.add(marker);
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

        //默认为List
        initSwitch(true);

        // Registered here and unregistered in onDestroy; each LOCATION_UPDATED broadcast pushes
        // the latest fix to the map.
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOCATION_UPDATED");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 在fragment执行onResume时执行mMapView.onResume()，实现地图生命周期管理
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    /**
     * 在fragment执行onPause时执行mMapView.onPause()，实现地图生命周期管理
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    /**
     * 在fragment执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
     */
    @Override
    public void onDestroy() {
        // The receiver is removed first, so no broadcast can reach the map after it is destroyed.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        if (mMapView != null)
            mMapView.onDestroy();
        // Nulling the references makes the null checks in onResume and onPause skip the map after
        // destruction.
        mAMap = null;
        mMapView = null;
        super.onDestroy();
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("LOCATION_UPDATED".equals(action)) {
                onLocationChanged();
            }
        }
    };

    /**
     * Reads the plugin's latest stored fix rather than data from the broadcast; with no fix or no
     * active listener it does nothing.
     */
    public void onLocationChanged() {
        AMapLocation amapLocation = GaodeLocatePlugin.getGaodeMapLocation();
        if (amapLocation == null)
            return;
        if (mListener != null) {
            mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The adapter maps rows one-to-one onto mDealerList, so the position indexes it directly;
        // the refresh moves the check mark to the tapped row before the dialog opens.
        mCurrDealer = mDealerList.get(position);
        mDealerListAdapter.notifyDataSetChanged();
        showDialog();
    }


    /**
     * 弹出对话框：是否选择经销商
     */
    private void showDialog() {
        final WinDialogParam param = new WinDialogParam(21);
        param.setTitleTxt(getString(R.string.select_dealer_dialog_title))
                .setMsgTxt(getString(R.string.select_dealer_dialog_msg) + mCurrDealer.getDealerName())
                .setOkBtnTxt(getString(R.string.right_button_str))
                .setOnCancel(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the pick makes the rows fall back to checking the default
                        // dealer by name.
                        mCurrDealer = null;
                        mDealerListAdapter.notifyDataSetChanged();
                    }
                }).setOnOK(new Runnable() {
            @Override
            public void run() {
                // The result carries the chosen dealer, the caller's brand item when one was
                // passed in, and the brand code; then the screen closes.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("resout_data", mCurrDealer);
                ProductItem item = (ProductItem) getIntent().getSerializableExtra("key_brand");
                if (item != null) {
                    resultIntent.putExtra("key_brand", item);
                }
                resultIntent.putExtra("brandCode", mBrandCode);
                RetailSalerDealerPickerNewTvFragment.this.setResult(Activity.RESULT_OK, resultIntent);
                NaviEngine.doJumpBack(mActivity);
            }
        });
        createDialog(param).show();
    }

    /**
     * 经销商列表
     */
    private class DealerListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Row count and item lookup read the shared list directly, so rows stay aligned with
            // marker zIndex values.
            return mDealerList.size();
        }

        @Override
        public DealerPojo.DealerInfo getItem(int position) {
            return mDealerList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHold holder;
            if (convertView == null) {
                // A row view is inflated only when none is recycled; the holder kept in its tag
                // avoids repeated view lookups.
                convertView = mInflater.inflate(R.layout.gaode_item_retailsaler_address, null);
                holder = new ViewHold();
                holder.mName = (TextView) convertView
                        .findViewById(R.id.name);
                holder.mDistance = (TextView) convertView
                        .findViewById(R.id.distance);
                holder.mBtn = (CheckBox) convertView
                        .findViewById(R.id.icon);
                // The checkbox only shows state; making it non-clickable lets taps reach the row's
                // item click.
                holder.mBtn.setClickable(false);
                convertView.setTag(holder);
            } else {
                holder = (ViewHold) convertView.getTag();
            }
            DealerPojo.DealerInfo item = getItem(position);
            if (item != null) {
                holder.mName.setText(item.getDealerName());
                holder.mDistance.setText(item.getDistance());
                // Example: with no pick and default "A", only rows named "A" are checked; after
                // picking the dealer with id 7, only rows with id 7 are checked.
                if (mCurrDealer == null) {
                    holder.mBtn.setChecked(TextUtils.equals(mDefaultDealer, mDealerList.get(position).getDealerName()));
                } else if (item.getDealerId().equals(mCurrDealer.getDealerId())) {
                    holder.mBtn.setChecked(true);
                } else {
                    holder.mBtn.setChecked(false);
                }
            }

            return convertView;
        }

        class ViewHold {
            TextView mName, mDistance;
            CheckBox mBtn;
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title bar's back listener is this fragment, so its back view arrives here by id.
        if (id == R.id.back) {
            NaviEngine.doJumpBack(mActivity);
        } else if (id == R.id.tv_show_listview) {
            // Only the list's visibility changes; the map view is never hidden, so the map shows
            // once the list is gone.
            mDealerListView.setVisibility(View.VISIBLE);
            initSwitch(true);
        } else if (id == R.id.tv_show_mapview) {
            mDealerListView.setVisibility(View.GONE);
            initSwitch(false);
        }
    }

    /**
     * 切换列表/地图显示
     *
     * @param isList 是否显示列表
     */
    private void initSwitch(boolean isList) {
        // The selected tab gets white text and a filled background, and the other tab gets the
        // blue text colour; the two branches mirror each other.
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
     * 坐标系转换
     *
     * @param sourceLatLng GPS坐标
     * @return 高德坐标
     */
    private LatLng gpsToAmap(LatLng sourceLatLng) {
        LatLng targetLatLng = null;
        // A new converter is built for each point, and it converts from the GPS coordinate type to
        // the map's own.
        CoordinateConverter converter = new CoordinateConverter(mActivity);
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标点
        converter.coord(sourceLatLng);
        targetLatLng = converter.convert();
        return targetLatLng;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // 没有坐标的经销商不生成标记，所以用 zIndex 找回列表位置
        int index = (int) marker.getZIndex();
        mCurrDealer = mDealerList.get(index);
        // The info window is hidden before the confirm dialog opens.
        marker.hideInfoWindow();
        showDialog();
    }
}
