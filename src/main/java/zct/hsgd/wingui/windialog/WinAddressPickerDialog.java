/*
 * A dialog with two lists for picking a province and then a city, both read from the shared
 * AreaDBWrapper. The province list and the city list share the selection fields. A province click
 * refills the single mCities list in place and refreshes the city adapter. A city click reports
 * the province and city pair to the optional listener and closes the dialog. Both adapters
 * highlight a row when its code equals the current selection's code, and the window is sized from
 * the activity's display.
 */
package zct.hsgd.wingui.windialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.wingui.R;
import zct.hsgd.winlocatearea.OnCitySelectListener;
import zct.hsgd.winlocatearea.areadbwrapper.AreaDBWrapper;
import zct.hsgd.winlocatearea.areas.AreaCity;
import zct.hsgd.winlocatearea.areas.AreaProvince;

public class WinAddressPickerDialog extends Dialog {

    public static final String TAG = "WinAddressPickerDialog";

    public static final boolean DEBUG = true;

    public static final int TYPE_PROVINCE = 0;
    public static final int TYPE_CITY = 1;


    private ListView mProvinceListView, mCityListView;

    private LayoutInflater mInflater;

    private Context mContext;

    private List<AreaProvince> mProvinces;

    private AreaProvince mSelectedProvice;

    private AreaCity mSelectedCity;

    private List<AreaCity> mCities;

    private AreaDBWrapper mAreaWrapper;

    private OnCitySelectListener mCitySelectListener;

    private ProvinceListAdapter mProvinceAdapter;

    private CityListAdapter mCityAdapter;


    public WinAddressPickerDialog(Context context, AreaProvince province, AreaCity city) {
        super(context, R.style.dialog);
        mContext = context;

        mInflater = getLayoutInflater();

        setContentView(R.layout.gui_dlg_cldr_address_picker_layout);

        mProvinceListView = (ListView) findViewById(R.id.provincelist);

        mCityListView = (ListView) findViewById(R.id.citylist);

        mAreaWrapper = AreaDBWrapper.getInstance(null);

        // With no province, any passed city is discarded and the first city of the province found
        // by the string resource name is used.
        if (province == null) {
            province = mAreaWrapper.getProvinceByName(context.getString(R.string.area_beijing));
            city = getDefaultCity(province);
        }

        if (city == null) {
            city = getDefaultCity(province);
        }

        mSelectedProvice = province;
        mSelectedCity = city;

        mProvinces = mAreaWrapper.getProvinces();
        mProvinceAdapter = new ProvinceListAdapter();
        mProvinceListView.setAdapter(mProvinceAdapter);
        // A selection that is missing from the list scrolls to row 0.
        mProvinceListView.setSelection(getSelectedPosition(0));
        mProvinceListView.setOnItemClickListener(mProvinceListOnItemClick);


        // This must run before the city adapter is built and before
        // getSelectedPosition(TYPE_CITY), because both read mCities and it is null until here.
        initCityList(mSelectedProvice);
        mCityAdapter = new CityListAdapter();
        mCityListView.setAdapter(mCityAdapter);
        mCityListView.setSelection(getSelectedPosition(1));
        mCityListView.setOnItemClickListener(mCityListOnItemClick);


        // The context must be an Activity or this cast throws. On a 1080 by 1920 display the
        // dialog gets 1020 by 960 pixels.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth() - 60;
        params.height = display.getHeight() / 2;
        getWindow().setAttributes(params);
    }

    /**
     * Gives the first city of the province, or null when the province or its city list is null or
     * empty.
     */
    private AreaCity getDefaultCity(AreaProvince province) {
        if (province == null || province.getCities() == null || province.getCities().isEmpty()) {
            return null;
        } else {
            return province.getCities().get(0);
        }
    }

    /**
     * The same list instance is kept, so the city adapter, which reads mCities on each call, sees
     * the new contents after notifyDataSetChanged. A null province or null city list leaves it
     * empty.
     */
    private void initCityList(AreaProvince province) {
        if (mCities == null) {
            mCities = new ArrayList<AreaCity>();
        }
        mCities.clear();

        if (province != null && province.getCities() != null) {
            mCities.addAll(province.getCities());
        }
    }

