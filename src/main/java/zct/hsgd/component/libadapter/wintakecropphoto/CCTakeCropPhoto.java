/*
 * Starts camera, gallery and ID or business capture flows by creating one TakeCropPhoto helper per
 * request and keeping each one in a SparseArray under a rising integer id. Each helper gets an
 * adapter that forwards its jumpActivity calls unchanged and adds the helper's output path to each
 * photo it hands back. Activity results are routed only to the helper created last, so one request
 * should finish before another starts.
 */
package zct.hsgd.component.libadapter.wintakecropphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.SparseArray;

/**
 * TakeCropPhoto
 */
public class CCTakeCropPhoto {
	/**
	 * Helpers keyed by the id they were created with; entries are added but never removed here, so
	 * older helpers stay reachable through outUriPath.
	 */
	private SparseArray<TakeCropPhoto> mHelperList = new SparseArray<TakeCropPhoto>();
	/**
	 * Starts at 0 and is pre-incremented, so the first id is 1 and key 0 never holds a helper.
	 */
	private int mLastID = 0;

	/**
	 * Ignores the request code when choosing a helper and always uses the newest one; before any
	 * open call, get(0) yields null and the result is dropped.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
		TakeCropPhoto helper = mHelperList.get(mLastID);
		if (helper == null) {
			return;
		}
		helper.onActivityResult(requestCode, resultCode, imageReturnIntent);
	}

	/**
	 * scale1 goes to the constructor, while scale2 and scale3 are set afterwards via setScale.
	 */
	public void openCamera(Activity activity, final ICCTakePhotoActivity addPhoto, int width, int high, float scale1, float scale2, float scale3) {
		final int id = ++mLastID;
		TakeCropPhoto helper = new TakeCropPhoto(activity, new ITakePhotoActivity() {

			@Override
			public void jumpActivity(Intent intent, int index) {
				addPhoto.jumpActivity(intent, index);
			}

			@Override
			public void addPhoto(Bitmap bitmap) {
				// Uses the captured id, not mLastID, so a photo gets the path of the helper that
				// produced it even after newer helpers exist.
				addPhoto.addPhoto(bitmap, outUriPath(id));
			}
		}, width, high, scale1);
		helper.setScale(scale2, scale3);
		// Must come before the open call, since outUriPath(id) looks the helper up by id and would
		// dereference null if it were missing; ids only grow, which suits SparseArray.append.
		mHelperList.append(id, helper);

		helper.openCamera();
	}

	/**
	 * Same setup as openCamera, but starts the helper's no-crop capture.
	 */
	public void openCameraNoCrop(Activity activity, final ICCTakePhotoActivity addPhoto, int width, int high, float scale1, float scale2, float scale3) {
		final int id = ++mLastID;
		TakeCropPhoto helper = new TakeCropPhoto(activity, new ITakePhotoActivity() {

			@Override
			public void jumpActivity(Intent intent, int index) {
				addPhoto.jumpActivity(intent, index);
			}

			@Override
			public void addPhoto(Bitmap bitmap) {
				addPhoto.addPhoto(bitmap, outUriPath(id));
			}
		}, width, high, scale1);
		helper.setScale(scale2, scale3);
		mHelperList.append(id, helper);
		
		helper.openCameraNoCrop();
	}

	/**
	 * Same setup, passing the given path and front-camera flag to the helper.
	 */
	public void openCamera(String path, boolean front, Activity activity, final ICCTakePhotoActivity addPhoto, int width, int high, float scale1, float scale2, float scale3) {
		final int id = ++mLastID;
		TakeCropPhoto helper = new TakeCropPhoto(activity, new ITakePhotoActivity() {

			@Override
			public void jumpActivity(Intent intent, int index) {
				addPhoto.jumpActivity(intent, index);
			}

			@Override
			public void addPhoto(Bitmap bitmap) {
				addPhoto.addPhoto(bitmap, outUriPath(id));
			}
		}, width, high, scale1);
		helper.setScale(scale2, scale3);
		mHelperList.append(id, helper);

		helper.openCamera(path, front);
	}

	/**
	 * Same setup, passing the type through to openWinCamera.
	 */
	public void openWinCamera(int type, Activity activity, final ICCTakePhotoActivity addPhoto, int width, int high, float scale1, float scale2, float scale3) {
		final int id = ++mLastID;
		TakeCropPhoto helper = new TakeCropPhoto(activity, new ITakePhotoActivity() {

			@Override
			public void jumpActivity(Intent intent, int index) {
				addPhoto.jumpActivity(intent, index);
			}

			@Override
			public void addPhoto(Bitmap bitmap) {
				addPhoto.addPhoto(bitmap, outUriPath(id));
			}
		}, width, high, scale1);
		helper.setScale(scale2, scale3);
		mHelperList.append(id, helper);
		helper.openWinCamera(type);
	}

	/**
	 * Same setup, but starts gallery selection instead of the camera.
	 */
	public void openGallery(Activity activity, final ICCTakePhotoActivity addPhoto, int width, int high, float scale1, float scale2, float scale3) {
		final int id = ++mLastID;
		TakeCropPhoto helper = new TakeCropPhoto(activity, new ITakePhotoActivity() {

			@Override
			public void jumpActivity(Intent intent, int index) {
				addPhoto.jumpActivity(intent, index);
			}

			@Override
			public void addPhoto(Bitmap bitmap) {
				addPhoto.addPhoto(bitmap, outUriPath(id));
			}
		}, width, high, scale1);
		helper.setScale(scale2, scale3);
		mHelperList.append(id, helper);

		helper.openGallery();
	}

	/**
	 * Same setup, passing the copy flag to openIdCamera.
	 */
	public void openIdCamera(boolean copy, Activity activity, final ICCTakePhotoActivity addPhoto, int width, int high, float scale1, float scale2, float scale3) {
		final int id = ++mLastID;
		TakeCropPhoto helper = new TakeCropPhoto(activity, new ITakePhotoActivity() {

			@Override
			public void jumpActivity(Intent intent, int index) {
				addPhoto.jumpActivity(intent, index);
			}

			@Override
			public void addPhoto(Bitmap bitmap) {
				addPhoto.addPhoto(bitmap, outUriPath(id));
			}
		}, width, high, scale1);
		helper.setScale(scale2, scale3);
		mHelperList.append(id, helper);
		helper.openIdCamera(copy);
	}

	/**
	 * Same setup; here type is the last parameter, after the scales.
	 */
	public void openBuzinessCamera(Activity activity, final ICCTakePhotoActivity addPhoto, int width, int high, float scale1, float scale2, float scale3, int type) {
		final int id = ++mLastID;
		TakeCropPhoto helper = new TakeCropPhoto(activity, new ITakePhotoActivity() {

			@Override
			public void jumpActivity(Intent intent, int index) {
				addPhoto.jumpActivity(intent, index);
			}

			@Override
			public void addPhoto(Bitmap bitmap) {
				addPhoto.addPhoto(bitmap, outUriPath(id));
			}
		}, width, high, scale1);
		helper.setScale(scale2, scale3);
		mHelperList.append(id, helper);
		helper.openBuzinessCamera(type);
	}

	/**
	 * Reads the path from the stored helper; it relies on the id having been appended first.
	 */
	private String outUriPath(int id) {
		return mHelperList.get(id).outUriPath();
	}
}
