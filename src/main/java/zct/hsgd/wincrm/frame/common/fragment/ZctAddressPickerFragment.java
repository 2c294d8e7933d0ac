/*
 * Lets the user pick a region one level at a time, from province down to village, and returns the
 * result to the calling screen. Each successful area request raises mAreaLever by one; each click
 * stores the chosen name in mHashSelect under that level's key, then either loads the children of
 * the clicked region or finishes. It finishes when the level equals maxPickLevel or when a deeper
 * level comes back empty, and returns the joined names, the last name and its region code. In
 * comparison mode the presenter supplies the current level and all level lists at once. Back steps
 * down a level using the cached parent lists.
 */
package zct.hsgd.wincrm.frame.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.Const;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.widget.GridItemDecoration;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fragment.impl.IAddressPickImpl;
import zct.hsgd.wincrm.frame.common.fragment.presenter.AddressPickerPresenter;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;
import zct.hsgd.wingui.winactivity.WinProgressDialogBaseActivity;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.winlocatearea.IAreaListener;
import zct.hsgd.winlocatearea.areadatadb.AreaDataEntity;
import zct.hsgd.winlocatearea.areadatadb.AreaModel;
import zct.hsgd.winlocatearea.areadatadb.WinAreaManager;

/**
 * 地址选择类
 */

public class ZctAddressPickerFragment extends WinResBaseFragment implements IAddressPickImpl
{
	@BindView(R.id.lv_areaList)
	WinRecyclerView mRecyclerView;

	private ResultsAdapter mAdapter;
	/**
	 * This list is also the adapter's data, so clearing or filling it changes what the recycler
	 * view shows.
	 */
	private List<AreaDataEntity> mResultes;
	private WinAreaManager mAreaManager;
	private View mErrorToReload;
	protected boolean mLimit = false;

	private List<AreaDataEntity> mProList;
	private List<AreaDataEntity> mCityList;
	private List<AreaDataEntity> mAreaList;
	private List<AreaDataEntity> mCountyList;
	private List<AreaDataEntity> mTownList;
	private AreaModel mAreaModel;
	/**
	 * Number of levels loaded so far: 1 means the province list is shown. It is set to -1 on
	 * destroy.
	 */
	private int mAreaLever = 0;
	private boolean mIsComparison = false;
	private AreaDataEntity mSelectedItem;
	/**
	 * Shared with the presenter, which gets the same map in onCreate.
	 */
	private HashMap<String, String> mHashSelect;
	private AddressPickerPresenter mPresenter;

