/*
 * Runs a looping image carousel in a ViewPager. startViewCreator wraps the list with a copy of the
 * last item in front and a copy of the first at the end, builds one ResizeableImageView per entry,
 * and opens on index 1. onPageScrolled jumps off the padding copies, so paging appears endless.
 * Rotation is a self-reposting step on mView, gated by mStop: a touch pauses it and release
 * resumes it, and it is started by a one-second poll or by a "v7" broadcast. The pager height
 * starts at half the screen width and is then replaced by the tallest scaled image. creator must
 * run first.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.widget.CirclePageIndicator;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wincrm.frame.mall.MallBaseViewPagerAdapter;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 自动第商城首页轮播图
 * 轮播用系统自带的ViewPager
 */
public class HomeTypeViewPage extends HomeTypeBase implements Runnable {
	/**
	 * 该页面中所有展示图片控件
	 */
	protected List<ResizeableImageView> mImageViews;
	/**
	 * 轮播图广告ViewPager
	 */
	private ViewPager mViewPager;
	/**
	 * 滚动图片
	 */
	private List<Data399Item> mCarouselImg;
	/**
	 * 滚动间隔
	 */
	private long mImageSwitchDelay = 3000;
	/**
	 * Pager height measured from a loaded image. Zero means it is not known yet, which keeps the
	 * half-screen placeholder and lets image loads post the height poll.
	 */
	private int mCarouselHeight;
	private ImageAdapter mAdapter;
	/**
	 * 是否停止轮播
	 */
	private boolean mStop;
	private View mView;

	/**
	 * Count of one-second start-poll ticks; rotation starts once it reaches 8.
	 */
	private int mLoadingTime;
	private boolean mIsCountDown;
	private CirclePageIndicator mIndicator;

	/**
	 * Horizontal padding of each image in pixels, converted from dp by the second constructor; it
	 * stays zero with the first constructor.
	 */
	private int mSpace;

	public HomeTypeViewPage(WinStatBaseActivity mContext, String displayArea, String displayType, View view) {
		super(mContext, displayArea, displayType, view);
	}

	public HomeTypeViewPage(WinStatBaseActivity mContext, String displayArea, String displayType, View view, int space) {
		super(mContext, displayArea, displayType, view);
		this.mSpace = UtilsScreen.dp2px(WinBase.getApplicationContext(), space);
	}
	/**
	 * 测量图片控件高度的Runnable
	 */
	private Runnable mGetImgHeightRunnable = new Runnable() {
		@Override
		public void run() {
			// Takes the tallest scaled height among all views that have a drawable. Each image is
			// scaled to the screen width minus the padding on both sides, keeping its aspect
			// ratio.
			int height = 0;
			for (ResizeableImageView view : mImageViews) {
				// 获取图片的实际高度来改变图片控件的高度
				Drawable temp = view.getDrawable();
				if (temp != null) {
					// Example: screen 1080 px, mSpace 15 px and a 750x300 drawable give (1080 -
					// 30) * 300 / 750 = 420. Multiplying before dividing keeps integer precision.
					height = Math.max(height, (mScreenWidth - mSpace*2) * temp.getIntrinsicHeight() / temp.getIntrinsicWidth());
				}
			}
			if (height > 0) {
				resetHeaderHeight(height);
				mCarouselHeight = height;
			}
			// No view has a drawable yet, so measuring is tried again in a second; this repeats
			// until one loads or destory removes the task.
			if (height <= 0) {
				UtilsThread.getUIHandler().postDelayed(mGetImgHeightRunnable, 1000);
			}
		}
	};
	/**
	 * 图片轮播的Runnable
	 */
	private Runnable mImgCarouselRun = new Runnable() {
		@Override
		public void run() {
			// Steps one page on. Stepping past the last real page lands on a padding copy, which
			// onPageScrolled swaps for the matching real page.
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

			// Only this action carrying the extra "v7" (case-insensitive) starts rotation at once,
			// without waiting for the start poll.
			if (!TextUtils.isEmpty(action) && action.equals("brilarex.zct.hsgd.action.ACTION_SEND_EVENT")) {
				String msg = intent.getStringExtra("brilarex.zct.hsgd.action.ACTION_SEND_EVENT");
				if (!TextUtils.isEmpty(msg) && msg.equalsIgnoreCase("v7")) {
					setImgCarousel();
				}
			}
			
		}
	}

