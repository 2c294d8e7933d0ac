/*
 * Adapts Glide to the app's IWinImageLoader interface. Each display or load call turns
 * ImageOptions and an optional ImageSize into Glide RequestOptions through requestOptions, then
 * runs a request into an ImageView, into a plain View via a listener, or as a background future.
 * Five String-URI displayImage overloads route through displayImages, which sends URIs ending in
 * ".gif" to a bare GIF request and reports other results to an IImageLoadingListener from a Glide
 * RequestListener. The background loads map asset paths with UtilsAssertFile, submit a request
 * with no view target and post callbacks to the main thread. getRequestManager and those loads use
 * the application context held in mContext, while the nim-prefixed methods use the Context,
 * Activity or View they are given.
 */
package zct.hsgd.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

import zct.hsgd.imageloader.extract.GlideRoundTransform;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.file.IFileCompressListener;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingProgressListener;
import zct.hsgd.winbase.libadapter.winimageloader.IWinImageLoader;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsAssertFile;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;

@Keep
public class WinImageLoaderImpl implements IWinImageLoader {

    /**
     * Application context taken once at construction; every getRequestManager call and the cache,
     * download and stop methods build their Glide managers from it.
     */
    private Context mContext;

    public WinImageLoaderImpl() {
        mContext = WinBase.getApplicationContext();
        // Glide keeps its request on each target view under this tag id, leaving the view's plain
        // tag free for app code; Glide rejects a change of tag id once its first view request has
        // been made, so this must run before any display call.
        ViewTarget.setTagId(R.id.tag_glide);
    }

    /**
     * Glide sets itself up lazily on the first Glide.with or Glide.get, so init has nothing to do
     * and isInited reports true unconditionally.
     */
    @Override
    public void init() {

    }

