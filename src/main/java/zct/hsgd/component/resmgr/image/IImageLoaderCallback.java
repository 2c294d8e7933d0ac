package zct.hsgd.component.resmgr.image;

import android.graphics.Bitmap;

/**
 * 资源管理，图片加载回调，需调用加载器加载图片并且自动调用
 * 此回调中的图片为Bitmap图片，且加载好的，应使用static变量保存
 * */
public interface IImageLoaderCallback {

	/**
	 * 加载类中的一张图片完成
	 */
	public void onLoadImageComplete(int result, String filename, Bitmap loadimage);
	
	/**
	 * 加载类中的所有图片完成
	 */
	public void onLoadJobComplete(int result);
	
}
