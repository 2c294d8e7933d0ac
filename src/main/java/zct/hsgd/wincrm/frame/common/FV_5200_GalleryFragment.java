/*
 * Shows the resource's children in a gallery where the selected item is drawn large and the rest
 * small, with a strip of thumbnails of the selected child's own children below. initSize derives
 * every size from the screen; onResourceDownloadSuccess reruns it, refreshes the adapter and loads
 * all child images, and each image completion refreshes the adapter again. Selecting an item sets
 * mIndex, releases the earlier LoadSmallImages and starts a new one, which downloads the selected
 * child's resource object and then its children's images into mChilImgLayout. Tapping a thumbnail
 * jumps to the child whose image file name matches. Loaders compare their own index with mIndex
 * and drop results once the selection has moved.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceLoader;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.GalleryForOne;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageScaleType;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.task.ForeTask;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsStatusBar;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * FV-5200 画廊模版
 */
public class FV_5200_GalleryFragment extends WinResBaseFragment {
    /** 画廊当前选中的资源index，用来控制子元素的宽度 */
    private int mIndex = -1;
    /** 滚动条 */
    private HorizontalScrollView mScrollView;
    /** 子元素画廊的layout */
    private LinearLayout mChilImgLayout;
    /** 画廊适配器 */
    private GalleryAdapter mAdapter;
    /** 小图的宽度 */
    private int mChildImgWidth;
    /** 小图的高度 */
    private int mChildImgHeight;
    /** 大图的最大宽度 */
    private int mMaxWidth;
    /** 大图的最大高度 */
    private int mMaxHeight;
    /** 大图的最小宽度 */
    private int mMinWidth;
    /** 大图的最小高度 */
    private int mMinHeight;
    
    /** 画廊最多展示的子元素的个数 */
    private static final int SHOWED_CHILD_NUM = 4;
    /** 画廊子元素图片的左右边距 */
    private static final int CHILD_MARGIN = 2;