    @Override
    public boolean isInited() {
        return true;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void recycleBitMap(Bitmap bitmap) {

    }

    @Override
    public void displayImage(String uri, ImageView imageView) {
        if (imageView == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        // Passes null options, so requestOptions falls back to no placeholder, no error image and
        // the original image size.
        displayImages(uri, imageView, null, null);
    }

    @Override
    public void displayImage(String uri, ImageView imageView, ImageOptions options) {
        if (imageView == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        displayImages(uri, imageView, options, null);
    }

    @Override
    public void displayImageToView(String uri, View bgView, ImageOptions options, IImageLoadingListener listener) {
        // The View is only handed back to the listener; Glide fills no view here, so the listener
        // has to apply the bitmap to bgView itself, on the main thread where loadImageUrl posts
        // it.
        loadImageUrl(uri, bgView, null, options, listener);

    }

    @Override
    public void displayImage(String uri, ImageView imageView, ImageOptions options, int corner) {
        if (imageView == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        // A corner value of 360 selects a circular crop instead of GlideRoundTransform; any other
        // value is passed on to requestOptions as the corner argument.
        if (corner == 360) {
            // The ".gif" test is case-sensitive and such URIs skip the options entirely, so no
            // placeholder, error image or corner is applied to them.
            if (!TextUtils.isEmpty(uri) && uri.endsWith(".gif")) {
                getRequestManager(imageView).asGif().load(uri).into(imageView);
                return;
            }
            // Here requestOptions gets 0 as the corner, so the circular shape comes only from the
            // RoundedBitmapDrawable built in setResource below.
            getRequestManager(imageView).asBitmap().load(uri).apply(requestOptions(options, null, 0)).into(new BitmapImageViewTarget(imageView) {

                @Override
                public void onStart() {
                    super.onStart();
                    // Reads the loading resource id from options directly, so this circular path
                    // expects non-null options.
                    imageView.setImageResource(options.getImageResOnLoading());
                }

                @Override
                protected void setResource(Bitmap resource) {
                    // Overriding setResource replaces the plain bitmap set by
                    // BitmapImageViewTarget: the decoded bitmap is wrapped in a drawable made
                    // circular, which clips it to a circle inside its bounds.
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    imageView.setImageDrawable(circularBitmapDrawable);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (options != null) {
                        imageView.setImageResource(options.getImageResOnFail());
                    }
                }
            });
        } else {
            if (!TextUtils.isEmpty(uri) && uri.endsWith(".gif")) {
                getRequestManager(imageView).asGif().load(uri).into(imageView);
                return;
            }
            // For corner values other than 360 the value is forwarded as-is, and the rounded side
            // comes from options.getConers() inside requestOptions.
            getRequestManager(imageView).asBitmap().load(uri).apply(requestOptions(options, null, corner)).into(imageView);
        }
    }

    @Override
    public void displayImage(String uri, ImageView imageView, ImageOptions options, IImageLoadingListener listener, int corner) {
        if (imageView == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        if (corner == 360) {
            if (!TextUtils.isEmpty(uri) && uri.endsWith(".gif")) {
                getRequestManager(imageView).asGif().load(uri).into(imageView);
                return;
            }
            // Unlike the listener-less overload, this passes 360 itself to requestOptions, so
            // GlideRoundTransform receives it as its corner argument.
            getRequestManager(imageView).asBitmap().load(uri).apply(requestOptions(options, null, corner)).into(new BitmapImageViewTarget(imageView) {

                @Override
                public void onStart() {
                    super.onStart();
                    imageView.setImageResource(options.getImageResOnLoading());
                }

                @Override
                protected void setResource(Bitmap resource) {
                    // The bitmap goes only to the listener; this override never sets it on the
                    // ImageView, so the caller's onLoadingComplete is what makes the image appear.
                    listener.onLoadingComplete(uri, imageView, resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    imageView.setImageResource(options.getImageResOnFail());
                }
            });
            return;
        }
        if (!TextUtils.isEmpty(uri) && uri.endsWith(".gif")) {
            getRequestManager(imageView).asGif().load(uri).into(imageView);
            return;
        }
        // Failure reports always use FailType.NETWORK_DENIED with Glide's exception as the cause,
        // whatever actually went wrong.
        getRequestManager(imageView).asBitmap().apply(requestOptions(options, null, corner)).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadingFailed(uri, imageView, new FailReason(FailReason.FailType.NETWORK_DENIED, e));
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadingComplete(uri, imageView, resource);
                    // In Glide, true from onResourceReady means the listener consumed the result
                    // and the target isn't updated. With options whose getConers() is, say, 16 the
                    // view is left for the listener to fill; with null options or 0 Glide sets the
                    // bitmap itself.
                    return options != null && options.getConers() > 0;
                }
                return false;
            }
        }).load(uri).into(imageView);
    }

    /**
     * Builds options like requestOptions but always forces placeholder and error drawables,
     * falling back to resource ids through getDrawable, uses fitCenter and applies no size
     * override. It reads options without a null check, so options must be non-null.
     */
    private RequestOptions getRequestOptions(int corner, ImageOptions options) {
        RequestOptions opts = new RequestOptions();
        Drawable placeholdDrawable = (options.getImageOnLoading() != null)
                ? options.getImageOnLoading() : mContext.getResources().getDrawable(options.getImageResOnLoading());
        Drawable errorDrawable = (options.getImageOnFail() != null)
                ? options.getImageOnFail() : mContext.getResources().getDrawable(options.getImageResOnFail());
        GlideRoundTransform.CornerType cornerType = GlideRoundTransform.CornerType.ALL;
        // getConers() picks the rounded side: 15 is all corners, 16 top, 32 left, 128 bottom and
        // 64 right; any other value keeps the ALL default set above.
        if (options.getConers() == 15) {
            cornerType = GlideRoundTransform.CornerType.ALL;
        } else if (options.getConers() == 16) {
            cornerType = GlideRoundTransform.CornerType.TOP;
        } else if (options.getConers() == 32) {
            cornerType = GlideRoundTransform.CornerType.LEFT;
        } else if (options.getConers() == 128) {
            cornerType = GlideRoundTransform.CornerType.BOTTOM;
        } else if (options.getConers() == 64) {
            cornerType = GlideRoundTransform.CornerType.RIGHT;
        }
        // optionalTransform applies GlideRoundTransform only to resource types it supports and
        // skips the rest instead of failing the load; dontAnimate suppresses the cross-fade when
        // the image arrives.
        opts = opts.priority(Priority.HIGH).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholdDrawable).error(errorDrawable).optionalTransform(new GlideRoundTransform(corner, cornerType)).dontAnimate();
        return opts;
    }

    @Override
    public void displayImage(String uri, ImageView imageView, IImageLoadingListener listener) {
        if (imageView == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        displayImages(uri, imageView, null, listener);
    }

    @Override
    public void displayImage(Object file, ImageView imageView, ImageOptions options, IImageLoadingListener listener) {
        if (imageView == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        // Accepts any model Glide can load (File, Uri, resource id, String), which is why there is
        // no ".gif" branch here.
        getRequestManager(imageView).asBitmap().listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (listener != null) {
                    // A null URI is reported on failure, while success reports
                    // String.valueOf(file) below.
                    listener.onLoadingFailed(null, imageView, new FailReason(FailReason.FailType.NETWORK_DENIED, e));
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    // Reports the model as a string. For a File this is its path.
                    listener.onLoadingComplete(String.valueOf(file), imageView, resource);
                    // Returning true whenever a listener exists means Glide never sets the bitmap
                    // on imageView in that case; the listener must show it. Without a listener
                    // Glide fills the view normally.
                    return true;
                }
                return false;
            }
        }).load(file).apply(requestOptions(options, null, 0)).into(imageView);
    }

