/*
 * Displays the cited resource's images as a swipeable ViewPager banner with a dot indicator and an
 * optional automatic carousel. When the base class reports a successful download, the adapter and
 * indicator are created on the UI thread. The index stored by an earlier setCurrent is applied,
 * and the carousel interval is taken from the resource's price field. Loaded bitmaps can only grow
 * the banner height, which is applied to both the pager's parent and the fragment root. A
 * main-looper Handler posts CarouseRunnable, which is reposted after each page selection and on
 * resume, and removed on pause and destroy.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

import zct.hsgd.component.widget.CirclePageIndicator;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class CitedFV5000Fragment extends CitedImageBaseFragment {
    private ViewPager mViewPager;
    private CirclePageIndicator mIndicator;
    private ImageAdapter mAdapter;
    /**
     * -1 means no height has been applied yet, so the first resetHeaderHeight call with 0 or more
     * always takes effect.
     */
    private int mVpHeight = -1 ;
    private boolean mOptimizeMode = false;// 优化模式下不重设viewpager 的高度
    /**
     * Holds an index requested before the adapter existed; it is applied once the download
     * succeeds.
     */
    private int mIndex;
    private Handler mHandler;
    /**
     * Carousel interval in milliseconds; 0 or less disables the carousel.
     */
    private long mDelay;
    /**
     * The same instance is always removed before it is reposted, so at most one carousel tick is
     * pending.
     */
    private Runnable mCarouselRunn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_cmmn_top_viewpager);
        mCarouselRunn = new CarouseRunnable(this);
        mViewPager = ((ViewPager) findViewById(R.id.wgt_cmmn_top_vp));
        // Because mVpHeight starts at -1, this call sets the parent's height to 0 until an image
        // or the download callback raises it.
        resetHeaderHeight(0);
        mHandler = new Handler(Looper.getMainLooper()) ;
        WinLog.s();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // 初始化indictor
    private void initIndictor() {
        mIndicator = (CirclePageIndicator) findViewById(R.id.wgt_cmmn_top_indicator);
        // 设置样式
        mIndicator.setIndicatorColor(this.mActivity.getResources().getColor(R.color.indicator_color));
        mIndicator.setSelectedColor(this.mActivity.getResources().getColor(R.color.C16));
        // The indicator stays hidden until the download callback finds more than one image.
        mIndicator.setVisibility(View.GONE);
        mIndicator.setBottomViewVisiable(true);
        // 设置viewpager
        mIndicator.setViewPager(mViewPager);
        // Selecting a page, whether by swipe or by carousel, notifies the index listener and
        // restarts the timer. A manual swipe therefore waits a full interval before the next
        // automatic advance.
        mIndicator.lsetOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (mIndexListener != null) {
                    mIndexListener.onIndexChanged(position);
                }

                CitedFV5000Fragment.this.setCarousel();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The adapter is refreshed on every scroll state change.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    /**
     * 重设置ViewPager 的高度，只有新高度大于当前高度时才生效
     */
    private void resetHeaderHeight(int height) {
        if (mOptimizeMode)
            return;
        // Heights only grow, and an equal height is skipped. For example, bitmaps 300 and then 200
        // pixels tall leave the height at 300.
        if (height > mVpHeight) {
            ViewParent viewP = mViewPager.getParent();
            if (viewP != null) {
                // 整个控件的高度也得跟着变
                View view = (View) viewP;
                // The pager's parent is resized so the whole banner follows the pager.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                } else {
                    params.height = height;
                }
                view.setLayoutParams(params);
            }
            mVpHeight = height;
        } else {
            return;
        }
        // This part is reached only when the height grew; the fragment root gets the same height.
        ViewGroup.LayoutParams params = mFragmentView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        mFragmentView.setLayoutParams(params);
    }

    // 加载到一个图片
    @Override
    public void onLoadImageComplete(int result, String url, Bitmap bitmap) {
        // Null bitmaps are ignored. Otherwise the banner grows to the bitmap's pixel height, and
        // only the views whose tag has the same file name as the URL receive it.
        if (bitmap == null)
            return;
        // 只调整了高度，宽度没调整
        resetHeaderHeight(bitmap.getHeight());
        String urlnew = FileHelper.getNameFromUri(url);
        for (ResizeableImageView view : mImageViews) {
            // 获取其tag
            String tagname = FileHelper.getNameFromUri(view.getTag().toString());
            if (tagname.equals(urlnew)) { // 传入的图片对应当前的imageveiw
                view.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing every pending callback and message stops carousel ticks from running after
        // destruction.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    // 资源下载成功
    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        // Runs the view and adapter work on the main thread, whatever thread delivers the
        // callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter and indicator are built only on the first success. The indicator is
                // set up after setAdapter because it binds to the pager.
                if (mAdapter == null) {
                    mAdapter = new ImageAdapter();
                    mViewPager.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    initIndictor();
                }
                // 加载超过一个显示指示器
                if (mImageViews != null && mImageViews.size() > 1) {
                    mIndicator.setVisibility(View.VISIBLE);
                }
                mViewPager.setCurrentItem(mIndex);
                // Height 1 gives the banner a positive height even when no image loaded, but only
                // if nothing taller was applied.
                resetHeaderHeight(1); // 不论是否加载成功，至少要设置个高度
                // 配置了价格字段时，以其秒数作为轮播间隔
                if(mResObj != null) {
                    // The price is read as seconds: 2.5 becomes 2500 ms. A value of 0 or less
                    // leaves mDelay unchanged.
                    float price = mResObj.getResData().getPrice();
                    if(price > 0)
                        mDelay =  (long) (price * 1000f);
                }
                setCarousel();
            }
        });
    }

    /**
     * The pages are the ResizeableImageView objects themselves. instantiateItem adds a view to the
     * pager and returns it as the page key, and destroyItem recycles and removes it.
     */
    class ImageAdapter extends PagerAdapter {
        @Override
        public void destroyItem(View container, int position, Object object) {
            ResizeableImageView view = mImageViews.get(position);
            recycleImage(view);
            ((ViewPager) container).removeView(view);
        }

        @Override
        public int getCount() {
            if (mImageViews == null)
                return 0;
            return mImageViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ResizeableImageView imgview = mImageViews.get(position);
            String uri = imgview.getTag().toString();
            // Each time a page is instantiated, its image is requested again through the resource
            // image loader, using the URI in the view's tag.
            if(mWinResContent != null) {
                mWinResContent.getResourceImageLoader().displayImage(uri, imgview.getImageView(), null);
            }
            ((ViewPager) container).addView(imgview);
            return imgview;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No pager state is saved or restored.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.stopCarousel();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setCarousel();
    }

    @Override
    public void setCurrent(int index) {
        // Before the adapter exists, the index is stored for later. After that, out-of-range
        // indexes are ignored; for example, with 3 images an index of 3 does nothing.
        if (mAdapter == null) {
            mIndex = index;
            return;
        }
        if (index >= 0 && index < mAdapter.getCount()) {
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * Removing the callback before posting it keeps only one tick pending.
     */
    private void setCarousel() {
        if(mDelay <= 0)
            return;
        mHandler.removeCallbacks(mCarouselRunn);
        mHandler.postDelayed(mCarouselRunn, mDelay);
    }

    private void stopCarousel() {
        if(mDelay <= 0)
            return;
        mHandler.removeCallbacks(mCarouselRunn);
    }

    /**
     * Holds the fragment weakly so a pending tick does not keep it alive, and returns if the
     * fragment is gone. The runnable does not repost itself; the page change it causes triggers
     * onPageSelected, which reposts it.
     */
    static  class CarouseRunnable implements Runnable{
        private WeakReference<CitedFV5000Fragment> mRef;
        public CarouseRunnable(CitedFV5000Fragment fg) {
            mRef = new WeakReference<CitedFV5000Fragment>(fg);
        }
        @Override
        public void run() {
            CitedFV5000Fragment fg = mRef.get();
            if(fg == null)
                return;
            int idx = fg.mViewPager.getCurrentItem();
            // Wraps from the last page to the first. With 3 pages, page 2 advances to 0 and page 0
            // advances to 1.
            if(idx == fg.mAdapter.getCount() - 1) {
                idx = 0;
            } else {
                idx++;
            }
            fg.mViewPager.setCurrentItem(idx, true);
        }
    }
}
