/*
 * Shows the children of a downloaded resource object as a swiping header of pages followed by a
 * list. The first mTopCount children, a count read from the resource's spec, go into the header
 * pager and the rest become list rows. onResourceDownloadSuccess sets up the counts, image
 * loading, list adapter, pager pages and indicator, and starts an automatic page advance when a
 * positive interval is given. Each finished image load refreshes the list and the header images,
 * and the first header bitmap sets the pager height. Taps on header pages and rows both pass
 * through jump, which maps them to a child index for NaviEngine.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zct.hsgd.component.common.ResourceBaseAdapter;
import zct.hsgd.component.common.ViewCreator;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.CirclePageIndicator;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class FV_1003_ListViewFragment extends WinResBaseFragment {

	protected ListView mListView;
	private ViewPager mFragmentViewPager;
	private CirclePageIndicator mIndicator;

	private ImageListAdapter mListAdapter;
	protected ViewCreator mViewCreator;
	protected ResourceImageHelper.ResourceImageType mLoadImgType;
	/**
	 * Number of leading children shown in the header pager; list row r maps to child r +
	 * mTopCount.
	 */
	protected int mTopCount;
	private List<View> mPagerViews;
	/**
	 * Stays 0 until the first header bitmap arrives; then that bitmap's height is used.
	 */
	private int mHeaderHeight = 0;
	/**
	 * Carousel interval in milliseconds; 0 turns automatic paging off.
	 */
	private long mDelay;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setContentView(R.layout.crm_frgt_cmmn_fv_1003_list);

		View topViewPager = mInflater.inflate(R.layout.crm_frgt_cmmn_top_viewpager, null);
		
		mListView = (ListView) findViewById(R.id.list);
		mListView.setOnItemClickListener(mListItemClickListener);
		// Because the header is list position 0, every row position is one higher than its adapter
		// index.
		mListView.addHeaderView(topViewPager);
		
		mFragmentViewPager = (ViewPager) topViewPager.findViewById(R.id.wgt_cmmn_top_vp);
		
		resetHeaderHeight(0);//初始，默认高度为0

		mIndicator = (CirclePageIndicator) topViewPager.findViewById(R.id.wgt_cmmn_top_indicator);
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	protected AdapterView<?> getLongPrsAdapterView() {
		return mListView;
	}

	/**
	 * Example: with mTopCount 2, list position 1, the first row, maps to child 2; returns null if
	 * the lookup fails.
	 */
	protected ResourceObject getResourceObject(int position) {
		try {
			return ResourceObject.get(mResObj.getChild(position - 1 + mTopCount));
		} catch (NotExistInDBException e) {
			WinLog.e(e);
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return null;
	}

	private AdapterView.OnItemClickListener mListItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position 0 is the pager header
			jump(position - 1 + mTopCount);
		}
		
	};	
	
	/**
	 * Keeps mHeaderHeight in step with the layout height so that onLoadImageComplete can tell
	 * whether sizing is still pending.
	 */
	private void resetHeaderHeight(int h){
		ViewGroup.LayoutParams lp = mFragmentViewPager.getLayoutParams();
		lp.height = h;
		mFragmentViewPager.setLayoutParams(lp);
		mHeaderHeight = h;
	}
	
	protected void jump(int childpos){
		try {
			NaviEngine eng = new NaviEngine(mResObj, ResourceObject.get(mResObj.getChild(childpos)), mActivity);
			eng.doAction();
		} catch (NotExistInDBException e) {
			WinLog.e(e);
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	@Override
	protected void onLoadImageComplete(int result, String url, Bitmap bitmap) {
		if (mListAdapter != null){
			mListAdapter.notifyDataSetChanged();
		}
		
		// While mTopCount is 0 this loop does not run; each header ImageView is found by the tag
		// made from its child value.
		for (int i = 0; i < mTopCount; i++){
			ViewGroup vg = (ViewGroup)mPagerViews.get(i);
			ImageView iv = (ImageView)vg.findViewWithTag(mResObj.getChild(i));
			Bitmap headerBitmap = loadImage(i);
			if (headerBitmap != null){
				iv.setImageBitmap(headerBitmap);

				// Only the first bitmap to arrive sets the header height; later ones do not resize
				// it.
				if (mHeaderHeight <= 0){
					resetHeaderHeight(headerBitmap.getHeight());
				}
			}
		}
	}

	@Override
	protected void onResourceDownloadSuccess() {
		mActivity.hideProgressDialog();
		
		try {
			// A non-numeric or missing spec gives no header, so every child is listed.
			mTopCount = Integer.parseInt(mResObj.getResData().getSpec());
		} catch (Exception e) {
			WinLog.e(e);
			mTopCount = 0;
		}
		
		// Example: spec 5 with 3 children clamps to 3, which leaves the list with no rows.
		if (mTopCount > mResObj.getChildCount()){
			mTopCount = mResObj.getChildCount();
		}
		
		mViewCreator = new ViewCreator(mResObj, mScreenWidth);
		
		mLoadImgType = mViewCreator.getLoadImageType();
		
		if (mWinResContent != null){
			mWinResContent.setLoadImageType(mLoadImgType);
			mWinResContent.loadAllChildsImage();
			// Without mWinResContent no adapter is built, and setAdapter then receives null.
			mListAdapter = new ImageListAdapter(mResObj, mWinResContent.getResourceImageLoader(), mLoadImgType);
		}
		
		mListView.setAdapter(mListAdapter);

		mPagerViews = new ArrayList<View>();


		for (int i = 0; i < mTopCount; i++){
			// Pages are built with whatever image is already loaded, possibly none;
			// onLoadImageComplete fills them in later.
			View pagerView = mViewCreator.createView(mActivity, "FV_5000", mInflater, i, loadImage(i));
			pagerView.setOnClickListener(new HeaderOnClickListener(i));
			mPagerViews.add(pagerView);
		}

		HeaderImageAdapter mHeaderAdapter = new HeaderImageAdapter();
		mFragmentViewPager.setAdapter(mHeaderAdapter);
		mHeaderAdapter.notifyDataSetChanged();

		mIndicator.notifyDataSetChanged();
		mIndicator.setViewPager(mFragmentViewPager);

		if (mResObj != null) {
			// price holds the carousel interval in seconds
			float floatPrice = mResObj.getResData().getPrice();
			// Example: price 2.5 gives 2500 ms; a single page never auto-advances.
			if ((floatPrice > 0) && (mTopCount > 1)) {
				mDelay = (long) (1000 * floatPrice);
			}
		}
		
		setCarousel();
	}
	
	private void setCarousel() {
		if (mDelay <= 0) {
			return;
		}
		
		// Removing first ensures only one carousel step is pending at a time.
		mDefaultHandler.removeCallbacks(mCarouselRunn);
		mDefaultHandler.postDelayed(mCarouselRunn, mDelay);
	}


	private void stopCarousel() {
		if (mDelay <= 0) {
			return;
		}

		mDefaultHandler.removeCallbacks(mCarouselRunn);
	}
	
	@Override
	public void onDestroy() {
		stopCarousel();

		if (mViewCreator != null) {
			mViewCreator.onDestroyViewCreator();
		}
		
		super.onDestroy();
	}
	
	class HeaderOnClickListener implements View.OnClickListener {
		private int mPosition = 0;

		public HeaderOnClickListener(int position) {
			mPosition = position;
		}

		@Override
		public void onClick(View arg0) {
			jump(mPosition);
		}

	}
	
	/**
	 * Serves the prebuilt page views, and each page's key object is the view itself, as
	 * isViewFromObject relies on.
	 */
	class HeaderImageAdapter extends PagerAdapter{

		@Override
		public void destroyItem(View container, int position, Object object) {
			ViewPager vp = (ViewPager) container;
			
			// The view is only detached from the pager; it stays in mPagerViews for the next
			// instantiateItem.
			View o = mPagerViews.get(position);
			vp.removeView(o);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return mPagerViews.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mPagerViews.get(position));
			return mPagerViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public void startUpdate(View container) {
		}
		
	}
	
	public Bitmap loadImage(int position) {
		try {
			if (mWinResContent != null){
				String imageUrl = mWinResContent.getResourceImageLoader().getImageUrl(ResourceObject.get(mResObj.getChild(position)), mLoadImgType);
				return mWinResContent.getResourceImageLoader().getLoadedImage(imageUrl);
			}
		} catch (NotExistInDBException e) {
			WinLog.e(e);
		} catch (JSONException e) {
			WinLog.e(e);
		}

		return null;
	}
	
	class ImageListAdapter extends ResourceBaseAdapter {

		public ImageListAdapter(ResourceObject resObj, ResourceImageLoader resImgLoader, ResourceImageHelper.ResourceImageType imgtype) {
			super(resObj, resImgLoader, imgtype);
		}

		@Override
		public int getCount() {
			// Clamped at 0 so the list never reports a negative count.
			int count = mResObj.getChildCount() - mTopCount;
			return count < 0 ? 0 : count;
		}
		
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			View convertView = view;
			if (convertView == null) {
				// Adapter index 0 is child mTopCount, e.g. child 2 when two children are in the
				// header.
				convertView = mViewCreator.createView(mActivity, mFvCode, mInflater, position + mTopCount, loadImage(position + mTopCount));
			} else {
				mViewCreator.fillViewByData(convertView, this, position + mTopCount, loadImage(position + mTopCount));
			}
			return convertView;
		}
	}
	
	private Runnable mCarouselRunn = new Runnable() {
		@Override
		public void run() {
			int nextItem = mFragmentViewPager.getCurrentItem();
			// With 3 pages the sequence is 0, 1, 2, 0, wrapping after the last page.
			if (nextItem == mTopCount - 1) {
				nextItem = 0;
			} else {
				nextItem++;
			}

			mFragmentViewPager.setCurrentItem(nextItem, true);
			
			// Reposts itself, so paging continues until stopCarousel removes the pending step in
			// onDestroy.
			setCarousel();
		}

	};
}
