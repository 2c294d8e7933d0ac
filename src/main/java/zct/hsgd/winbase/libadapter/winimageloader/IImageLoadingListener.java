package zct.hsgd.winbase.libadapter.winimageloader;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Lifecycle callbacks for one image load. onLoadingStarted comes first, and then one of failed,
 * complete or cancelled reports how the load ended.
 */
public interface IImageLoadingListener {
	/**
	 * Is called when image loading task was started
	 * 
	 * @param imageUri
	 *            的参数为正在加载的Url
	 * @param view
	 *            为所要加载的控件
	 */
	void onLoadingStarted(String imageUri, View view);

	/**
	 * Is called when an error was occurred during image loading
	 * 
	 * @param imageUri
	 *            Image URI
	 * @param view
	 *            View for image. Can be {@code null}.
	 * @param failReason
	 *            {@linkplain FailReason The reason} for image loading failure
	 *            这个参数里面有失败的原因
	 */
	void onLoadingFailed(String imageUri, View view, FailReason failReason);

	/**
	 * Is called when image is loaded successfully (and displayed in View if one
	 * is specified).
	 * 
	 * @param imageUri
	 *            Image URI
	 * @param view
	 *            View for image. Can be {@code null}.
	 * @param loadedImage
	 *            Bitmap of loaded image. Can be {@code null}.
	 *            表示的是加载完成的位图，可能为空
	 */
	void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

	/**
	 * Is called when image loading task was cancelled
	 * 
	 * @param imageUri
	 *            的参数为正在加载的Url
	 * @param view
	 *            为所要加载的控件
	 */
	void onLoadingCancelled(String imageUri, View view);
}
