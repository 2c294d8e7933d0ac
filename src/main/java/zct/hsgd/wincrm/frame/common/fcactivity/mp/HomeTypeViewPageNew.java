/*
 * Runs a looping ViewPager carousel in which the adapter receives the padded Data399Item list
 * directly and builds its own ImageView pages. Tapping a page opens that item through
 * jumpTreeCode. The pager height follows each loaded bitmap's aspect ratio against the pager's
 * measured width. An empty list stops rotation and hides the pager. The start poll, the broadcast
 * start, the touch pause and the padding-page snap all work off shared fields set by creator,
 * which must run before startViewCreator.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.widget.CirclePageIndicator;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wincrm.frame.mall.MallBasePagerAdapter;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 自动第商城首页轮播图
 * 轮播用系统自带的ViewPager
 */
public class HomeTypeViewPageNew extends HomeTypeBase implements Runnable{
	private ViewPager mViewPager;
	private List<Data399Item> mCarouselImg;
	/**
	 * Milliseconds between automatic page steps.
	 */
	private long mImageSwitchDelay = 3000;
	private ImageAdapter mAdapter;
	private boolean mStop;
	private View mView;

	/**
	 * One-second start-poll ticks; rotation starts at 8.
	 */
	private int mLoadingTime;
	private boolean mIsCountDown;
	private CirclePageIndicator mIndicator;



	public HomeTypeViewPageNew(WinStatBaseActivity mContext, String displayArea, String displayType, View view) {
		super(mContext, displayArea, displayType, view);
	}
	/**
	 * 图片轮播的Runnable
	 */
	private Runnable mImgCarouselRun = new Runnable() {
		@Override
		public void run() {
			// Steps forward one page; the padding snap in onPageScrolled handles the wrap-around.
			int index = mViewPager.getCurrentItem();
			index++;
			mViewPager.setCurrentItem(index, true);
			// 自动循环
			loadImageAuto();
		}
	};

	@Override
	public void broadcastReceiver(Intent intent) {
		if (intent != null) {
			String action = intent.getAction();

			if (!TextUtils.isEmpty(action) && action.equals("brilarex.zct.hsgd.action.ACTION_SEND_EVENT")) {
				String msg = intent.getStringExtra("brilarex.zct.hsgd.action.ACTION_SEND_EVENT");
				if (!TextUtils.isEmpty(msg) && msg.equalsIgnoreCase("v7")) {
					// Only this action with the extra "v7" (case-insensitive) starts rotation
					// immediately.
					startCarousel();
				}
			}

		}
	}

	@Override
	public void startViewCreator(List<Data399Item> carouselImg) {
		if (!UtilsCollections.isEmpty(carouselImg)) {
			int carouselImgCount = carouselImg.size();
			mCarouselImg = new ArrayList<Data399Item>();
			// Example: A, B becomes B, A, B, A. The adapter gets this padded list, and index 1
			// shows A.
			if (carouselImgCount > 1) {
				mCarouselImg.add(carouselImg.get(carouselImgCount -1));
				mCarouselImg.addAll(carouselImg);
				mCarouselImg.add(carouselImg.get(0));
			}else {
				mCarouselImg.addAll(carouselImg);
			}
			mAdapter.setDatas(mCarouselImg);

			if(mCarouselImg.size() > 1){
				mIndicator.setVisibility(View.VISIBLE);
			}else{
				mIndicator.setVisibility(View.GONE);
			}

			mViewPager.setVisibility(View.VISIBLE);
			mViewPager.setCurrentItem(1,false);
			// A set mCountDownArray skips the start poll; otherwise the first tick runs a second
			// later.
			if (mCountDownArray != null) {
				WinLog.t();

			}else {
				mLoadingTime += 1;
				if (!mIsCountDown) {
					mView.postDelayed(this, 1000);
				}
			}

		}else{
			// Null or empty input halts rotation and hides the pager; the indicator keeps its last
			// visibility.
			stopCarousel();
			mViewPager.setVisibility(View.GONE);
		}
	}

	@Override
	public void run() {
		mIsCountDown = false;
		if (mCountDownArray != null && mCountDownArray.size() >= 1) {
			return;
		}
		// mIsCountDown was just cleared, so the tick count alone decides. Starting from 1, the
		// count reaches 8 on the eighth tick, about eight seconds after startViewCreator.
		if (mIsCountDown || mLoadingTime >= 8) {
			startCarousel();
		} else {
			mView.postDelayed(this, 1000);
			mLoadingTime += 1;
		}
	}