    /**
     * Loader of the current selection; earlier loaders are released when the selection changes,
     * and onDestroy releases what is left.
     */
    private List<LoadSmallImages> mLoadSmallImgs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_cmmn_fv_5200_gallery);

        // The back button is hidden on this page.
        mTitleBarView.setBackBtnVisiable(View.GONE);

        GalleryForOne gallery = (GalleryForOne) findViewById(R.id.fv_5200_gallery);
        // With callbacks off during a fling, onItemSelected fires when the gallery settles instead
        // of for each item passed, so thumbnails are not loaded for items flung past.
        gallery.setCallbackDuringFling(false);
        gallery.setOnItemSelectedListener(mItemSelectedListener);
        mAdapter = new GalleryAdapter();
        gallery.setAdapter(mAdapter);

        mScrollView = (HorizontalScrollView) findViewById(R.id.fv_5200_scrollView);
        mChilImgLayout = (LinearLayout) findViewById(R.id.fv_5200_child_img_layout);

        // Runs here and again after the download, when the title bar may have a measured height.
        initSize();

        // onItemSelected and onDestroy both walk this list, so it must exist before any selection.
        mLoadSmallImgs = new ArrayList<LoadSmallImages>();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initSize() {
        if (null != mWinResContent) {
            // mMaxWidth is set only when mWinResContent exists; the thumbnail and minimum sizes
            // below are computed from whatever value it holds.
            mMaxWidth = mScreenWidth - 100; // 图片宽度 = 屏幕宽度 - 左右margin
            mWinResContent.setImageWidth(mMaxWidth);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mScrollView
                .getLayoutParams();
        // Edits the scroll view's existing LayoutParams in place, 10 px narrower than the screen.
        layoutParams.width = mScreenWidth - 10;
        // Four thumbnails with 2 px on each side share the width: screen 1080 gives mMaxWidth 980
        // and (980 - 16) / 4 = 241.
        mChildImgWidth = (mMaxWidth - CHILD_MARGIN * 2 * SHOWED_CHILD_NUM) / SHOWED_CHILD_NUM;
        // Height is a whole multiple of 112: 241 / 145 + 0.5 = 2.16, rounded to 2, gives 224.
        mChildImgHeight = (int) (Math.round((mChildImgWidth / 145f + 0.5)) * 112);
        int screenHeight = UtilsScreen.getScreenHeight(mActivity);
        int statusBarHeight = UtilsStatusBar.getStatusBarHeight(mActivity);
        int titleHeight = 0;
        if (null != mTitleBarView) {
            titleHeight = mTitleBarView.getMeasuredHeight();
        }

        if (null != mWinResContent) {
            // The large image gets the height left after the thumbnail row, status bar, title bar
            // and scroll view margins: 1920 - 224 - 72 - 144 - 0 - 0 = 1480.
            mMaxHeight = screenHeight - mChildImgHeight - statusBarHeight - titleHeight
                    - layoutParams.topMargin - layoutParams.bottomMargin;
            mWinResContent.setImageHeight(mMaxHeight);
        }
        // The small size keeps the large size's aspect ratio: width 1080 - 200 = 880, height
        // round(1480 * 880 / 980 + 0.5) = 1329.
        mMinWidth = mScreenWidth - 200;
        mMinHeight = (int) Math
                .round(((mMaxHeight * mMinWidth * 1.0) / mMaxWidth + 0.5));

    }

    /**
     * @see WinResBaseFragment#onResourceDownloadSuccess()
     */
    @Override
    protected void onResourceDownloadSuccess() {
        // Sizes are recomputed before the adapter refresh so getView uses the current dimensions
        // and getCount sees the downloaded children.
        initSize();
        mAdapter.notifyDataSetChanged();
        if (null != mWinResContent) {
            mWinResContent.loadAllChildsImage();
        }
    }

    @Override
    public void onDestroy() {
        // Releases whatever loader is left from the last selection.
        for(LoadSmallImages smallImg : mLoadSmallImgs) {
            smallImg.release();
        }

        super.onDestroy();
    }

    @Override
    protected void onLoadImageComplete(int result, String uri, Bitmap bitmap) {
        // RESULT_LOAD_LOADER_BUSY and RESULT_LOAD_NO_NETWORK only log; every other completed load
        // refreshes the gallery so loaded bitmaps appear.
        if (result == ResourceImageLoader.RESULT_LOAD_NO_NETWORK) {
            // Both failure codes only write a trace log and leave the gallery as it is.
            WinLog.t();
        } else if (result == ResourceImageLoader.RESULT_LOAD_LOADER_BUSY) {
            WinLog.t();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /** 子元素画廊item布局选中事件 */
    private AdapterView.OnItemSelectedListener mItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Re-selecting the same position returns early so thumbnails are not loaded again.
            if (mIndex == position) {
                return;
            }
            mIndex = position;
            // Redraws so the new selection gets the large size and the old one shrinks.
            mAdapter.notifyDataSetChanged();
            // 加载小图
            if (mResObj != null && mResObj.getAllChilds() != null) {
                // Old loaders lose their callback first, and clearing the list makes any of them
                // that is still downloading fail the contains check in onResourceDownloadFinish.
                for (LoadSmallImages smallImg : mLoadSmallImgs) {
                    smallImg.release();
                }
                mLoadSmallImgs.clear();
                LoadSmallImages images = new LoadSmallImages(mIndex);
                mLoadSmallImgs.add(images);
                images.load();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /** 画廊适配器 */
    class GalleryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero items while there is no resource or no child list.
            return mResObj == null || mResObj.getAllChilds() == null ? 0 : mResObj.getAllChilds().size();
        }

        @Override
        public ResourceObject getItem(int i) {
            try {
                // Any lookup failure is logged and yields null, which getView then passes on to
                // loadBitmapByType.
                return ResourceObject.get(mResObj.getChild(i));
            } catch (Exception e) {
                WinLog.e(e);
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ResizeableImageView imageView;
            if (convertView == null) {
                // A new item view is inflated only when the gallery offers no recycled one.
                imageView = (ResizeableImageView) mInflater.inflate(R.layout.crm_item_cmmn_fv_5200_gallery, null);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                imageView = (ResizeableImageView) convertView;
            }
            if (null != mWinResContent) {
                Bitmap bitmap = mWinResContent.loadBitmapByType(getItem(position),
                        mWinResContent.getLoadImageType());
                if (null != bitmap) {
                    imageView.setImageBitmap(bitmap);
                }
            }

            // 选中项显示大尺寸，其余显示小尺寸
            Gallery.LayoutParams param = position == mIndex ? new Gallery.LayoutParams(mMaxWidth,
                    mMaxHeight) : new Gallery.LayoutParams(mMinWidth, mMinHeight);
            // Selected position gets mMaxWidth x mMaxHeight, every other one mMinWidth x
            // mMinHeight.
            imageView.setLayoutParams(param);
            return imageView;
        }
    }

    /** 下载/获取本地已下载的小图 */
    class LoadSmallImages implements IImageLoaderCallback, View.OnClickListener, ResourceLoader.IResourceDownloaderCallback {
        /**
         * Created only after the child's resource download succeeds; until then onClick ignores
         * taps and release does nothing.
         */
        ResourceImageLoader mSmallImgLoader;
        /**
         * The gallery position this loader serves, compared with the fragment's mIndex to detect a
         * stale loader.
         */
        private int mIndex;
        /**
         * First the gallery child read from the database, then replaced by the downloaded copy in
         * onResourceDownloadFinish.
         */
        private ResourceObject mResObj;

        public LoadSmallImages(int index) {
            try {
                // If this lookup throws, mResObj stays null and load does nothing.
                mResObj = ResourceObject.get(FV_5200_GalleryFragment.this.mResObj.getChild(index));
            } catch (Exception e) {
                WinLog.e(e);
            }
            mIndex = index;
            // mResObj is null here if the child lookup failed; no click event is recorded then.
            if (null != mResObj) {
                addClickEvent(mActivity,"FC_5200_Switch","","",mResObj.getTreeCode());
            }
        }

        @Override
        public void onLoadImageComplete(int result, String uri, Bitmap bitmap) {
            // A thumbnail arriving after the selection moved is dropped.
            if(mIndex != FV_5200_GalleryFragment.this.mIndex) {
                return;
            }
            ImageView imageView = new ImageView(mActivity);
            // The tag is the image's file name, which onClick matches against each child's
            // resource URL.
            imageView.setTag(FileHelper.getNameFromUri(uri));
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setBackgroundResource(R.drawable.crm_shape_cmmn_small_img);
            // Width follows the bitmap's ratio at the fixed thumbnail height: 224 * 400 / 300 =
            // 298.67, plus 0.5 rounds to 299; the product is taken in int before the float cast.
            int chidiImgWidth = Math.round(((float) (mChildImgHeight * bitmap.getWidth()) / bitmap
                    .getHeight()) + 0.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(chidiImgWidth,
                    mChildImgHeight);
            params.rightMargin = CHILD_MARGIN;
            params.leftMargin = CHILD_MARGIN;
            imageView.setLayoutParams(params);
            imageView.setOnClickListener(this);
            // Thumbnails are appended in the order their loads complete.
            mChilImgLayout.addView(imageView);
        }

        @Override
        public void onLoadJobComplete(int result) {
        }

        public void load() {
            if (null == mResObj) {
                return;
            }
            // Downloads the child's resource object by its tree code; the result comes back in
            // onResourceDownloadFinish.
            ResourceLoader rl = new ResourceLoader(mActivity, mResObj.getTreeCode());
            rl.setCallback(this);
            rl.loadResourceObject();
        }

        @Override
        public void onClick(View v) {
            // Taps on untagged views, or before the thumbnail loader exists, are ignored.
            if (v.getTag() == null || null == mSmallImgLoader) {
                return;
            }
            String imgName = v.getTag().toString();
            // Scans the children in order and jumps to the first whose resource URL has the same
            // file name as the tapped thumbnail.
            for (int i = 0; i < mResObj.getAllChilds().size(); i++) {
                String uri = null;
                try {
                    uri = ResourceObject.get(mResObj.getChild(i)).getResData().getResUrl();
                } catch (Exception e) {
                    WinLog.e(e);
                }
                if (imgName.equals(FileHelper.getNameFromUri(uri))) {
                    // 添加单页跳转
                    new NaviTreecodeJump(FV_5200_GalleryFragment.this.mActivity).doJump(mResObj.getChild(i));
                    return;
                }
            }
        }

        @Override
        public void onResourceDownloadFinish(int result, ResourceObject resObj) {
            // Continues only on result 0, while this position is still selected and this loader is
            // still the one in mLoadSmallImgs.
            if (result == 0 && mIndex == FV_5200_GalleryFragment.this.mIndex
                    && mLoadSmallImgs.contains(LoadSmallImages.this)) {
                mResObj = resObj;
                new ForeTask() {
                    @Override
                    public void onFore() {
                        // Removes the previous selection's thumbnails before the new ones are
                        // added.
                        mChilImgLayout.removeAllViews();
                        mSmallImgLoader = new ResourceImageLoader(mActivity);
                        mSmallImgLoader.setImageLoaderCallback(LoadSmallImages.this);
                        ImageSize imageSize = new ImageSize(mChildImgWidth, mChildImgHeight);
                        // Loads every child image at thumbnail size; each one arrives in
                        // onLoadImageComplete above.
                        mSmallImgLoader.loadAllChildsImage(mResObj,
                                ResourceImageHelper.ResourceImageType.res, imageSize,
                                getImageLoaderOptions());
                    }
                }.start();
            }
        }

        protected ImageOptions getImageLoaderOptions() {
            // Caches on disk, stretches to exactly the requested size and decodes in ARGB_8888.
            ImageOptions options2 = new ImageOptions.Builder().cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
            return options2;
        }

        public void release() {
            if(null != mSmallImgLoader) {
                // The callback is cleared before release so no further results reach this object.
                mSmallImgLoader.setImageLoaderCallback(null);
                mSmallImgLoader.release();
            }
        }
    }
}
