/*
 * Wraps an inflated layout that has a clickable header area and a head image, and forwards taps
 * and image-load completion to an IImageClickListner. updateImage loads a url through ImageManager
 * with display options that are built once and cached. On success it posts to the UI thread, where
 * it notifies the listener and sets the bitmap. Callers place getLayout() into their own view
 * hierarchy.
 */
package zct.hsgd.wincrm.frame.mall.view;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageScaleType;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 爆款
 *
 */
public class NormalHotHeadView implements View.OnClickListener {

    private View mLayout;
    private ImageManager mImageManager;
    private IImageClickListner mImageClickListner;
    private ImageOptions mDisplayImageOptions;
    private ImageView mHeadImage;

    public NormalHotHeadView(WinStatBaseActivity context) {
        // The layout is inflated with no parent, and only the profileHeadLL area receives the
        // click listener.
        mLayout = LayoutInflater.from(context).inflate(R.layout.crm_item_cmmn_grid, null);
        mLayout.findViewById(R.id.profileHeadLL).setOnClickListener(this);
        mHeadImage = (ImageView) mLayout.findViewById(R.id.headImg);
        mImageManager = ImageManager.getInstance();

    }

    public View getLayout() {
        return mLayout;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while no listener has been set.
        if (mImageClickListner != null) {
            mImageClickListner.onclick();
        }
    }

    /**
     * onclick reports taps on the header area. headImageLoadFinish runs just before the loaded
     * bitmap is set on the head image.
     */
    public interface IImageClickListner {
        void onclick();

        void headImageLoadFinish();
    }

    public void setOnclickListner(IImageClickListner listner) {
        mImageClickListner = listner;
    }

    /**
     * With init false the image is still loaded, but nothing is shown and no callback fires.
     */
    public void updateImage(String url, final boolean init) {
        mImageManager.loadImage(url, getDisplayBannerImageOptions(), new IImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                // The result is posted to the UI handler so the ImageView is only changed on the
                // main thread.
                UtilsThread.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Both conditions are required. With no listener set, even a successful
                        // load leaves the head image unchanged.
                        if (mImageClickListner != null && init) {
                            mImageClickListner.headImageLoadFinish();
                            mHeadImage.setAdjustViewBounds(true);
                            mHeadImage.setImageBitmap(loadedImage);
                        }
                    }
                });
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /**
     * Built on the first call and reused after that. RGB_565 uses two bytes per pixel, against
     * four for ARGB_8888.
     */
    private ImageOptions getDisplayBannerImageOptions() {
        if (mDisplayImageOptions == null) {
            ImageOptions.Builder builder = new ImageOptions.Builder();
            builder.cacheOnDisk(true).cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true);
            builder.showImageOnLoading(R.drawable.crm_bg_retail_prod_banner);
            mDisplayImageOptions = builder.build();
        }
        return mDisplayImageOptions;
    }

}