    /**
     * mSelectedCity is not reset here, so a city row stays highlighted after a province change
     * only if the new list holds a city with the same code.
     */
    private AdapterView.OnItemClickListener mProvinceListOnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSelectedProvice = (AreaProvince) parent.getItemAtPosition(position);
            mProvinceAdapter.notifyDataSetChanged();

            initCityList(mSelectedProvice);
            mCityAdapter.notifyDataSetChanged();
        }
    };

    /**
     * The listener gets the province selected at click time together with the clicked city. The
     * dialog is dismissed whether or not a listener is set.
     */
    private AdapterView.OnItemClickListener mCityListOnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            mSelectedCity = (AreaCity) parent.getItemAtPosition(position);

            if (mCitySelectListener != null) {
                mCitySelectListener.onCitySelected(mSelectedProvice, mSelectedCity);
            }
            mCityAdapter.notifyDataSetChanged();
            dismiss();

        }
    };

    /**
     * 0表示省级列表，1表示市级列表
     */
    private int getSelectedPosition(int type) {
        // Does a linear search by code. It returns 0 both when nothing matches and when there is
        // no selection, which is also the real index of the first item.
        int position = 0;
        if (type == TYPE_PROVINCE) {
            if (mSelectedProvice != null) {
                for (int i = 0; i < mProvinces.size(); i++) {
                    if (mProvinces.get(i).getCode().equals(mSelectedProvice.getCode())) {
                        position = i;
                        break;
                    }
                }
            }
        } else if (type == TYPE_CITY) {
            if (mSelectedCity != null) {
                for (int i = 0; i < mCities.size(); i++) {
                    if (mCities.get(i).getCode().equals(mSelectedCity.getCode())) {
                        position = i;
                        break;
                    }
                }
            }
        }
        return position;
    }

    /**
     * 设置城市选择监听器
     */
    public void setCitySelectListener(OnCitySelectListener selectListener) {
        mCitySelectListener = selectListener;
    }


    /**
     * Reads mProvinces directly on each call, and item ids are simply positions.
     */
    private class ProvinceListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mProvinces.size();
        }

        @Override
        public AreaProvince getItem(int position) {
            return mProvinces.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.gui_dlg_area_selector_layout, null);
            }

            TextView itemName = (TextView) convertView.findViewById(R.id.name);

            AreaProvince item = getItem(position);
            itemName.setText(item.getName());
            itemName.setTag(item);

            // Recycled rows keep their old background, so every branch sets it, either the
            // highlight or null, to stop a stale highlight from showing.
            if (mSelectedProvice != null) {
                if (item.getCode().equals(mSelectedProvice.getCode())) {
                    convertView.setBackgroundResource(R.drawable.gui_bg_dlg_address_item_prs);
                } else {
                    convertView.setBackgroundDrawable(null);
                }
            } else {
                convertView.setBackgroundDrawable(null);
            }
            return convertView;
        }
    }

    /**
     * Mirrors the province adapter over mCities, which initCityList refills in place on each
     * province click.
     */
    public class CityListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public AreaCity getItem(int position) {
            return mCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.gui_dlg_area_selector_layout, null);
            }
            AreaCity item = getItem(position);
            TextView itemName = (TextView) convertView.findViewById(R.id.name);
            itemName.setText(item.getName());
            itemName.setTag(item);

            // As with provinces, the background is reset on every bind because convertView may
            // carry an earlier row's highlight.
            if (mSelectedCity != null) {
                if (item.getCode().equals(mSelectedCity.getCode())) {
                    convertView.setBackgroundResource(R.drawable.gui_bg_dlg_address_item_prs);
                } else {
                    convertView.setBackgroundDrawable(null);
                }
            } else {
                convertView.setBackgroundDrawable(null);
            }

            return convertView;
        }
    }
}