	@Override
	public void startViewCreator(List<Data399Item> carouselImg) {
		if (!UtilsCollections.isEmpty(carouselImg)) {
			int carouselImgCount = carouselImg.size();
			mCarouselImg = new ArrayList<Data399Item>();
			// Example: A, B, C becomes C, A, B, C, A, so index 1 shows A and both ends hold copies
			// for the wrap-around. A single item gets no copies.
			if (carouselImgCount > 1) {
				mCarouselImg.add(carouselImg.get(carouselImgCount -1));
				mCarouselImg.addAll(carouselImg);
				mCarouselImg.add(carouselImg.get(0));
			}else {
				mCarouselImg.addAll(carouselImg);
			}
			showImgCarousel(mCarouselImg);
			// With mCountDownArray set, only a log call happens and no start poll is queued.
			// Otherwise the first poll tick runs one second later.
			if (mCountDownArray != null) {
				WinLog.t();

			}else {
				mLoadingTime += 1;
				if (!mIsCountDown) {
					mView.postDelayed(this, 1000);
				}
			}

		}
	}

	@Override
	public void run() {
		mIsCountDown = false;
		// A non-empty mCountDownArray ends the poll without starting rotation.
		if (mCountDownArray != null && mCountDownArray.size() >= 1) {
			return;
		}
		// mIsCountDown was just cleared, so only the tick count decides. Trace: startViewCreator
		// leaves the count at 1, and each tick below 8 adds one, so rotation starts on the eighth
		// tick, about eight seconds in. The first page change follows mImageSwitchDelay after
		// that.
		if (mIsCountDown || mLoadingTime >= 8) {
			setImgCarousel();
		} else {
			mView.postDelayed(this, 1000);
			mLoadingTime += 1;
		}
	}

	/**
	 * 显示图片轮播
	 * @param carouselImg 轮播图片数据列表
	 */
	private void showImgCarousel(List<Data399Item> carouselImg) {
		// Clearing first means the check below always passes, so the views are rebuilt on every
		// call.
		mImageViews.clear();
		if (UtilsCollections.isEmpty(mImageViews)) {
			for (int j = 0; j < carouselImg.size(); j++) {
				Data399Item temp = carouselImg.get(j);
				ResizeableImageView imageView = new ResizeableImageView(mContext);
				imageView.setTag(temp);
				imageView.setImgLoading(null);
				imageView.setOnClickListener(this);
				imageView.setPadding(mSpace,0,mSpace,0);
				mImageViews.add(imageView);
			}

			// The indicator shows only when more than one page exists, which is exactly when the
			// list was padded.
			if (mImageViews.size() > 1) {
				mIndicator.setVisibility(View.VISIBLE);
			}else {
				mIndicator.setVisibility(View.GONE);
			}
			if (mCarouselHeight == 0) {
				// Placeholder until an image is measured; for example, a 1080 px wide screen gives
				// 540 px.
				resetHeaderHeight(mScreenWidth/2);
			}
			mAdapter.setDatas(mImageViews);
			// Opens on the first real item, just past the leading padding copy.
			mViewPager.setCurrentItem(1, false);
		}
	}

	/**
	 * 重新设置ViewPager广告栏所占高度
	 * @param height 目标高度
	 */
	private void resetHeaderHeight(int height) {
		ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
		// A pager with no layout params gets new full-width params carrying the height.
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
		HomeTypeViewPage.this.setImgCarousel();
	}

	/*
	 *广告页：停止图片轮播
	 **/
	@Override
	public void stopCarousel() {
		HomeTypeViewPage.this.stopImgCarousel();
	}
	
	/**
	 * 设置图片轮播
	 */
	private void setImgCarousel() {
		if (mImageSwitchDelay > 0 && UtilsThread.getUIHandler() != null) {
			// Rotation needs more than one entry, so a single image never auto-advances.
			if (!UtilsCollections.isEmpty(mCarouselImg) && mCarouselImg.size() > 1) {
				mStop = false;
				// Dropping any pending step first keeps repeated starts, such as a release
				// followed by a broadcast, from queuing two steps and doubling the pace.
				mView.removeCallbacks(mImgCarouselRun);
				loadImageAuto();
			}
		}
	}

