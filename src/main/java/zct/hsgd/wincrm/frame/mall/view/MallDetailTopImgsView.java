/*
 * Shows a product's picture carousel: a ViewPager of resizable image views with a circle indicator
 * beneath it. setImgUrls creates one view per url, tagged with that url. It asks a
 * ResourceImageLoader for all the urls and hands the views to the nested adapter. Because each
 * view carries a tag, the adapter also starts an ImageManager display for every page it attaches.
 * Bitmaps from the loader arrive in mImgLoadCallback, which grows the carousel to the tallest
 * image so far and sets the bitmap on each view whose tag has the same file name. onDestory
 * recycles the adapter's bitmaps and detaches and releases the loader.
 */
package zct.hsgd.wincrm.frame.mall.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.widget.CirclePageIndicator;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.mall.MallBaseViewPagerAdapter;

/**
 * 商城商品详情的轮播图view
 * 
 * 
 */
public class MallDetailTopImgsView extends FrameLayout {

	/**
	 * Owned by this view; its callback is cleared and it is released in onDestory.
	 */
	private ResourceImageLoader mImageLoader;

	private ViewPager mViewPager;
	private CirclePageIndicator mIndicator;
	private ImageAdapter mAdapter;
	/**
	 * Calls to setImgUrls add to this list and never clear it, so a second call appends more
	 * pages.
	 */
	private List<ResizeableImageView> mImageViews;
	private Context mContext;

	/**
	 * Starts at -1 so the first image of any height sets the size. For example, heights 300, 250
	 * and 400 give 300, 300 and then 400.
	 */
	private int mVpHeight = -1;

	public MallDetailTopImgsView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public MallDetailTopImgsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MallDetailTopImgsView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		// Attaches the inflated layout with this view as its root, so the findViewById calls below
		// resolve inside it.
		LayoutInflater.from(context).inflate(R.layout.crm_wgt_detial_topimg,
				this);
		mImageLoader = new ResourceImageLoader(context);
		// Registered before any load starts, so every result goes to mImgLoadCallback.
		mImageLoader.setImageLoaderCallback(mImgLoadCallback);
		mImageViews = new ArrayList<ResizeableImageView>();
		mViewPager = (ViewPager) findViewById(R.id.mall_detail_vp);
		mAdapter = new ImageAdapter(mImageLoader);
		mViewPager.setAdapter(mAdapter);

		mIndicator = (CirclePageIndicator) findViewById(R.id.mall_detail_indicator);
		initIndicator();
	}

	private void initIndicator() {
		mIndicator.setIndicatorColor(getResources().getColor(
				R.color.indicator_color));
		mIndicator.setSelectedColor(getResources().getColor(
				R.color.indicator_selector_color));
		// Stays hidden until setImgUrls knows how many pages there are.
		mIndicator.setVisibility(GONE);
		mIndicator.setBottomViewVisiable(true);
		mIndicator.setViewPager(mViewPager);
	}

	/**
	 * 设置图片的url
	 * 
	 * @Title: setImgUrls
	 */
	public void setImgUrls(ArrayList<String> imgUrls, int vpWidth) {
		// A null or empty list returns early, leaving the current pages and indicator unchanged.
		if (imgUrls == null || imgUrls.isEmpty()) {
			return;
		}
		for (String url : imgUrls) {
			ResizeableImageView tmpView = createImageView(url);
			mImageViews.add(tmpView);
		}
		// A single request covers every url, with the pager width and a height of 0 passed as the
		// size; each result comes back through mImgLoadCallback.
		mImageLoader.loadImageByUrl(imgUrls, new ImageSize(vpWidth, 0), null);
		// For example, one url hides the indicator and two or more show it.
		if (mImageViews.size() <= 1) {
			mIndicator.setVisibility(View.GONE);
		} else {
			mIndicator.setVisibility(View.VISIBLE);
		}
		mAdapter.setDatas(mImageViews);
	}

	private ResizeableImageView createImageView(String imgUrl) {
		ResizeableImageView tmpView = new ResizeableImageView(mContext);
		// The url tag is used twice: mImgLoadCallback matches results by it, and
		// ImageAdapter.getImageUrl returns it.
		tmpView.setTag(imgUrl);
		return tmpView;
	}

	private IImageLoaderCallback mImgLoadCallback = new IImageLoaderCallback() {

		@Override
		public void onLoadImageComplete(int result, String url, Bitmap image) {
			if (image != null) {
				// Grows the height before matching, so the carousel is as tall as the image about
				// to be shown.
				resetHeaderHeight(image.getHeight());
				// Matching compares file names from FileHelper.getNameFromUri, not full urls.
				// Every view with the same name gets the bitmap, including duplicate urls.
				String uri = FileHelper.getNameFromUri(url);
				for (ResizeableImageView tmpimgview : mImageViews) {
					String uri2 = FileHelper.getNameFromUri(tmpimgview.getTag().toString());
					if (TextUtils.equals(uri, uri2)) {
						tmpimgview.setImageBitmap(image);
					}
				}
			}
		}

		@Override
		public void onLoadJobComplete(int result) {
			// The loader's memory cache is emptied once the job completes.
			mImageLoader.clearMemoryCache();
		}
	};

	/**
	 * 根据图片的高度重设高度
	 * 
	 * @Title: resetHeaderHeight
	 */
	private void resetHeaderHeight(int imgHeight) {
		// The height only ever grows: shorter images leave the layout as it is.
		if (imgHeight > mVpHeight) {
			// The pager's direct parent is resized first, and then this view itself.
			ViewParent layout = mViewPager.getParent();
			if (layout != null) {
				View parentView = (View) layout;
				ViewGroup.LayoutParams params = parentView.getLayoutParams();
				if (null == params) {
					// With no layout params yet, new params are made with MATCH_PARENT width and
					// the image height.
					params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							imgHeight);
				} else {
					params.height = imgHeight;
				}
				parentView.setLayoutParams(params);
			}
			mVpHeight = imgHeight;
			ViewGroup.LayoutParams params = getLayoutParams();
			if (null == params) {
				params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mVpHeight);
			} else {
				params.height = mVpHeight;
			}
			setLayoutParams(params);
		}
	}

	/**
	 * The adapter recycles its bitmaps first. The callback is cleared before release so this view
	 * stops receiving this loader's results.
	 */
	public void onDestory() {
		if (null != mAdapter) {
			mAdapter.onDestory();
		}
		if (mImageLoader != null) {
			mImageLoader.setImageLoaderCallback(null);
			mImageLoader.release();
		}
	}

	/**
	 * Static, so it holds no reference to the outer view; each page's url comes from that page's
	 * view tag.
	 */
	static class ImageAdapter extends MallBaseViewPagerAdapter {

		public ImageAdapter(ResourceImageLoader imageLoader) {
			super(imageLoader);
		}

		@Override
		public String getImageUrl(int position) {
			// Every view made by createImageView has a tag, and the base adapter calls this only
			// when the tag is non-null.
			return mImageViews.get(position).getTag().toString();
		}
		
	}
}
