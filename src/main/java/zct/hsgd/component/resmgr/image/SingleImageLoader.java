/*
 * Loads one image as a Bitmap for a caller's ISimpleImageLoaderCallback and reports the result
 * with a short string of digits tracing which branches ran. When UtilsPermission.storagePermission
 * is true, loadImageByUrl hands the URI straight to ImageManager, and mImageLoadListener reports
 * the result. Otherwise it may rewrite the URI by locale and looks for a cached file. It loads a
 * cached file through loadLocalImage, or downloads the image on a background thread into the cache
 * path and then loads that file. The callback is held weakly in mCallbackRef and read by every
 * listener. mRetry is shared by all retries of the current request.
 */
package zct.hsgd.component.resmgr.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 自定义imageloader类; 支持本地 与 web图片地址加载
 */
public class SingleImageLoader {
    private String mUri; //加载图片url
    private ImageOptions mOptions; //图片加载选项
    private ImageSize mImageSize; //图片加载大小
    /**
     * Counts retries of loadLocalImage after a failed or cancelled load; loadImageByUrl sets it
     * back to 0.
     */
    private int mRetry = 0; //加载图片失败重试次数
    private static final int CONNECT_TIMEOUT = 10000; //连接超时
    private static final int READ_TIMEOUT = 30000; //读取超时
    /**
     * Every listener calls get() on this reference before reporting, so once the callback has been
     * collected, results are dropped silently.
     */
    private WeakReference<ISimpleImageLoaderCallback> mCallbackRef;

