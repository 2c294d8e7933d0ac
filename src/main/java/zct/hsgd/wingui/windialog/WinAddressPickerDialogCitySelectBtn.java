/*
 * A two-column picker dialog: the left list shows provinces and the right list shows the cities of
 * the highlighted province, both drawn from the lists given to the constructor. Tapping a province
 * points mCityList at the matching inner list of mCityListList and clears any city choice. Tapping
 * a city name records that view in sView and stores its AreaCity. OK then passes the stored
 * province and city to the registered OnCitySelectListener and dismisses the dialog. Both adapters
 * read the dialog's shared fields rather than their own copies, so mCityList must be replaced
 * before the city adapter is notified.
 */
package zct.hsgd.wingui.windialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.R;
import zct.hsgd.winlocatearea.OnCitySelectListener;
import zct.hsgd.winlocatearea.areas.AreaCity;
import zct.hsgd.winlocatearea.areas.AreaCounty;
import zct.hsgd.winlocatearea.areas.AreaProvince;

public class WinAddressPickerDialogCitySelectBtn extends Dialog {
    public static final int CITY = 1;
	public static final boolean DEBUG = true;
    public static final int PROVINCE = 0;
    public static final String TAG    = "WinAddressPickerDialogCitySelectBtn";
    public Context mContext;
    public LayoutInflater mInflater;
    /** 省列表 **/
    private List<AreaProvince> mProvinceList;
    /**
     * One inner list per province, indexed by the province's position in mProvinceList;
     * initCityList picks from it by that position.
     */
    private List<List<AreaCity>> mCityListList;
    private List<AreaCity> mCityList;
    private ListView mProvinceListView;
    private ListView mCityListView;
    private ProvinceListAdapter mProvinceAdapter;
    private CityListAdapter mCityAdapter;
    private LinearLayout mListViewLin;
    private Button mButtonOK;
    private Button mButtonCancer;
    /** 用户省和城市选择监听 **/
    private OnCitySelectListener mCitySelectListener;
    
