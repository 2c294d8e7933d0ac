package zct.hsgd.component.libadapter.wintakecropphoto;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * 调用图片拍照
 */
public interface ICCTakePhotoActivity {
	/**
	 * 添加相关的拍摄照片
	 *
	 * @param bitmap
	 * 图片
	 *
	 * @param uri
	 * 图片路径
	 */
	void addPhoto(Bitmap bitmap, String uri);

	/**
	 * 调用 startActivityForResult
	 * 
	 * @param intent
	 *            跳转的 Intent
	 * @param requestId
	 *            请求码
	 */
	void jumpActivity(Intent intent, int requestId);
}
