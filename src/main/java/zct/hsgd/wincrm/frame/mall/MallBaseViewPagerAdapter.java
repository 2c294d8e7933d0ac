/*
 * Pages a ViewPager through ImageView wrappers that the caller builds, instead of inflating pages
 * itself. setDatas copies the caller's views into an owned list. instantiateItem attaches the view
 * stored for a position, and if that view has a tag, it starts an ImageManager display of the url
 * that the subclass returns from getImageUrl. onDestory recycles each view's bitmap and empties
 * the list, so getCount then reports zero. The pager's saved state is not kept, because saveState
 * returns null and restoreState does nothing.
 */
package zct.hsgd.wincrm.frame.mall;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;

public abstract class MallBaseViewPagerAdapter extends PagerAdapter {

	private IImageLoadingListener mListener;
	/**
	 * Protected so subclasses can read the views in getImageUrl; created in the constructor and
	 * never reassigned.
	 */
	protected List<ResizeableImageView> mImageViews;
	
	/**
	 * Called only for views with a non-null tag, and the result is used only when it is not empty.
	 */
	public abstract String getImageUrl(int position);
	
	public MallBaseViewPagerAdapter(ResourceImageLoader imageLoader) {
		init(imageLoader);
	}

	//设置其内部自动包含的imageload图片下载的回调
	protected void setImageLoaderListener(IImageLoadingListener listener) {
		this.mListener = listener;
	}
	
	/**
	 * Only the view list is created; the loader argument is not kept.
	 */
	private void init(ResourceImageLoader imageLoader) {
		mImageViews = new ArrayList<ResizeableImageView>();
	}

	/**
	 * Clearing and then copying means the caller's later changes to its own list do not reach the
	 * pager; a null or empty argument leaves zero pages.
	 */
	public void setDatas(List<ResizeableImageView> imageViews) {
		mImageViews.clear();
		if (imageViews != null && !imageViews.isEmpty()) {
			mImageViews.addAll(imageViews);
		}
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// The page object itself is removed, so this stays correct after setDatas has replaced or
		// shrunk the list.
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}
	
	@Override
	public int getCount() {
		return mImageViews == null ? 0 : mImageViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// The caller's view is returned, not a new one, so each position always maps to the same
		// view instance.
		ResizeableImageView imgView = mImageViews.get(position);
		Object imgTag = imgView.getTag();
		// Untagged views are attached as they are, with no image load.
		if (imgTag != null) {
			String url = getImageUrl(position);
			if (!TextUtils.isEmpty(url)) {
				// Drops any pending display on the inner image view so an older url cannot land
				// after this one.
				ImageManager.getInstance().cancelDisplayTask(imgView.getImageView());
				ImageManager.getInstance().displayImage(url, imgView.getImageView(), null, mListener, null);
			}
		}
		((ViewPager) container).addView(imgView);
		return imgView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	/**
	 * The image is cleared from the view before its bitmap is recycled. The isRecycled check skips
	 * bitmaps that are already freed. With setManager true the bitmap goes to
	 * ImageManager.recycleBitMap; otherwise Bitmap.recycle is called directly.
	 */
	private void recycleImage(ResizeableImageView imgView, boolean setManager) {
		Drawable drawable = imgView.getDrawable();
		imgView.setImageBitmap(null);
		if (drawable != null && drawable instanceof BitmapDrawable) {
			Bitmap bm = ((BitmapDrawable) drawable).getBitmap();	
			if (bm != null && !bm.isRecycled()) {
				if (setManager) {
					ImageManager.getInstance().recycleBitMap(bm);
				} else {
					bm.recycle();
				}
			}
		}
	}
	
	 public void onDestory() {
		if (mImageViews != null) {
			for (ResizeableImageView imgView : mImageViews) {
				 // Passes false, so every bitmap is recycled directly rather than through
				 // ImageManager.
				 recycleImage(imgView, false);
			}
			mImageViews.clear();
		}
	 }
	 
	 @Override 
	 public void restoreState(Parcelable state, ClassLoader loader) {
	 } 
	

	@Override
	public void startUpdate(View container) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
}