    @Override
    public void displayImage(final String uri, final ImageView imageView, ImageOptions options, final IImageLoadingListener listener) {
        if (imageView == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        displayImages(uri, imageView, options, listener);
    }

    @Override
    public void displayImage(final String uri, final ImageView imageView, ImageOptions options, IImageLoadingListener listener,
            IImageLoadingProgressListener progressListener) {
        if (imageView == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        // progressListener is not passed on; only completion and failure reach the caller.
        displayImages(uri, imageView, options, listener);
    }

    private void displayImages(final String uri, final ImageView imageView, ImageOptions options, final IImageLoadingListener listener) {
        // Repeats the public overloads' null check because this private helper is their shared
        // entry point.
        if (imageView == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        if (!TextUtils.isEmpty(uri) && uri.endsWith(".gif")) {
            getRequestManager(imageView).asGif().load(uri).into(imageView);
            return;
        }
        // Corner 0 is used here, so any rounding comes from options.getConers() together with
        // GlideRoundTransform's handling of a zero corner.
        getRequestManager(imageView).asBitmap().apply(requestOptions(options, null, 0)).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadingFailed(uri, imageView, new FailReason(FailReason.FailType.NETWORK_DENIED, e));
                }
                // Returning false lets Glide go on to show the error drawable from requestOptions
                // in imageView.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadingComplete(uri, imageView, resource);
                    return options != null && options.getConers() > 0;
                }
                return false;
            }
        }).load(uri).into(imageView);
    }

    @Override
    public void loadImage(String uri, IImageLoadingListener listener) {
        loadImageUrl(uri, null, null, listener);
    }

    @Override
    public void loadImageWithoutCache(String uri, IImageLoadingListener listener) {
        loadImageUrlWithoutCache(uri, null, null, listener);
    }

    @Override
    public void loadImage(String uri, ImageOptions options, IImageLoadingListener listener) {
        loadImageUrl(uri, null, options, listener);
    }

    @Override
    public void loadImage(String uri, ImageSize targetImageSize, IImageLoadingListener listener) {
        loadImageUrl(uri, targetImageSize, null, listener);
    }

    @Override
    public void loadImage(String uri, ImageSize targetImageSize, ImageOptions options, IImageLoadingListener listener) {
        loadImageUrl(uri, targetImageSize, options, listener);
    }

    @Override
    public void loadImage(Context context, String uri, ImageSize targetImageSize, IImageLoadingListener listener) {
        loadImageUrl(context, uri, targetImageSize, null, listener);
    }

    @Override
    public void loadImage(Context context, String uri, ImageSize targetImageSize, ImageOptions options, IImageLoadingListener listener) {
        loadImageUrl(context, uri, targetImageSize, options, listener);
    }

    private void loadImageUrl(Context context, final String uri, ImageSize size, ImageOptions options, final IImageLoadingListener listener) {
        // Asset paths are rewritten by UtilsAssertFile into a URI Glide can load; other URIs are
        // expected to pass through.
        String url = UtilsAssertFile.getFileUriByAssets(uri);
        // Uses the caller's Context, so this request follows that context's lifecycle rather than
        // the application's.
        Glide.with(context).asBitmap().load(url).apply(requestOptions(options, size, 0)).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (listener != null) {
                    // The listener is called straight from Glide's callback, not posted to the
                    // main thread as in the View overload below, and the failure carries no cause.
                    listener.onLoadingFailed(uri, null, new FailReason(FailReason.FailType.NETWORK_DENIED, null));
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadingComplete(uri, null, resource);
                }
                return false;
            }
        }).submit();
    }

    private void loadImageUrl(String uri, final View bgView, ImageSize size, ImageOptions options, final IImageLoadingListener listener) {
        String url = UtilsAssertFile.getFileUriByAssets(uri);
        Glide.with(mContext).asBitmap().load(url).apply(requestOptions(options, size, 0)).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                if (listener != null) {
                    // Listener calls are posted to the main thread so callers may touch views in
                    // them; returning false afterwards leaves Glide's own handling unchanged.
                    Executors.mainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadingFailed(uri, bgView, new FailReason(FailReason.FailType.NETWORK_DENIED, null));
                        }
                    });
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                if (listener != null) {
                    Executors.mainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadingComplete(uri, bgView, resource);
                        }
                    });
                }
                return false;
            }
        }).submit();
    }

    /**
     * Convenience overload with no view; it is the path that loadImage(uri, ...) overloads without
     * a Context use.
     */
    private void loadImageUrl(final String uri, ImageSize size, ImageOptions options, final IImageLoadingListener listener) {
        loadImageUrl(uri, null, size, options, listener);
    }

    private void loadImageUrlWithoutCache(final String uri, ImageSize size, ImageOptions options, final IImageLoadingListener listener) {
        // Skipping both memory and disk cache forces a fresh fetch each call. These options also
        // skip requestOptions, so the bitmap has no placeholder, size override or transform.
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        String url = UtilsAssertFile.getFileUriByAssets(uri);
        Glide.with(mContext).asBitmap().load(url).apply(requestOptions).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                if (listener != null) {
                    Executors.mainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadingFailed(uri, null, new FailReason(FailReason.FailType.NETWORK_DENIED, null));
                        }
                    });
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                if (listener != null) {
                    Executors.mainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadingComplete(uri, null, resource);
                        }
                    });
                }
                return false;
            }
        }).submit();
    }

    @Override
    public void imageDownloadOnly(Context context, int w, String url) {
        // downloadOnly(w, w) fetches the source into Glide's disk cache in the background; the
        // returned future is discarded, so nothing is told when it finishes.
        Glide.with(context).load(url).downloadOnly(w, w);
    }

    @Override
    public InputStream downloaderImage(Context context, String url, int w, int h) {
        try {
            // Blocking load at original size; Glide's future get must run off the main thread. The
            // w argument is the timeout in milliseconds, so w = 5000 waits at most five seconds.
            Bitmap bmpWinPic = getRequestManager(context).asBitmap().
                    apply(requestOptions(null, null, 0)).
                    load(url).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get(w, TimeUnit.MILLISECONDS);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect; the whole bitmap is
            // re-encoded into memory before being wrapped as a stream.
            bmpWinPic.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapdata = baos.toByteArray();
            return new ByteArrayInputStream(bitmapdata);
        } catch (InterruptedException e) {
            WinLog.e(e);
        } catch (ExecutionException e) {
            WinLog.e(e);
        } catch (TimeoutException e) {
            WinLog.e(e);
        }
        // Reached after an interrupt, a failed load or a timeout, each logged above, so callers
        // must handle a null stream.
        return null;
    }

    @Override
    public String getFileUri(String path) {
        return UtilsAssertFile.getFileUri(path);
    }

    @Override
    public Bitmap getFileUriByAssets(String path) {
        try {
            // Blocks for at most 300 ms, returning null if the bitmap isn't ready by then, so a
            // slow network source would usually come back null; the call must be made off the main
            // thread.
            return Glide.with(mContext).asBitmap().
                    apply(requestOptions(null, null, 0)).
                    load(path).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get(300, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            WinLog.e(e);
        } catch (ExecutionException e) {
            WinLog.e(e);
        } catch (TimeoutException e) {
            WinLog.e(e);
        }
        return null;
    }

    @Override
    public String getResourcesUri(int resourceId) {
        return UtilsAssertFile.getResourcesUri(resourceId);
    }

    @Override
    public ImageSize getImageSize(Resources resources, String sampleId) {
        return UtilsAssertFile.getImageSize(resources, sampleId);
    }

    @Override
    public ImageSize getImageSize(Resources resources, int photoWidth, int screenWidth) {
        return UtilsAssertFile.getImageSize(resources, photoWidth, screenWidth);
    }

    @Override
    public ImageSize getImageSize(Resources resources, int configOrientation, String sampleId) {
        return UtilsAssertFile.getImageSize(resources, configOrientation, sampleId);
    }

    @Override
    public File getImageFile(String url) {
        try {
            // Blocking call: it must not run on the main thread. Returns the url's image file in
            // the disk cache, or null when the image isn't cached there.
            return Glide.with(mContext).downloadOnly().load(url).onlyRetrieveFromCache(true).submit().get();
        } catch (InterruptedException e) {
            WinLog.e(e);
        } catch (ExecutionException e) {
            WinLog.e(e);
        }
        return null;
    }

    /**
     * Central options builder shared by the display and load paths. A placeholder or error
     * Drawable in options wins over its resource id, and a resource id of 0 means none is set. For
     * options with getConers() = 32 and corner = 10, the result center-crops and then applies
     * GlideRoundTransform(10, LEFT).
     */
    public RequestOptions requestOptions(ImageOptions options, ImageSize size, int corner) {
        RequestOptions requestOptions = new RequestOptions();
        GlideRoundTransform.CornerType cornerType = GlideRoundTransform.CornerType.ALL;
        if (options != null) {
            if (options.getImageOnLoading() != null) {
                requestOptions = requestOptions.placeholder(options.getImageOnLoading());
            } else if (options.getImageResOnLoading() != 0) {
                requestOptions = requestOptions.placeholder(options.getImageResOnLoading());
            }
            if (options.getImageOnFail() != null) {
                requestOptions = requestOptions.error(options.getImageOnFail());
            } else if (options.getImageResOnFail() != 0) {
                requestOptions = requestOptions.error(options.getImageResOnFail());
            }
            if (options.getConers() == 15) {
                cornerType = GlideRoundTransform.CornerType.ALL;
            } else if (options.getConers() == 16) {
                cornerType = GlideRoundTransform.CornerType.TOP;
            } else if (options.getConers() == 32) {
                cornerType = GlideRoundTransform.CornerType.LEFT;
            } else if (options.getConers() == 128) {
                cornerType = GlideRoundTransform.CornerType.BOTTOM;
            } else if (options.getConers() == 64) {
                cornerType = GlideRoundTransform.CornerType.RIGHT;
            }
        }
        // Size precedence: options.getImageSize() first, then the size argument, then Glide's
        // original size, so a null options and null size decode at full resolution.
        if (options != null && options.getImageSize() != null) {
            requestOptions = requestOptions.override(options.getImageSize().getWidth(), options.getImageSize().getHeight());
        } else if (size != null) {
            requestOptions = requestOptions.override(size.getWidth(), size.getHeight());
        } else {
            requestOptions = requestOptions.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
        requestOptions = requestOptions.priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .optionalTransform(new GlideRoundTransform(corner, cornerType))
                .dontAnimate()
                .autoClone();
        return requestOptions;
    }

    @Override
    public void cancelDisplayTask(ImageView imageView) {
        // Cancels any pending load for the view and releases its resource; the app-level manager
        // from getRequestManager can clear requests started through it.
        getRequestManager(imageView).clear(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide requires clearMemory to run on the main thread, so callers must call this from
        // there.
        Glide.get(mContext).clearMemory();
    }

    @Override
    public void clearDiskCache() {
        // Observable.empty() completes at once, and observeOn moves that completion to the io
        // scheduler, so clearDiskCache runs on a background thread as Glide requires; nothing
        // waits for it to finish.
        Observable.empty()
                .observeOn(Schedulers.io())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        Glide.get(mContext).clearDiskCache();
                    }
                })
                .subscribe();

    }

    @Override
    public void stop() {
        // Stops the application-level manager's requests, then tearDown discards the Glide
        // singleton; a later Glide call builds a fresh instance.
        Glide.with(mContext).onStop();
        Glide.tearDown();
    }

    @Override
    public void picCompress(final String fileSrc, final String fileCopy, final Context context, final IFileCompressListener listener, final int size) {
        WinLog.t();
        // Luban compresses fileSrc asynchronously after launch() into the UtilsDir image
        // directory, leaving files under the size threshold given to ignoreBy uncompressed.
        Luban.with(context)
                .load(fileSrc)
                .setTargetDir(UtilsDir.getImgPath())
                .ignoreBy(size)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Every output is named fileCopy regardless of the source name, so
                        // repeated calls with the same fileCopy write to the same file in the
                        // target directory.
                        return fileCopy;
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onStart();
                        }
                        WinLog.t();
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (listener != null) {
                            listener.onSuccess(file);
                        }
                        WinLog.t();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                        WinLog.t();
                    }
                }).launch();
    }



    @Override
    public void nimdisplayImageCenterCropBitmap(Context context, String uri, final ImageView target,
            int defaultImage) {
        if (target == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop();
        // The return value can be dropped because a new RequestOptions without autoClone is
        // changed in place by placeholder.
        options.placeholder(defaultImage);
        Glide.with(context).asBitmap().load(uri).apply(options).into(target);
    }

    @Override
    public void nimdisplayImage(Context context, String path, int defaultImageResId, ImageView target) {
        if (target == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        RequestOptions myOptions = new RequestOptions()
                .error(defaultImageResId)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(path)
                .apply(myOptions)
                .dontAnimate()
                .into(target);
    }

    @Override
    public void nimloadImage(Context context, String path, int width, int height,
            final IWinImageLoader.NimImageLoadListener listener) {
        // The CustomTarget asks Glide for a bitmap of width by height; only success reaches the
        // listener, so a failed load produces no callback at all.
        Glide.with(context).asBitmap().load(path).into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadSuccess(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }


            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public void nimdisplayImage(Activity activity, String uri, ImageView target) {
        if (target == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        Glide.with(activity).load(uri).into(target);
    }

    @Override
    public void nimdisplayImage(Context context, File path, ImageView target) {
        if (target == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        Glide.with(context).load(path).into(target);
    }

    @Override
    public void nimdisplayResId(Context context, int resId, ImageView target) {
        if (target == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        Glide.with(context).load(resId).into(target);
    }

    private RequestManager getRequestManager(ImageView imageView) {
        // Both overloads ignore their argument and return the application-context manager, so
        // requests made through them aren't paused or cancelled with an activity or fragment.
        return Glide.with(mContext);
    }

    private RequestManager getRequestManager(Context context) {
        return Glide.with(mContext);
    }

    @Override
    public void nimdisplayImage(Context context, String uri, final ImageView target, int targetWidth,
            int targetHeight, int placeholderResId, int errorResId) {
        if (target == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(),
                        new RoundedCorners(UtilsScreen.dip2px(WinBase.getApplicationContext(), 4)))
                .override(targetWidth, targetHeight)
                .dontAnimate();

        // The uri string is treated as a local file path and turned into a file Uri; CenterCrop
        // runs before RoundedCorners so the corners are rounded on the cropped image.
        RequestBuilder<Drawable> builder = Glide.with(context)
                .asDrawable()
                .apply(options)
                .load(Uri.fromFile(new File(uri)));
        builder.into(target);
    }

    @Override
    public void nimdisplayImage(Context context, String uri, final ImageView target, int targetWidth,
            int targetHeight, final NimLoadListener listener) {
        if (target == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        RequestOptions options = new RequestOptions()
                .error(0)
                .placeholder(0)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .disallowHardwareConfig();

        RequestBuilder<Drawable> builder = Glide.with(context)
                .asDrawable()
                .apply(options)
                .load(Uri.fromFile(new File(uri)))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                            boolean isFirstResource) {
                        // Returning false on both callbacks keeps Glide's default handling, so the
                        // drawable is still set on target; only success is reported to the
                        // listener.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadSuccess();
                        }
                        return false;
                    }
                });
        builder.into(target);
    }


    @Override
    public void nimdownloadImage(Context context, String url, final NimLoadListener listener) {
        RequestOptions options = new RequestOptions()
                .error(0)
                .placeholder(0)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .disallowHardwareConfig();

        // Resolves the local file through Glide and reports when it is available; no file is
        // handed to the listener and a failure goes unreported.
        Glide.with(context)
                .asFile()
                .apply(options)
                .load(Uri.fromFile(new File(url)))
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target,
                            boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource,
                            boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadSuccess();
                        }
                        return true;
                    }
                }).submit();
    }

    @Override
    public void nimclearRequest(View target) {
        // Glide.with(View) picks the manager of the view's fragment or activity, so this clears a
        // request started from that lifecycle.
        Glide.with(target).clear(target);
    }

    @Override
    public void nimclearMemoryCache() {
        Glide.get(WinBase.getApplicationContext()).clearMemory();
    }

    @Override
    public void nimdisplayAlbumThumb(ImageView target, String uri, int resourceId) {
        if (target == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        // Album thumbnails are center-cropped and then rounded with the default radius from
        // createRounded.
        displayAlbum(target, uri, createRounded(), resourceId);
    }

    @Override
    public void nimdisplayVideo(ImageView target, String uri, int placeHolderresourceId,
            int errorPlaceHolder) {
        // An empty uri returns silently before the view is checked, so no toast is shown for it
        // even when target is null.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        if (target == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        Context context = target.getContext();
        RequestOptions options = new RequestOptions()
                .error(errorPlaceHolder)
                .placeholder(placeHolderresourceId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();
        Glide.with(context).asDrawable().apply(options).load(uri).into(target);
    }

    @Override
    public void nimdisplayVideo(ImageView target, Uri uri, int placeHolderresourceId) {
        if (target == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        if (uri == null) {
            return;
        }
        Glide.with(target.getContext()).asDrawable().apply(new RequestOptions()
                .error(placeHolderresourceId)
                .placeholder(placeHolderresourceId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CenterCrop())).load(uri).into(target);
    }

    @Override
    public void displayImage(Context context, File path, ImageView target, int corner) {
        if (target == null) {
            WinToast.appendB(new WinToastParam().setMsg("imageview == null"));
            return;
        }
        // RoundedCorners takes its radius in pixels; a corner of 0 or less leaves the image
        // square.
        RequestOptions options = corner > 0 ? RequestOptions.bitmapTransform(new RoundedCorners(corner)) : new RequestOptions();
        // Safe to drop the return value: these options aren't auto-cloned, so the call changes
        // them in place. Skipping both caches makes an edited file at the same path show its new
        // contents.
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

        RequestBuilder<Drawable> builder = Glide.with(context).load(path).apply(options);
        builder.into(target);
    }

    private Transformation<Bitmap> createRounded() {
        // Default radius of 4, converted by UtilsScreen.dip2px in the overload below.
        return createRounded(4);
    }

    private Transformation<Bitmap> createRounded(int radius) {
        return new RoundedCorners(UtilsScreen.dip2px(WinBase.getApplicationContext(), radius));
    }

    private void displayAlbum(ImageView target, String uri, Transformation<Bitmap> transformation,
            int resourceId) {
        Context context = target.getContext();
        RequestOptions options = new RequestOptions()
                .error(resourceId)
                .placeholder(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        RequestOptions requestOptions;
        // With a transformation, CenterCrop runs first and the given transform second; with null,
        // only the crop is applied.
        if (transformation != null) {
            requestOptions = options.transforms(new CenterCrop(),
                    transformation);
        } else {
            requestOptions = options.transform(new CenterCrop());
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable().
                apply(requestOptions).
                load(Uri.fromFile(new File(uri)));
        requestBuilder.into(target);
    }


}