    private AreaProvince mProvinceName;
    /**
     * Position of the last tapped province row, read from the tag that ProvinceListAdapter.getView
     * puts on the name view.
     */
    private int mProvinceId;
    private AreaCity mAreaCity;
    private AreaCounty mAreaCounty;
    private View sView;
    
    
    /**
     * Opens with province 0 and its cities shown. The city adapter highlights row 0, but mAreaCity
     * and sView stay null, so OK shows a toast until a city name is tapped. cityList must hold at
     * least one inner list, or initCityList(0) throws.
     */
    public WinAddressPickerDialogCitySelectBtn(final Context context, List<AreaProvince> provinceList, List<List<AreaCity>> cityList) {
        super(context, R.style.dialog);
        this.setContentView(R.layout.gui_dlg_cldr_address_picker_layout_sun);
        this.mContext = context;
        this.mProvinceList = provinceList;
        this.mCityListList = cityList;
        this.mInflater = getLayoutInflater();
        mProvinceListView = (ListView) findViewById(R.id.provincelist);
        mCityListView = (ListView) findViewById(R.id.citylist);
        mProvinceAdapter = new ProvinceListAdapter(this.mContext, this.mProvinceList);
        mProvinceListView.setAdapter(mProvinceAdapter);
        mProvinceListView.setOnItemClickListener(mProvinceListOnItemClick);
        
        mCityAdapter = new CityListAdapter();
        mCityAdapter.setSelectedItem(0);
        initCityList(0);
        
        mCityListView.setAdapter(mCityAdapter);
        mCityListView.setOnItemClickListener(mCityListOnItemClick);
        mListViewLin = (LinearLayout) findViewById(R.id.listviewlin);
        // The list area gets a third of the screen height minus 20 pixels; on a 1920-pixel-tall
        // screen that is 640 - 20 = 620.
        mListViewLin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getScreenHeight() / 3 - 20));
        
        mButtonOK = (Button) findViewById(R.id.buttonok);
        mButtonOK.setOnClickListener(mOnClickListener);
        mButtonCancer = (Button) findViewById(R.id.buttoncancer);
        mButtonCancer.setOnClickListener(mOnClickListener);
        // The context is cast to Activity here and in getScreenHeight, so building the dialog from
        // a non-Activity context fails with ClassCastException.
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080x1920 display gives a window 1020 wide and 740 tall (1920 / 3 + 100),
        // which is 120 pixels taller than the 620-pixel list area.
        p.width = d.getWidth()- 60; // 宽度为屏幕宽度减去60
        p.height = d.getHeight() / 3 + 100; // 高度为屏幕高度的三分之一加100

        getWindow().setAttributes(p); // 设置生效
    }

    /**
     * Takes the metrics of the activity's default display, so the result is in pixels.
     */
    protected int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
    
    /**
     * 选择省监听器
     */
    private AdapterView.OnItemClickListener mProvinceListOnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView tv = (TextView) view.findViewById(R.id.name);
            mProvinceId = (Integer)tv.getTag();
            mProvinceName = (AreaProvince)parent.getItemAtPosition(position);
            // Must run before notifyDataSetChanged below, because CityListAdapter reads mCityList
            // directly. mProvinceId is a row position, so it stays in range as long as
            // mCityListList has one entry per province.
            initCityList(mProvinceId);
            // Clearing the city and sView forces a fresh city tap before OK will proceed, so a
            // city from the previous province is never sent with the new one.
            mAreaCity = null;
            sView = null;
            // -1 matches no row, so no city is highlighted after a province switch.
            mCityAdapter.setSelectedItem(-1);
            mProvinceAdapter.setSelectedItem(position);
            WinLog.t("try to reload the city list now");
            mCityAdapter.notifyDataSetChanged();
        }
    };
    
    /**
     * 确定、取消按钮监听器
     */
    private View.OnClickListener mOnClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.buttonok) {
    	  		// OK only goes ahead once a city name has been clicked, which sets sView. sView
    	  		// belongs to this dialog, so only a click in this instance counts.
    	  		if(sView != null){
    	  			if (mCitySelectListener != null) {
    	  				mCitySelectListener.onCitySelected(mProvinceName, mAreaCity);
    	  			}
    				dismiss();
    			}else {
    				WinToast.show(mContext, "没有选择城市");
    			}
            } else if (id == R.id.buttoncancer) {
                dismiss();
            }
        }
    };
    
    /**
     * index must be a valid position in mCityListList; an index past the end throws instead of
     * keeping the old list.
     */
    public void initCityList(int index) {
        mCityList = mCityListList.get(index);
    }
    
    private class ProvinceListAdapter extends BaseAdapter {
        
        private int mSelectItem = 0;

        /**
         * The arguments are not stored; the adapter reads mProvinceList and mInflater from the
         * enclosing dialog.
         */
        public ProvinceListAdapter(Context context, List<AreaProvince> list) {
        }

        @Override
        public int getCount() {
            return mProvinceList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.gui_dlg_area_selector_layout, null);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.name);
            tv.setText(mProvinceList.get(position).getName());
            // The row position is stored as the tag so that the province click handler can read it
            // back as mProvinceId.
            tv.setTag(position);
            // Rows are recycled through convertView, so unselected rows must have their background
            // reset too, or a highlight would carry over to a reused view.
            if(position == getSelectedItem()){
            	convertView.setBackgroundResource(R.drawable.gui_bg_dlg_address_item_prs);
            }else{
            	convertView.setBackgroundDrawable(null);
            }
            
            return convertView;
        }
        
        public int getSelectedItem() {
			return mSelectItem;
		}

		public void setSelectedItem(int selectedItem) {
			mSelectItem = selectedItem;
			notifyDataSetChanged();
		}
    }

    
    public class CityListAdapter extends BaseAdapter{

    	private int mSelectItem = 0;
    	
		@Override
		public int getCount() {
			return mCityList.size();
		}

		@Override
		public Object getItem(int position) {
			return mCityList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return  position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.gui_dlg_area_selector_layout, null);
			}
			TextView tv = (TextView) convertView.findViewById(R.id.name);
			tv.setText(mCityList.get(position).getName());
			tv.setTag(mCityList.get(position).getCode());
			// The name TextView gets its own click listener because a clickable child consumes the
			// touch, so ListView item clicks do not fire for taps on the text;
			// mCityOnClickListener forwards those taps to mCityListOnItemClick.
			tv.setOnClickListener(mCityOnClickListener);
			if(position == getSelectedItem()){
				convertView.setBackgroundResource(R.drawable.gui_bg_dlg_address_item_prs);
			}else{
				convertView.setBackgroundDrawable(null);
			}
			return convertView;
		}
		
		public int getSelectedItem() {
			return mSelectItem;
		}

		public void setSelectedItem(int selectedItem) {
			mSelectItem = selectedItem;
			notifyDataSetChanged();
		}
    }
    
    private AdapterView.OnItemClickListener mCityListOnItemClick = new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// getItemAtPosition goes through CityListAdapter.getItem, so this is the AreaCity at
			// that position in the current mCityList.
			mAreaCity = (AreaCity)parent.getItemAtPosition(position);
			mCityAdapter.setSelectedItem(position);
			mCityAdapter.notifyDataSetChanged();
		}};
    
    /**
     * 用户选择了省或市
     * 
     * @param listener
     */
    public void setCitySelectListener(OnCitySelectListener listener) {
        mCitySelectListener = listener;
    }
    
        /**
         * Only logs the back key; the superclass call still handles it, which for a Dialog cancels
         * and closes it by default.
         */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if(keyCode == KeyEvent.KEYCODE_BACK){
                WinLog.t("press back key,so close all the cursor");
            }
            return super.onKeyDown(keyCode, event);
        }
        
        
    	private View.OnClickListener mCityOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Remembers the last tapped city name view and selects its city. This is the only
				// place sView is set to a view; a province change clears it.
				sView=v;
				// getPositionForView maps the tapped name view back to its row, and returns
				// INVALID_POSITION if the view is not part of a current row; in that case no city
				// is selected.
				int position = mCityListView.getPositionForView(v);
				if (position != AdapterView.INVALID_POSITION) {
					mCityListOnItemClick.onItemClick(mCityListView, v, position, position);
				}
			}
	    };
    
}
