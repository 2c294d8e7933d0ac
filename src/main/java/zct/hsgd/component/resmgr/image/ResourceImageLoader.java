/*
 * Loads resource images for a product and its children and records each image by file name in a
 * shared map. It reports each image's result and the whole job's result through
 * IImageLoaderCallback on the main thread. Each public load method resolves URLs, registers them
 * with addRecorde under mLock, starts a load for each newly registered one, then calls checkJob. A
 * load either decodes a cached file or starts an ImageDownloadThread, and decoding ends in
 * mImageLoadingListener, which marks the record SUCCESS or FAILED. When every record is SUCCESS or
 * FAILED, RESULT_LOAD_DOWNLOAD_FINISH is posted and the state becomes RES_LOAD_STATE_FINISH.
 * Outside the Chinese locale, URLs are rewritten with a language prefix, and the prefix is
 * stripped from URLs handed back to the callback.
 */
package zct.hsgd.component.resmgr.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsStringUrl;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Records persist across calls until clearMemoryCache or release, so a URL that is already loaded
 * or still pending is not fetched again by a later request.
 */
public class ResourceImageLoader {
    /**
     * RESULT_LOAD_IMAGE_SUCCESS and RESULT_LOAD_IMAGE_FAILED are sent through onLoadImageComplete,
     * while DOWNLOAD_FINISH, NO_NETWORK and NO_VALID_IMAGE are sent through onLoadJobComplete.
     */
    public static final int RESULT_LOAD_BASE = 0x96; // 150

    public static final int RESULT_LOAD_IMAGE_SUCCESS = RESULT_LOAD_BASE + 0; // 150
    public static final int RESULT_LOAD_IMAGE_FAILED = RESULT_LOAD_BASE + 1; // 151

    public static final int RESULT_LOAD_LOADER_BUSY = RESULT_LOAD_BASE + 0xA; // 160
    public static final int RESULT_LOAD_NO_NETWORK = RESULT_LOAD_BASE + 0xB; // 161
    public static final int RESULT_LOAD_DOWNLOAD_FINISH = RESULT_LOAD_BASE + 0xC; // 162
    public static final int RESULT_LOAD_NO_VALID_IMAGE = RESULT_LOAD_BASE + 0xD; // 163

    /** Connection timeout. */
    private static final int CONNECT_TIMEOUT = 10000;
    /** Read timeout. */
    private static final int READ_TIMEOUT = 30000;

    /**
     * Job state guarded by mLock: IDLE from construction, LOADING as soon as a load starts, FINISH
     * once a job result has been posted; the listener checks for FINISH so one job is not reported
     * twice.
     */
    enum ResLoaderState {
        RES_LOAD_STATE_BASE,
        RES_LOAD_STATE_IDLE,
        RES_LOAD_STATE_LOADING,
        RES_LOAD_STATE_FINISH,
    }

    /**
     * isFinished compares ordinals and treats every status before RES_IMAGE_LOADING_FAILED as
     * pending, so the declaration order must be kept with the two end states last.
     */
    public enum ResImageLoadingStatus {
        RES_IMAGE_DOWNLOAD_BASE,
        RES_IMAGE_BEFORE_LOADING,
        RES_IMAGE_LOADING,
        RES_IMAGE_LOADING_FAILED,
        RES_IMAGE_LOADING_SUCCESS,
    }

    /**
     * Record of one image file kept in mLoadedRecords: its current status and, after a successful
     * load, the decoded bitmap.
     */
    private static class ImageFileLoadRecoder {
        private ResImageLoadingStatus mStatus;
        private Bitmap mBmp;

        public ImageFileLoadRecoder() {

        }

        public ResImageLoadingStatus getFileStatus() {
            return mStatus;
        }

        public void setFileStatus(ResImageLoadingStatus status) {
            this.mStatus = status;
        }

        public Bitmap getLoadedImage() {
            return mBmp;
        }

        /**
         * Called only from changeStatus on success, so a failed reload leaves the previous bitmap
         * in place.
         */
        public void setLoadedImage(Bitmap bitmap) {
            Bitmap tmp = mBmp;
            mBmp = bitmap;
            if (tmp != null && !tmp.isRecycled()) {
                tmp.sameAs(bitmap);
            }
        }
    }

    /**
     * Read when each posted action runs, not when it is posted, so clearing it through release
     * silences results already queued.
     */
    private IImageLoaderCallback mCallback;

    private Context mContext;
    /**
     * Guards mLoaderState and the job flow; where both locks are held, mLock is taken before
     * mLoadedRecords, as when the load methods call addRecorde and isFinished.
     */
    private final Object mLock = new Object();
    private ResLoaderState mLoaderState;
    /**
     * Keyed by the file name of the language-adjusted URL, so two URLs with the same file name
     * share one record; guarded by its own monitor.
     */
    private final HashMap<String, ImageFileLoadRecoder> mLoadedRecords
            = new HashMap<String, ImageFileLoadRecoder>();// 加载文件的状态

    protected ImageManager mImageManager;

    /**
     * Only the application context is kept, so the loader holds no Activity.
     */
    public ResourceImageLoader(Context context) {
        mContext = context.getApplicationContext();
        mImageManager = ImageManager.getInstance();
        mLoaderState = ResLoaderState.RES_LOAD_STATE_IDLE;
    }

