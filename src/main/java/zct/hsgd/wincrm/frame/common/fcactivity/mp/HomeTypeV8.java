/*
 * Runs a ViewPager banner carousel built from a list of Data399Item pictures. startViewCreator
 * creates one ImageView per item; with two or more items it appends copies of the first two and
 * adds side margins, and it hands the list to ImageAdapter. Auto-advance posts mImgCarouselRun on
 * mView every mImageSwitchDelay ms, and that runnable steps one page and reposts itself until
 * mStop is set. Touches on the pager pause the carousel and releasing resumes it, while an idle
 * scroll state jumps between duplicate pages to loop. The first image load with a real height
 * sizes the pager and sends a local broadcast.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.adapter.ImageAdapter;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wincrm.frame.common.fcactivity.view.ViewPagerScroller;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class HomeTypeV8 extends HomeTypeBase implements Runnable {
    private ViewPager mViewPager;

    protected List<ImageView> mImageView;

    /**
     * A value of 0 or less makes both setImgCarousel and stopImgCarousel return without doing
     * anything.
     */
    private long mImageSwitchDelay = 4000; //轮换间隔 毫秒

    /**
     * Set by stopImgCarousel and cleared by setImgCarousel; loadImageAuto checks it before
     * reposting, which ends the chain.
     */
    private boolean mStop;

    /**
     * Becomes true the first time loadImageAuto gets past mStop, even with one item. The
     * idle-state listener starts the carousel only while it is still false.
     */
    private boolean mStarted;

    private List<Data399Item> mCarouselImg;

    /**
     * Stays 0 until an image loads with a positive intrinsic height. After that the load listener
     * skips resizing and setting the title.
     */
    private int mCarouselHeight;

    private ImageAdapter mAdapter;

    private TextView mTitleTV;

    private View mView;

    /**
     * Once true, startViewCreator only passes the existing views to the adapter again and ignores
     * the new list, so a single build is kept.
     */
    private boolean mResetLayout;

    public HomeTypeV8(WinStatBaseActivity activity, String title, String subtitle, View view) {
        super(activity, title, subtitle, view);
    }

    @Override
    public void setHomeItem(HomeItem homeItem) {

    }

    @Override
    public void startCarousel() {
        WinLog.t();
        setImgCarousel();
    }

    @Override
    public void stopCarousel() {
        WinLog.t();
        stopImgCarousel();
    }

    @Override
    public void setSuggestOrderCnt(int cnt) {

    }

    @Override
    public void run() {
        WinLog.t();
        setImgCarousel();
    }

    private void setImgCarousel() {
        if (mImageSwitchDelay <= 0 || UtilsThread.getUIHandler() == null || UtilsCollections.isEmpty(mCarouselImg)) {
            return;
        }
        mStop = false;
        // Removes any pending tick before loadImageAuto posts a new one, so the repeated calls
        // from touch-up and idle state never stack two timers.
        mView.removeCallbacks(mImgCarouselRun);
        loadImageAuto();
    }

    private void stopImgCarousel() {
        if (mImageSwitchDelay <= 0 || UtilsThread.getUIHandler() == null) {
            return;
        }
        mStop = true;
        mView.removeCallbacks(mImgCarouselRun);
    }

    private Runnable mImgCarouselRun = new Runnable() {
        @Override
        public void run() {

            // Steps forward with a smooth scroll. Wrapping past the end is left to the idle-state
            // handler in setListner.
            int index = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(index, true);
            loadImageAuto();
        }
    };

    private void loadImageAuto() {
        if (mStop) {
            return;
        }
        mStarted = true;
        // With one item nothing is posted, so a single banner never moves, though mStarted is
        // already true.
        if (UtilsCollections.isEmpty(mCarouselImg) || mCarouselImg.size() <= 1) {
            return;
        }
        mView.postDelayed(mImgCarouselRun, mImageSwitchDelay);
    }

    @Override
    public void broadcastReceiver(Intent intent) {

    }

    @Override
    public void creator(View view) {
        this.mView = view;
        mViewPager = (ViewPager) view.findViewById(R.id.main_view_pager);
        mTitleTV = (TextView) view.findViewById(R.id.titleTV);

        mImageView = new ArrayList<>();
        mAdapter = new ImageAdapter();

        mViewPager.removeAllViews();
        mViewPager.setAdapter(mAdapter);
        // A 30 px gap between pages. An offscreen limit of 3 keeps the neighbouring pages created
        // so they can show in the side margins.
        mViewPager.setPageMargin(30);
        mViewPager.setOffscreenPageLimit(3);
        setListner();
    }

    @Override
    public void startViewCreator(List<Data399Item> list) {
        if (!UtilsCollections.isEmpty(list) && !mResetLayout) {

            mCarouselImg = list;
            // Runs before the views exist; it only schedules the first tick mImageSwitchDelay ms
            // later.
            setImgCarousel();

            for (Data399Item item : mCarouselImg) {
                pageItem(item);
            }

            // Each side margin is two times 16 dp. For example, if dip2pix turns 16 dp into 32 px,
            // each margin is 64 px. Both branches set the same left margin.
            int num = 2;
            if (mCarouselImg.size() > 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
                int margin = num * UtilsScreen.dip2pix(mActivity, 16);
                if (mCarouselImg.size() >= 3) {
                    layoutParams.leftMargin = margin;
                } else {
                    layoutParams.leftMargin = margin;
                }
                layoutParams.rightMargin = margin;
                mViewPager.setLayoutParams(layoutParams);

                // Appends copies of the first two items for looping. Three items A B C give views
                // A B C A B.
                pageItem(mCarouselImg.get(0));
                pageItem(mCarouselImg.get(1));
            }
            mAdapter.setDatas(mImageView);
            mResetLayout = true;
        } else {
            mAdapter.setDatas(mImageView);
        }
    }

    private void pageItem(Data399Item item) {
        // The tag is read by resetViewPagerHeight to get the first item's type. Each view's click
        // goes to this object.
        ImageView image = new ImageView(mContext);
        image.setTag(item);
        image.setScaleType(ImageView.ScaleType.FIT_XY); //如果需要确切设置的宽度
        image.setAdjustViewBounds(true);
        image.setOnClickListener(this);
        mImageView.add(image);
    }

    @Override
    public void onLoadJobComplete(int result) {
        super.onLoadJobComplete(result);
    }

    private void setListner() {
        mAdapter.setImageLoaderListener(new IImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                WinLog.t();
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // Only the first load with a usable height resizes the pager and sets the title.
                // Later loads change nothing.
                if (mCarouselHeight == 0) {

                    Drawable drawable = ((ImageView) view).getDrawable();
                    int height = 0;
                    if (null != drawable) {
                        height = Math.max(0, drawable.getIntrinsicHeight());
                    }
                    if (height > 0) {
                        mCarouselHeight = height;
                        resetViewPagerHeight(height);
                    }
                    // The title always comes from the first item, whichever picture finished
                    // loading.
                    String title = mCarouselImg.get(0).title;
                    if (!TextUtils.isEmpty(title)) {
                        mTitleTV.setText(title);
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                WinLog.t();
            }
        });
        ((ViewGroup) mViewPager.getParent()).setOnTouchListener(new View.OnTouchListener() {
            float x;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = event.getX();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float endX = event.getX();
                    float offsetX = Math.abs(endX - x);
                    if (offsetX < 20) {//判断是否 是点击事件
                        View view = viewOfClickOnScreen(event);
                        if (view != null) {//判断是否点在 图片上
                            int index = mAdapter.indexView(view);
                            // Index is the page holding the tapped view, as reported by the
                            // adapter's indexView.
                            if (index != mViewPager.getCurrentItem()) {//判断是否是当前图片，不是的话就重设Current
                                mViewPager.setCurrentItem(index);
                                return true;
                            }
                        }
                    }
                }
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int currentPage) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (!mStarted) {
                            startCarousel();
                        }
                        // Loops between duplicate pages without animation. With views A B C A B,
                        // and one adapter page per view, the last page, index 4 (B), jumps to
                        // index 1 (B), and index 0 (A) jumps to index 3 (A), so the picture does
                        // not change.
                        int currentIndex = mViewPager.getCurrentItem();
                        int max = mViewPager.getAdapter().getCount();
                        if (currentIndex == (max - 1)) {// is the last one ?
                            mViewPager.setCurrentItem(1, false);// restart from second
                        } else if (currentIndex == 0) {// is the first one ?
                            mViewPager.setCurrentItem(max - 2, false);// restart to pre-last one
                        }
                        break;
                }
            }
        });
        // Pauses on down and move and resumes on up or cancel. Returning false lets the pager
        // still handle the swipe itself.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopCarousel();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        stopCarousel();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        setImgCarousel();
                        break;
                }
                return false;
            }
        });
        // Passes a 2000 ms duration to ViewPagerScroller, which is attached to mViewPager to set
        // how long a page change takes.
        ViewPagerScroller scroller = new ViewPagerScroller(mActivity);
        scroller.setScrollDuration(2000);
        scroller.initViewPagerScroll(mViewPager);
    }

    /**
     * 寻找当前触摸的view
     *
     * @param motionEvent 触屏事件
     */
    private View viewOfClickOnScreen(MotionEvent motionEvent) {
        // Returns the first pager child whose horizontal span, from its screen position and width,
        // and the pager's top and bottom contain the event point, or null if none does.
        int childCount = mViewPager.getChildCount();
        int[] location = new int[2];
        View child = null;
        for (int i = 0; i < childCount; i++) {
            child = mViewPager.getChildAt(i);
            child.getLocationOnScreen(location);
            int left = location[0];
            int top = mViewPager.getTop();
            int right = location[0] + child.getWidth();
            int bottom = mViewPager.getBottom();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            if (x > left && x < right && y > top && y < bottom) {
                return child;
            }
        }
        return null;
    }

    private void resetViewPagerHeight(int height) {
        try {
            ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
            // Without existing params, new ones use MATCH_PARENT width and the given height.
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                params.height = height;
            }
            mViewPager.setLayoutParams(params);
            // Also blocks later rebuilds in startViewCreator, just as a completed build does.
            mResetLayout = true;

            // Any exception here, such as an empty view list or a missing tag, is logged and not
            // thrown, leaving the pager height already set.
            Data399Item item = (Data399Item) mImageView.get(0).getTag();
            Intent intent = new Intent("brilarex.zct.hsgd.action.ACTION_SEND_EVENT");
            intent.putExtra("brilarex.zct.hsgd.action.ACTION_SEND_EVENT", item.type);
            // The broadcast carries the first item's type and a deliver flag of true.
            intent.putExtra("brilarex.zct.hsgd.action.ACTION_DELIVER_EVENT", true);
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);

        } catch (Exception e) {
            WinLog.e(e);
        }

    }

    @Override
    public void destory() {
        if (mImgCarouselRun != null) {
            if (mView != null) {
                mView.removeCallbacks(mImgCarouselRun);
            }
            // Nulled after removal, so a second destory call skips this step.
            mImgCarouselRun = null;
        }
        if (!UtilsCollections.isEmpty(mImageView)) {
            mImageView.clear();
        }

        if (mAdapter != null) {
            mAdapter.onDestory();
        }

        if (mResourceImageLoader != null) {
            mResourceImageLoader.release();
        }
        WinLog.t();
        // Clears only this carousel's own callback from the shared UI handler.
        UtilsThread.getUIHandler().removeCallbacks(this);
    }
}
