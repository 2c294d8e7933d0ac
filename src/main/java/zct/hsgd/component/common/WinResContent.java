/*
 * Wraps a ResourceImageLoader for one fragment and passes every loader callback on to that
 * fragment unchanged. The class holds the resource object plus the width, height, options and type
 * used for loading. Most load methods start a new thread at background priority, and that thread
 * reads these fields when it runs. So setResourceObj and the setters must be called before a load
 * starts. Synchronous methods look up images the loader has already loaded, by URL. onDestroy
 * detaches the callback, releases the loader and clears the per-type size map.
 */
package zct.hsgd.component.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import java.util.ArrayList;

import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageHelper.ResourceImageType;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * @Description: 内容描述类，包含子控件等的内容描述
 * 
 */
public class WinResContent {
	
	protected WinResBaseFragment mFragment;
	private Activity mActivity;
	private ResourceObject mResObj; // 资源数据
	private ResourceImageLoader mResourceImageLoader; // 图片加载器
	/**
	 * Defaults to the full screen width.
	 */
	protected int mLoadImageWidth; // 图片宽度，用于getImage
	/**
	 * Defaults to 0. Together with the width, this decides whether loadImage passes a size at all.
	 */
	protected int mLoadImageHeight; // 图片高度，用于getImage
	protected ImageOptions mLoadImageOptions; // 图片读取参数，用于getImage
	protected ResourceImageType mLoadImageType; // 图片类型，用于getImage
	/**
	 * Keyed by the ResourceImageType ordinal and filled by addImageSizeValue. Only
	 * loadAllImageWithImageSize reads it.
	 */
	private SparseArray<ImageSize> mImageSizeMap; // 获取指定型号的图片尺寸

	public WinResContent(Activity activity, WinResBaseFragment fragment) {
		mActivity = activity;
		mFragment = fragment;

		mResourceImageLoader = new ResourceImageLoader(mActivity);
		mResourceImageLoader.setImageLoaderCallback(new IImageLoaderCallback() {

			@Override
			public void onLoadImageComplete(int result, String url, Bitmap image) {
				mFragment.onLoadImageComplete(result, url, image);
			}

			@Override
			public void onLoadJobComplete(int result) {
				WinLog.t();
				mFragment.onLoadJobComplete(result);
				WinLog.t();

			}
		});

		// 默认选取全屏宽度
		mLoadImageWidth = UtilsScreen.getScreenWidth(mActivity);
		mLoadImageHeight = 0;

		// 设置默认的图片读取参数
		mLoadImageOptions = null;

		// 设置默认的图片类型
		mLoadImageType = ResourceImageType.res;
		
		mImageSizeMap = new SparseArray<ImageSize>();
	}
	
	public ResourceImageType getLoadImageType() {
		return mLoadImageType;
	}
	
	/**
	 * 设置要获取图片的类型，只用于getImage时
	 */
	public void setLoadImageType(ResourceImageType loadImageType) {
		mLoadImageType = loadImageType;
	}
	
	public int getImageWidth() {
		return mLoadImageWidth;
	}
	
	
	/**
	 * 设置要获取图片的宽度，只用于getImage时
	 */
	public void setImageWidth(int loadImageWidth) {
		mLoadImageWidth = loadImageWidth;
	}
	
	/**
	 * 设置要获取图片的高度，只用于getImage时
	 */
	public void setImageHeight(int loadImageHeight) {
		mLoadImageHeight = loadImageHeight;
	}
	
	/**
	 * 设置要获取图片的参数，只用于getImage时
	 */
	public void setImageLoaderOptions(ImageOptions loadImageOptions) {
		mLoadImageOptions = loadImageOptions;
	}
	
	public void onDestroy() {
		// 释放图片加载器
		if (mResourceImageLoader != null) {
			// 不再接收回调通知
			mResourceImageLoader.setImageLoaderCallback(null);
			mResourceImageLoader.release();
			WinLog.t();
		}
		
		if (mImageSizeMap != null) {
			mImageSizeMap.clear();
		}
	}

