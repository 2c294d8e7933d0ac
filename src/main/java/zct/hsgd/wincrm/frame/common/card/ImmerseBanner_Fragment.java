/*
 * Shows a card of banner images in a ViewPager that pages without end, advances on its own, shows
 * a dot indicator and takes its height from the loaded images. initFragment gets the items from
 * the "banner" argument read in onCreate, or else requests them through BannerProtocol using the
 * ad location and data source, and passes the list to setData. setData builds the LoopAdapter, the
 * indicator tabs and the listeners, then starts the carousel. onResume and onStop restart and
 * cancel the posted runnable, and touches pause it while a finger is down. Tapping an image
 * records a click event and navigates by the item's tree code.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.BannerItem;
import zct.hsgd.component.protocol.winretailpack.BannerProtocol;
import zct.hsgd.component.protocol.winretailpack.CommonBanner;
import zct.hsgd.component.protocol.winretailpack.HomeCardBean;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;
import zct.hsgd.winbase.model.BehModel;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winscrollpicker.util.ScreenUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import zct.hsgd.wingui.wintablayout.fixindicator.listener.TabEntity;

/**
 * banner 卡片
 */
public class ImmerseBanner_Fragment extends BaseCardFragment {

    /**
     * 卡片数据
     */
    private HomeCardBean mBanner;
    /**
     * 图片加载类实例
     */
    private ImageManager mInstance;

    /**
     * These fields are set by ImmerseBanner_Fragment_ViewBinding and set back to null by its
     * unbind, which is why the carousel methods check mHomeViewPager for null.
     */
    @BindView(R.id.homeViewPager)
    ViewPager mHomeViewPager;
    @BindView(R.id.homeIndicatorCPI)
    CommonTabLayout mHomeIndicatorCPI;
    @BindView(R.id.homeContainerRL)
    LinearLayout mHomeContainerRL;
    @BindView(R.id.rel_root)
    RelativeLayout mRelRoot;
    @BindView(R.id.v_block)
    View mBlock;

    public ImmerseBanner_Fragment() {

    }

    /**
     * banner 卡片，同时设置 背景颜色
     *
     * @param bgColor 背景的颜色
     */
    public ImmerseBanner_Fragment(String bgColor) {
        // Nothing else in this class sets mBgColor, so a background color only comes from this
        // constructor; initFragment applies it to mBlock.
        this.mBgColor = bgColor;
    }

    /**
     * The fields' "" initializers run before this body, so these values are kept; when they are
     * left empty, initFragment fills them from mResObj.
     */
    public ImmerseBanner_Fragment(String adLocation, String template) {
        this.mAdLocation = adLocation;
        this.mDataSrc = template;
    }

