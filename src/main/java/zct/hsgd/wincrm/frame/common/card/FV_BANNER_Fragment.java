/*
 * Shows a banner card whose images swipe sideways and advance on their own. Items come either from
 * a HomeCardBean passed in the arguments under "banner", or from a BannerProtocol request keyed by
 * ad location and data source, which fall back to mResObj's serial and sap code. setData fills a
 * LoopAdapter that has a near-endless page count, sets up a dot indicator, and starts a Runnable
 * posted on the ViewPager that moves one page forward every mLoopTime ms while mCanLoop is true.
 * Lifecycle callbacks and touches pause and restart it. Each loaded image can make the root
 * taller, and a tap records a click event and then navigates by the item's tree code.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.graphics.Bitmap;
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
import androidx.annotation.Nullable;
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
import zct.hsgd.wincrm.R2;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import zct.hsgd.wingui.wintablayout.fixindicator.listener.TabEntity;

/**
 * Card fragment that holds the pager, the indicator and the auto-advance state shared by setData,
 * the adapter and the carousel Runnable.
 */
public class FV_BANNER_Fragment extends BaseCardFragment {

    private ImageManager mInstance;
    /**
     * Tallest scaled image height applied to the root so far. setHeight only ever raises it.
     */
    private int mHeight = 0;
    /**
     * Set by setData, true only when there is more than one item. While it is false, startLoop
     * posts nothing.
     */
    private boolean mCanLoop = false;
    /**
     * Delay in milliseconds between automatic page advances, also used as the first delay after a
     * restart.
     */
    private long mLoopTime = 3000l;
    /**
     * An empty ad location or data source means initFragment replaces it with the value from
     * mResObj.
     */
    private String mAdLocation = "";
    private String mDataSrc = "";
    /**
     * Read from the arguments in onCreate. When it holds items, no request is sent, and its card
     * name is used in click tracking.
     */
    private HomeCardBean mBanner;
    /**
     * Passed to BannerProtocol as given. It stays null with the two shorter constructors.
     */
    private String mProxyCustomerId;

    /**
     * Leaves ad location and data source empty, so both come from mResObj in initFragment when it
     * is set.
     */
    public FV_BANNER_Fragment() {

    }

    public FV_BANNER_Fragment(String adLocation, String dataSrc) {
        this.mAdLocation = adLocation;
        this.mDataSrc = dataSrc;
    }

