/*
 * Defines the image-loading contract that ImageManager forwards to. It covers displaying images
 * into views and loading bitmaps, with results delivered through IImageLoadingListener callbacks.
 * It also covers resolving file, asset and resource URIs, computing ImageSize values, compressing
 * pictures, and controlling caches and running tasks. The nim-prefixed methods form a second
 * family with their own simpler callback types, which are declared inside this interface.
 */
package zct.hsgd.winbase.libadapter.winimageloader;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

import zct.hsgd.winbase.file.IFileCompressListener;

public interface IWinImageLoader {
    void init();

    boolean isInited();

    void displayImage(String uri, ImageView imageView);
    void displayImage(String uri, ImageView imageView, ImageOptions options);
    /**
     * Unlike the displayImage overloads, this takes any View rather than only an ImageView,
     * together with a listener.
     */
    void displayImageToView(String uri, View view, ImageOptions options, IImageLoadingListener listener);
    void displayImage(String uri, ImageView imageView, ImageOptions options, int animResId);
    void displayImage(String uri, ImageView imageView, ImageOptions options, IImageLoadingListener listener, int round);
    void displayImage(String uri, ImageView imageView, IImageLoadingListener listener);
    /**
     * Takes the image source as an untyped Object rather than a URI string; which types are
     * accepted is left to the implementation.
     */
    void displayImage(Object playerMenu, ImageView imageView, ImageOptions options, IImageLoadingListener listener);
    void displayImage(String uri, ImageView imageView, ImageOptions options, IImageLoadingListener listener, IImageLoadingProgressListener progressListener);
    
    void displayImage(String url, ImageView imageView, ImageOptions options, IImageLoadingListener listener);
    void loadImage(String uri, IImageLoadingListener listener);
    void loadImageWithoutCache(String url, IImageLoadingListener listener);
    void loadImage(String url, ImageOptions options, IImageLoadingListener listener);
    void loadImage(String url, ImageSize targetImageSize, IImageLoadingListener listener);
    void loadImage(String url, ImageSize targetImageSize, ImageOptions options, IImageLoadingListener listener);
    void loadImage(Context context,String url, ImageSize targetImageSize, IImageLoadingListener listener);
    void loadImage(Context context,String url, ImageSize targetImageSize, ImageOptions options, IImageLoadingListener listener);
    /**
     * The only method here that hands back raw data as an InputStream instead of a Bitmap, File or
     * view update.
     */
    InputStream downloaderImage(Context context, String apkFileName, int type, int resId);
    void imageDownloadOnly(Context context,int type,String filePath);
    String getFileUri(String drawable);
    Bitmap getFileUriByAssets(String filePath);
    String getResourcesUri(int drawableId);

    File getImageFile(String imageUrl);
    /**
     * Reports its outcome through the IFileCompressListener rather than through a return value.
     */
    void picCompress(String imageUrl, String uri, Context context,
                            IFileCompressListener iCompress, int type);
    /**
     * Three ways to obtain an ImageSize: from a url string, from an explicit width and height, or
     * from a width plus an encode string.
     */
    ImageSize getImageSize(Resources charge, String url);
    ImageSize getImageSize(Resources charge, int width, int height);
    ImageSize getImageSize(Resources charge, int width, String encode);

    void cancelDisplayTask(ImageView imageView);

    void clearMemoryCache();
    void clearDiskCache();
    void stop();
    void pause();
    void resume();
    void recycleBitMap(Bitmap bm);

    /**
     * Outcome-only callback that reports success or failure without a Bitmap; nimdisplayImage and
     * nimdownloadImage use it.
     */
    interface NimLoadListener{
        void onLoadSuccess();
        void onLoadFailed();
    }

    /**
     * Delivers the decoded Bitmap on success but declares no failure method.
     */
    interface NimImageLoadListener {
        void onLoadSuccess(Bitmap bitmap);
    }

    void nimdisplayImage(Context context, String url, ImageView view, int width, int height, NimLoadListener listener);
    void nimdownloadImage(Context context, String src, NimLoadListener listener);
    void nimclearRequest(View view);
    void nimclearMemoryCache();

    void nimdisplayAlbumThumb(ImageView imageView, String thumbPath, int thumbSize);
    void nimdisplayVideo(final ImageView imageView, final String path, final int width, final int height);
    void nimdisplayVideo(ImageView imageView, Uri path, final int thumbSize);

    void nimdisplayImageCenterCropBitmap(Context context, String uri, final ImageView imageView, int thumbSize);
    void nimdisplayImage(Context context, String path, int defaultRes, ImageView imageView);

    void nimloadImage(Context context, String url, int width, int height, NimImageLoadListener listener);

    void nimdisplayImage(Activity activity, String imageUri, final ImageView imageView);

    void nimdisplayResId(Context context, int resId, ImageView view);

    void nimdisplayImage(Context context,String path, ImageView view, final int errorId, final int corner, final int placeHolderId, final int defaultError);

    void displayImage(Context context, File url, ImageView imageView, int round);

    void nimdisplayImage(Context context,File file, final ImageView imageView);

}
