/*
 * Offers navigation to a coordinate through whichever of four known map apps are installed.
 * naviAddress collects the installed packages with getMaps and shows them in a bottom dialog
 * through MapListAdapter. On a row tap it passes the chosen package to naviMap, which converts the
 * coordinates with PositionUtil.gps84_To_Gcj02, builds an app-specific intent and starts it from
 * the held Activity. The same package list backs both the adapter rows and the click handler, so a
 * row position maps straight to a package name.
 */
package zct.hsgd.component2020;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.libadapter.lbs.Gps;
import zct.hsgd.component.libadapter.lbs.PositionUtil;
import zct.hsgd.component.location.R;
import zct.hsgd.component.resmgr.CommAdapter;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsApk;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.wintextview.WinTextView;

public class NavigationTo {
    /**
     * Holds the chooser dialog from the latest call, so a repeated call can dismiss it before
     * building another.
     */
    private Dialog mDialog;
    private Activity mActivity;
    private MapListAdapter mMapListAdapter;
    /**
     * Application context, used only to read label strings; the dialog, row inflation and
     * startActivity use mActivity, since a Dialog needs an Activity context to get a window.
     */
    private Context mContext;

    /**
     * These package names double as map codes: getMaps checks installation by them, and naviMap
     * and getView match them with TextUtils.equals.
     */
    private static final String BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String GAODE_MAP = "com.autonavi.minimap";
    private static final String TENCENT_MAP = "com.tencent.map";
    private static final String GOOGLE_MAP = "com.google.android.apps.maps";

    public NavigationTo(Activity context) {
        mActivity = context;
        mContext = WinBase.getApplicationContext();
    }

    /**
     * 选择地图，进行导航
     */
    public void naviAddress(String lat, String lng, String dname) {
        final List<String> packageNames = getMaps();
        // With no supported app installed, a toast is shown and no dialog is created.
        if (UtilsCollections.isEmpty(packageNames)) {
            WinToast.show(R.string.no_map_app);
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(mActivity, R.style.win_dialog_style);
        mDialog.setContentView(R.layout.component_wgt_retail_navigetion_dialog);
        ListView listView = (ListView) mDialog.findViewById(R.id.map_list);
        mMapListAdapter=new MapListAdapter(packageNames);
        listView.setAdapter(mMapListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same packageNames list the adapter renders, so the tapped
                // row and the launched app agree.
                naviMap(mActivity, lat, lng, dname, packageNames.get(position));
                mDialog.dismiss();
            }
        });
        Window win = mDialog.getWindow();
        android.view.WindowManager.LayoutParams lp = win
                .getAttributes();
        // The dialog is 90% of the screen width, e.g. 1080 px gives 972, and the int cast drops
        // any fraction.
        lp.width = (int) (UtilsScreen.getScreenWidth(WinBase
                .getApplicationContext()) * 0.9);
        win.setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();
    }

    public void naviAddress(double lat, double lng, String dname) {
        // Doubles become strings by concatenation, e.g. 31.2 becomes "31.2", and naviMap parses
        // them back.
        naviAddress(lat + "", lng + "", dname);
    }

    /**
     * 进行地图的导航
     */
    private void naviMap(Activity context, String lat, String lng, String dname, String mapCode) {
        // Parsing throws NumberFormatException for non-numeric text and NullPointerException for
        // null, before any intent is started.
        Double mLatitude = Double.parseDouble(lat);
        Double mLongitude = Double.parseDouble(lng);
        Intent naviIntent = new Intent();
            if (TextUtils.equals(BAIDU_MAP, mapCode)) {
                Gps gd = PositionUtil.gps84_To_Gcj02(mLatitude, mLongitude);
                // dname is URI-encoded, so characters such as '&' or '|' stay part of the name.
                naviIntent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"+gd.getWgLat()+","+gd.getWgLon()+"|name:"+Uri.encode(dname)+"&mode=driving&coord_type=gcj02"));
            } else if (TextUtils.equals(GAODE_MAP, mapCode)) {
                Gps gd = PositionUtil.gps84_To_Gcj02(mLatitude, mLongitude);
                naviIntent.setData(Uri.parse("androidamap://route?sourceApplication=winretaildealer&dlat=" + gd.getWgLat() + "&" +
                        "dlon=" + gd.getWgLon() + "&dname=" + Uri.encode(dname) + "&dev=0&t=0"));
            } else if (TextUtils.equals(TENCENT_MAP, mapCode)) {
                Gps gd = PositionUtil.gps84_To_Gcj02(mLatitude, mLongitude);
                naviIntent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(dname) + "&tocoord=" + gd.getWgLat() + "," + gd.getWgLon()));
            } else if (TextUtils.equals(GOOGLE_MAP, mapCode)) {
                Gps gd = PositionUtil.gps84_To_Gcj02(mLatitude, mLongitude);
                // Only the Google branch replaces the intent with ACTION_VIEW and pins the
                // component by class name; the other branches set only the data URI on a plain
                // Intent.
                naviIntent = new Intent(Intent.ACTION_VIEW);
                naviIntent.setData(Uri.parse("http://maps.google.com/maps?&daddr=" + gd.getWgLat() + "," + gd.getWgLon() + "&mode=d&language=zh-CN"));
                naviIntent.setClassName(GOOGLE_MAP, "com.google.android.maps.MapsActivity");
            }
            // Started from the Activity rather than the application context, so no new-task flag
            // is needed.
            context.startActivity(naviIntent);
    }

    private List<String> getMaps() {
        List<String> maps = new ArrayList<>();
        // The check order fixes the row order in the dialog: Baidu, Gaode, Tencent, then Google.
        if (UtilsApk.isInstalled(WinBase.getApplicationContext(), BAIDU_MAP)) {
            maps.add(BAIDU_MAP);
        }
        if (UtilsApk.isInstalled(WinBase.getApplicationContext(), GAODE_MAP)) {
            maps.add(GAODE_MAP);
        }
        if (UtilsApk.isInstalled(WinBase.getApplicationContext(), TENCENT_MAP)) {
            maps.add(TENCENT_MAP);
        }
        if (UtilsApk.isInstalled(WinBase.getApplicationContext(), GOOGLE_MAP)) {
            maps.add(GOOGLE_MAP);
        }

        return maps;
    }

    private class MapListAdapter extends CommAdapter<String> {

        public MapListAdapter(List<String> objects) {
            // Stores the list in the inherited mObjects that getView reads; it is the same list
            // object the click handler in naviAddress indexes.
            mObjects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated once and its text view cached in the tag; recycled rows take
            // the holder back from the tag instead of searching the view again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.component_item_navigetion_layout,
                        null);
                holder.mWtvMapName = (WinTextView) convertView.findViewById(R.id.wtv_map_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each label comes from a string resource chosen by package name; a code outside the
            // four leaves the label empty.
            String mapName = "";
            if (TextUtils.equals(BAIDU_MAP, mObjects.get(position))) {
                mapName = mContext.getString(R.string.use_baidu_map);
            } else if (TextUtils.equals(GAODE_MAP, mObjects.get(position))) {
                mapName = mContext.getString(R.string.use_gaode_map);
            }  else if (TextUtils.equals(GOOGLE_MAP, mObjects.get(position))) {
                mapName = mContext.getString(R.string.use_google_map);
            } else if (TextUtils.equals(TENCENT_MAP, mObjects.get(position))) {
                mapName = mContext.getString(R.string.use_tencent_map);
            }

            holder.mWtvMapName.setText(mapName);
            return convertView;
        }

        class ViewHolder {
            WinTextView mWtvMapName;
        }
    }
}
