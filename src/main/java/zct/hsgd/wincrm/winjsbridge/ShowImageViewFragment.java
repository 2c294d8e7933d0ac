/*
 * Shows a swipeable gallery of images whose URLs arrive in the hosting intent's extras.
 * onCreateView reads the title, the URL array and the zoom flag, then attaches an ImagePageAdapter
 * that has no pages yet. initFragment later inflates one page view per distinct URL into a
 * LinkedHashMap, copies those views into mPagerViews, and refreshes the adapter and the page
 * indicator. The adapter starts an image load when a page is instantiated and recycles that page's
 * bitmap when it is destroyed, while the shared loading listener finds each page's loading overlay
 * by looking up the reported URI in the same map. initFragment relies on mInflater and mImgUrl,
 * which onCreateView sets.
 */
package zct.hsgd.wincrm.winjsbridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.widget.CirclePageIndicator;
import zct.hsgd.component.widget.TouchImageView;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;

public class ShowImageViewFragment extends WinResBaseFragment {

    private String mTitle = "";
    private ImageView mImg;
    private ImageManager mImageManager;
    private LayoutInflater mInflater;
    /**
     * Raw URL list from the extras; it may hold duplicates, and those collapse into a single page.
     */
    private String[] mImgUrl;
    private String mUrl;
    private CirclePageIndicator mIndicator;
    private List<View> mPagerViews;
    public ViewPager mViewPager;
    private ImagePageAdapter mPagerAdapter;
    /**
     * True selects the TouchImageView in each page and false the plain ImageView; onCreateView
     * defaults it to true when the extra is absent.
     */
    private boolean mIsMatrix;

    private LinkedHashMap<String, View> mPagerViewsMap = new LinkedHashMap<>();//因为要按index来读取，所以用linkedhashmap
    /**
     * Shows or hides the loading overlay of the page whose URL the callback reports.
     */
    private IImageLoadingListener mImageLoadingListener = new IImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            setLoadingVisibility(imageUri, View.VISIBLE);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            setLoadingVisibility(imageUri, View.GONE);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            setLoadingVisibility(imageUri, View.GONE);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            setLoadingVisibility(imageUri, View.GONE);
        }

    };

    /**
     * A URI that has no page in the map is ignored. Because the map holds one view per distinct
     * URL, only that single page's rl_loading overlay changes.
     */
    private void setLoadingVisibility(String imageUri, int visibility) {
        View item = mPagerViewsMap.get(imageUri);
        if (item != null) {
            item.findViewById(R.id.rl_loading).setVisibility(visibility);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.bridge_frgt_showimg);
        mImageManager = ImageManager.getInstance();
        // Kept for initFragment, which inflates the page layouts with this inflater.
        mInflater = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);

        // Without extras, mTitle stays "", mImgUrl stays null and mIsMatrix keeps its field
        // default of false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString("contenttitle");
            mImgUrl = bundle.getStringArray("content_image_url");//图片的url放在cotent中
            mIsMatrix = bundle.getBoolean("force_close_closedBt", true);//默认为放大缩小的
        }
        // Starts empty, so the adapter reports zero pages until initFragment fills it.
        mPagerViews = new ArrayList<>();
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mPagerAdapter = new ImagePageAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();

        // getString returns null for a missing key, so both null and empty titles hide the title
        // bar.
        if (!"".equals(mTitle) && mTitle != null) {
            mTitleBarView.setVisibility(View.VISIBLE);
            mTitleBarView.setBackBtnVisiable(View.VISIBLE);
            mTitleBarView.setTitle(mTitle);
            mTitleBarView.setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NaviEngine.doJumpBack(mActivity);
                }
            });
        } else {
            mTitleBarView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initFragment() {

        super.initFragment();

        // Example: URLs [a, b, a] give the map keys a and b with two inflated views, so the pager
        // shows two pages and the indicator is visible.
        for (int i = 0; i < mImgUrl.length; i++) {
            String url = mImgUrl[i];
            if (!mPagerViewsMap.containsKey(url)) {
                // Inflated with no parent, because instantiateItem attaches the view to the
                // ViewPager later.
                mPagerViewsMap.put(url, mInflater.inflate(R.layout.bridge_item_image_item, null));
            }
        }

        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setFillColor(Color.parseColor("#ffe5e7e8"));
        mIndicator.setSelectedColor(Color.WHITE);
        // The indicator is shown only when more than one distinct page exists.
        if (mPagerViewsMap.size() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.GONE);
        }
        mIndicator.setBottomViewVisiable(true);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setShowPageNum(false);

        // values() follows insertion order, so index i here matches index i of the map's keySet,
        // which instantiateItem relies on.
        mPagerViews.addAll(mPagerViewsMap.values());
        mPagerAdapter.notifyDataSetChanged();
        // Bound again after the adapter is notified, and then refreshed, so the indicator reflects
        // the filled page count.
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();

    }

    class ImagePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPagerViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Uses the same mIsMatrix choice as instantiateItem, so the bitmap released is the one
            // that was displayed.
            TouchImageView imgView = (TouchImageView) mPagerViews.get(position).findViewById(R.id.imgView);
            ImageView normalImgView = (ImageView) mPagerViews.get(position).findViewById(R.id.img);
            if (mIsMatrix) {
                mImg = imgView;
            } else {
                mImg = normalImgView;
            }
            if (mImg != null) {
                Drawable d = mImg.getDrawable();
                if (d != null && d instanceof BitmapDrawable) {
                    Bitmap bt = ((BitmapDrawable) d).getBitmap();
                    if (bt != null && !bt.isRecycled()) {
                        // Frees the pixel memory of the page leaving the pager. The view stays in
                        // the map, and the image is loaded again the next time the page is
                        // instantiated.
                        bt.recycle();
                    }
                }
                // Clears the reference so the view no longer draws the recycled bitmap.
                mImg.setImageBitmap(null);
            }
            ((ViewPager) container).removeView(mPagerViews.get(position));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Indexes the de-duplicated URL list, matching the order of mPagerViews.
            mUrl = new ArrayList<>(mPagerViewsMap.keySet()).get(position);
            // mUrl is a shared field, so it holds the URL of whichever page was instantiated last.
            View item = mPagerViewsMap.get(mUrl);
            if (item != null && mActivity != null) {
                TouchImageView imgView = (TouchImageView) item.findViewById(R.id.imgView);
                ImageView normalImgView = (ImageView) item.findViewById(R.id.img);
                // A page with an empty URL is still added to the pager, but nothing is loaded into
                // it.
                if (!TextUtils.isEmpty(mUrl)) {
                    if (mIsMatrix) {
                        imgView.setVisibility(View.VISIBLE);
                        normalImgView.setVisibility(View.GONE);
                        // The listener receives this URL back and uses it to toggle this page's
                        // loading overlay.
                        mImageManager.displayImage(mUrl, imgView, mImageLoadingListener);
                    } else {
                        imgView.setVisibility(View.GONE);
                        normalImgView.setVisibility(View.VISIBLE);
                        mImageManager.displayImage(mUrl, normalImgView, mImageLoadingListener);
                    }
                }
            }
            ((ViewPager) container).addView(mPagerViews.get(position));
            // This view becomes the key object that isViewFromObject compares against.
            return mPagerViews.get(position);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager saves no adapter state, which matches the empty
            // restoreState.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

    }

}