    /**
     * 加载图片
     *
     * @param imageSize 指定加载图片大小
     * @param options   加载图片选项
     * @param callback  加载图片完成监听
     */
    public void loadImageByUrl(String uri, ImageSize imageSize,
                               ImageOptions options, final ISimpleImageLoaderCallback callback) {
        // Collects the digit trace passed as the second callback argument. For example, a cache
        // hit that decodes successfully appends 1, 2, 3, 7 and 9, giving "12379".
        StringBuffer sBuffers = new StringBuffer();
        if (TextUtils.isEmpty(uri)) {
            WinLog.t(uri);
            // An empty or null URI reports a null bitmap with trace "0" and returns before
            // mCallbackRef or mRetry is touched.
            callback.onLoadImageComplete(null,  sBuffers.append(0).toString());
            return;
        }
        mCallbackRef = new WeakReference<>(callback);
        mRetry = 0;

        // When this check returns true, loading goes straight through ImageManager without the
        // cache file. A completed or failed load reaches the callback; mImageLoadListener
        // ignores cancel.
        if (UtilsPermission.storagePermission(WinBase.getApplicationContext())) {
            ImageManager.getInstance().loadImageWithoutCache(uri, mImageLoadListener);
            return;
        }

        // For a non-Chinese default locale this may swap the URI for a language-specific one, so
        // the cache lookup and download both use the rewritten URL.
        final String sFinalUrl = getUrlString(uri);
        String imagePath = ResourceImageHelper.getCachedImagePath(sFinalUrl);
        sBuffers.append(1);
        // A non-empty cached path skips the network entirely; the 2 is appended as the buffer is
        // passed in.
        if (!TextUtils.isEmpty(imagePath)) {
            loadLocalImage(imagePath, imageSize, options, sBuffers.append(2));
        } else {
            sBuffers.append(10);
            if (!UtilsNetwork.isNetworkConnected(WinBase.getApplicationContext()))
            {
                WinLog.t(sFinalUrl);
                // Without a network connection the callback gets a null bitmap with trace "11011":
                // the 1, then 10, then 11.
                callback.onLoadImageComplete(null, sBuffers.append(11).toString());
                return;
            }
            // The download thread reads these fields when it runs, not the local arguments, so
            // they must be set before start().
            mUri = sFinalUrl;
            mOptions = options;
            mImageSize = imageSize;

            //图片缓存路径不存在，从网络上加载
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 10 is the value of Process.THREAD_PRIORITY_BACKGROUND, which keeps the
                        // download from competing with the UI thread; a failure here is only
                        // logged.
                        android.os.Process.setThreadPriority(10);
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                    OutputStream out = null;
                    File imageFile = null;
                    InputStream bitmap = null;
                    try {
                        bitmap = ImageManager.getInstance().downloaderImage(
                                WinBase.getApplication(), mUri,
                                CONNECT_TIMEOUT, READ_TIMEOUT);
                        // Writes the stream to the path the cache helper gives for this URL, in 4
                        // KB chunks until read returns -1.
                        imageFile = new File(ResourceImageHelper.getImagePath(mUri));
                        out = new FileOutputStream(imageFile);
                        byte[] data = new byte[1024 * 4];
                        int mark;
                        while ((mark = bitmap.read(data)) != -1) {
                            out.write(data, 0, mark);
                        }
                        out.flush();
                        WinLog.t("save file: "
                                + ResourceImageHelper.getImagePath(mUri) + " success !!");
                        WinLog.t();
                        sBuffers.append(12);
                        String path = ResourceImageHelper.getImagePath(mUri);
                        // The saved file then goes through the same sizing, decoding and retry
                        // path as a cache hit.
                        loadLocalImage(path, mImageSize, mOptions, sBuffers);
                    } catch (Exception e) {
                        WinLog.e(e);
                        // Removes the partly written file, so an incomplete download does not stay
                        // at the cache path.
                        if (imageFile != null) {
                            imageFile.delete();
                        }
                        final ISimpleImageLoaderCallback ncallback = mCallbackRef.get();
                        if (ncallback != null) {
                            WinLog.t(sFinalUrl);
                            ncallback.onLoadImageComplete(null, sBuffers.toString());
                            // 14 is appended only after the callback has received the string, so
                            // it is not part of the reported trace.
                            sBuffers.append(14);
                        } else {
                            sBuffers.append(13);
                            return;
                        }
                    } finally {
                        // Runs on success and failure alike, so both the file stream and the
                        // download stream are closed.
                        UtilsClose.close(out);
                        UtilsClose.close(bitmap);
                    }
                }
            }).start();
        }
    }

    @NonNull
    private String getUrlString(String uri) {
        // Compares language codes only, so any Chinese variant keeps the URI unchanged.
        String systemLanguage = Locale.getDefault().getLanguage();
        if (Locale.CHINESE.getLanguage().equals(systemLanguage))
            return uri;
        StringBuilder nUri = new StringBuilder();
        String squareUrl = NaviHelper.getInstance(null).getSquareUrl();
        if (!TextUtils.isEmpty(squareUrl)) {
            // For example, with language "en" and a URI ending in "pic.png", the result is the
            // square URL followed by "en_pic.png".
            nUri.append(squareUrl).append(systemLanguage).append("_").append(getImageName(uri));
        } else
            nUri.append(uri);
        return nUri.toString();
    }

    private String getImageName(String uri) {
        Uri mUri = Uri.parse(uri);
        // Only the final path segment is used, so query parameters and earlier directories are
        // dropped from the image name.
        return mUri.getLastPathSegment();
    }

    private void loadLocalImage(final String path, final ImageSize imageSize, final ImageOptions options, final StringBuffer buffer) {
        // Converts the local path into the form ImageManager.loadImage accepts.
        String filePath = ImageManager.getInstance().getFileUri(path);
        WinLog.t("loading url:" + filePath);
        buffer.append(3);
        // Picks the decode size. A height of 0 means that ImageManager computes the height from
        // the given width, a null size means that it computes the size from the file alone, and
        // any other size is used as given.
        ImageSize mImageSize = null;
        if (imageSize != null) {
            if (imageSize.getHeight() == 0)
                mImageSize = ImageManager.getInstance().getImageSize(WinBase.getApplication().getResources(), imageSize.getWidth(), path);
            else
                mImageSize = imageSize;
        } else {
            mImageSize = ImageManager.getInstance().getImageSize(WinBase.getApplication().getResources(), path);
        }

        // Caps the decode width at the screen width by recomputing the size from the file with the
        // screen width.
        if (mImageSize.getWidth() > UtilsScreen.getScreenWidth(WinBase.getApplicationContext())) {
            mImageSize = ImageManager.getInstance().getImageSize(WinBase.getApplication().getResources()
                    , UtilsScreen.getScreenWidth(WinBase.getApplicationContext()), path);
        }

        final ImageSize finalMImageSize = mImageSize;
        ImageManager.getInstance().loadImage(filePath, finalMImageSize, options, new IImageLoadingListener() {
            @Override
            public void onLoadingStarted(String uri, View view) {
            }

            @Override
            public void onLoadingFailed(String uri, View view,
                                        FailReason failReason) {
                ISimpleImageLoaderCallback callback = mCallbackRef.get();
                // mRetry is per instance and reset by each loadImageByUrl call, so with the
                // post-increment check at most three retries follow the first attempt, 0 through 2,
                // in total across failures and cancels.
                if (mRetry++ <= 2) {
                    buffer.append(4);
                    // Retries with the original imageSize, not the computed one, so the size is
                    // worked out again on each attempt. Each retry adds 4 then 3 to the trace.
                    loadLocalImage(path, imageSize, options, buffer);
                } else {
                    buffer.append(5);
                    if (callback != null) {
                        WinLog.t(uri);
                        buffer.append(6);
                        // After the retries run out the callback receives a null bitmap. For
                        // example, four failures in a row on a cache hit give "1234343434356".
                        callback.onLoadImageComplete(null, buffer.toString());
                    }
                }
            }

            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                WinLog.t(uri);
                ISimpleImageLoaderCallback callback = mCallbackRef.get();
                if (callback != null) {
                    buffer.append(7);
                    WinLog.t(uri);
                    // A completed load with a null bitmap is marked 8 rather than 9 and is still
                    // passed to the callback as it is.
                    if (bitmap == null)
                        buffer.append(8);
                    else
                        buffer.append(9);
                    callback.onLoadImageComplete(bitmap, buffer.toString());
                }
            }

            @Override
            public void onLoadingCancelled(String uri, View view) {
                WinLog.t(uri);
                // Cancels use the same mRetry counter as failures, so a mix of both is limited to
                // the same three retries, and a cancel retry adds no 4 to the trace.
                if (mRetry++ <= 2) {
                    loadLocalImage(path, imageSize, options, buffer);
                } else {
                    ISimpleImageLoaderCallback callback = mCallbackRef.get();
                    if (callback != null) {
                        callback.onLoadImageComplete(null, buffer.toString());
                    }
                }
                // Appended after the retry or the callback has run, so a callback reached from
                // this branch does not see this 10.
                buffer.append(10);
            }
        });
    }

    /**
     * Serves the storage-permission path with fixed messages instead of a digit trace. Started and
     * cancelled events are ignored, so a cancelled load never reaches the callback. It is created
     * with the instance and reused by every call.
     */
    private IImageLoadingListener mImageLoadListener = new IImageLoadingListener()
    {
        @Override
        public void onLoadingStarted(String uri, View view)
        {

        }

        @Override
        public void onLoadingFailed(String uri, View view, FailReason failReason)
        {
            ISimpleImageLoaderCallback callback = mCallbackRef.get();
            if (callback != null) {
                callback.onLoadImageComplete(null, "load image from network failed");
            }
        }

        @Override
        public void onLoadingComplete(String uri, View view, Bitmap bitmap)
        {
            ISimpleImageLoaderCallback callback = mCallbackRef.get();
            if (callback != null) {
                callback.onLoadImageComplete(bitmap, "load image from network");
            }
        }

        @Override
        public void onLoadingCancelled(String uri, View view)
        {

        }
    };

}