    /**
     * Tallest image height in pixels applied to mRelRoot so far; setHeight only raises it.
     */
    private int mHeight = 0;
    /**
     * 是否可以轮播
     */
    private boolean mCanLoop = false;
    /**
     * 轮播延迟时间
     */
    private long mLoopTime = 3000;
    /**
     * Request parameters for BannerProtocol; when empty, initFragment falls back to the resource's
     * serial and SAP code.
     */
    private String mAdLocation = "";
    private String mDataSrc = "";
    /**
     * 自动轮播延迟任务
     */
    private Runnable mImgCarouselRun = new Runnable() {

        @Override
        public void run() {
            // Moves forward one page with animation and posts itself again, so one post from
            // startLoop keeps the carousel going until stopLoop removes it. With 3 items, going
            // from page 5 to page 6 shows item 6 % 3 = 0.
            if (mHomeViewPager != null) {
                int currentItem = mHomeViewPager.getCurrentItem() + 1;
                mHomeViewPager.setCurrentItem(currentItem, true);
                mHomeViewPager.postDelayed(mImgCarouselRun, mLoopTime);
            }
        }
    };
    private String mBgColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "banner" entry must hold a HomeCardBean; when it is missing or has no
            // attributes, initFragment sends a network request instead.
            mBanner = (HomeCardBean) bundle.getSerializable("banner");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_immerse_banner);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        mInstance = ImageManager.getInstance();
        // Items from the argument win; the request is sent only when the argument has none.
        if (mBanner != null && !UtilsCollections.isEmpty(mBanner.getZhgdCardAttributeVOList())) {
            mHomeContainerRL.setVisibility(View.VISIBLE);
            setData(mBanner.getZhgdCardAttributeVOList());
        } else {
            if (TextUtils.isEmpty(mAdLocation) && mResObj != null) {
                mAdLocation = mResObj.getResData().getSerial();
            }
            if (TextUtils.isEmpty(mDataSrc) && mResObj != null) {
                mDataSrc = mResObj.getResData().getSapCode();
            }
            BannerProtocol protocol = new BannerProtocol(mAdLocation, mDataSrc);
            // Every result without items (null response, null data, empty list or failure) hides
            // the whole container.
            protocol.setCallback(getWRP(new IProtocolCallback<CommonBanner>() {
                @Override
                public void onSuccessful(ResponseData<CommonBanner> responseData) {
                    if (responseData != null) {
                        CommonBanner data = responseData.getData();
                        if (data == null) {
                            mHomeContainerRL.setVisibility(View.GONE);
                        } else {
                            if (!UtilsCollections.isEmpty(data.getAttrVOList())) {
                                mHomeContainerRL.setVisibility(View.VISIBLE);
                                setData(data.getAttrVOList());
                            } else {
                                mHomeContainerRL.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        mHomeContainerRL.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(ResponseData responseData) {
                    mHomeContainerRL.setVisibility(View.GONE);
                }

                @Override
                public void onDone() {
                    removeStrongReference(this);
                }
            }));
            protocol.sendRequest();
        }
        // Only the top corners are rounded: the radii array holds x,y pairs for top-left,
        // top-right, bottom-right and bottom-left, so the first four values are 10dp and the last
        // four are 0. Color.parseColor throws IllegalArgumentException on a string it cannot
        // parse.
        if (!TextUtils.isEmpty(mBgColor)) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            int dpToPx = ScreenUtil.dpToPx(10);
            gradientDrawable.setCornerRadii(new float[]{dpToPx, dpToPx, dpToPx, dpToPx, 0, 0, 0, 0});
            gradientDrawable.setColor(Color.parseColor(mBgColor));
            mBlock.setBackground(gradientDrawable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts paging on each resume; startLoop does nothing until setData has found more than
        // one item.
        startLoop();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopLoop();
    }

    /**
     * 开始图片轮播
     */
    public void startLoop() {
        if (mHomeViewPager != null) {
            if (mCanLoop) {
                // Removing first keeps only one pending post, so repeated calls from resume, touch
                // release and setData never stack runnables and speed up the paging.
                mHomeViewPager.removeCallbacks(mImgCarouselRun);
                mHomeViewPager.postDelayed(mImgCarouselRun, mLoopTime);
            }
        }
    }

    /**
     * 结束轮播
     */
    public void stopLoop() {
        if (mImgCarouselRun != null && mHomeViewPager != null) {
            mHomeViewPager.removeCallbacks(mImgCarouselRun);
        }
    }

    @Override
    public void onDestroy() {
        if (mImgCarouselRun != null) {
            mImgCarouselRun = null;
        }
        super.onDestroy();
    }

    /**
     * 设置数据
     */
    private void setData(@NonNull List<BannerItem> items) {
        // Paging and the indicator are used only with two or more items; a single banner gets a
        // one-page adapter and no dots.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        if (items.size() > 1) {
            mCanLoop = true;
            mHomeIndicatorCPI.setVisibility(View.VISIBLE);
        } else {
            mCanLoop = false;
            mHomeIndicatorCPI.setVisibility(View.GONE);
        }
        // The adapter and the page listener share this new list, so later changes to the caller's
        // list do not reach them.
        ArrayList<BannerItem> views = new ArrayList<>();
        views.addAll(items);
        // One indicator dot for each real item, with the selected and normal dot drawables.
        for (int i = 0; i < views.size(); i++) {
            tabEntities.add(new TabEntity(R.drawable.shape_dot_select, R.drawable.shape_dot_normal));
        }
        LoopAdapter loopAdapter = new LoopAdapter(views);
        mHomeViewPager.setAdapter(loopAdapter);
        mHomeViewPager.setOffscreenPageLimit(3);
        // Starts at page 0 without animation, and the indicator is set to the same tab.
        mHomeViewPager.setCurrentItem(0, false);
        mHomeIndicatorCPI.setTabData(tabEntities);
        mHomeIndicatorCPI.setCurrentTab(mHomeViewPager.getCurrentItem());
        mHomeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the virtual page to a real dot, e.g. page 7 with 3 items selects tab 7 % 3
                // = 1.
                if (views.size() > 1) {
                    mHomeIndicatorCPI.setCurrentTab(position % views.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pauses paging while the user presses or drags and resumes on release or cancel;
        // returning false passes the event on to the ViewPager, so swiping still works.
        mHomeViewPager.setOnTouchListener((v, event) -> {
            boolean res = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    stopLoop();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startLoop();
                    break;
            }
            return res;
        });
        startLoop();
    }

    /**
     * 获取item的参数
     *
     * @return ImageOptions
     */
    @NonNull
    private ImageOptions getImageOptions() {
        // Builds new options for each image: the same placeholder for loading and failure, caching
        // in memory and on disk, corner parameter 15 and RGB_565 bitmaps, which use 2 bytes per
        // pixel instead of 4.
        return new ImageOptions.Builder().showImageOnLoading(R.drawable.shape_img_loading_default)
                .showImageOnFail(R.drawable.shape_img_loading_default).cacheInMemory(true)
                .cacheOnDisk(true).conersParams(15).considerExifParams(false)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }


    private void setHeight(int height) {
        // Only grows: a height not above the current one is ignored, so heights 300 then 250 leave
        // the banner at 300. When the root has no layout params yet, new full-width ones are made.
        if (height <= mHeight) {
            return;
        }
        mHeight = height;
        ViewGroup.LayoutParams layoutParams = mRelRoot.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        mRelRoot.setLayoutParams(layoutParams);
    }

    /**
     * 用于循环轮播的adapter
     */
    private class LoopAdapter extends PagerAdapter {
        /**
         * The list copied in setData; each virtual position maps to the item at position % size.
         */
        private List<BannerItem> mViews;

        public LoopAdapter(@NonNull ArrayList<BannerItem> views) {
            this.mViews = views;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // One item gives a single still page; otherwise Integer.MAX_VALUE virtual pages, so
            // paging forward does not run out.
            if (mViews.size() == 1) {
                return 1;
            }
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The position is captured here so the click handler reports the item of this page.
            final int index = position;
            final ImageView imageView = new ImageView(mActivity);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A click logs a behavior event with code 6999, the item's name, image URL and id and
            // the current time as yyyy-MM-dd HH:mm:ss, then navigates by the item's tree code.
            imageView.setOnClickListener(v -> {
                BannerItem bannerItem = mViews.get(index % mViews.size());
                BehModel behModel = new BehModel();
                behModel.setEventCode("6999");
                behModel.setEventName("活动点击");
                behModel.setEventStatus("1");
                behModel.setPageId(mPTreeCode);
                behModel.setPageFc(mActivity.getPageFc());
                behModel.setPageName(bannerItem.getActivityName());
                behModel.setPagePath(bannerItem.getImageUrl());
                behModel.setPageTreeCode(mActivity.getPageTreeCode());
                behModel.setPageType("click");
                behModel.setActivityId(bannerItem.getId() + "");
                behModel.setPageModule("banner");
                behModel.setPageControl(bannerItem.getActivityName());
                behModel.setPageStartTime(UtilsDate.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                WinBehaviorHelper.getInstance().addClickEvent(behModel);
                NaviTreecodeJump.jumpByTreecode(mActivity, bannerItem.getTreeCode());
            });

            mInstance.displayImage(mViews.get(position % mViews.size()).getImageUrl(), imageView, getImageOptions(), new IImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    // Scales the bitmap to the pager width and keeps its aspect ratio in integer
                    // math, e.g. a 750x300 bitmap in a 1080px pager gives 1080*300/750 = 432. A
                    // result of 0, as when the pager has not been measured, leaves the image unset
                    // and the height as it was.
                    int height = mHomeViewPager.getMeasuredWidth() * bitmap.getHeight() / bitmap.getWidth();
                    if (height > 0) {
                        imageView.setImageBitmap(bitmap);
                        setHeight(height);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
            // The view must be added to the container and returned, since isViewFromObject
            // compares the page object with the view itself.
            container.addView(imageView);
            return imageView;
        }

    }
}