    /**
     * Strips the language prefix that getUrlString adds, for URLs reported back to the callback.
     * With language en, "x/en_a.png" splits into "x/" and "a.png" and becomes "x/a.png"; a URL
     * without "en_" is returned unchanged, and only the first two split parts are joined.
     */
    private String decodeUriWithOutLan(String load){
        String lang = Locale.getDefault().getLanguage();
        if(load.contains(lang+"_")){
            String[] loadArr = load.split(lang+"_");
            load = loadArr[0]+loadArr[1];
        }
        return load;
    }

    public void setImageLoaderCallback(IImageLoaderCallback callback) {
        mCallback = callback;
    }

    /**
     * Loads one image of the given type; when its URL is empty, or is already recorded and has not
     * failed, nothing new starts and checkJob decides what to report.
     */
    public void loadImageByType(ResourceObject resourceObject,
                                final ResourceImageHelper.ResourceImageType type,
                                final ImageSize imageSize,
                                final ImageOptions options) {
        final String uri;
        boolean isLoading = false;
        uri = ResourceImageHelper.getImageUrl(resourceObject, type);

        // The state changes to LOADING before the load starts, so a result reported during the
        // load is not overwritten and checkJob sees it.
        synchronized (mLock) {
            WinLog.t();
            if (addRecorde(uri)) {
                isLoading = true;
                mLoaderState = ResLoaderState.RES_LOAD_STATE_LOADING;
                loadImageByUrl(uri, imageSize, options);
            }
            WinLog.t();
            checkJob(isLoading);
        }
    }

    /**
     * 检测当前任务是否完成，如果所有的任务都已经完成，则调用任务结束
     */
    private void checkJob(boolean isLoading) {

        synchronized (mLock) {
            // Case one: records exist, all are SUCCESS or FAILED, and no finish was posted yet.
            // The empty Observable completes on the main thread, which runs the action there, and
            // the state is set to FINISH so the listener does not post it again.
            if (isValidJob() && isFinished() && mLoaderState != ResLoaderState.RES_LOAD_STATE_FINISH) {
                Observable.empty()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action(){

                            @Override
                            public void run() throws Exception {

                                if (mCallback != null) {
                                    mCallback.onLoadJobComplete(ResourceImageLoader.RESULT_LOAD_DOWNLOAD_FINISH);

                                    WinLog.t();
                                }
                            }
                        })
                        .subscribe();

                mLoaderState = ResLoaderState.RES_LOAD_STATE_FINISH;
                return;
            }
        }

        // Case two: this call started nothing and the job had already finished, for example when
        // every requested URL was loaded earlier, so the completion is posted again and the caller
        // still hears back. Every shown caller already holds mLock here.
        if (!isLoading && isValidJob() && mLoaderState == ResLoaderState.RES_LOAD_STATE_FINISH) {
            WinLog.t();
            Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action(){

                        @Override
                        public void run() throws Exception {
                            WinLog.t();
                            if (mCallback != null) {
                                mCallback.onLoadJobComplete(ResourceImageLoader.RESULT_LOAD_DOWNLOAD_FINISH);

                                WinLog.t();
                            }
                        }
                    })
                    .subscribe();

