/*
 * Loads a resource's tip image and, once it arrives, shows it in a WinTipsWindow over the
 * activity's window. loadImage stores the resource and requests the image at screen size, and the
 * loader callback builds the window on the UI thread. onDestroy detaches the callback and releases
 * the loader.
 */
package zct.hsgd.component.common;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;

import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.WinTipsWindow;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;

class WinResTip {
	private Activity mActivity;
	private WinTipsWindow mTipwindow;
	private ResourceObject mResObj;
	private ResourceImageLoader mTipsImageLoader;

	private IImageLoaderCallback mTipsImageLoadCallback = new IImageLoaderCallback() {
		@Override
		public void onLoadImageComplete(final int result, final String loadImageUrl, final Bitmap bm) {
			// Window creation is posted to the UI thread, whichever thread the loader calls back
			// on.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The window is shown only for RESULT_LOAD_IMAGE_SUCCESS; any other result is ignored.
					if (result == ResourceImageLoader.RESULT_LOAD_IMAGE_SUCCESS) {
						try {
							Activity act = mActivity;
							// An activity embedded in a parent activity shows the tip on the
							// parent's decor view instead.
							if (act.getParent() != null) {
								act = act.getParent();
							}

							// Reads mResObj when the load completes, so it reflects the latest
							// loadImage call.
							WinResTip.this.mTipwindow = new WinTipsWindow(act, WinResTip.this.mResObj.getTreeCode());
							WinResTip.this.mTipwindow.setTipImage(bm);
							mTipwindow.showTipWindow(act.getWindow().getDecorView());
						} catch (Exception e) {
							WinLog.e(e);
						}
					}
				}
			});
		}

		@Override
		public void onLoadJobComplete(final int result) {
		}
	};

	public WinResTip(Activity activity) {
		this.mActivity = activity;
		// The field is always null at construction, so each instance creates its own loader and
		// wires the callback to it.
		if (mTipsImageLoader == null) {
			mTipsImageLoader = new ResourceImageLoader(this.mActivity);
			mTipsImageLoader.setImageLoaderCallback(mTipsImageLoadCallback);
		}
	}

	public void onDestroy() {
		if (mTipsImageLoader != null) {
			mTipsImageLoader.setImageLoaderCallback(null);
			mTipsImageLoader.release();
		}
		if (mTipwindow != null) {
			mTipwindow.setTipImage(null);
			WinLog.t();
		}
	}

	public void loadImage(ResourceObject resObj) {
		this.mResObj = resObj;
		// Loads only tree codes that WinTipsWindow says still need a tip; the single tip URL is
		// requested at full screen width and height.
		if (WinTipsWindow.isNeedShow(mResObj.getTreeCode())) {
			ArrayList<String> List = new ArrayList<String>();
			List.add(mResObj.getResData().getTipsUrl());
			mTipsImageLoader.loadImageByUrl(List, new ImageSize(
					UtilsScreen.getScreenWidth(mActivity), UtilsScreen.getScreenHeight(mActivity)), null);
		}

	}
}
