/*
 * Opens a camera capture activity that is looked up by class name when this class loads, after
 * checking a runtime permission and the notification state, and takes the captured Bitmap back
 * from TempData when that activity finishes. openCamera and openCameraNoCrop store the camera id
 * and the crop choice. They then either launch the capture screen at once or request permission
 * with this object as the listener, and onPermissionGranted reads the stored crop flag to pick the
 * matching launch path. Output size, aspect values and the size limit travel as Intent extras. The
 * host must pass its activity results to onActivityResult for the photo to reach handPhotoBitmap.
 */
package zct.hsgd.component.libadapter.wintakecropphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import zct.hsgd.component.R;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.utils.UtilsNotification;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IPermissionListener;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class WinTakeCropPhotoHelper extends TakeCropPhotoHelperBase implements IPermissionListener {
    /**
     * Capture activity class, resolved once in the static block; null when it cannot be found, in
     * which case onActivityResult ignores every result and the launch methods show a toast
     * instead.
     */
    private static Class<?> mClass;

    /**
     * TempData key under which the capture activity is expected to leave the Bitmap;
     * onActivityResult reads it and then removes it.
     */
    public final static String KEY_BITMAP_RAM = "saveBitmapToRam";
    /**
     * Request code for the capture launch; onActivityResult acts on a successful result only when
     * it carries this code.
     */
    public static final int CAPTURE_CODE = 10001;

    private int mOutPutX;
    private int mOutPutY;
    /**
     * Aspect values sent as the inx and iny extras; both start at 10, and setScale rewrites only
     * mInx, so mIny stays 10.
     */
    private int mInx = 10;
    private  int mIny = 10;

    private int mCameraId;
    private boolean mIsNeedNotification=false;

    /**
     * Size limit sent as the maxsizeM extra; the constructor overwrites this default of 3.
     */
    private float mMaxSizeM = 3;

    /**
     * Set by openCamera and openCameraNoCrop before any permission request, so that
     * onPermissionGranted, which runs later, launches the same variant.
     */
    private boolean mNeedCrop = true;

    static {
        // A missing class is only logged, which leaves mClass null.
        try {
            if (mClass == null)
                mClass = Class.forName("zct.hsgd.wintakecropphoto.camera.ActivityCapture");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
    }

    public WinTakeCropPhotoHelper(Activity mActivity, ITakePhotoActivity mAddPhoto, int outPutX, int outPutY, float maxsizeM){
        this.mActivity = mActivity;
        this.mAddPhoto = mAddPhoto;
        this.mOutPutX = outPutX;
        this.mOutPutY = outPutY;
        this.mMaxSizeM = maxsizeM;
        initFilePath("win");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results end here, and so does every result when the capture class is
        // absent; only a cancelled CAPTURE_CODE result still records the "win" photo type.
        if (mClass == null || resultCode != Activity.RESULT_OK) {
            switch (resultCode) {
                case Activity.RESULT_CANCELED:
                    if (requestCode == CAPTURE_CODE) {
                        UtilsSharedPreferencesCommonSetting.setTakePhotoType("win");

                    }
                    break;
                default:
                    break;
            }
            return;
        }
        switch (requestCode) {
            case CAPTURE_CODE:
                UtilsSharedPreferencesCommonSetting.setTakePhotoType("win");

                // The bitmap comes from TempData rather than from the Intent, so data is never
                // read.
                Bitmap photo = (Bitmap) TempData.get(KEY_BITMAP_RAM);
                if (photo != null) {
                    handPhotoBitmap(photo);
                }

                // Removed whether or not a bitmap was found, so a later result cannot pick up this
                // one.
                TempData.remove(KEY_BITMAP_RAM);
                break;
            default:
                break;
        }

    }
    public void openCamera(int cameraId) {
        mCameraId = cameraId;
        mNeedCrop = true;

        // When permission is needed and notifications are enabled, the request is made only if the
        // activity is a WinStatBaseActivity that can call back onPermissionGranted; for any other
        // activity nothing happens. With notifications disabled, a dialog appears whose negative
        // button calls notificationSetting.
        if (UtilsPermission.needPermission(mActivity, 3)) {
            if (UtilsNotification.isNotificationEnabled(mActivity, getIsNeedNotification())) {
                if (mActivity instanceof WinStatBaseActivity) {
                    ((WinStatBaseActivity) mActivity).setPermissionListener(this);
                    UtilsPermission.requestPermission(mActivity, 3);
                }
            } else {
                UtilsPermission.permissionDialog(mActivity,mActivity.getString(R.string.permission_notification),new UtilsPermission.IPermissionDialogCallback() {
                    @Override
                    public void onNegativieButtonClick() {
                        UtilsPermission.notificationSetting(mActivity);
                    }
                });
            }
        } else {

            // Permission is already held: the camera opens at once if notifications are enabled;
            // otherwise the same dialog is shown.
            if (UtilsNotification.isNotificationEnabled(mActivity, getIsNeedNotification())) {
                allowOpenCamera();
            } else {
                UtilsPermission.permissionDialog(mActivity,mActivity.getString(R.string.permission_notification),new UtilsPermission.IPermissionDialogCallback() {
                    @Override
                    public void onNegativieButtonClick() {
                        UtilsPermission.notificationSetting(mActivity);
                    }
                });
            }
        }

    }

    public void openCameraNoCrop(int cameraId) {
        mCameraId = cameraId;
        mNeedCrop = false;
        // Runs the same permission and notification checks as openCamera, but ends in
        // allowOpenCameraNoCrop.
        if (UtilsPermission.needPermission(mActivity, 3)) {
            if (UtilsNotification.isNotificationEnabled(mActivity, getIsNeedNotification())) {
                if (mActivity instanceof WinStatBaseActivity) {
                    ((WinStatBaseActivity) mActivity).setPermissionListener(this);
                    UtilsPermission.requestPermission(mActivity, 3);
                }
            } else {
                UtilsPermission.permissionDialog(mActivity, mActivity.getString(R.string.permission_notification), new UtilsPermission.IPermissionDialogCallback() {
                    @Override
                    public void onNegativieButtonClick() {
                        UtilsPermission.notificationSetting(mActivity);
                    }

                });
            }
        } else {
            if (UtilsNotification.isNotificationEnabled(mActivity, getIsNeedNotification())) {
                allowOpenCameraNoCrop();
            } else {
                UtilsPermission.permissionDialog(mActivity, mActivity.getString(R.string.permission_notification), new UtilsPermission.IPermissionDialogCallback() {
                    @Override
                    public void onNegativieButtonClick() {
                        UtilsPermission.notificationSetting(mActivity);
                    }

                });
            }
        }

    }
    /**
     * The output size takes the truncated float values, and mInx is scaled from mIny to keep the
     * inx/iny ratio: setScale(4, 3) gives outputX 4, outputY 3 and mInx (int)(10 * 1.333) = 13,
     * with mIny still 10.
     */
    public void setScale(float inx,float iny) {
        mOutPutX = ((Float)inx).intValue();
        mOutPutY = ((Float)iny).intValue();
        mInx  =((Float)(mIny * (inx / iny))).intValue();
    }
    private void allowOpenCamera() {
        // Without the capture class a toast is shown and nothing is launched.
        if (mClass != null) {
            Intent intent = new Intent();
            intent.setClass(mActivity, mClass);
            intent.putExtra("outputX", mOutPutX);
            intent.putExtra("outputY", mOutPutY);
            intent.putExtra("inx", mInx);
            intent.putExtra("iny", mIny);
            intent.putExtra("cameraId", mCameraId);
            intent.putExtra("maxsizeM", mMaxSizeM);

            // The result comes back under CAPTURE_CODE, which is the code onActivityResult
            // matches.
            jumpActivity(intent, CAPTURE_CODE);
        } else {
            WinToast.appendF(new WinToastParam().setMsg("缺少拍照组件"));
        }

    }
    private void allowOpenCameraNoCrop() {
        if (mClass != null) {
            Intent intent = new Intent();
            intent.setClass(mActivity, mClass);
            intent.putExtra("outputX", mOutPutX);
            intent.putExtra("outputY", mOutPutY);
            intent.putExtra("inx", mInx);
            intent.putExtra("iny", mIny);
            intent.putExtra("cameraId", mCameraId);
            intent.putExtra("maxsizeM", mMaxSizeM);
            // The only difference from allowOpenCamera: this sets the needcrop extra to false,
            // while allowOpenCamera leaves it out.
            intent.putExtra("needcrop", false);
            jumpActivity(intent, CAPTURE_CODE);
        } else {
            WinToast.appendF(new WinToastParam().setMsg("缺少拍照组件"));
        }
    }


    @Override
    public void onPermissionGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If granted, reopens through the variant chosen by the last openCamera or
        // openCameraNoCrop call; if refused, shows the generic permission dialog.
        if (UtilsPermission.isSuccessfulGetPermission(requestCode, grantResults)) {
            if (mNeedCrop) {
                allowOpenCamera();
            } else {
                allowOpenCameraNoCrop();
            }
        } else {
            UtilsPermission.permissionDialog(mActivity);
        }
    }

    /**
     * Passed to isNotificationEnabled as its second argument; it stays false unless
     * setIsNeedNotification changes it.
     */
    public boolean getIsNeedNotification() {
        return mIsNeedNotification;
    }

    public void setIsNeedNotification(boolean value) {
        mIsNeedNotification = value;
    }
}