	private void getRegionList()
	{
		// The dialog cannot be dismissed by the user; it is hidden in the area listener's success
		// and failure callbacks.
		WinProgressDialogBaseActivity.ProgressDialogParam param = new WinProgressDialogBaseActivity.ProgressDialogParam();
		param.setCancelAbleOnTouchOutside(false);
		param.setCancelAble(false);
		showProgressDialog(param);
		getAddressData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mResultes = new ArrayList<>();
		mAdapter = new ResultsAdapter(this, mResultes);
		mAreaManager = WinAreaManager.getInstance();
		mHashSelect = new HashMap<>();
		mPresenter = new AddressPickerPresenter(this, mHashSelect);
		// Comparison mode asks the presenter for the full address chain; otherwise the first level
		// is requested.
		mIsComparison = getIntent().getBooleanExtra(Const.ADDRESS_ISCOMPARISON, false);
		// With the default of -1, no level ever equals maxPickLevel, so picking goes on until a
		// level returns no children.
		maxPickLevel = getIntent().getIntExtra("max_pick_level", -1);
		if (mIsComparison)
		{
			mPresenter.autoGetAddress();
		} else
		{
			getRegionList();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The content view is set before super.onCreateView, and the reload view is looked up here
		// for showAddressListOrEmpty.
		setContentView(R.layout.crm_frgt_address_picker);
		mErrorToReload = findViewById(R.id.toReload);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initFragment()
	{
		super.initFragment();
		mRecyclerView.addItemDecoration(new GridItemDecoration.Builder(WinBase
				.getApplicationContext())
				.setHorizontalSpanDp(0.5f)
				.setColorResource(R.color.C13)
				.build());
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setPullLoadEnable(false);
		mRecyclerView.setRefreshEnabled(false);
		mAdapter.setOnItemChildClickListener(mChildClickListener);
		mErrorToReload.setOnClickListener(mReloadClickListener);
	}

	@Override
	public void onInitTitleBar()
	{
		super.onInitTitleBar();
		String title = getIntent().getStringExtra("contenttitle");
		if (!TextUtils.isEmpty(title))
		{
			mTitleBarView.setTitle(title);
		} else
		{
			mTitleBarView.setTitle(getString(R.string.select_area));
		}
		// The title-bar back arrow goes through the same level-by-level goBack as the hardware
		// back key.
		mTitleBarView.setBackListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				goBack();
			}
		});
	}

	private void getAddressData()
	{
		String latiStr = LocationHelper.getLatitudeStr();
		String longiStr = LocationHelper.getLongitudeStr();
		// The selected item's region code is the parent of the next request; an empty code asks
		// for the top level.
		if (mSelectedItem != null)
			mAreaManager.getZctAreas(mSelectedItem.mRegionCode, mAreaListener, latiStr, longiStr);
		else
			mAreaManager.getZctAreas("", mAreaListener, latiStr, longiStr);
	}

	private void returnAddress()
	{
		// Names are joined with no separator in the order province, city, district, county,
		// village, and empty ones are skipped; for example province "A" and city "B" give "AB".
		StringBuffer areasName = new StringBuffer();
		if (mHashSelect != null)
		{
			if (!TextUtils.isEmpty(mHashSelect.get("provice_key")))
				areasName.append(mHashSelect.get("provice_key"));
			if (!TextUtils.isEmpty(mHashSelect.get("city_key")))
				areasName.append(mHashSelect.get("city_key"));
			if (!TextUtils.isEmpty(mHashSelect.get("district_key")))
				areasName.append(mHashSelect.get("district_key"));
			if (!TextUtils.isEmpty(mHashSelect.get("county_key")))
                areasName.append(mHashSelect.get("county_key"));
            if (!TextUtils.isEmpty(mHashSelect.get("village_key")))
                areasName.append(mHashSelect.get("village_key"));
		}
		String areaStrVal = areasName.toString().trim();
		Intent intent = new Intent();
		intent.putExtra("detail_address", areaStrVal);
		// Reads mSelectedItem, which the item click sets before the next level is requested.
		intent.putExtra("simple_address", mSelectedItem.getmName());
		intent.putExtra("regionCode", mSelectedItem.mRegionCode);
		setResult(Activity.RESULT_OK, intent);
		NaviEngine.doJumpBack(mActivity);
	}

	private void initList(final List<AreaDataEntity> list)
	{
		// The list update and view toggling run on the UI thread because they change the adapter's
		// data and the views.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (mResultes == null)
				{
					mResultes = new ArrayList<>();
				} else
				{
					mResultes.clear();
				}
				if (null != list)
				{
					mResultes.addAll(list);
				}

				showAddressListOrEmpty();
			}
		});

	}

	@Override
	public void onDestroy()
	{
		hideProgressDialog();
		// Nulling the listener and setting the level to -1 keep a late callback from working with
		// the old listener or level.
		mAreaManager = null;
		mAreaListener = null;
		mAreaLever = -1;
		mHashSelect.clear();
		mPresenter.onDestroy();
		super.onDestroy();
	}

	private IAreaListener mAreaListener = new IAreaListener()
	{

		@Override
		public void getAreaSuccess(AreaModel areaModel)
		{
			hideProgressDialog();
			mAreaModel = areaModel;
			List<AreaDataEntity> resultList = areaModel.getAreaList();
			++mAreaLever;
			// The province level is always shown, even if empty, and is never returned
			// automatically.
			if (mAreaLever == 1)
			{
				//这里当是省级的时候单独做一个处理
				mProList = resultList;
				initList(resultList);
				// Only levels 2 to 4 cache their lists here; these caches are what goBack
				// restores.
				return;
			} else if (mAreaLever == 2)
			{
				mCityList = resultList;
			} else if (mAreaLever == 3)
			{
				mAreaList = resultList;
			} else if (mAreaLever == 4)
			{
				mCountyList = resultList;
			}
			// An empty deeper level ends picking: for example, a city click whose district request
			// returns nothing reaches level 3 and returns the city as the result.
			if (UtilsCollections.isEmpty(resultList))
				returnAddress();
			else
				initList(resultList);
		}

		@Override
		public void onGetFailed(String failedMsg)
		{
			// The level is not changed on failure, so the current list (or the reload view if it
			// is empty) stays as it was.
			hideProgressDialog();
			WinToast.show(mActivity, failedMsg);
			showAddressListOrEmpty();
		}
	};

	@Override
	public void autoGetAddressSuccess(int areaLever, AreaModel areaModel, List<AreaDataEntity> pro,
									  List<AreaDataEntity> city, List<AreaDataEntity> area, List<AreaDataEntity> county,List<AreaDataEntity> town)
	{
		// Only the list for the reported level is shown, but every level's list is cached so back
		// navigation can walk up from it.
		switch (areaLever)
		{
			case 1:
				mResultes.addAll(pro);
				break;
			case 2:
				mResultes.addAll(city);
				break;
			case 3:
				mResultes.addAll(area);
				break;
			case 4:
				mResultes.addAll(county);
				break;
			case 5:
				mResultes.addAll(town);
				break;
			default:
				break;
		}
		mProList = pro;
		mCityList = city;
		mAreaList = area;
		mCountyList = county;
		// The level is taken over from the presenter, so the next click continues from the level
		// it reported.
		mAreaLever = areaLever;
		mTownList = town;
		mAreaModel = areaModel;
		showAddressListOrEmpty();
	}

	@Override
	public void autoGetAddressFail()
	{
		showAddressListOrEmpty();
	}

	private int maxPickLevel = 0;

	/**
	 * Shows the list and scrolls it to the top when there are results; otherwise shows the reload
	 * view in its place.
	 */
	private void showAddressListOrEmpty()
	{
		if (!UtilsCollections.isEmpty(mResultes))
		{
			mErrorToReload.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
			mAdapter.setNewData(mResultes);
			mRecyclerView.moveToPosition(0);
		}else {
			mErrorToReload.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
		}
	}


	BaseQuickAdapter.OnItemChildClickListener mChildClickListener = new BaseQuickAdapter.OnItemChildClickListener()
	{
		@Override
		public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
		{
			// Items of village type 111 cannot be picked while the limit applies; the click only
			// shows a toast.
			if (isLimit() && mAreaModel != null && mAreaModel.isVerifySwitch() && mResultes.get(position).getVillageType()
					== 111)
			{
				WinToast.show(WinBase.getApplicationContext(), "当前地区不支持该业务");
				return;
			}
			// The chosen name is stored under the key of the level being shown, replacing any
			// earlier choice at that level.
			mSelectedItem = mResultes.get(position);
			if (mAreaLever == 1)
			{
				addAddress("provice_key");
			} else if (mAreaLever == 2)
			{
				addAddress("city_key");
			} else if (mAreaLever == 3)
			{
				addAddress("district_key");
			} else if (mAreaLever == 4)
			{
                addAddress("county_key");
            } else if (mAreaLever == 5)
			{
				addAddress("village_key");
			}
			// For example, with maxPickLevel 3 a click on the district list returns at once, with
			// no request for counties.
			if (mAreaLever == maxPickLevel)
				returnAddress();
			else
				getRegionList();
		}
	};

	private void addAddress(String key)
	{
		mHashSelect.put(key, mSelectedItem.getmName());
	}

	/**
	 * The limit applies only when a subclass sets mLimit and the loaded area model has its verify
	 * switch on.
	 */
	protected boolean isLimit()
	{
		return mLimit && mAreaModel != null && mAreaModel.isVerifySwitch();
	}

	@Override
	public boolean onActivityBackPressed()
	{
		goBack();
		return true;
	}

	private void goBack()
	{
		// At level 1, or any level outside 1 to 5, back leaves the screen; levels 2 to 5 restore
		// the parent level's cached list.
		switch (mAreaLever)
		{
			case 1:
				NaviEngine.doJumpBack(mActivity);
				break;
			case 2:
				returnStep(mProList);
				break;
			case 3:
				returnStep(mCityList);
				break;
			case 4:
				returnStep(mAreaList);
				break;
			case 5:
                returnStep(mCountyList);
                break;
			default:
				NaviEngine.doJumpBack(mActivity);
				break;
		}
	}

	/**
	 * If the parent list is empty, the current items stay and the level still drops.
	 */
	private void returnStep(List<AreaDataEntity> areaList)
	{
		// Comparison mode is turned off so that a later reload uses the step-by-step request.
		mIsComparison = false;
		mAreaLever--;
		String[] levelKeys = {"provice_key", "city_key", "district_key", "county_key", "village_key"};
		// Removes the choices from the new level onward; for example, going back from level 3
		// leaves level 2 and removes the district, county and village keys. Math.max keeps the
		// start index from going below 0.
		for (int i = Math.max(mAreaLever, 0); i < levelKeys.length; i++)
		{
			mHashSelect.remove(levelKeys[i]);
		}
		if (!UtilsCollections.isEmpty(areaList))
		{
			mResultes.clear();
			mResultes.addAll(areaList);
		}
		if (!UtilsCollections.isEmpty(mResultes))
		{
			showAddressListOrEmpty();
		}
	}

	private static class ResultsAdapter extends BaseQuickAdapter<AreaDataEntity, BaseViewHolder>
	{

		/**
		 * Holds the fragment weakly so the adapter does not keep it alive; convert reads isLimit
		 * through it.
		 */
		private WeakReference<ZctAddressPickerFragment> mWeakReference;

		public ResultsAdapter(ZctAddressPickerFragment fragment, @Nullable List<AreaDataEntity> data)
		{
			super(data);
			mLayoutResId = R.layout.crm_item_address_picker;
			mWeakReference = new WeakReference<>(fragment);
		}

		@Override
		protected void convert(@NonNull BaseViewHolder helper, AreaDataEntity item, int position)
		{
			helper.setText(R.id.tv_areaname, item.getmName());
			// Clicks on the row's ll_area view reach mChildClickListener through the adapter's
			// child-click callback.
			helper.addOnClickListener(R.id.ll_area);
			// Blocked items (type 111 under the limit) hide main_area and use colour C411; all
			// others show main_area and use C901.
			if (mWeakReference.get().isLimit() && item.getVillageType() == 111)
			{
				helper.setGone(R.id.main_area, true);
				helper.setTextColor(R.id.tv_areaname, ContextCompat.getColor(WinBase.getApplicationContext(), R.color
						.C411));
			} else
			{
				helper.setGone(R.id.main_area, false);
				helper.setTextColor(R.id.tv_areaname, ContextCompat.getColor(WinBase.getApplicationContext(), R.color
						.C901));
			}
		}
	}

	private View.OnClickListener mReloadClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Empties the shown list and the cached level lists, then restarts loading the same
			// way onCreate did.
			UtilsCollections.clear(mResultes, mProList, mCityList, mAreaList, mCityList,mTownList);
			if (mIsComparison)
				mPresenter.autoGetAddress();
			else
				getRegionList();
		}
	};
}
