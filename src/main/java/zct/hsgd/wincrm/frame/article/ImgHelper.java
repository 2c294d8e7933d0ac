/*
 * Places images into ImageViews, either from local resources or by loading a URL asynchronously
 * through ImageManager. setImgBitmap sizes a plain view to the screen width at the image's aspect
 * ratio. A ScaleImageView is first told the image's pixel width and height and then given the
 * image. displayImage maps an empty URL straight to a fallback resource. Otherwise it wires a
 * listener that shows a loading resource, a failure resource or the loaded bitmap, taking the
 * ScaleImageView path whenever the view is one.
 */
package zct.hsgd.wincrm.frame.article;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import zct.hsgd.component.widget.ScaleImageView;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageScaleType;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * 图片加载辅助工具类
 */
public class ImgHelper {

    public static final int PERSON_HEADER_DRAWABLE_RESID = R.drawable.component_img_mmbr_avatar_user;
    public static final int IMG_DRAWABLE_LOADING_RESID = R.drawable.crm_bg_cont_loadingpic;
    public static final int IMG_DRAWABLE_FAIL_DEFAULT_RESID = R.drawable.crm_bg_cont_gridview_sample;

    public static void setImgRes(ImageView imageView, int res) {
        Drawable drawable = WinBase.getApplicationContext().getResources().getDrawable(res);
        setImgDrawable(imageView, drawable);
    }

    public static void setImgDrawable(ImageView imageView, Drawable drawable) {
        // Drawables that are not BitmapDrawables, such as shape drawables, leave the view
        // untouched.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            setImgBitmap(imageView, bitmap);
        }
    }

    public static void setImgBitmap(ImageView imageView, Bitmap bitmap) {
        if (null != imageView && null != bitmap) {

            float scale;
            int pixw;

            // Width fills the screen and height follows the bitmap's aspect ratio: an 800x600
            // bitmap on a 1080-pixel-wide screen gives scale 0.75 and a 1080x810 view.
            int pixWidth = UtilsScreen.getScreenWidth(WinBase.getApplicationContext());
            scale = bitmap.getHeight() / (float) bitmap.getWidth();
            pixw = (int) (pixWidth * scale);
            // The new LinearLayout params replace any layout params the view had, including
            // margins and weight.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pixWidth, pixw);
            imageView.setLayoutParams(layoutParams);

            imageView.setImageBitmap(bitmap);
            // FIT_XY stretches the image to the exact bounds, which already match the bitmap's
            // aspect ratio set above.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.invalidate();
        }
    }

    /**
     * The resource bitmap's size is passed to the ScaleImageView before the image. A resource that
     * is not a BitmapDrawable fails the cast and is only logged, leaving the view unchanged.
     */
    public static void setScaleImgDefaultRes(int resId, ScaleImageView imageView) {
        try {
            Context ctx = WinBase.getApplicationContext();
            Drawable d = ctx.getResources().getDrawable(resId);
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();

            imageView.setImageWidth(bitmap.getWidth());
            imageView.setImageHeight(bitmap.getHeight());
            imageView.setImageResource(resId);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * A null bitmap throws on getWidth and is only logged, without changing the view.
     */
    public static void setScaleImgBitmap(Bitmap bitmap, ScaleImageView imageView) {
        try {
            imageView.setImageWidth(bitmap.getWidth());
            imageView.setImageHeight(bitmap.getHeight());
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * 显示用户头像
     *
     * @param url       图片链接
     * @param imageView
     */
    public static void displayImageForMmbrIcon(String url, ImageView imageView) {
        // An empty URL shows the default avatar directly, without the loader. Otherwise the avatar
        // serves as both the loading image and the failure image.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(PERSON_HEADER_DRAWABLE_RESID);
        } else {
            // 显示图片
            ImgHelper.displayImage(url, imageView, PERSON_HEADER_DRAWABLE_RESID, PERSON_HEADER_DRAWABLE_RESID);
        }
    }

    /**
     * 显示图片
     *
     * @param url       图片链接
     * @param imageView
     */
    public static void displayImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            // A ScaleImageView needs the size-aware path so that it learns the placeholder's
            // dimensions.
            if (imageView instanceof ScaleImageView) {
                ImgHelper.setScaleImgDefaultRes(IMG_DRAWABLE_FAIL_DEFAULT_RESID, (ScaleImageView)imageView);
            } else {
                imageView.setImageResource(IMG_DRAWABLE_FAIL_DEFAULT_RESID);
            }
        } else {
            // 显示图片
            ImgHelper.displayImage(url, imageView, IMG_DRAWABLE_LOADING_RESID, IMG_DRAWABLE_FAIL_DEFAULT_RESID);
        }
    }

    /**
     * 显示图片，加载失败时显示loadFailDrawable
     *
     * @param url            图片链接
     * @param imageview
     * @param loadstartDrawable 加载中图的资源id。
     * @param loadFailDrawable  加载失败图的资源id。
     */
    public static void displayImage(String url, final ImageView imageview, final int loadstartDrawable, final int loadFailDrawable) {

        // RGB_565 uses two bytes per pixel and no alpha, half the memory of ARGB_8888.
        // resetViewBeforeLoading(false) keeps the current image until onLoadingStarted swaps in
        // the placeholder.
        final ImageOptions options = new ImageOptions.Builder()
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(false)
                .build();

        ImageManager.getInstance().displayImage(url, imageview, options, new IImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                try {
                    // The drawable is fetched only to check that the resource exists; an unknown
                    // id throws NotFoundException, which is logged.
                    Drawable drawable3 = WinBase.getApplicationContext().getResources().getDrawable(loadstartDrawable);
                    if (null != drawable3) {
                        if (imageview instanceof ScaleImageView) {
                            setScaleImgDefaultRes(loadstartDrawable, (ScaleImageView)imageview);
                        } else {
                            imageview.setImageResource(loadstartDrawable);
                        }
                    }

                } catch (Resources.NotFoundException e) {
                    WinLog.e(e);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                try {
                    Drawable drawable3 = WinBase.getApplicationContext().getResources().getDrawable(loadFailDrawable);
                    if (null != drawable3) {
                        if (imageview instanceof ScaleImageView) {
                            setScaleImgDefaultRes(loadFailDrawable, (ScaleImageView)imageview);
                        } else {
                            imageview.setImageResource(loadFailDrawable);
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    WinLog.e(e);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                // The ScaleImageView receives the loaded bitmap's size before the bitmap itself,
                // in the same order as setScaleImgBitmap.
                if (imageview instanceof ScaleImageView) {
                    ((ScaleImageView) imageview).setImageWidth(loadedImage.getWidth());
                    ((ScaleImageView) imageview).setImageHeight(loadedImage.getHeight());
                    imageview.setImageBitmap(loadedImage);
                } else {
                    imageview.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

    }

    /**
     * Delegates to clearMemoryCache on the shared ImageManager and does nothing else.
     */
    public static void imgDownloaderClearCache() {
        ImageManager.getInstance().clearMemoryCache();
    }
}