            mLoaderState = ResLoaderState.RES_LOAD_STATE_FINISH;
            return;
        }

        // Case three: no record exists at all, for example when every URL was empty or the records
        // were cleared, so the caller gets RESULT_LOAD_NO_VALID_IMAGE.
        if (!isValidJob()) {
            WinLog.t();
            Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action(){

                        @Override
                        public void run() throws Exception {

                            WinLog.t();
                            if (mCallback != null) {
                                mCallback.onLoadJobComplete(ResourceImageLoader.RESULT_LOAD_NO_VALID_IMAGE);

                                WinLog.t();
                            }
                        }
                    })
                    .subscribe();

            mLoaderState = ResLoaderState.RES_LOAD_STATE_FINISH;
        }

        // When loads are still pending, none of the cases apply; the finish is posted later by
        // whichever path marks the last record.
        WinLog.t();
    }

    /**
     * 下载一个产品所有的缩略图、详情图
     */
    public void loadAllImage(ResourceObject resourceObject, ImageSize imageSize, ImageOptions options) {
        // Every image type from res through all, in the declaration order of ResourceImageType;
        // types with no URL are skipped.
        EnumSet<ResourceImageHelper.ResourceImageType> enumSet
                = EnumSet.range(ResourceImageHelper.ResourceImageType.res, ResourceImageHelper.ResourceImageType.all);

        String uri = null;
        ArrayList<String> uriList = new ArrayList<String>();
        boolean isLoading = false;

        synchronized (mLock) {

            WinLog.t();
            for (ResourceImageHelper.ResourceImageType item : enumSet) {
                uri = ResourceImageHelper.getImageUrl(resourceObject, item);

                if (TextUtils.isEmpty(uri)) {
                    continue;
                }

                // URLs are registered first and loaded afterwards, so a URL that appears under two
                // types loads once.
                if (addRecorde(uri)) {
                    uriList.add(uri);
                    WinLog.t();
                }
            }

            WinLog.t();
            // Setting LOADING clears a FINISH left by an earlier job, so the listener can post
            // this job's finish.
            for (String itemUri : uriList) {
                isLoading = true;
                mLoaderState = ResLoaderState.RES_LOAD_STATE_LOADING;
                loadImageByUrl(itemUri, imageSize, options);
                WinLog.t();
            }

            checkJob(isLoading);
        }
    }

    /**
     * 下载一个产品所有的缩略图、详情图
     */
    public void loadAllImage(ResourceObject resourceObject, SparseArray<ImageSize> imageSizes, ImageOptions options) {
        // Same as the overload above, but each type's size is looked up in imageSizes by the
        // type's ordinal. A missing entry gives null, and loadLocalImage then lets ImageManager
        // work out the size.
        EnumSet<ResourceImageHelper.ResourceImageType> enumSet =
                EnumSet.range(ResourceImageHelper.ResourceImageType.res, ResourceImageHelper.ResourceImageType.all);

        String uri;
        boolean isLoading = false;
        synchronized (mLock) {
            HashMap<String, ImageSize> imageSizeHashMap = new HashMap<String, ImageSize>();
            WinLog.t();
            for (ResourceImageHelper.ResourceImageType item : enumSet) {
                uri = ResourceImageHelper.getImageUrl(resourceObject, item);

                if (!TextUtils.isEmpty(uri) && addRecorde(uri)) {
                    imageSizeHashMap.put(uri, imageSizes.get(item.ordinal()));
                }
            }

            WinLog.t();
            // HashMap iteration has no fixed order, so the images of one product may start in any
            // order.
            for (Map.Entry<String, ImageSize> item : imageSizeHashMap.entrySet()) {
                isLoading = true;
                mLoaderState = ResLoaderState.RES_LOAD_STATE_LOADING;
                loadImageByUrl(item.getKey(), item.getValue(), options);
            }

            checkJob(isLoading);
        }
    }

    /**
     * 获取所有子item的图片，并下载
     */
    public void loadAllChildsImage(ResourceObject resourceObject, ResourceImageHelper.ResourceImageType type
            , ImageSize imageSize, ImageOptions options) {
        String uri;
        ArrayList<String> uriList = new ArrayList<String>();
        boolean isLoading = false;

        WinLog.t();
        synchronized (mLock) {
            ResourceObject object;
            // A child whose data cannot be read (JSONException or NotExistInDBException) is logged
            // and skipped, and the remaining children still load.
            for (String childId : resourceObject.getAllChilds()) {
                try {
                    WinLog.t();

                    object = ResourceObject.get(childId);
                    uri = ResourceImageHelper.getImageUrl(object, type);
                    WinLog.t(uri);
                    if (!TextUtils.isEmpty(uri)) {
                        WinLog.t();
                        if (addRecorde(uri)) {
                            WinLog.t();
                            uriList.add(uri);
                        }
                    }

                } catch (JSONException e) {
                    WinLog.e(e);
                } catch (NotExistInDBException e) {
                    WinLog.e(e);
                }
            }

            WinLog.t();
            for (String itemUri : uriList) {
                WinLog.t(itemUri.toString());
                isLoading = true;
                mLoaderState = ResLoaderState.RES_LOAD_STATE_LOADING;
                loadImageByUrl(itemUri, imageSize, options);
            }

            checkJob(isLoading);
        }
    }

    /**
     * 加载此资源的Action图标（普通与按下状态）
     */
    public void loadAllActionImage(ResourceObject resourceObject, ImageSize imageSize, ImageOptions options) {
        String uri;
        ArrayList<String> uriList = new ArrayList<String>();
        boolean isLoading = false;

        // URLs are gathered before mLock is taken; only those that addRecorde accepts stay in the
        // list.
        uri = ResourceImageHelper.getImageUrl(resourceObject, ResourceImageHelper.ResourceImageType.action_normal);
        if (!TextUtils.isEmpty(uri)) {
            uriList.add(uri);
        }
        uri = ResourceImageHelper.getImageUrl(resourceObject, ResourceImageHelper.ResourceImageType.action_pressed);
        if (!TextUtils.isEmpty(uri)) {
            uriList.add(uri);
        }

        synchronized (mLock) {
            WinLog.t();
            Iterator<String> iterator = uriList.iterator();
            while (iterator.hasNext()) {
                if (!addRecorde(iterator.next())) {
                    iterator.remove();
                }
            }

            WinLog.t();
            for (String itemUri : uriList) {
                isLoading = true;
                mLoaderState = ResLoaderState.RES_LOAD_STATE_LOADING;
                loadImageByUrl(itemUri, imageSize, options);
            }

            checkJob(isLoading);
        }
    }

    /**
     * 获取此资源的所有子item的Action图标
     */
    public void loadAllChildsActionImage(ResourceObject resourceObject, ImageSize imageSize, ImageOptions options) {
        int size = 0;
        String childId;
        ResourceObject child;
        ArrayList<String> uriList = new ArrayList<String>();
        String uri;
        boolean isLoading = false;

        // Children are visited by index up to getAllChilds().size(), and each child adds its
        // normal and pressed action URLs.
        size = resourceObject.getAllChilds().size();

        synchronized (mLock) {
            WinLog.t();
            for (int i = 0; i < size; i++) {
                childId = resourceObject.getChild(i);
                try {
                    child = ResourceObject.get(childId);
                    uri = ResourceImageHelper.getImageUrl(child, ResourceImageHelper.ResourceImageType.action_normal);
                    if (!TextUtils.isEmpty(uri)) {
                        if (addRecorde(uri)) {
                            uriList.add(uri);
                        }
                    }
                    uri = ResourceImageHelper.getImageUrl(child, ResourceImageHelper.ResourceImageType.action_pressed);
                    if (!TextUtils.isEmpty(uri)) {
                        if (addRecorde(uri)) {
                            uriList.add(uri);
                        }
                    }
                } catch (NotExistInDBException e) {
                    WinLog.e(e);
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }

            WinLog.t();
            for (String itemUri : uriList) {
                isLoading = true;
                mLoaderState = ResLoaderState.RES_LOAD_STATE_LOADING;
                loadImageByUrl(itemUri, imageSize, options);
            }

            checkJob(isLoading);
        }
    }

    /**
     * 仅加载Url图片
     */
    public void loadImageByUrl(String url, ImageOptions imageOptions, ImageSize imageSize) {

        // The arguments come in a different order from the private overload. The URL is wrapped in
        // a list and goes through the list version, so an image that is already loaded is reported
        // to the callback again.
        ArrayList<String> list = new ArrayList<String>();
        list.add(url);

        loadImageByUrl(list, imageSize, imageOptions);
    }

    /**
     * 仅加载Url图片
     */
    public void loadImageByUrl(ArrayList<String> keys, ImageSize imageSize, ImageOptions options) {

        // An empty list returns at once without calling checkJob, so no job result is posted.
        if (UtilsCollections.isEmpty(keys)) {
            return;
        }

        boolean isLoading = false;

        ArrayList<String> list = new ArrayList<String>();
        synchronized (mLock) {
            WinLog.t();

            for (String key : keys) {
                // With isAfterNotify true, addRecorde also posts onLoadImageComplete at once for a
                // URL already loaded successfully, while returning false for it.
                if (addRecorde(key, true)) {
                    list.add(key);
                }
            }

            WinLog.t();
            for (String item : list) {
                isLoading = true;
                mLoaderState = ResLoaderState.RES_LOAD_STATE_LOADING;
                loadImageByUrl(item, imageSize, options);
            }

            checkJob(isLoading);
        }
    }

    /**
     * 仅加载Url图片
     */
    public void loadImageByUrl(ArrayList<ImageSize> imageSize, ArrayList<String> keys, ImageOptions options) {
        // imageSize is read at the same index as keys, so it must hold at least as many entries as
        // keys.
        if (UtilsCollections.isEmpty(keys)) {
            return;
        }

        boolean isLoading = false;
        HashMap<String, ImageSize> imageSizeHashMap = new HashMap<String, ImageSize>();
        synchronized (mLock) {
            WinLog.t();

            for (int i = 0; i < keys.size(); i++) {
                if (addRecorde(keys.get(i))) {
                    imageSizeHashMap.put(keys.get(i), imageSize.get(i));
                }
            }

            WinLog.t();
            for (Map.Entry<String, ImageSize> item : imageSizeHashMap.entrySet()) {
                isLoading = true;
                mLoaderState = ResLoaderState.RES_LOAD_STATE_LOADING;
                loadImageByUrl(item.getKey(), item.getValue(), options);
            }

            checkJob(isLoading);
        }
    }

    /**
     * 仅加载Url图片
     */
    private void loadImageByUrl(String uri, ImageSize imageSize, ImageOptions options) {

        // Callers are already inside mLock, and mLock is reentrant, so the nested synchronized
        // block below is allowed.
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        // The language-adjusted URL is used from here on, so the record key, cache lookup and
        // download all match addRecorde's key.
        uri = getUrlString(uri);

        String path = ResourceImageHelper.getCachedImagePath(uri);
        // The record is marked LOADING before any work, so isFinished counts it as pending.
        changeStatus(uri, ResImageLoadingStatus.RES_IMAGE_LOADING, null);
        // A non-empty cached path is decoded directly only when storagePermission reports false;
        // otherwise the image is fetched through ImageDownloadThread, which needs a network
        // connection.
        if (!TextUtils.isEmpty(path) && !UtilsPermission.storagePermission(WinBase.getApplicationContext())) {
            loadLocalImage(path, imageSize, options);
        } else {
            if (UtilsNetwork.isNetworkConnected(mContext.getApplicationContext())) {
                new ImageDownloadThread(uri, imageSize, options, this).start();
            } else {
                // Without a network the record fails at once; if nothing else is pending,
                // RESULT_LOAD_NO_NETWORK is posted as the job result.
                changeStatus(uri, ResImageLoadingStatus.RES_IMAGE_LOADING_FAILED, null);
                WinLog.t();
                synchronized (mLock) {
                    if (isFinished()) {

                        WinLog.t();
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(new Action(){

                                    @Override
                                    public void run() {
                                            WinLog.t();
                                            if (mCallback != null) {
                                                mCallback.onLoadJobComplete(RESULT_LOAD_NO_NETWORK);
                                            }
                                    }
                                })
                                .subscribe();

                        WinLog.t();
                        mLoaderState = ResLoaderState.RES_LOAD_STATE_FINISH;
                    }
                }
            }
        }
    }

    /**
     * Rewrites a URL for the current language. In Chinese it is returned as is. Otherwise, when
     * NaviHelper supplies a square URL, the result is that URL plus the language, an underscore
     * and the last path segment: with language en and ".../img/a.png", the result ends in
     * "en_a.png". With an empty square URL the input is returned.
     */
    @NonNull
    private String getUrlString(String uri) {
        String lang = Locale.getDefault().getLanguage();
        //中文不用差别处理
        if (Locale.CHINESE.getLanguage().equals(lang)) {
            return uri;
        }
        StringBuilder sb = new StringBuilder();
        String squareUrl = NaviHelper.getInstance(mContext).getSquareUrl();
        if (!TextUtils.isEmpty(squareUrl)) {
            sb.append(squareUrl);
            sb.append(lang);
            sb.append("_");
            sb.append(getImageName(uri));
        } else {
            sb.append(uri);
        }
        return sb.toString();
    }

    /**
     * Returns the decoded last path segment, for example "a.png" from ".../img/a.png".
     */
    private String getImageName(String uri) {
        Uri parse = Uri.parse(uri);
        return parse.getLastPathSegment();
    }


    /**
     * 图片资源下载线程
     */
    public static class ImageDownloadThread extends Thread {
        /**
         * Held weakly so a queued download does not keep the loader alive; if the loader was
         * collected before run starts, the thread exits without reporting anything.
         */
        private WeakReference<ResourceImageLoader> mRef;
        private String mUri;
        private ImageOptions mOptions;
        private ImageSize mImageSize;

        public ImageDownloadThread(String uri, ImageSize imageSize, ImageOptions options, ResourceImageLoader loader) {
            mUri = uri;
            mOptions = options;
            mImageSize = imageSize;
            mRef = new WeakReference<ResourceImageLoader>(loader);
        }

        @Override
        public void run() {
            try {
                // Background priority keeps downloads behind the UI thread; a failure to set it is
                // only logged.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            } catch (Exception e) {
                WinLog.e(e);
            }
            // From here on this strong reference keeps the loader alive for the rest of run.
            ResourceImageLoader sResourceLoader = mRef.get();
            if (sResourceLoader == null){
                return;
            }
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                is = sResourceLoader.mImageManager.downloaderImage(sResourceLoader.mContext, mUri, CONNECT_TIMEOUT, READ_TIMEOUT);

                // The download stream is opened before either branch. With storagePermission true
                // the stream is not written, and the URL itself goes to loadLocalImage with a size
                // parsed from the URL when one is found there.
                if (UtilsPermission.storagePermission(WinBase.getApplicationContext())) {
                    ImageSize tmpSize = UtilsStringUrl.getImageSizeByImageUrl(mUri);
                    if (null == tmpSize) {
                        sResourceLoader.loadLocalImage(mUri, mImageSize, mOptions);
                    } else {
                        sResourceLoader.loadLocalImage(mUri, tmpSize, mOptions);
                    }
                } else {
                    //保存到本地文件
                    File file = new File(ResourceImageHelper.getImagePath(mUri));
                    fos = new FileOutputStream(file);
                    // Copies in 4096-byte chunks until read returns -1, then flushes before the
                    // saved file is decoded.
                    byte[] buffer = new byte[4096];
                    int count = 0;
                    while ((count = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }
                    fos.flush();

                    WinLog.t("save file: " + ResourceImageHelper.getImagePath(mUri) + " success !!");

                    WinLog.t();
                    // Decodes the saved file; the result reaches mImageLoadingListener, which sets
                    // the record to SUCCESS or FAILED.
                    sResourceLoader.loadLocalImage(ResourceImageHelper.getImagePath(mUri), mImageSize, mOptions);
                }
            } catch (Exception e) {
                WinLog.e(e);
                // A partly written file would later be taken as cached, so it is removed.
                if (fos != null) {
                    new File(ResourceImageHelper.getImagePath(mUri)).delete();
                }
                // Marks the record FAILED and, if it was the last pending one, posts
                // RESULT_LOAD_DOWNLOAD_FINISH, so a failed download still ends the job.
                sResourceLoader.changeStatus(mUri, ResImageLoadingStatus.RES_IMAGE_LOADING_FAILED, null);
                synchronized (sResourceLoader.mLock) {
                    if (sResourceLoader.isFinished()) {
                        WinLog.t();
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(new Action(){

                                    @Override
                                    public void run() throws Exception {
                                        WinLog.t();
                                        if (sResourceLoader.mCallback != null) {
                                            sResourceLoader.mCallback.onLoadJobComplete(ResourceImageLoader.RESULT_LOAD_DOWNLOAD_FINISH);
                                        }
                                    }
                                })
                                .subscribe();

                        WinLog.t();
                        sResourceLoader.mLoaderState = ResLoaderState.RES_LOAD_STATE_FINISH;
                    }
                }
            } finally {
                // Both streams are closed whether the copy succeeded or failed.
                UtilsClose.close(fos);
                UtilsClose.close(is);
            }
        }
    }

    /**
     * 获取图片资源的Uri
     */
    public String getImageUrl(ResourceObject resourceObject, ResourceImageHelper.ResourceImageType type) {
        return ResourceImageHelper.getImageUrl(resourceObject, type);
    }

    /**
     * 获取已下载过的图片
     */
    public Bitmap getLoadedImage(String uri) {
        // Looks up by the file name of the language-adjusted URL, the same key addRecorde uses;
        // returns null when there is no record, and also when the record holds no bitmap yet.
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        uri = getUrlString(uri);

        String fileName = UtilsFile.getFileName(uri);
        WinLog.t(fileName);
        synchronized (mLoadedRecords) {
            if (mLoadedRecords.containsKey(fileName)) {
                WinLog.t();
                return mLoadedRecords.get(fileName).getLoadedImage();
            }
        }
        WinLog.t();
        return null;
    }

    /**
     * 加载本地图片资源
     */
    private void loadLocalImage(String uri, ImageSize size, ImageOptions options) {
        String url = mImageManager.getFileUri(uri);
        WinLog.t("loading url:" + url);
        ImageSize iSize;
        // Size choice: a given size with height 0 fixes only the width, so ImageManager computes
        // the size from that width and the image; a null size lets ImageManager compute it from
        // the image alone; any other size is used as is.
        if (null != size) {
            if (size.getHeight() == 0) {
                iSize = mImageManager.getImageSize(mContext.getResources(), size.getWidth(), uri);
            } else {
                iSize = size;
            }
        } else {
            iSize = mImageManager.getImageSize(mContext.getResources(), uri);
        }
        // A result wider than the screen is recomputed for the screen width, so a 2000-wide size
        // on a 1080-wide screen is redone at 1080.
        if (iSize.getWidth() > UtilsScreen.getScreenWidth(mContext)) {
            iSize = mImageManager.getImageSize(mContext.getResources(), UtilsScreen.getScreenWidth(mContext), uri);
        }

        // Results arrive through mImageLoadingListener, which updates the records and posts the
        // callbacks.
        mImageManager.loadImage(url, iSize, options, mImageLoadingListener);
    }

    /**
     * Shows only a cached file. With no cached path nothing is displayed, the given listener is
     * never handed to ImageManager, and this loader's records are not touched.
     */
    public void displayImage(String uri, ImageView imageView, ImageOptions options, IImageLoadingListener imageLoadingListener) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        String path = ResourceImageHelper.getCachedImagePath(getUrlString(uri));

        if (!TextUtils.isEmpty(path)) {
            String displayUri;
            displayUri = mImageManager.getFileUri(path);
            mImageManager.displayImage(displayUri, imageView, options, imageLoadingListener);
        }
    }

    /**
     * Shows the cached file when there is one, else loads the language-adjusted URL. Both go
     * through mImageLoadingListener, so the callback receives per-image results and records with
     * matching file names are updated.
     */
    public void displayImage(String uri, ImageView imageView, ImageOptions options) {

        if (TextUtils.isEmpty(uri)) {
            return;
        }
        uri = getUrlString(uri);
        String path = ResourceImageHelper.getCachedImagePath(uri);

        if (!TextUtils.isEmpty(path)) {
            String displayUri;
            displayUri = mImageManager.getFileUri(path);
            mImageManager.displayImage(displayUri, imageView, options, mImageLoadingListener);
        } else {
            mImageManager.displayImage(uri, imageView, options, mImageLoadingListener);
        }
    }

     /**
      * Shared by every load; records are matched by the file name of the URI that ImageManager
      * reports.
      */
     protected IImageLoadingListener mImageLoadingListener = new IImageLoadingListener() {
        @Override
        public void onLoadingStarted(final String uri, View view) {
            WinLog.t("loaded started image uri is: " + uri);
        }

        @Override
        public void onLoadingFailed(final String uri, View view, FailReason failReason) {
            WinLog.t("loaded failed image uri is: " + uri);

            // The record is set to FAILED before anything is posted, so isFinished below counts it
            // as done; the callback gets the URL with the language prefix removed and no bitmap.
            ResourceImageLoader.this.changeStatus(uri, ResImageLoadingStatus.RES_IMAGE_LOADING_FAILED, null);

            WinLog.t();
            Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action(){

                        @Override
                        public void run() throws Exception {
                            WinLog.t(uri);
                            if (mCallback != null) {
                                mCallback.onLoadImageComplete(RESULT_LOAD_IMAGE_FAILED, decodeUriWithOutLan(uri), null);
                            }
                        }
                    })
                    .subscribe();

            WinLog.t();
            // The FINISH check stops a job result from being posted twice when several loads end
            // close together.
            synchronized (mLock) {
                if (isFinished() && mLoaderState != ResLoaderState.RES_LOAD_STATE_FINISH) {
                    Observable.empty()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(new Action(){

                                @Override
                                public void run() throws Exception {
                                    WinLog.t();
                                    if (mCallback != null) {
                                        mCallback.onLoadJobComplete(RESULT_LOAD_DOWNLOAD_FINISH);
                                    }
                                }
                            })
                            .subscribe();

                    mLoaderState = ResLoaderState.RES_LOAD_STATE_FINISH;
                }
            }
        }

        @Override
        public void onLoadingComplete(final String uri, View view, Bitmap loadedImage) {
            WinLog.t("loaded success image uri is: " + uri);
            // The bitmap is stored in the record first, so getLoadedImage can return it when the
            // posted action runs.
            ResourceImageLoader.this.changeStatus(uri, ResImageLoadingStatus.RES_IMAGE_LOADING_SUCCESS, loadedImage);

            WinLog.t(uri);
            Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action(){

                        @Override
                        public void run() {
                            String decodeUri;
                            WinLog.t(uri);
                            if (mCallback != null) {
                                WinLog.t(uri);
                                // decodeUri drops the language prefix for the caller, and
                                // getLoadedImage adds it back through getUrlString, so the file
                                // name it looks up carries the prefix again.
                                decodeUri = decodeUriWithOutLan(uri);
                                mCallback.onLoadImageComplete(RESULT_LOAD_IMAGE_SUCCESS, decodeUri, ResourceImageLoader.this.getLoadedImage(decodeUri));
                            }
                        }
                    })
                    .subscribe();

            WinLog.t();
            synchronized (mLock) {
                if (isFinished() && mLoaderState != ResLoaderState.RES_LOAD_STATE_FINISH) {
                    WinLog.t(uri);
                    Observable.empty()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete( new Action(){

                                @Override
                                public void run() throws Exception {
                                    WinLog.t(uri);
                                    if (mCallback != null) {
                                        mCallback.onLoadJobComplete(RESULT_LOAD_DOWNLOAD_FINISH);
                                    }
                                }
                            })
                            .subscribe();

                    mLoaderState = ResLoaderState.RES_LOAD_STATE_FINISH;
                }
            }
        }

        @Override
        public void onLoadingCancelled(String uri, View view) {
            WinLog.t("loaded cancelled image uri is: " + uri);
        }
    };

    /**
     * 清除已加载图片的记录
     */
    public void clearMemoryCache() {
        // Drops every record and bitmap reference, so the next request for any URL loads it again,
        // and isValidJob is false until something new is recorded.
        synchronized (mLoadedRecords) {
            mLoadedRecords.clear();
        }
    }

    /**
     * Detaches the callback and drops the records; actions already posted read mCallback when they
     * run and then do nothing.
     */
    public void release(){
        mCallback = null;
        synchronized (mLoadedRecords){
            mLoadedRecords.clear();
        }
    }

    /**
     * Returns true only when a load should start: for a new file name, or for one whose last load
     * failed, which is reset to BEFORE_LOADING so it is retried. A record still pending returns
     * false. With isAfterNotify, a record already at SUCCESS also returns false but posts
     * onLoadImageComplete with the caller's URL and the stored bitmap.
     */
    public boolean addRecorde(final String uri, boolean isAfterNotify) {
        WinLog.t();
        if (TextUtils.isEmpty(uri)) {
            WinLog.t();
            return false;
        }

        String fileName = UtilsFile.getFileName(getUrlString(uri));

        WinLog.t();
        synchronized (mLoadedRecords) {
            if (mLoadedRecords.containsKey(fileName)) {
                final ImageFileLoadRecoder sLoadRecoder = mLoadedRecords.get(fileName);
                if (sLoadRecoder.getFileStatus() == ResImageLoadingStatus.RES_IMAGE_LOADING_FAILED) {
                    sLoadRecoder.setFileStatus(ResImageLoadingStatus.RES_IMAGE_BEFORE_LOADING);
                    return true;
                }
                if (isAfterNotify && sLoadRecoder.getFileStatus() == ResImageLoadingStatus.RES_IMAGE_LOADING_SUCCESS) {
                    Observable.empty()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(new Action(){

                                @Override
                                public void run() throws Exception {
                                    if (mCallback != null) {
                                        mCallback.onLoadImageComplete(RESULT_LOAD_IMAGE_SUCCESS, uri, sLoadRecoder.getLoadedImage());
                                    }
                                }
                            })
                            .subscribe();
                }
            } else {
                WinLog.t();
                ImageFileLoadRecoder sLoadRecorder = new ImageFileLoadRecoder();
                sLoadRecorder.setFileStatus(ResImageLoadingStatus.RES_IMAGE_BEFORE_LOADING);
                mLoadedRecords.put(fileName, sLoadRecorder);
                return true;
            }
        }
        return false;
    }

    /**
     * Same rules as the two-argument version without the success notice: a new or failed name
     * returns true, any other existing record returns false, and an empty URL returns false.
     */
    public boolean addRecorde(String uri) {
        WinLog.t();
        if (TextUtils.isEmpty(uri)) {
            WinLog.t();
            return false;
        }

        uri = getUrlString(uri);
        String fileName = UtilsFile.getFileName(uri);

        WinLog.t();
        synchronized (mLoadedRecords) {
            if (mLoadedRecords.containsKey(fileName)) {
                ImageFileLoadRecoder sLoadRecoder = mLoadedRecords.get(fileName);
                if (sLoadRecoder.getFileStatus() == ResImageLoadingStatus.RES_IMAGE_LOADING_FAILED) {
                    sLoadRecoder.setFileStatus(ResImageLoadingStatus.RES_IMAGE_BEFORE_LOADING);
                    return true;
                }
            } else {
                WinLog.t();
                ImageFileLoadRecoder sLoadRecorder = new ImageFileLoadRecoder();
                sLoadRecorder.setFileStatus(ResImageLoadingStatus.RES_IMAGE_BEFORE_LOADING);
                mLoadedRecords.put(fileName, sLoadRecorder);
                return true;
            }
        }
        WinLog.t();
        return false;
    }

    /**
     * The key is taken straight from uri without getUrlString, so callers pass the adjusted URL; a
     * file name with no record is ignored, and a bitmap is kept only for SUCCESS.
     */
    public void changeStatus(String uri, ResImageLoadingStatus status, Bitmap loadedImage) {
        String fileName = UtilsFile.getFileName(uri);

        WinLog.t();
        synchronized (mLoadedRecords) {
            if (mLoadedRecords.containsKey(fileName)) {
                WinLog.t();
                ImageFileLoadRecoder sLoadRecorder = mLoadedRecords.get(fileName);
                sLoadRecorder.setFileStatus(status);
                if (status == ResImageLoadingStatus.RES_IMAGE_LOADING_SUCCESS) {
                    sLoadRecorder.setLoadedImage(loadedImage);
                }
            }
        }
        WinLog.t();
    }

    public boolean isFinished() {
        WinLog.t();
        // An empty record map counts as finished; checkJob tests isValidJob first, so a loader
        // with nothing queued reports no valid image.
        ResImageLoadingStatus status = ResImageLoadingStatus.RES_IMAGE_DOWNLOAD_BASE;
        synchronized (mLoadedRecords) {
            for (ImageFileLoadRecoder item : mLoadedRecords.values()) {
                status = item.getFileStatus();
                // The ordinals are BASE 0, BEFORE_LOADING 1, LOADING 2, FAILED 3 and SUCCESS 4, so
                // any record that is not yet FAILED or SUCCESS returns false right away.
                if (status.ordinal() < ResImageLoadingStatus.RES_IMAGE_LOADING_FAILED.ordinal()) {
                    WinLog.t();
                    return false;
                }
            }
        }
        WinLog.t();
        return true;
    }

    /**
     * True from the first recorded URL until the records are cleared; statuses are not looked at.
     */
    public boolean isValidJob() {
        WinLog.t();
        synchronized (mLoadedRecords) {
            WinLog.t();
            return !mLoadedRecords.isEmpty();
        }
    }

    /**
     * 获取第index个子item的图片uri
     */
    public String getloadChildImageUri(ResourceObject resourceObject, ResourceImageHelper.ResourceImageType type,
                                       ImageSize imageSize, ImageOptions options, int index) {
        String uri;

        WinLog.t();
        // Returns the child's image URL without recording or loading it; returns null for an empty
        // child id or when the child cannot be read.
        String childId = resourceObject.getChild(index);
        if (TextUtils.isEmpty(childId)) {
            return null;
        }

        try {
            WinLog.t();
            ResourceObject object = ResourceObject.get(childId);
            uri = ResourceImageHelper.getImageUrl(object, type);
            WinLog.t(uri);
            return uri;
        } catch (JSONException e) {
            WinLog.e(e);
        } catch (NotExistInDBException e) {
            WinLog.e(e);
        }

        WinLog.t();
        return null;
    }

    /**
     * 下载第index个子item的图片
     */
    public void loadChildImage(ResourceObject resourceObject, ResourceImageHelper.ResourceImageType type,
                               ImageSize imageSize, ImageOptions options, int index) {
        String uri;
        ArrayList<String> uriList = new ArrayList<String>();
        boolean isLoading = false;

        WinLog.t();
        synchronized (mLock) {
            // An empty child id returns before checkJob, so this call posts no job result.
            String childId = resourceObject.getChild(index);
            if (TextUtils.isEmpty(childId)) {
                return;
            }

            try {
                WinLog.t();
                ResourceObject object = ResourceObject.get(childId);
                uri = ResourceImageHelper.getImageUrl(object, type);
                WinLog.t(uri);
                if (!TextUtils.isEmpty(uri)) {
                    WinLog.t();
                    // With isAfterNotify true, a child image loaded earlier is reported to the
                    // callback at once instead of being loaded again.
                    if (addRecorde(uri, true)) {
                        WinLog.t();
                        uriList.add(uri);
                    }
                }
            } catch (JSONException e) {
                WinLog.e(e);
            } catch (NotExistInDBException e) {
                WinLog.e(e);
            }

            WinLog.t();
            for (String itemUri : uriList) {
                WinLog.t(itemUri.toString());
                isLoading = true;
                mLoaderState = ResLoaderState.RES_LOAD_STATE_LOADING;
                loadImageByUrl(itemUri, imageSize, options);
            }

            checkJob(isLoading);
        }
    }
}