	/**
	 * 加载所有孩子的图片
	 */
	public void loadAllChildsImage() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Failing to lower the thread priority is only logged, and the load still
					// runs.
					android.os.Process
							.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
				} catch (Exception e) {
					WinLog.e(e);
				}

				ImageSize loadImageSize;

				// Always passes a size, even when both dimensions are 0, unlike loadImage.
				loadImageSize = new ImageSize(mLoadImageWidth, mLoadImageHeight);
				mResourceImageLoader.loadAllChildsImage(mResObj,
						mLoadImageType, loadImageSize, mLoadImageOptions);
			}
		}).start();
	}

	/**
	 * 获取图片Uri，并启动异步加载
	 */
	protected void loadImage() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					android.os.Process
							.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
				} catch (Exception e) {
					WinLog.e(e);
				}

				ImageSize loadImageSize;

				// With the default width (screen width) and height 0, a size is passed. Only after
				// setImageWidth(0) with height still 0 does the loader get null instead of a 0 by
				// 0 size.
				if (mLoadImageWidth == 0 && mLoadImageHeight == 0) {
					loadImageSize = null;
				} else {
					loadImageSize = new ImageSize(mLoadImageWidth,
							mLoadImageHeight);
				}

				mResourceImageLoader.loadImageByType(mResObj, mLoadImageType,
						loadImageSize, mLoadImageOptions);
			}
		}).start();
	}
	
	/**
	 * 获取所有的图片，并启动异步加载，imagesize在addImageSizeValue中进行设置
	 */
	public void loadAllImageWithImageSize() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					android.os.Process
							.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
				} catch (Exception e) {
					WinLog.e(e);
				}

				// Each image type uses the size stored for its ordinal in mImageSizeMap rather
				// than the single width and height.
				mResourceImageLoader.loadAllImage(mResObj,
						mImageSizeMap, mLoadImageOptions);
			}
		}).start();
	}

	/**
	 * 读取已经加载成功的图片文件
	 */
	public Bitmap getLoadedBitmap(ResourceObject resourceObject, ResourceImageType loadImageType) {
		Bitmap bitmap = null;
		// A null or empty URL means nothing to look up, so the method returns null.
		String imageUrl = mResourceImageLoader.getImageUrl(resourceObject, loadImageType);

		if (imageUrl != null && !imageUrl.equals("")) {
			bitmap = mResourceImageLoader.getLoadedImage(imageUrl);
		}

		return bitmap;
	}

	/**
	 * 获取孩子文件控件的图片，并启动异步加载
	 * 
	 */
	public String loadChildImage(final int childIndex) {
		// The size is captured on the caller's thread, but the type, options and resource object
		// are read later, inside the thread.
		final ImageSize loadImageSize = new ImageSize(mLoadImageWidth, mLoadImageHeight);

		// The URL is resolved synchronously so the caller gets it at once. A download thread
		// starts only when the URL is non-empty, and the returned value may be null or empty.
		String url = mResourceImageLoader.getloadChildImageUri(mResObj,
				mLoadImageType, loadImageSize, mLoadImageOptions,
				childIndex);
		// 图片含有下载链接才会拉图
		if (!TextUtils.isEmpty(url)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
					} catch (Exception e) {
						WinLog.e(e);
					}
					mResourceImageLoader.loadChildImage(mResObj,
						mLoadImageType, loadImageSize, mLoadImageOptions, childIndex);
				}
			}).start();
		}
		
		return url;
	}

	/**
	 * 外观图片加载器
	 */
	public ResourceImageLoader getResourceImageLoader() {
		return mResourceImageLoader;
	}

	public void setResourceObj(ResourceObject resObj) {
		mResObj = resObj;
	}
	
	
	public void loadImageByUrl(ArrayList<String> urls, ImageSize imageSize,
			ImageOptions options) {
		// Runs on the caller's thread, unlike loadAllImageByUrl, which starts its own thread.
		mResourceImageLoader.loadImageByUrl(urls, imageSize, options);
	}
	
	public void loadAllChildsActionImage(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					android.os.Process
							.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
				} catch (Exception e) {
					WinLog.e(e);
				}
				
				// Passes no size and no options, so the configured width, height and options do
				// not apply here.
				mResourceImageLoader.loadAllChildsActionImage(mResObj, null, null);
			}
		}).start();
	}
	
	/**
	 * 根据类型获取bitmap
	 */
	public Bitmap loadBitmapByType(ResourceObject resourceObject, ResourceImageType type){
		 // Works like getLoadedBitmap, returning null when the type has no URL.
		 String imageUrl = mResourceImageLoader.getImageUrl(resourceObject, type);
		if (!TextUtils.isEmpty(imageUrl)) {
			return mResourceImageLoader.getLoadedImage(imageUrl);
		} else {
			return null;
		}
	}

	public Bitmap getLoadedImage(String url) {
		return mResourceImageLoader.getLoadedImage(url);
	}
	
	
	/**
	 * 加载所有url对应的图片
	 */
	public void loadAllImageByUrl(final ArrayList<String> urls){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					android.os.Process
							.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
				} catch (Exception e) {
					WinLog.e(e);
				}

				// Built inside the thread, so it uses whatever width and height are set when the
				// thread runs.
				ImageSize loadImageSize = new ImageSize(mLoadImageWidth,
							mLoadImageHeight);

				mResourceImageLoader.loadImageByUrl(urls, loadImageSize, mLoadImageOptions);
			}
		}).start();
	}
	
	/**
	 * 获取指定类型的图片，并且显示
	 */
	public void displayImageByType(ResourceObject resourceObject, ResourceImageType type, ImageView imageView ){
		String imageUrl = mResourceImageLoader.getImageUrl(resourceObject, type);
		if (imageUrl != null && !imageUrl.equals("")) {
			// Shows the image with the configured options; a missing URL leaves the ImageView
			// untouched.
			mResourceImageLoader.displayImage(imageUrl, imageView, mLoadImageOptions, null);
		}
	}
	
	/**
	 * 设置指定型号图片的尺寸，loadAllImageWithImageSize时会按型号取出使用
	 */
	public void addImageSizeValue(ResourceImageType type, ImageSize imageSize) {
		// Enum compareTo compares declaration order, so any type declared before res or after
		// show2 is ignored. Adding the same type twice replaces the earlier size.
		if (type.compareTo(ResourceImageType.res) < 0 || type.compareTo(ResourceImageType.show2) > 0) {
			return;
		}
		
		mImageSizeMap.put(type.ordinal(), imageSize);
	}

}
