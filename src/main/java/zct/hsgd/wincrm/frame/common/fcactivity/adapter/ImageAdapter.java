/*
 * Pages a list of ImageViews through a ViewPager, loading each page's image from the URL in the
 * Data399Item stored as its tag. setDatas replaces the pages, and instantiateItem starts a load
 * and attaches the view. Load events pass through a wrapper listener that forwards them to an
 * optional external listener and signals loadOver after the first bitmap arrives. onDestory
 * releases the bitmaps and clears the list.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeDisplayImageOption;

public class ImageAdapter extends PagerAdapter {

    /**
     * Page views are owned by the caller. Each tag, when present, must be a Data399Item, or
     * instantiateItem throws ClassCastException.
     */
    protected List<ImageView> mImageViews = new ArrayList<ImageView>();
    private IImageLoadingOver mImageLoadOver;

    /**
     * Fires loadOver once, on the first successful bitmap, then drops itself. It forwards every
     * event to mListener while it is the listener given to the image loader.
     */
    private IImageLoadingListener mImageLoadingListener = new IImageLoadingListener() {

        @Override
        public void onLoadingStarted(String s, View view) {
            if (mListener != null) {
                mListener.onLoadingStarted(s, view);
            }
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            if (mListener != null) {
                mListener.onLoadingCancelled(s, view);
            }
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            if (mListener != null) {
                mListener.onLoadingComplete(s, view, bitmap);
            }
            if (mImageLoadOver != null && bitmap != null) {
                mImageLoadOver.loadOver();
                removeImageLoadListener();
            }
        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            if (mListener != null) {
                mListener.onLoadingFailed(s, view, failReason);
            }
        }
    };

    private IImageLoadingListener mListener;

    public void setImageLoaderListener(IImageLoadingListener listener) {
        mListener = listener;
    }

    public void setImageLoadOver(IImageLoadingOver loadOver) {
        mImageLoadOver = loadOver;
    }

    /**
     * The list is copied, so later changes to the caller's list do not affect the pager. A null or
     * empty argument leaves zero pages.
     */
    public void setDatas(List<ImageView> imageViews) {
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
    public int getCount() {
        // The page count is the number of views held, and it is 0 after onDestory.
        return mImageViews == null ? 0 : mImageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ImageView imageView = mImageViews.get(position);
        // A view without a tag, or with an empty URL, is still added as a page but no load is
        // started.
        final Object tag = imageView.getTag();

        if (null != tag) {
            Data399Item item = (Data399Item) tag;
            final String url = item.url;
            if (!TextUtils.isEmpty(url)) {
                // Any earlier load on this reused view is cancelled before the new one starts.
                ImageManager.getInstance().cancelDisplayTask(imageView);
                // Once the wrapper has removed itself, loads report directly to mListener.
                ImageManager.getInstance().displayImage(url, imageView,
                        HomeDisplayImageOption.IMAGE_OPTION_HOME_CAROUSEL,
                        mImageLoadingListener != null ? mImageLoadingListener : mListener);
            }
        }
        ((ViewPager) container).addView(imageView);

        return imageView;
    }

    /**
     * Finds a view by equality and returns its index, or -1 when it is not in the list.
     */
    public int indexView(View v) {
        for (int i = 0; i < mImageViews.size(); i++) {
            if (mImageViews.get(i) != null && mImageViews.get(i).equals(v)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each view's drawable is cleared before its bitmap is recycled. Non-bitmap drawables are only
     * detached.
     */
    public void onDestory() {
        if (mImageViews != null) {
            for (ImageView iv : mImageViews) {
                Drawable drawable = iv.getDrawable();
                iv.setImageBitmap(null);
                if (drawable != null) {
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (null != bitmap && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                }
            }
            removeImageLoadListener();
            mImageViews.clear();
        }
    }

    /**
     * Nulling both fields means the first-load signal fires at most once per adapter.
     */
    private void removeImageLoadListener() {
        mImageLoadOver = null;
        mImageLoadingListener = null;
    }

    public interface IImageLoadingOver {
        void loadOver();
    }
}
