/*
 * Builds the carousel and head-tip widgets from the downloaded category list (mCategoryList) and
 * keeps one HomeTypeBase helper per created widget in mHomeTypeBaseList. Before the download, the
 * resource serial is added to the request JSON. After the download, on399ResourceDownloadSuccess
 * destroys the old helpers, inflates a view for each supported item type and starts its view
 * creator. The lifecycle callbacks start carousels on resume, stop them on pause and destroy them
 * on destroy, all through that shared list, which onCreate must create first.
 */
package zct.hsgd.wincrm.frame.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeBanner;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeBase;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeHeadTip;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeViewPage;

public abstract class Zct399DataBaseFragment extends MainTab399BaseFragment
{
	/**
	 * Created in onCreate and rebuilt on every successful download; the lifecycle methods loop
	 * over it, so it must hold only live helpers.
	 */
	private List<HomeTypeBase> mHomeTypeBaseList;

	protected ViewGroup mCarouseLayout;
	protected ViewGroup mHeadTitleLayout;

	/**
	 * Bottom margin in dp for each inflated item; it stays 0 in this class, so 0 dp converts to a
	 * 0 px margin.
	 */
	private int m399ItemMarginBottomDpValue = 0;


	private static final String AD_LOCATION = "adLocation";


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mHomeTypeBaseList = new ArrayList<>();
	}

	@Override
    public void onResume()
    {
	    super.onResume();
	    // This loop only runs when the list holds tracked items, so startCarousel reaches
	    // every item created so far.
	    if(!UtilsCollections.isEmpty(mHomeTypeBaseList)){
	    	for(HomeTypeBase homeTypeBase: mHomeTypeBaseList){
			    homeTypeBase.startCarousel();
		    }
	    }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
	    super.onHiddenChanged(hidden);
	    // When the tab becomes visible again and no categories were loaded, the request is sent
	    // once more.
	    if(!hidden){
	    	if(UtilsCollections.isEmpty(mCategoryList)){
			    send399Request();
		    }
	    }
    }

    @Override
    public void onPause()
    {
	    super.onPause();
	    if(!UtilsCollections.isEmpty(mHomeTypeBaseList)){
		    for(HomeTypeBase homeTypeBase: mHomeTypeBaseList){
			    homeTypeBase.stopCarousel();
		    }
	    }
    }

    @Override
    public void onDestroy()
    {
	    // Helpers are destroyed before super.onDestroy so their carousels end while the fragment
	    // is still intact.
	    if(!UtilsCollections.isEmpty(mHomeTypeBaseList)){
		    for(HomeTypeBase homeTypeBase: mHomeTypeBaseList){
			    homeTypeBase.destory();
		    }
	    }
	    super.onDestroy();
    }

    @Override
	protected void initBeforeResourceDownloadSuccess()
	{
		try
		{
			// The serial is sent under the "adLocation" key only when it is non-empty; a JSON
			// failure is printed and the request goes out without it.
			String serial = mResObj.getResData().getSerial();
			if (!TextUtils.isEmpty(serial))
			{
				this.getM399RequestJson().put(AD_LOCATION, serial);
			}
		} catch (JSONException e)
		{
			e.printStackTrace();

		}
	}

	@Override
	protected void on399ResourceDownloadSuccess()
	{
		if (UtilsCollections.isEmpty(mCategoryList))
		{
			// With no categories the carousel area is hidden and the existing helpers are left
			// untouched.
			mCarouseLayout.setVisibility(View.GONE);
		} else
		{
			// The old helpers are destroyed before the list is cleared, so a second download does
			// not leave the previous carousels running.
			for (HomeTypeBase oldHomeTypeBase : mHomeTypeBaseList)
			{
				oldHomeTypeBase.destory();
			}
			mHomeTypeBaseList.clear();
			if (mCarouseLayout != null)
			{
				mCarouseLayout.removeAllViews();
			}
			if(mHeadTitleLayout != null){
				mHeadTitleLayout.removeAllViews();
			}
			for (HomeItem item : mCategoryList)
			{
				int type = item.getItemType();
				View adView = null;
				HomeTypeBase homeTypeBase = null;
				// Type 2 builds a head tip in mHeadTitleLayout, type 0 a pager and type 3 a banner
				// (the only one given mTreeCode) in the carousel; any other type creates no view.
				switch (type)
				{
					case 2:
					{
						if (mHeadTitleLayout != null)
						{
							adView = mInflater.inflate(R.layout.crm_wgt_home_brand, null);
							adView.setBackground(null);
							homeTypeBase = new HomeTypeHeadTip(mActivity, "", "", adView);
							mHeadTitleLayout.addView(adView);
						}
						break;
					}
					//轮播图
					case 0:
					{
						if (mCarouseLayout != null)
						{
							adView = mInflater.inflate(R.layout.crm_wgt_home_pager, null);
							homeTypeBase = new HomeTypeViewPage(mActivity, "", "", adView);
						}
						break;
					}

					//banner
					case 3:
					{
						if (mCarouseLayout != null)
						{
							adView = mInflater.inflate(R.layout.crm_item_promotion_brand, null);
							homeTypeBase = new HomeTypeBanner(mActivity, mTreeCode, "", adView);
						}
						break;
					}
					default:
					{
						break;
					}
				}
				// Head tips were already added to mHeadTitleLayout; every other created view goes
				// into the carousel, and items that produced no view are skipped.
				if (adView == null)
				{
					continue;
				}
				if(type != 2){
					mCarouseLayout.addView(adView);
				}
				// Visibility is recomputed after each item, so the carousel shows as soon as it
				// holds one child; if only head tips are created it stays hidden.
				if (mCarouseLayout.getChildCount() == 0)
				{
					mCarouseLayout.setVisibility(View.GONE);
				} else
				{
					mCarouseLayout.setVisibility(View.VISIBLE);
				}
				ViewGroup.LayoutParams viewGroupLayoutParams = adView.getLayoutParams();
				ViewGroup.MarginLayoutParams marginLayoutParams;
				// Reuses the view's params if they already carry margins, otherwise wraps them in
				// new MarginLayoutParams before setting the bottom margin.
				if (viewGroupLayoutParams instanceof ViewGroup.MarginLayoutParams)
				{
					marginLayoutParams = (ViewGroup.MarginLayoutParams) viewGroupLayoutParams;
				} else
				{
					marginLayoutParams = new ViewGroup.MarginLayoutParams(
							viewGroupLayoutParams);
				}
				marginLayoutParams.bottomMargin = UtilsScreen.dp2px(
						WinBase.getApplicationContext(), m399ItemMarginBottomDpValue);
				adView.setLayoutParams(marginLayoutParams);

				if (homeTypeBase != null)
				{
					mHomeTypeBaseList.add(homeTypeBase);
					// The helper is tracked before its view creator starts, so a later pause or
					// destroy reaches it.
					homeTypeBase.startViewCreator(item.getTalentShowList());
				}
			}
		}

	}

}
