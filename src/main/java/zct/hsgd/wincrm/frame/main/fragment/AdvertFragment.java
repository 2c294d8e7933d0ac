/*
 * Plays the start-up adverts one after another and then opens the main tab. initFragment takes the
 * advert list from AdvertManager, loadAdvert builds an image or MP4 view for the next usable
 * entry, and changeView puts that view into the container as its only child. Each view receives
 * this fragment through setAdvert. mViews keeps the shown view so it can be destroyed when the
 * next one replaces it or when the fragment goes away.
 */
package zct.hsgd.wincrm.frame.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zct.hsgd.component.common.AdvertManager;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.M330Advert;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.main.IAdvertAction;
import zct.hsgd.wincrm.frame.main.IAdvertView;
import zct.hsgd.wincrm.frame.main.view.AdvertImgView;
import zct.hsgd.wincrm.frame.main.view.AdvertMp4View;

/**
 * Description :开机广告页（支持图片和MP4）
 */
public class AdvertFragment extends WinResBaseFragment implements
		IAdvertAction {

	/**
	 * Views added by changeView; loadAdvert destroys and removes the first one before adding the
	 * next, so it normally holds one.
	 */
	private List mViews;
	private List<M330Advert> mAdverts;
	/**
	 * Index of the next advert to consider; it starts at 0 and only grows.
	 */
	private int mCurrentItem;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		setContentView(R.layout.crm_frgt_cmmn_advert);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initFragment() {
		super.initFragment();
		mViews = new ArrayList();
		mAdverts = AdvertManager.getInstance().getInitedAdFunctionView();
		// A null list goes straight to the main tab; an empty list ends up there too, through
		// loadAdvert, since index 0 is not below size 0.
		if (mAdverts == null) {
			jumpMainTab();
		} else {
			loadAdvert();
		}
	}

	@Override
	public void onDestroy() {
		// Every view still in the list gets onDestroy before the list is dropped.
		Iterator iterator = this.mViews.iterator();
		while (iterator.hasNext()) {
			IAdvertView advertView = (IAdvertView) iterator.next();
			if (advertView != null)
				advertView.onDestroy();
		}
		this.mViews.clear();
		this.mViews = null;
		super.onDestroy();
	}

	public void jumpMainTab() {
		WinLog.t();
		Intent intent = ResourceObjBase.getMainTabIntent(this.mActivity);
		NaviEngine.doJumpForwardDelayFinish(this.mActivity, intent);
	}

	public void loadAdvert() {
		// Once every entry has been passed, the main tab opens.
		if (mCurrentItem < mAdverts.size()) {
			if ((mViews != null) && (!mViews.isEmpty())) {
				IAdvertView advertView = (IAdvertView) mViews.get(0);
				if (advertView != null) {
					advertView.onDestroy();
					mViews.remove(advertView);
				}
			}
			M330Advert tempM330Advert = mAdverts.get(mCurrentItem);
			if (tempM330Advert != null) {
				// advertTime is the total duration of this advert and every later non-null one;
				// with durations 3 and 5, the first view gets 8 and the second gets 5.
				int advertTime = 0;
				int position = mCurrentItem;
				while (position < mAdverts.size()) {
					if (mAdverts.get(position) != null) {
						advertTime = advertTime + mAdverts
								.get(position).getDuration();
					}
					position += 1;
				}
				// The index moves on before the view is built, so the recursive call for an
				// unknown type continues with the next entry.
				this.mCurrentItem += 1;
				WinLog.t(advertTime);
				String advertType = tempM330Advert.getAdvertType();
				// Type "1" is an image advert and "2" is an MP4 advert. Any other type, like a null
				// entry, is skipped.
				if (advertType.equals("1")) {
					AdvertImgView advertImgView = new AdvertImgView();
					advertImgView.initData(tempM330Advert, mActivity,
							advertTime);
					advertImgView.setAdvert(this);
					changeView(advertImgView);
				} else if (advertType.equals("2")) {
					mActivity.addEventInfo(0, R.array.VIDEO_PLAY);
					AdvertMp4View advertMp4View = new AdvertMp4View();
					advertMp4View.initData(tempM330Advert, mActivity,
							advertTime);
					advertMp4View.setAdvert(this);
					changeView(advertMp4View);
				} else {
					loadAdvert();
				}
			} else {
				this.mCurrentItem += 1;
				loadAdvert();
			}
		} else {
			jumpMainTab();
		}
	}

	private void changeView(IAdvertView advertView) {
		advertView.onCreate(mActivity, null);
		this.mViews.add(advertView);
		// MATCH_PARENT in both directions, so the advert fills the container.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		View layoutView = advertView.getLayoutView();
		layoutView.setLayoutParams(params);
		RelativeLayout container = (RelativeLayout) findViewById(R.id.container);
		// removeAllViews leaves the new layout as the container's only child.
		container.removeAllViews();
		container.addView(layoutView);
		WinLog.t();
	}

	/**
	 * Returns true for every back press while this fragment is shown.
	 */
	public boolean onActivityBackPressed() {
		return true;
	}
}
