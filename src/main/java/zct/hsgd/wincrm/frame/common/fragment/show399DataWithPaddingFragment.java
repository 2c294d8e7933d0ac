/*
 * Renders downloaded 399 resource data as a column of banner pagers and brand tip views, using
 * layouts that carry extra padding. The request JSON is prepared in
 * initBeforeResourceDownloadSuccess. Once the download succeeds, on399ResourceDownloadSuccess
 * turns each category item of type 0 or 2 into an inflated view plus a HomeTypeBase wrapper. The
 * wrappers collected in mHomeTypeBaseList are driven by the fragment lifecycle: carousels start in
 * onResume, stop in onPause and are released in onDestroy before super runs.
 */
package zct.hsgd.wincrm.frame.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeBase;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeHeadTip;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeViewPage;

/**
 * 做399大数据看的框架方便修改
 */
public class show399DataWithPaddingFragment extends MainTab399BaseFragment
{
	private LinearLayout mContainer;
	private ImageView mIvDataBg;
	/**
	 * Holds only wrappers that passed the null check in the success callback, so the destroy loop
	 * needs no check of its own.
	 */
	private List<HomeTypeBase> mHomeTypeBaseList;
	private static final String SR_TYPE = "srType";
	//dealer_type  1经销商  2 办事处
	private static final String DEALER_TYPE = "dealerType";
	private static final String AD_LOCATION = "adLocation";

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHomeTypeBaseList = new ArrayList<>();
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binds the container and the background image before calling super, since the success
		// callback later writes to both.
		setContentView(R.layout.crm_wgt_home_399data_with_padding);
		mContainer = (LinearLayout) findViewById(R.id.layoutByBrand);
		mIvDataBg = (ImageView)findViewById(R.id.iv_data_bg);
		mContainer.setBackground(null);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initFragment() {
		super.initFragment();

	}

	@Override public void onResume() {
		super.onResume();
		for (HomeTypeBase base : mHomeTypeBaseList) {
			if (base != null) {
				base.startCarousel();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops auto-scrolling while the page is not visible. Entries are only ever non-null, so
		// the null check here is purely defensive.
		for (HomeTypeBase base : mHomeTypeBaseList) {
			if (base != null) {
				base.stopCarousel();
			}
		}
	}

	@Override
	public void onDestroy() {

		for (HomeTypeBase base : mHomeTypeBaseList) {
			base.destory();
		}
		super.onDestroy();
	}



	@Override protected void initBeforeResourceDownloadSuccess() {
		// The SAP code becomes mDataSrc, while the serial is sent as adLocation and is checked
		// again after the download.
		mDataSrc = mResObj.getResData().getSapCode();
		try {
			getM399RequestJson().put(AD_LOCATION, mResObj.getResData().getSerial());

			// Dealer builds send dealerType 1 and vtc builds send 2. Each returns at once, so
			// neither of them adds srType.
			if (Project.isWinretailzctdealer()) {
				// 1. 经销商 2 办事处

				getM399RequestJson().put(DEALER_TYPE, 1);

				return;
			}
			if (Project.isWinretailzctvtc()) {
				// 1. 经销商 2 办事处

				getM399RequestJson().put(DEALER_TYPE, 2);

				return;
			}

			if (mUserInfo != null) {
				// Only for other builds: a non-empty businessType from the user info is sent as
				// srType, and an empty one is left out.
				String businessType = mUserInfo.getString("businessType");
				if (!TextUtils.isEmpty(businessType)) {
					getM399RequestJson().put(SR_TYPE, businessType);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}



	@Override
	protected void on399ResourceDownloadSuccess() {
		// An empty category list returns before any padding or view changes, leaving the layout as
		// inflated.
		if (UtilsCollections.isEmpty(mCategoryList)) {
			return;
		}

		if (TextUtils.equals(mResObj.getResData().getSerial(),"srHomepage")) {
			// For the srHomepage serial the container is pushed down by a tenth of the screen
			// width, for example 720 wide gives 72, and the background image is shown.
			mContainer.setPadding(0,mScreenWidth/10,0,0);
			mIvDataBg.setVisibility(View.VISIBLE);
		}
		for (HomeItem homeItem : mCategoryList) {
			final int itemType = homeItem.getItemType();
			HomeTypeBase homeTypeBase = null;
			// Only item types 0 and 2 produce a wrapper. Any other value leaves homeTypeBase null
			// and is skipped below, so its view is never inflated.
			switch (itemType) {
				case 0:
					//banner轮播图
					View pagerView = mInflater.inflate(R.layout.crm_wgt_home_pager_with_padding,mContainer,false);
					mContainer.addView(pagerView);
					homeTypeBase =new HomeTypeViewPage(mActivity,"","",pagerView);

					break;
				case 2:
					//品牌分组：通知滚动布局
					View brandView= mInflater.inflate(R.layout.crm_wgt_home_brand,mContainer,false);
					mContainer.addView(brandView);
					brandView.setBackground(null);
					homeTypeBase=new HomeTypeHeadTip(mActivity,"","",brandView);

					break;
			}

			if (null == homeTypeBase) {
				// unknown item types are skipped
				continue;
			}
			mHomeTypeBaseList.add(homeTypeBase);  //如在不需要生命周期方法管理，可以不加此句

			// Data is handed to the wrapper only after it is added to the list, so any later
			// lifecycle call reaches it.
			homeTypeBase.startViewCreator(homeItem.getTalentShowList());
		}
	}




}
