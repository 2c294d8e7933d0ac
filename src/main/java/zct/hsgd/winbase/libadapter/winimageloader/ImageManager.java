/*
 * Process-wide facade over an IWinImageLoader. getInstance lazily creates one ImageManager, whose
 * constructor asks WinImageLoaderHelper for a loader once and keeps it for the object's lifetime.
 * Every public method checks winilIsEmpty and, when a loader is present, forwards its arguments
 * unchanged. When no loader is present, void calls do nothing, isInited returns false and the
 * other value-returning methods return null. Callers therefore get no exception when the loader is
 * absent and must handle null results.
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

public class ImageManager {
	/**
	 * Created on the first getInstance call and never replaced.
	 */
	private static ImageManager instance;
	/**
	 * Set once in the constructor. If it is null then, it stays null, and every method remains a
	 * no-op for the whole process.
	 */
	private IWinImageLoader mIwinImageLoader;
	private ImageManager() {
		mIwinImageLoader = WinImageLoaderHelper.getWinImageLoader();
	}

	/**
	 * Locking on the class means concurrent first calls create only one instance. Every later call
	 * still takes the lock before returning.
	 */
	public static ImageManager getInstance() {
		synchronized (ImageManager.class) {
			if (instance == null) {
				instance = new ImageManager();
			}
		}
		return instance;
	}


	/**
	 * Returns false both when the loader reports it is not initialized and when there is no loader
	 * at all, so the two cases cannot be told apart here.
	 */
	public boolean isInited() {
		if (winilIsEmpty()) {
			return mIwinImageLoader.isInited();
		}
		return false;
	}
	/**
	 * Does nothing when there is no loader, so a later isInited call still returns false.
	 */
	public void init() {
		if (winilIsEmpty()) {
			mIwinImageLoader.init();
		}

	}

	/**
	 * The displayImage overloads differ only in which extra settings they pass on. None returns a
	 * status, so a listener is the only result channel these wrappers offer.
	 */
	public void displayImage(String uri, ImageView imageView) {
		if (winilIsEmpty()) {
			mIwinImageLoader.displayImage(uri, imageView);
		}
	}

	public void displayImage(String uri, ImageView imageView,ImageOptions options) {
		if (winilIsEmpty()) {
			mIwinImageLoader.displayImage(uri, imageView,options);
		}
	}
	public void displayImageToView(String uri, View view,ImageOptions options,IImageLoadingListener listerner) {
		if (winilIsEmpty()) {
			mIwinImageLoader.displayImageToView(uri, view,options,listerner);
		}
	}
		public void displayImage(String uri, ImageView imageView,ImageOptions options,int animResId) {
		if (winilIsEmpty()) {
			mIwinImageLoader.displayImage(uri, imageView,options,animResId);
		}
	}
	public void displayImage(String uri, ImageView imageView,ImageOptions options,IImageLoadingListener listener,int round) {
		if (winilIsEmpty()) {
			mIwinImageLoader.displayImage(uri, imageView,options,listener,round);
		}
	}

	public void displayImage(String uri, ImageView imageView,IImageLoadingListener listener) {
		if (winilIsEmpty()) {
			mIwinImageLoader.displayImage(uri, imageView,listener);
		}
	}
	/**
	 * For a String first argument Java picks the more specific String overload. This one runs only
	 * when the first argument's static type is not String, for example an arbitrary info object.
	 */
	public void displayImage(Object ImageInfo, ImageView imageView,ImageOptions options,IImageLoadingListener listerner) {
		if (winilIsEmpty()) {
			mIwinImageLoader.displayImage(ImageInfo, imageView,options,listerner);
		}
	}
	public void displayImage(String uri, ImageView imageView,ImageOptions options, IImageLoadingListener listener,IImageLoadingProgressListener progressListener) {
		if (winilIsEmpty()) {
			mIwinImageLoader.displayImage(uri, imageView,options,listener,progressListener);
		}
	}
	public void displayImage(String uri, ImageView imageView,ImageOptions options,IImageLoadingListener listener) {
		if (winilIsEmpty()) {
			mIwinImageLoader.displayImage(uri, imageView,options,listener);
		}
	}

	/**
	 * Like every loadImage overload, this delivers results only through the listener. With no
	 * loader the listener is never invoked.
	 */
	public void loadImage(String imageInfo, IImageLoadingListener listerner) {
		if (winilIsEmpty()) {
			mIwinImageLoader.loadImage(imageInfo,listerner);
		}
	}
	public void loadImageWithoutCache(String imageInfo, IImageLoadingListener listerner) {
		if (winilIsEmpty()) {
			mIwinImageLoader.loadImageWithoutCache(imageInfo,listerner);
		}
	}
	public void loadImage(String imageInfo, ImageOptions options,IImageLoadingListener listerner) {
		if (winilIsEmpty()) {
			mIwinImageLoader.loadImage(imageInfo, options,listerner);
		}
	}
	public void loadImage(String imageInfo, ImageSize targetImageSize,IImageLoadingListener listerner) {
		if (winilIsEmpty()) {
			mIwinImageLoader.loadImage(imageInfo, targetImageSize,listerner);
		}
	}
	
	public void loadImage(String imageInfo, ImageSize targetImageSize,ImageOptions options,IImageLoadingListener listerner) {
		if (winilIsEmpty()) {
			mIwinImageLoader.loadImage(imageInfo, targetImageSize,options,listerner);
		}
	}
	public void loadImage(Context context,String imageInfo, ImageSize targetImageSize,IImageLoadingListener listerner) {
		if (winilIsEmpty()) {
			mIwinImageLoader.loadImage(context, imageInfo, targetImageSize,listerner);
		}
	}
	
	public void loadImage(Context context,String imageInfo, ImageSize targetImageSize,ImageOptions options,IImageLoadingListener listerner) {
		if (winilIsEmpty()) {
			mIwinImageLoader.loadImage(context, imageInfo, targetImageSize,options,listerner);
		}
	}

	/**
	 * Returns null both when there is no loader and when the loader itself returns null. Callers
	 * cannot tell these apart and must null-check before reading.
	 */
	public InputStream downloaderImage(Context context, String uri, int type, int resId) {
		InputStream is = null;
		if (winilIsEmpty()) {
			is = mIwinImageLoader.downloaderImage(context,uri, type, resId);
		}
		return is;
	}

	public void imageDownloadOnly(Context context,int type,String filePath) {
		if (winilIsEmpty()) {
			mIwinImageLoader.imageDownloadOnly(context,type,filePath);
		}
	}
	/**
	 * Like the other getters below, this starts from null and replaces it with the loader's answer
	 * only when a loader exists.
	 */
	public String getFileUri(String drawable) {
		String fileUirStr = null;
		if (winilIsEmpty()) {
			fileUirStr = mIwinImageLoader.getFileUri(drawable);
		}
		return fileUirStr;
	}

	public Bitmap getFileUriByAssets(String filePath) {
		Bitmap bitmap = null;
		if (winilIsEmpty()) {
			bitmap = mIwinImageLoader.getFileUriByAssets(filePath);
		}
		return bitmap;
	}

	public String getResourcesUri(int drawableId) {
		String strResource = null;
		if (winilIsEmpty()) {
			strResource = mIwinImageLoader.getResourcesUri(drawableId);
		}
		return strResource;
	}

	/**
	 * 获取返回文件
	 *
	 * @param imageUrl
	 * @return
	 */
	public File getImageFile(String imageUrl) {
		File file = null;
		if (winilIsEmpty()) {
			file = mIwinImageLoader.getImageFile(imageUrl);
		}
		return file;
	}
	/**
	 * 图片压缩
	 */
	public void picCompress(String imageUrl, String uri, Context context,
			IFileCompressListener iCompress, int type) {
		if (winilIsEmpty()) {
			mIwinImageLoader.picCompress(imageUrl, uri, context, iCompress, type);
		}
	}


	/**
	 * The three getImageSize overloads differ only in how the size is specified. Each returns null
	 * when there is no loader, and the Resources argument is handed on untouched.
	 */
	public ImageSize getImageSize(Resources charge, String ResourcesId) {
		ImageSize imageSize = null;
		if (winilIsEmpty()) {
			imageSize = mIwinImageLoader.getImageSize(charge, ResourcesId);
		}
		return imageSize;
	}
	public ImageSize getImageSize(Resources charge, int width,int height) {
		ImageSize imageSize = null;
		if (winilIsEmpty()) {
			imageSize = mIwinImageLoader.getImageSize(charge, width,height);
		}
		return imageSize;
	}
	public ImageSize getImageSize(Resources charge, int targetWidth,String imageURL) {
		ImageSize imageSize = null;
		if (winilIsEmpty()) {
			imageSize = mIwinImageLoader.getImageSize(charge, targetWidth, imageURL);
		}
		return imageSize;
	}
	/**
	 * 取消图片的显示
	 *
	 * @param imageView 目标对象
	 */
	public void cancelDisplayTask(ImageView imageView){
		if (winilIsEmpty()) {
			mIwinImageLoader.cancelDisplayTask(imageView);
		}
	}

	/**
	 * 清理内存中的缓存
	 */
	public void clearMemoryCache(){
		if (winilIsEmpty()) {
			mIwinImageLoader.clearMemoryCache();
		}
	}


	/**
	 * 清理磁盘中的缓存
	 */
	public void clearDiskCache(){
		if (winilIsEmpty()) {
			mIwinImageLoader.clearDiskCache();
		}
	}

	/**
	 * 停止加载图片任务
	 */
	public void stop(){
		if (winilIsEmpty()) {
			mIwinImageLoader.stop();
		}
	}

	/**
	 * 暂停加载图片任务
	 */
	public void pause(){
		if (winilIsEmpty()) {
			mIwinImageLoader.pause();
		}
	}

	/**
	 * 恢复暂停的任务
	 */
	public void resume(){
		if (winilIsEmpty()) {
			mIwinImageLoader.resume();
		}
	}

	/**
	 * Without a loader the Bitmap is not recycled here, so a caller relying on this call to free
	 * memory gets no effect.
	 */
	public void recycleBitMap(Bitmap bm){
		if (winilIsEmpty()) {
			mIwinImageLoader.recycleBitMap(bm);
		}
	}
	
	/**
	 * Returns true exactly when mIwinImageLoader is non-null; every public method forwards only on
	 * a true result.
	 */
	private boolean winilIsEmpty(){
		return mIwinImageLoader != null;
	}

	/**
	 * The nim-prefixed wrappers use an if without braces, so only the single following call is
	 * guarded. Adding a second statement under the if would run it even when there is no loader.
	 */
	public void nimdisplayImage(Context context, String url, ImageView view, int width, int height, int errorId, int defaultErrorId) {
		if(winilIsEmpty())
			mIwinImageLoader.nimdisplayImage(context, url, view, width, height, errorId, defaultErrorId);
	}

	/**
	 * When there is no loader, the listener receives no callback at all, because the call is
	 * skipped rather than reported as a failure.
	 */
	public void nimdisplayImage(Context context, String url, ImageView view, int width, int height, IWinImageLoader.NimLoadListener listener) {
		if(winilIsEmpty())
			mIwinImageLoader.nimdisplayImage(context, url, view, width, height, listener);
	}

	public void nimdownloadImage(Context context, String src, IWinImageLoader.NimLoadListener listener) {
		if(winilIsEmpty())
			mIwinImageLoader.nimdownloadImage(context, src, listener);
	}

	public void nimclearRequest(View view) {
		if(winilIsEmpty())
			mIwinImageLoader.nimclearRequest(view);
	}

	public void nimclearMemoryCache() {
		if(winilIsEmpty())
			mIwinImageLoader.nimclearMemoryCache();
	}

	public void nimdisplayAlbumThumb(ImageView imageView, String thumbPath, int thumbSize) {
		if(winilIsEmpty())
			mIwinImageLoader.nimdisplayAlbumThumb(imageView, thumbPath, thumbSize);
	}

	public void nimdisplayVideo(final ImageView imageView, final String path, final int width, final int height) {
		if(winilIsEmpty())
			mIwinImageLoader.nimdisplayVideo(imageView, path, width, height);
	}

	public void nimdisplayVideo(ImageView imageView, Uri path, final int thumbSize) {
		if(winilIsEmpty())
			mIwinImageLoader.nimdisplayVideo(imageView, path, thumbSize);
	}

	public void nimdisplayImageCenterCropBitmap(Context context, String uri, final ImageView imageView, int thumbSize) {
		if(winilIsEmpty())
			mIwinImageLoader.nimdisplayImageCenterCropBitmap(context, uri, imageView, thumbSize);
	}

	public void nimdisplayImage(Context context, String path, int defaultRes, ImageView imageView) {
		if(winilIsEmpty())
			mIwinImageLoader.nimdisplayImage(context, path, defaultRes, imageView);
	}

	/**
	 * NimImageLoadListener has no failure method, and without a loader it is never called. Callers
	 * waiting on a Bitmap should not assume that a callback will arrive.
	 */
	public void nimloadImage(Context context, String url, int width, int height, IWinImageLoader.NimImageLoadListener listener) {
		if(winilIsEmpty())
			mIwinImageLoader.nimloadImage(context, url, width, height,listener);
	}

	public void nimdisplayImage(Activity activity, String imageUri, final ImageView imageView) {
		if(winilIsEmpty())
			mIwinImageLoader.nimdisplayImage(activity, imageUri, imageView);
	}

	public void nimdisplayImage(Context context, File file, final ImageView imageView) {
		if(winilIsEmpty())
			mIwinImageLoader.nimdisplayImage(context, file, imageView);

	}

	public void nimdisplayResId(Context context, int resId, ImageView imageView) {
		if(winilIsEmpty())
			mIwinImageLoader.nimdisplayResId(context, resId, imageView);
	}

    public void displayImage(Context context, File url, ImageView imageView, int round) {
        if(winilIsEmpty())
            mIwinImageLoader.displayImage(context, url, imageView, round);
    }
}
