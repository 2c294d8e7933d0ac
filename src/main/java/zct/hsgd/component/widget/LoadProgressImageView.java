/*
 * Shows an image inside a layout that pairs a resizable image view with a progress bar, from a
 * drawable, a bitmap, a resource id, a file path or a Uri. Drawables and bitmaps are shown at
 * once. The other three sources become a URI string, which is stored in mLoadingUri and handed to
 * the shared ImageManager for an asynchronous load. The loading listener acts only on callbacks
 * whose URI still matches mLoadingUri, so a later call makes the results of an earlier load be
 * ignored. Each display call first releases the bitmap it holds, and shown bitmaps are scaled to
 * mDisplayWidth with their aspect ratio kept.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageScaleType;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 特殊ImageView
 */
public class LoadProgressImageView extends RelativeLayout {

    private static final float LOAD_WIDTH_RATION = (float) 5 / 7;

    private static final float DISPLAY_WIDTH_RATION = 1;

    private LayoutInflater mInflater;


    private ResizeableImageView mImageView;

    private ProgressBar mLoadingProgressBar;

    private ImageManager mImageManager;

    /**
     * Bitmap now shown, whether passed in or delivered by the loader; a later display call
     * recycles it when another image replaces it.
     */
    private Bitmap mBitmap;

    private View mView;

    private int mScreenWidth;

    private int mDisplayWidth;

    private int mLoadWidth;

    private ImageSize mImageSize;

    /**
     * URI whose callbacks are honored; null while a drawable or bitmap is shown, and still set
     * after a load finishes, so asking again for the same source does nothing.
     */
    private String mLoadingUri;

    /**
     * 构造器
     * @param context
     * @param attributeSet
     */
    public LoadProgressImageView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);

        mInflater = LayoutInflater.from(context);

        mImageManager = ImageManager.getInstance();

        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        // Integer math truncates: on a 1080-pixel-wide screen mLoadWidth is 1080*71/100 = 766 and
        // mDisplayWidth is 1080.
        mLoadWidth = mScreenWidth * 71 / 100;
        mDisplayWidth = mScreenWidth * 100 / 100;

        initView();
    }

    /**
     * 构造函数
     * @param context
     */
    public LoadProgressImageView(Context context){
        this(context, null);
    }


    /**
     * 构造函数
     * @param context
     */
    public LoadProgressImageView(Context context, int weight){
        this(context, null);
        // The delegated constructor has already set both widths from the screen, so these lines
        // replace them with the given pixel width.
        mLoadWidth=weight;
        mDisplayWidth=weight;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mView = mInflater.inflate(R.layout.component_wgt_widget_loading_image_layout, this);
        mImageView = (ResizeableImageView) mView.findViewById(R.id.load_image);
        mLoadingProgressBar = (ProgressBar) mView.findViewById(R.id.load_progress);
    }

    /**
     * 清空
     */
    public  void emptyBitmap(){
        mImageView.setImageBitmap(null);
    }


    /**
     * 释放BitMap资源
     */
    private void recycleBitmap() {
        mImageView.setImageBitmap(null);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            WinLog.t("LoadProgressImageView", "recycle bit map");
            mBitmap = null;
        }
    }

    /**
     * 显示Drawable
     * @param drawable
     */
    public void displayImage(Drawable drawable) {
        recycleBitmap();
        // Clearing the URI makes the listener ignore callbacks from any load still running, so
        // they cannot overwrite this drawable.
        mLoadingUri = null;
        mImageView.setImageDrawable(drawable);
        mLoadingProgressBar.setVisibility(View.GONE);
    }

    /**
     * 显示Bitmap
     * @param bitmap
     */
    public void displayImage(Bitmap bitmap) {

        // Passing the bitmap already shown does nothing; without this check recycleBitmap would
        // recycle the very bitmap about to be displayed.
        if (bitmap == null || bitmap.equals(mBitmap)) {
            return;
        }
        recycleBitmap();
        mLoadingUri = null;
        mBitmap = bitmap;
        mLoadingProgressBar.setVisibility(View.GONE);
        mImageView.setImageBitmap(mBitmap);

        // The height keeps the aspect ratio at the display width: a 400x300 bitmap with
        // mDisplayWidth 1080 gives 300*1080/400 = 810.
        int currentHeigth = bitmap.getHeight() * mDisplayWidth / bitmap.getWidth();
        mImageView.setSize(mDisplayWidth, currentHeigth);
    }

    /**
     * 显示ResourceID
     * @param resID
     */
    public void displayImage(int resID) {
        String imageUrl = mImageManager.getResourcesUri(resID);
        // A request for the URI already loading or loaded is dropped, which also keeps an image
        // already on screen from being cleared.
        if (imageUrl.equals(mLoadingUri)) {
            return;
        }
        recycleBitmap();
        mLoadingUri = imageUrl;

        mImageSize = mImageManager.getImageSize(getResources(), mLoadWidth, resID);
        displayImage();
    }

    /**
     * 显示文件
     * @param filePath
     */
    public void displayImage(String filePath) {
        String imageUrl = mImageManager.getFileUri(filePath);
        if (imageUrl.equals(mLoadingUri)) {
            return;
        }
        recycleBitmap();
        mLoadingUri = imageUrl;

        mImageSize = mImageManager.getImageSize(getResources(), mLoadWidth, filePath);
        displayImage();
    }

    /**
     * 显示Uri
     * @param uri
     */
    public void displayImage(Uri uri) {

        String imageUrl = uri.toString();
        if (imageUrl.equals(mLoadingUri)) {
            return;
        }
        recycleBitmap();
        mLoadingUri = imageUrl;
        // The Uri path passes the load width with a zero height instead of asking ImageManager for
        // a size.
        mImageSize = new ImageSize(mLoadWidth, 0);
        displayImage();
    }

    /**
     * 显示图片
     */
    private void displayImage() {
        // Caches on disk, decodes to RGB_565 (two bytes per pixel rather than four, no alpha) and
        // samples by powers of two when scaling down.
        ImageOptions options = new ImageOptions.Builder().cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .build();



        mImageManager.loadImage(mLoadingUri, mImageSize, options, mLoadingListener);

    }


    /**
     * 加载监听
     */
    private IImageLoadingListener mLoadingListener = new IImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            // Every callback checks its URI against mLoadingUri, so a superseded load never
            // touches the progress bar or the image.
            if (imageUri.equals(mLoadingUri)) {
                mLoadingProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            if (imageUri.equals(mLoadingUri)) {
                mLoadingProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (imageUri.equals(mLoadingUri)) {
                mBitmap = loadedImage;
                mLoadingProgressBar.setVisibility(View.GONE);
                mImageView.setImageBitmap(mBitmap);

                // A null result leaves the view empty and skips resizing; otherwise the height
                // uses the same ratio as the bitmap overload.
                if (loadedImage != null) {
                    int currentHeigth = loadedImage.getHeight() * mDisplayWidth / loadedImage.getWidth();
                    mImageView.setSize(mDisplayWidth, currentHeigth);
                }
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            if (imageUri.equals(mLoadingUri)) {
                mLoadingProgressBar.setVisibility(View.GONE);
            }
        }
    };
}