	private void resetHeaderHeight(int height) {
		ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		}else {
			params.height = height;
		}
        mViewPager.setLayoutParams(params);
	}

	/*
	 *广告页：启动图片轮播
	 **/
	@Override
	public void startCarousel() {
		 if (mImageSwitchDelay > 0 && UtilsThread.getUIHandler() != null) {
            // More than one entry is needed, so a single image never rotates.
            if (!UtilsCollections.isEmpty(mCarouselImg) && mCarouselImg.size() > 1) {
                mStop = false;
                // Removing a pending step first stops repeated starts from stacking two steps.
                mView.removeCallbacks(mImgCarouselRun);
                loadImageAuto();
            }
        }
	}
	/*
	 *广告页：停止图片轮播
	 **/
	@Override
	public void stopCarousel() {
		 if (mImageSwitchDelay > 0 && UtilsThread.getUIHandler() != null) {
            // mStop keeps loadImageAuto from reposting until startCarousel clears it.
            mStop = true;
            mView.removeCallbacks(mImgCarouselRun);
        }
	}

	/**
	 * 自动下翻
	 */
	private void loadImageAuto() {
		if (!mStop) {
			mView.postDelayed(mImgCarouselRun, mImageSwitchDelay);
		}
	}

	@Override
	public void onLoadImageComplete(int result, String imgUrl, Bitmap bm) {
	}
	@Override
	public void creator(View view) {
		mView = view;

		mViewPager = (ViewPager) view.findViewById(R.id.homeViewPager);
		mViewPager.removeAllViews();
		mIndicator = (CirclePageIndicator) view.findViewById(R.id.homeIndicatorCPI);
		mAdapter = new ImageAdapter();
		mViewPager.setAdapter(mAdapter);
		//设置左右滑动预加载item数
		mViewPager.setOffscreenPageLimit(3);
		// Returning false lets the pager still handle the swipe. A press or drag pauses rotation,
		// and a lift or cancel resumes it.
		mViewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						stopCarousel();
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						startCarousel();
					default:
						break;
				}
				return false;
			}
		});
		mIndicator.setFillColor(mContext.getResources().getColor(R.color.W3));
		mIndicator.setSelectedColor(mContext.getResources().getColor(R.color.F9));
		mIndicator.setBottomViewVisiable(true);
		mIndicator.setViewPager(mViewPager);
		mIndicator.setShowPageNum(false);
		mIndicator.setLoop(true);
		mIndicator.lsetOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Once the page has settled, a padding page is swapped without animation for its
				// real twin. With B, A, B, A, index 0 goes to 2 and index 3 goes to 1.
				if(positionOffset == 0){
					if (mCarouselImg.size() > 1) {
						// 首尾为补位页，滚动停在补位页时跳回对应的真实页
						if (position == 0) {
							mViewPager.setCurrentItem(mCarouselImg.size() - 2, false);
						}else if (position == mCarouselImg.size() - 1) {
							mViewPager.setCurrentItem(1, false);
						}
					}
				}
			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public void destory() {
        // Stops rotation before the step reference is dropped, and the last line removes any
        // pending start-poll tick. mView must be set, so creator has to have run.
        stopCarousel();
		if (mImgCarouselRun != null) {
			mImgCarouselRun = null;
		}
		if (!UtilsCollections.isEmpty(mCarouselImg)) {
			mCarouselImg.clear();
		}

		if (mAdapter != null) {
			mAdapter.onDestory();
		}
		mView.removeCallbacks(this);
	}

	@Override
	public void setHomeItem(HomeItem mHomeItem) {
	}

	@Override
	public void setSuggestOrderCnt(int suggestOrderCnt) {

	}

	/**
	 * 广告页：图片轮播适配器
	 **/
	private class ImageAdapter extends MallBasePagerAdapter {

		public ImageAdapter() {
			this.setImageLoaderListener(mImageLoadingListener);
		}
		@Override
		public Object instantiateItem(View container, int position) {
			ImageView view = (ImageView) super.instantiateItem(container, position);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position indexes the padded list, so a padding page opens the same item as
					// its real twin. A missing param1 is passed on as an empty string.
					Data399Item temp = mCarouselImg.get(position);
					String brandCode = temp.brandCode;
					String param1 = temp.param1;
					if(TextUtils.isEmpty(param1)){
						param1 = "";
					}
					jumpTreeCode(temp,brandCode, param1);
				}
			});

			return view;
		}
	}
	/**
	 * 设置首页栏广告图片加载的监听，用于动态获取控件高度
	 */
	private IImageLoadingListener mImageLoadingListener = new IImageLoadingListener() {

		@Override
		public void onLoadingStarted(String imageUri, View view) {

		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap cacheBitmap) {
			// Example: a pager 1080 px wide and a 750x300 bitmap give 1080 * 300 / 750 = 432.
			// Every finished load resets the height, so the last image loaded sets it. Before
			// layout the width is 0, and nothing changes.
			int height = mViewPager.getMeasuredWidth() * cacheBitmap.getHeight()/cacheBitmap.getWidth();
			if (height > 0) {
				resetHeaderHeight(height);
			}
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {

		}
	};

}
