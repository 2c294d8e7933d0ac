/*
 * Sets a root view's background from resource data, either as a solid color or as an image loaded
 * at full screen size. initBg applies the color only when no background image URL is given.
 * loadImage stores the resource object and requests the image through the loader made in the
 * constructor. The loader callback switches to the UI thread, then sets the bitmap on success or
 * falls back to the color from the stored object. onDestroy detaches the callback and releases the
 * loader.
 */
package zct.hsgd.component.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * @Description: 根据资源数据设置根视图的背景图或背景色
 *
 */
public class WinResBackGround {
	private Activity mActivity;
	private BitmapDrawable mBgBitmapDrawable;
	/**
	 * Set by loadImage and read again by the load callback for the color fallback, so it must be
	 * set before a load result arrives.
	 */
	private ResourceObject mResObj;		// 资源数据
	private View mParentView;
	private ResourceImageLoader mBgImageLoader;		// 图片加载器

	public WinResBackGround(Activity activity, View parentView) {
		mActivity = activity;
		mParentView = parentView;

		// The field is always null at this point, so every instance creates its own loader and
		// registers the shared callback.
		if (mBgImageLoader == null) {
			mBgImageLoader = new ResourceImageLoader(mActivity);
			mBgImageLoader.setImageLoaderCallback(mBgImageLoadCallback);
		}
	}

	/**
	 * 设置背景色
	 */
	private void setRootViewBackground(int color) {
		// A color is applied only when the activity is a MainTabFragmentActivity, while the
		// drawable overload has no such check.
		if (mParentView != null && mActivity instanceof MainTabFragmentActivity) {
			mParentView.setBackgroundColor(color);
		}
	}
	
	/**
	 * set background to rootview 
	 * */
	private void setRootViewBackground(BitmapDrawable bmpDrawable){
		if (mParentView != null) {
			mParentView.setBackgroundDrawable(bmpDrawable);
		}
	}
	
	public void onDestroy() {
		if (mBgImageLoader != null) {
			// 不再接收回调通知
			mBgImageLoader.setImageLoaderCallback(null);
			mBgImageLoader.release();
			WinLog.t();
		}
	}
	
	/**
	 * 加载背景图
	 */
	public void loadImage(ResourceObject resourceObject){
		mResObj = resourceObject;
		
		ArrayList<String> urls = new ArrayList<String>();
		// Unlike initBg, this does not check getResData for null, so the resource object must
		// carry resource data. The list holds exactly one URL.
		urls.add(mResObj.getResData().getBgImage());
		// Requests the image at full screen width and height, with no extra options.
		mBgImageLoader.loadImageByUrl(urls, new ImageSize(UtilsScreen.getScreenWidth(mActivity), UtilsScreen.getScreenHeight(mActivity)), null);
	}
	
	public void initBg(ResourceObject resourceObject) {
		if (resourceObject.getResData() != null) {
			if (TextUtils.isEmpty(resourceObject.getResData().getBgImage()) &&
					!TextUtils.isEmpty(resourceObject.getResData().getBgColor())) {
				// 背景颜色
				try {
					// Color.parseColor throws on a string it cannot parse. The exception is logged
					// and the background stays unchanged.
					int bgColor = Color.parseColor(resourceObject.getResData().getBgColor());
					setRootViewBackground(bgColor);
				} catch (Exception e) {
					WinLog.e(e);
				}
			}
		}
	}
	

	private IImageLoaderCallback mBgImageLoadCallback = new IImageLoaderCallback() {
		@Override
		public void onLoadImageComplete(final int result, final String url, final Bitmap loadedImage) {

			// 返回UI调用线程
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// 150: 图片加载成功
					if (result == ResourceImageLoader.RESULT_LOAD_IMAGE_SUCCESS) {
						// 设置背景图
						mBgBitmapDrawable = new BitmapDrawable(mActivity.getResources(), loadedImage);
						setRootViewBackground(mBgBitmapDrawable);
						
						WinLog.t();
					} else {
						// 背景颜色
						WinLog.t();
						// The fallback reads the color from the object stored by the latest
						// loadImage, not from the object that started this load.
						if (!TextUtils.isEmpty(mResObj.getResData().getBgColor())) {
							try {
								int bgColor = Color.parseColor(mResObj.getResData().getBgColor());
								setRootViewBackground(bgColor);
							} catch (Exception e) {
								WinLog.e(e);
							}
						}
					}
				}
			});
		}
		// Only per-image results matter here, so the job completion is ignored.
		@Override
		public void onLoadJobComplete(int result) {
		}
	};
}