	/**
	 * 停止图片轮播
	 */
	private void stopImgCarousel() {
		if (mImageSwitchDelay > 0 && UtilsThread.getUIHandler() != null) {
			// While set, loadImageAuto posts nothing, so rotation stays stopped until
			// setImgCarousel clears the flag.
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
		// Acts only while the height is unknown; once it is stored, later loads leave it
		// unchanged.
		if (mCarouselHeight <= 0) {
			UtilsThread.getUIHandler().post(mGetImgHeightRunnable);
		}
	}

	@Override
	public void destory() {
		if (mImgCarouselRun != null) {
			if (mView != null) {
				mView.removeCallbacks(mImgCarouselRun);
				mView.removeCallbacks(this);
			}
			mImgCarouselRun = null;
		}
		if (mGetImgHeightRunnable != null) {
			// The height poll is posted to the UI handler rather than to mView, so it has to be
			// removed from that handler.
			UtilsThread.getUIHandler().removeCallbacks(mGetImgHeightRunnable);
			mGetImgHeightRunnable = null;
		}
		if (!UtilsCollections.isEmpty(mImageViews)) {
		    mImageViews.clear();
		}
		if (mAdapter != null) {
			mAdapter.onDestory();
		}
		if (mResourceImageLoader != null) {
			mResourceImageLoader.release();
		}
		// The carousel step, the start poll and the height poll are removed above; other tasks on
		// the shared UI handler are left alone.
	}

	@Override
	public void creator(View view) {
		this.mView = view;

		mViewPager = (ViewPager) view.findViewById(R.id.homeViewPager);
		mViewPager.removeAllViews();
		mIndicator = (CirclePageIndicator) view.findViewById(R.id.homeIndicatorCPI);
		mImageViews = new ArrayList<ResizeableImageView>();
		mAdapter = new ImageAdapter(mResourceImageLoader);
		mViewPager.setAdapter(mAdapter);
		//设置左右滑动预加载item数
		mViewPager.setOffscreenPageLimit(3);
		// Returning false leaves the swipe to the pager. A press or drag pauses rotation, and a
		// lift or cancel resumes it.
		mViewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						stopImgCarousel();
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						setImgCarousel();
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
				// Acts only once the page has fully settled. Example with five padded pages:
				// resting on 0 jumps to 3, the real last item, and resting on 4 jumps to 1, the
				// real first item. The jump is made without animation.
				if(positionOffset == 0){
					if (mImageViews.size() > 1) {
						// 首尾为补位页，滚动停在补位页时跳回对应的真实页
						if (position == 0) {
							mViewPager.setCurrentItem(mImageViews.size() - 2, false);
						}else if (position == mImageViews.size() - 1) {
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
	public void setHomeItem(HomeItem mHomeItem) {
	}

	@Override
	public void setSuggestOrderCnt(int suggestOrderCnt) {

	}

	/**
	 * 广告页：图片轮播适配器
	 **/
	private class ImageAdapter extends MallBaseViewPagerAdapter{

		public ImageAdapter(ResourceImageLoader resourceImageLoader) {
			super(resourceImageLoader);
			// Image loads report to mImageLoadingListener, which is what triggers height
			// measuring.
			this.setImageLoaderListener(mImageLoadingListener);
		}

		/*
		 *取指定位置图片控件所对应的图片地址
		 **/
		@Override
		public String getImageUrl(int pos){
			// pos indexes the padded view list. The URL comes from the Data399Item set as the
			// view's tag.
			ResizeableImageView temp = mImageViews.get(pos);
			return temp.getTag() != null ? ((Data399Item)temp.getTag()).url : null;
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

		//图片加载成功后，获取高度，目的是显示 无变形的 全图
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap cacheBitmap) {
			// Each finished load retries measuring until a height has been stored.
			if (mCarouselHeight <= 0) {
				UtilsThread.getUIHandler().post(mGetImgHeightRunnable);
			}
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {

		}
	};
}