    public FV_BANNER_Fragment(String adLocation, String dataSrc, String proxyId) {
        this.mAdLocation = adLocation;
        this.mDataSrc = dataSrc;
        this.mProxyCustomerId = proxyId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mBanner = (HomeCardBean) bundle.getSerializable("banner");
        }
    }

    @BindView(R2.id.homeViewPager)
    ViewPager mHomeViewPager;
    @BindView(R2.id.homeIndicatorCPI)
    CommonTabLayout mHomeIndicatorCPI;
    @BindView(R2.id.homeContainerRL)
    LinearLayout mHomeContainerRL;
    @BindView(R2.id.rel_root)
    RelativeLayout mRelRoot;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setContentView(R.layout.home_item_type_viewpager);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void initFragment() {
        super.initFragment();
        mInstance = ImageManager.getInstance();
        // Preloaded card items win. The network request runs only when mBanner is null or its
        // attribute list is empty.
        if (null != mBanner && !UtilsCollections.isEmpty(mBanner.getZhgdCardAttributeVOList())) {
            mHomeContainerRL.setVisibility(View.VISIBLE);
            setData(mBanner.getZhgdCardAttributeVOList());
        } else {
            // Values given to the constructor are kept. Only empty strings are replaced from the
            // resource data.
            if (TextUtils.isEmpty(mAdLocation)) {
                if (null != mResObj) {
                    mAdLocation = mResObj.getResData().getSerial();
                }
            }
            if (TextUtils.isEmpty(mDataSrc)) {
                if (null != mResObj) {
                    mDataSrc = mResObj.getResData().getSapCode();
                }
            }

            BannerProtocol p = new BannerProtocol(mAdLocation, mDataSrc, mProxyCustomerId);
            // On success with a non-empty attribute list, the container is shown and filled. A
            // null response, null data, an empty list or a failure all hide it.
            p.setCallback(getWRP(new IProtocolCallback<CommonBanner>() {
                @Override
                public void onSuccessful(ResponseData<CommonBanner> data) {
                    if (null != data && null != data.getData()) {
                        CommonBanner banner = data.getData();
                        if (!UtilsCollections.isEmpty(banner.getAttrVOList())) {
                            mHomeContainerRL.setVisibility(View.VISIBLE);
                            setData(banner.getAttrVOList());
                        } else {
                            mHomeContainerRL.setVisibility(View.GONE);
                        }
                    } else {
                        mHomeContainerRL.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(ResponseData data) {
                    mHomeContainerRL.setVisibility(View.GONE);
                }

                @Override
                public void onDone() {
                    // Releases the wrapped callback once the request has ended, whichever way it
                    // ended.
                    removeStrongReference(this);
                }
            }));
            p.sendRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume restarts the carousel and stop removes the pending post, so pages do not keep
        // advancing off screen.
        startLoop();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopLoop();
    }

    public void startLoop() {
        if (null == mHomeViewPager) {
            return;
        }
        if (mCanLoop) {
            // Removing any pending post first keeps repeated calls, such as resume followed by
            // touch-up, from queuing several runnables that would speed up the advance.
            mHomeViewPager.removeCallbacks(mImgCarouselRun);
            mHomeViewPager.postDelayed(mImgCarouselRun, mLoopTime);
        }
    }

    public void stopLoop() {
        // mImgCarouselRun is nulled in onDestroy, after which this returns without touching the
        // pager.
        if (null == mImgCarouselRun || null == mHomeViewPager) {
            return;
        }
        mHomeViewPager.removeCallbacks(mImgCarouselRun);
    }

    @Override
    public void onDestroy() {
        if (null != mImgCarouselRun) {
            mImgCarouselRun = null;
        }
        super.onDestroy();
    }

    private void setData(final List<BannerItem> imageList) {
        final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        final ArrayList<BannerItem> items = new ArrayList<>();
        // A single item gets no auto-advance and no indicator, and the adapter then reports
        // exactly one page.
        if (imageList.size() > 1) {
            mCanLoop = true;
            mHomeIndicatorCPI.setVisibility(View.VISIBLE);
        } else {
            mCanLoop = false;
            mHomeIndicatorCPI.setVisibility(View.GONE);
        }
        // Separate list shared by the adapter and the page listener below.
        items.addAll(imageList);
        // One dot per real item, not per page, since pages repeat the items.
        for (int i = 0; i < items.size(); i++) {
            tabEntities.add(new TabEntity(R.drawable.shape_dot_select, R.drawable.shape_dot_normal));
        }
        LoopAdapter mAdapter = new LoopAdapter(items);
        mHomeViewPager.setAdapter(mAdapter);
        mHomeViewPager.setOffscreenPageLimit(3);

        // Page 0 maps to item 0, so the indicator can start on the pager's current page.
        mHomeViewPager.setCurrentItem(0, false);

        mHomeIndicatorCPI.setTabData(tabEntities);
        mHomeIndicatorCPI.setCurrentTab(mHomeViewPager.getCurrentItem());

        mHomeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (items.size() > 1) {
                    // Maps the page to its real item by modulo. For example, with 3 items page 7
                    // selects tab 1.
                    mHomeIndicatorCPI.setCurrentTab(i % items.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Pressing or dragging pauses the carousel, and lifting or cancelling restarts it with a
        // full delay. Returning false leaves the event to the ViewPager, so swiping still works.
        mHomeViewPager.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    stopLoop();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startLoop();
                    break;
                default:
                    break;
            }
            return false;
        });
        // Started only after the adapter is set, so the first advance has pages to move to.
        startLoop();
    }

    private ImageOptions getImageOptions() {
        return new ImageOptions.Builder().showImageOnLoading(R.drawable.shape_img_loading_default)// 设置图片下载期间显示的图片
                .showImageOnFail(R.drawable.shape_img_loading_default)// 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .conersParams(15)
                .considerExifParams(false)// 图片显示时是否在考虑exif情况下显示图片
                .bitmapConfig(Bitmap.Config.RGB_565)// 图片解码参数。RGB_565能使图像质量降低，但是比ARGB_8888更节省内存。
                .build();// 构建完成
    }

    /**
     * Maps an unbounded page index onto the item list by modulo, building a fresh ImageView for
     * each page, which also serves as the page key.
     */
    private class LoopAdapter extends PagerAdapter {
        private List<BannerItem> mViews;

        public LoopAdapter(ArrayList<BannerItem> views) {
            mViews = views;
        }

        @Override
        public int getCount() {
            // One item gives one page, so there is nothing to swipe to. Otherwise
            // Integer.MAX_VALUE pages repeat the list in order.
            return mViews.size() == 1 ? 1 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the ImageView itself, so the page object and its view are
            // the same instance.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(mActivity);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The item is looked up again at click time from the page position modulo the list
            // size.
            imageView.setOnClickListener(v -> {
                final BannerItem item = mViews.get(position % mViews.size());
                BehModel behModel = new BehModel();
                // Fixed event code, name, status and type mark this as a banner click. The page
                // fields come from the hosting activity.
                behModel.setEventCode("6999");
                behModel.setEventName("活动点击");
                behModel.setEventStatus("1");
                behModel.setPageId(mPTreeCode);
                behModel.setPageFc(mActivity.getPageFc());
                behModel.setPageName(mActivity.getPageName());
                behModel.setPagePath(item.getImageUrl());
                behModel.setPageTreeCode(mActivity.getPageTreeCode());
                behModel.setPageType("click");
                behModel.setPageParam(item.getTreeCode());
                behModel.setActivityId("" + item.getId());
                // The module name is only known when the card came from the arguments. A fetched
                // banner leaves it unset.
                if (null != mBanner) {
                    behModel.setPageModule(mBanner.getCardName());
                }
                behModel.setPageControl(item.getActivityName());
                behModel.setPageStartTime(UtilsDate.getFormatDate(System.currentTimeMillis(),
                        "yyyy-MM-dd HH:mm:ss"));
                WinBehaviorHelper.getInstance().addClickEvent(behModel);
                // Navigation happens after the click is recorded, using the same tree code sent as
                // the page parameter.
                NaviTreecodeJump.jumpByTreecode(mActivity, item.getTreeCode());
            });
            mInstance.displayImage(mViews.get(position % mViews.size()).getImageUrl(), imageView, getImageOptions(), new IImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    if (null != mHomeViewPager) {
                        int txtWidth = mHomeViewPager.getMeasuredWidth();
                        int txtHeight = bitmap.getHeight();
                        int bitWidth = bitmap.getWidth();
                        // Scales the bitmap to the pager width. For example, a 1080 pixel wide
                        // pager and a 750×300 bitmap give 1080*300/750 = 432. An unmeasured pager
                        // gives 0, and then neither the bitmap nor a height is applied.
                        int newHeight = txtWidth * txtHeight / bitWidth;
                        if (newHeight > 0) {
                            imageView.setImageBitmap(bitmap);
                            setHeight(newHeight);
                        }
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
            container.addView(imageView);
            return imageView;
        }
    }

    // 轮播图片调用的类
    private Runnable mImgCarouselRun = new Runnable() {

        // Moves one page forward with animation and re-posts itself, so it repeats until
        // removeCallbacks drops it. The index just keeps growing within the huge page count.
        @Override
        public void run() {
            if (null != mHomeViewPager) {
                int newPos = mHomeViewPager.getCurrentItem() + 1;
                mHomeViewPager.setCurrentItem(newPos, true);
                mHomeViewPager.postDelayed(mImgCarouselRun, mLoopTime);
            }
        }
    };

    private void setHeight(int newHeight) {
        // Heights never shrink, so the root fits the tallest image loaded so far, and shorter
        // images are stretched to it by FIT_XY.
        if (newHeight <= mHeight) {
            return;
        }
        mHeight = newHeight;
        ViewGroup.LayoutParams params = mRelRoot.getLayoutParams();
        // Without existing params, new ones are made with matching parent width and the new
        // height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, newHeight);
        } else {
            params.height = newHeight;
        }
        mRelRoot.setLayoutParams(params);
    }
}
