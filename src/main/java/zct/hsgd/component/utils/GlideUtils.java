/*
 * Loads images into views with Glide, using three cached RequestOptions sets: plain center-crop at
 * original size, circle crop, and center-crop with rounded corners. The public show methods go
 * through showImage, which picks a set, and loadImage, which sends URLs ending in ".gif" to a GIF
 * load that uses none of those sets. Each cached set gets the same loading drawable as placeholder
 * and error image on every use. Local resources and files skip the disk cache, and showViewImage
 * puts the bitmap on a view's background instead of an ImageView.
 */
package zct.hsgd.component.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import zct.hsgd.component.R;
import zct.hsgd.winbase.utils.UtilsScreen;

public class GlideUtils {
    /**
     * Pixel radius that roundOptions was last built for. A different radius discards the cached
     * set.
     */
    private static int mRoudRadius;
    private static RequestOptions options;
    private static RequestOptions circleOptions;

    /**
     * Built once under double-checked locking. Later calls only reapply placeholder and error, and
     * they store the result back into the static field.
     */
    private static RequestOptions getOptions(int imageRes) {
        if (options == null) {
            synchronized (GlideUtils.class) {
                if (options == null) {
                    // SIZE_ORIGINAL loads the source at its own resolution instead of the view's
                    // size.
                    options = new RequestOptions()
                            .priority(Priority.NORMAL)
                            .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop())
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                }
            }
        }
        options = options.placeholder(imageRes)
                .error(imageRes);
        return options;
    }

    private static RequestOptions getCircleOptions(int imageRes) {
        if (circleOptions == null) {
            synchronized (GlideUtils.class) {
                if (circleOptions == null) {

                    circleOptions = new RequestOptions()
                            .priority(Priority.NORMAL)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new CircleCrop());
                }
            }
        }
        circleOptions = circleOptions.placeholder(imageRes)
                .error(imageRes);
        return circleOptions;
    }

    /**
     * Volatile so that the double-checked build below publishes a fully built object to other
     * threads.
     */
    private static volatile RequestOptions roundOptions;

    /**
     * The radius is compared in pixels. If dip2pix turns 8 dp into 16 px, a second call with 8
     * reuses the set, while 10 dp resets roundOptions and builds a new set with the new corners.
     */
    private static RequestOptions getRoundOptions(Context context, int imageRes, int roundRadius) {

        int screenRoundRadius = UtilsScreen.dip2pix(context, roundRadius);
        if (screenRoundRadius != mRoudRadius) {
            roundOptions = null;
        }
        mRoudRadius = screenRoundRadius;
        if (roundOptions == null) {
            synchronized (GlideUtils.class) {
                if (roundOptions == null) {

                    roundOptions = new RequestOptions()
                            .priority(Priority.NORMAL)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new CenterCrop(), new RoundedCorners(mRoudRadius));
                }
            }
        }
        // dontAnimate is stored in the cached round set, while the plain and circle sets get it on
        // each call in showImage.
        roundOptions = roundOptions

                .placeholder(imageRes)
                .error(imageRes).dontAnimate();
        return roundOptions;
    }

    public static void showImage(final Context context, String url, final ImageView imageView) {
        showImage(context, url, imageView, false, 0);
    }

    public static void showCircleImage(final Context context, String url, final ImageView imageView) {
        showImage(context, url, imageView, true, 0);
    }

    public static void showRoundImage(final Context context, String url, final ImageView imageView, int radius) {
        showImage(context, url, imageView, false, radius);
    }

    /**
     * An empty URL leaves the background unchanged. onLoadCleared does nothing, so a cleared load
     * keeps the last bitmap as the background.
     */
    public static void showViewImage(final Context context, String url, final View view) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                        view.setBackground(bitmapDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });


    }

    /**
     * Disk caching is off here while memory caching stays on.
     */
    public static void showLocalImage(Context context, int res, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions().priority(Priority.NORMAL).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideApp.with(context).load(res).apply(options).into(imageView);
    }

    public static void showLocalImage(Context context, File file, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions().priority(Priority.NORMAL).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideApp.with(context).load(file).apply(options).into(imageView);
    }

    /**
     * Only loadImage calls this, and it applies no placeholder, crop or corner options.
     */
    private static void setGifImage(Context ctx, String url, ImageView imageView) {
        if (ctx == null || imageView == null) {
            return;
        }

        GlideApp.with(ctx)
                .asGif()
                .load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(imageView);
    }

    /**
     * Unlike the URL variant, this does not call asGif, so Glide picks the decoder for the
     * resource.
     */
    public static void setGifImage(Context ctx, int res, ImageView imageView) {
        if (ctx == null || imageView == null) {
            return;
        }

        GlideApp.with(ctx)
                .load(res)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(imageView);
    }

    /**
     * Circle takes precedence over radius: isCircle true with radius 12 still gives a circle. A
     * radius of 0 or below gives the plain center-crop set. A null context or view returns before
     * any Glide call.
     */
    private static void showImage(final Context context, String url,
                                  final ImageView imageView, boolean isCircle, int roundRadius) {
        int loadingDefaultImageRes = R.drawable.shape_img_loading_default;
        if (context == null || imageView == null) {
            return;
        }

        if (isCircle) {
            loadImage(context, url, getCircleOptions(loadingDefaultImageRes).dontAnimate(), imageView);
        } else if (roundRadius > 0) {
            loadImage(context, url, getRoundOptions(context, loadingDefaultImageRes, roundRadius), imageView);
        } else {
            loadImage(context, url, getOptions(loadingDefaultImageRes).dontAnimate(), imageView);
        }
    }

    private static void loadImage(Context ctx,
                                  String url, RequestOptions defOptions, ImageView imageView) {
        // The suffix test is case-sensitive, so "a.GIF" or "a.gif?x=1" takes the normal path with
        // the selected options.
        if (!TextUtils.isEmpty(url) && url.endsWith(".gif")) {
            setGifImage(ctx, url, imageView);
        } else {
            GlideApp.with(ctx)
                    .load(url)
                    .apply(defOptions)
                    .into(imageView);
        }
    }

}
