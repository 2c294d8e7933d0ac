/*
 * Drives the system camera, the gallery picker and the system crop screen to produce a photo, then
 * passes the decoded bitmap to handPhotoBitmap from the base class. A caller starts with
 * openCamera or openGallery, and the host activity has to forward its results to onActivityResult,
 * where the request code picks the next step. Camera and gallery images go to cropImg, and the
 * crop result (or a rescaled camera image when cropping is skipped) is decoded and handed on.
 * Fields carry state between these steps: mTmpShopImgUri holds where the camera writes, mOutUri
 * and mOutUriPath hold where the crop writes, and the crop aspect and output sizes come from the
 * constructor or setScale.
 */
package zct.hsgd.component.libadapter.wintakecropphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import zct.hsgd.component.R;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.IWinStat;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.utils.UtilsBitmap;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsNotification;
import zct.hsgd.winbase.utils.UtilsOS;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IPermissionListener;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class SysTakeCropPhotoHelper extends TakeCropPhotoHelperBase implements IPermissionListener {
    /**
     * Request codes passed to jumpActivity and matched in onActivityResult, so each must stay
     * distinct from the others and from any codes the host activity uses.
     */
    public static final int PHOTO_REQUEST_CUT = 10003;
    public static final int IMAGE_CODE = 10002; // 请求码（相册）
    public static final int CAMERA_CAPTURE_CODE = 10008;  // 请求码（相机）
    /**
     * Screen width and height are divided by this to get the decode bounds for an uncropped camera
     * photo; at 1 the bounds are the screen size itself.
     */
    private static final float COMPRESSRATIO = 1f;
    /**
     * Fallback directory, used when UtilsDir.getImgPath() is not writable.
     */
    private String mPhotoDir = "/storage/sdcard1/DCIM/Camera";
    private String mCropImgName = "/crop.jpg"; // 裁剪图片的临时文件
    private String mDefaultImgName = "default.jpg"; // 裁剪图片的临时文件
    private Uri mOutUri = null;
    private Uri mTmpShopImgUri = null; // 点击拍照，生成的临时图片文件的存放路径
    private Bitmap mPhoto = null;

    /**
     * Crop aspect ratio sent to non-Huawei devices; the default 10:10 gives a square crop until
     * setScale changes mInx.
     */
    private int mInx = 10;
    private int mIny = 10;
    /**
     * aspectY sent to HUAWEI and HONOR devices, paired with a fixed aspectX of 9998; setScale
     * recomputes it.
     */
    private int mHuaWeiY = 9999;

    /**
     * Crop output size in dp; cropImg multiplies it by screen density before putting it in the
     * intent.
     */
    private int mOutPutX;
    private int mOutPutY;

    private String mImageName;

    private String mFilePath;

    private boolean mIsNeedNotification = false;

    /**
     * Size limit handed to UtilsBitmap.loadBitmapFromFile when the camera photo is used without
     * cropping.
     */
    private float mMaxSizeM = 3;
    /**
     * Set only through openCamera(boolean) and never reset, so a later openCamera() call keeps the
     * previous choice.
     */
    private boolean mNotNeedCrop;

    public SysTakeCropPhotoHelper(Activity mActivity, ITakePhotoActivity addPhoto,
                                  int outputX, int outputY, float maxSizeM) {
        mAddPhoto = addPhoto;
        this.mActivity = mActivity;

        this.mOutPutX = outputX;
        this.mOutPutY = outputY;

        mMaxSizeM = maxSizeM;

        // Calls the base class's initFilePath with the tag "sys", the same tag used for file names
        // and the stored photo type.
        initFilePath("sys");
    }

    /**
     * Sets the output size to the given values and derives the crop ratios from them. Example:
     * scaleX 400 and scaleY 300 give temp 1.3333334, so mInx = (int)(10 × 1.3333334) = 13 (aspect
     * 13:10) and mHuaWeiY = (int)(9999 / 1.3333334) = 7499. The ratio is rounded down to whole
     * numbers, so for non-Huawei devices it is only accurate to about one part in ten.
     */
    public void setScale(float scaleX, float scaleY) {
        this.mOutPutX = Float.valueOf(scaleX).intValue();
        this.mOutPutY = Float.valueOf(scaleY).intValue();
        float temp = scaleX / scaleY;
        //这里的scaleX对应aspectX
        this.mInx = Float.valueOf(mIny * temp).intValue();
        // 华为机型使用的aspectY
        this.mHuaWeiY = Float.valueOf(9999 / temp).intValue();
    }

    /**
     * Runs after each launched screen returns. Only RESULT_OK moves the flow forward;
     * RESULT_CANCELED just records the photo type for the crop and camera codes and does nothing
     * for the gallery. Any other result code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case PHOTO_REQUEST_CUT: {
                    // 从裁剪界面返回的，直接获取头像后做处理
                    UtilsSharedPreferencesCommonSetting.setTakePhotoType("sys");
                    // outUriPath() is expected to hold the path set in cropImg, where the crop
                    // screen was told to write its output.
                    if (null != outUriPath()) { // 设置完成头像
                        Bitmap bitmap = BitmapFactory.decodeFile(outUriPath());
                        if (null != bitmap) {
                            handPhotoBitmap(bitmap);
                        }
                    }
                    break;
                }
                case IMAGE_CODE: {
                    // 从相册调用请求码返回的，得到头像的路径去裁剪
                    if (null != data) {
                        // Gallery picks are always cropped: isGallery true selects the gallery
                        // branch of getImagePath.
                        cropImg(data.getData(), false, true, mOutPutX, mOutPutY);
                    }
                    break;
                }
                case CAMERA_CAPTURE_CODE: {
                    // The photo file is read straight from external storage only when it is
                    // writable; otherwise the image is taken from the returned intent in outFile.
                    if (Environment.getExternalStorageDirectory().canWrite()) {
                        if (mNotNeedCrop) {
                            Bitmap bitmap = null;
                            try {
                                UtilsSharedPreferencesCommonSetting.setTakePhotoType("sys");
                                // Checks that a camera target was set in allowOpenCamera before
                                // reading the file behind it.
                                if (null != mTmpShopImgUri && null != mTmpShopImgUri.getPath()) {
                                    // Rebuilds the Uri as a file Uri with the same directory and
                                    // name, so getPath gives the real file path even when the
                                    // stored Uri is a FileProvider content Uri (API 24 and later).
                                    mTmpShopImgUri = Uri.fromFile(new File(UtilsDir.getImgPath(), mDefaultImgName));
                                    String tmpPath = mTmpShopImgUri.getPath();
                                    File file = new File(tmpPath);
                                    // Decodes the full camera photo scaled down to fit the screen
                                    // size and mMaxSizeM, then saves a copy under getImageName()
                                    // so the result gets its own name.
                                    bitmap = UtilsBitmap.loadBitmapFromFile(file, UtilsScreen.getScreenWidth(WinBase.getApplication()) / COMPRESSRATIO,
                                            UtilsScreen.getScreenHeight(WinBase.getApplication()) / COMPRESSRATIO, mMaxSizeM);
                                    if (bitmap != null) {
                                        file = UtilsBitmap.saveFile(bitmap, UtilsDir.getImgPath(),
                                                getImageName());
                                    }
                                    // mOutUriPath is only updated when both decoding and saving
                                    // succeeded; otherwise it keeps any earlier value.
                                    if (bitmap != null && file != null) {
                                        mOutUriPath = Uri.fromFile(file).getPath();
                                    }

                                    // Called even when bitmap is null, so the handler sees a
                                    // failed decode as null.
                                    handPhotoBitmap(bitmap);

                                    // 删除拍照的临时图片
                                    UtilsFile.delFile(tmpPath);
                                }
                            } catch (Exception e) {
                                WinLog.e(e);
                            }
                        } else {
                            // Hands the camera file to the crop screen. With isGallery and allDir
                            // both false, the crop output goes to the external storage root.
                            cropImg(null != mTmpShopImgUri ? mTmpShopImgUri : null, false, false, mOutPutX, mOutPutY);
                        }
                    } else {
                        // data and its extras may each be null here; outFile shows a failure toast
                        // when it gets no image from either.
                        outFile(data != null ? data.getData() : null, data != null ? data.getExtras()
                                : null, mActivity, mOutPutX, mOutPutY);
                    }
                    break;
                }
                default:
                    break;
            }
        } else if (Activity.RESULT_CANCELED == resultCode) {

            switch (requestCode) {
                case PHOTO_REQUEST_CUT: {
                    UtilsSharedPreferencesCommonSetting.setTakePhotoType("sys");
                    break;
                }
                case IMAGE_CODE: {

                    break;
                }
                case CAMERA_CAPTURE_CODE: {
                    UtilsSharedPreferencesCommonSetting.setTakePhotoType("sys");
                    break;
                }
                default:
                    break;
            }
        }
    }

    private boolean isForN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        openCameraPermission();
    }

    /**
     * Same as openCamera(), but also chooses whether the camera result skips the crop step.
     */
    public void openCamera(boolean notNeedCrop) {
        this.mNotNeedCrop = notNeedCrop;
        openCameraPermission();
    }

    /**
     * Opens the camera only after two checks. The permission check comes first: if permissions are
     * still needed and notifications are enabled, the request is made only when the activity is a
     * WinStatBaseActivity, because that is where this helper can be attached as listener, and the
     * answer comes back in onPermissionGranted. If notifications are disabled, a dialog is shown
     * instead, and its negative button opens notification settings; the camera is not opened in
     * that case.
     */
    private void openCameraPermission() {
        // camera permission .
        if (UtilsPermission.needPermission(mActivity, 3, 6)) {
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
            if (!UtilsNotification.isNotificationEnabled(mActivity, getIsNeedNotification())) {
                UtilsPermission.permissionDialog(mActivity, mActivity.getString(R.string.permission_notification), new UtilsPermission.IPermissionDialogCallback() {
                    @Override
                    public void onNegativieButtonClick() {
                        UtilsPermission.notificationSetting(mActivity);
                    }
                });
            } else {
                allowOpenCamera();
            }
        }
    }

    /**
     * Builds the capture intent and points its output at default.jpg in the app image directory.
     * The same file name is reused on every call, so each shot overwrites the last one.
     */
    private void allowOpenCamera() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                Environment.getExternalStorageDirectory().canWrite()) {
            // Collects a trail of branch markers for the stat event: 1 when the camera package is
            // in UtilsOS.PHOTO_CATEGORY, 2 when a secure-capture activity resolved, 3 when package
            // info was found, 4 when the lookup did not throw, then the package name, then 5
            // (FileProvider) or 6 (file Uri), then the output Uri. Example: an unlisted camera on
            // API 24 or later gives "34" + package + "5" + Uri.
            StringBuilder stringBuilder = new StringBuilder();
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ResolveInfo resolveInfo = mActivity.getPackageManager().resolveActivity(cameraIntent, 0);
            String mPackageName = "";
            if (null != resolveInfo) {
                mPackageName = resolveInfo.activityInfo.packageName;
                // For packages in UtilsOS.PHOTO_CATEGORY, the package that handles
                // ACTION_IMAGE_CAPTURE_SECURE is used instead when one resolves. The intent itself
                // keeps the plain capture action.
                if (UtilsOS.PHOTO_CATEGORY.contains(mPackageName)) {
                    Intent cameraIntent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
                    ResolveInfo resolveInfo1 = mActivity.getPackageManager().resolveActivity(cameraIntent1, 0);
                    stringBuilder.append(1);
                    if (null != resolveInfo1) {
                        mPackageName = resolveInfo1.activityInfo.packageName;
                        stringBuilder.append(2);
                    }
                }

                try {
                    // The intent is pinned to the package only when it is installed;
                    // getPackageInfo throws for an unknown name, which is logged, and the intent
                    // is then left unpinned.
                    PackageInfo packageInfo = WinBase.getApplication().getPackageManager().getPackageInfo(mPackageName, 0);
                    if (null != packageInfo) {
                        stringBuilder.append(3);
                        cameraIntent.setPackage(mPackageName);
                    }
                    stringBuilder.append(4);
                } catch (Exception e) {
                    WinLog.e(e);
                }
                stringBuilder.append(mPackageName);
            }

            if (isForN()) {
                File tmp = new File(UtilsDir.getImgPath(), mDefaultImgName);
                // The authority must match the FileProvider declared in the app manifest as
                // package name + ".fileprovider", or getUriForFile throws.
                mTmpShopImgUri = FileProvider.getUriForFile(mActivity,
                        mActivity.getPackageName() + ".fileprovider", tmp);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                stringBuilder.append(5);
            } else {
                mTmpShopImgUri = Uri.fromFile(new File(UtilsDir.getImgPath(), mDefaultImgName));
                stringBuilder.append(6);
            }

            stringBuilder.append(mTmpShopImgUri);
            IWinStat winStat = WinStatHelper.getInstance();
            if (null != winStat) {
                winStat.addClickEvent(WinBase.getApplication(), "SYS_TAKE_CROP_PHOTO", "", "", stringBuilder.toString());
            }

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mTmpShopImgUri);
            jumpActivity(cameraIntent, CAMERA_CAPTURE_CODE);

            WinLog.t();
        } else {
            // Without writable external storage the camera is started with no EXTRA_OUTPUT, so the
            // image has to come back in the result intent; it is handled in the outFile branch of
            // onActivityResult.
            if (!new File(mPhotoDir).canWrite() && !new File(UtilsDir.getImgPath()).canWrite()) {
                WinToast.show(mActivity, mActivity.getString(R.string.no_memory_card_image_out_of_run));
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                jumpActivity(cameraIntent, CAMERA_CAPTURE_CODE);

                WinLog.t();
            }
        }
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        // Lets the user pick an image from external media; the result comes back under IMAGE_CODE.
        jumpActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                IMAGE_CODE);
    }

    /**
     * Launches the system crop activity on sourcePath. Its output is written to the file Uri from
     * getImagePath, not returned as data ("return-data" false). The output size is scaled from dp
     * to pixels: outputX 200 at density 3.0 gives 600. Any exception is logged, and the crop
     * screen is then not started.
     */
    public void cropImg(Uri sourcePath, boolean allDir, boolean isGallery, int outputX, int outputY) {
        try {
            // 调用系统操作裁剪图片
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (isForN()) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            intent.setDataAndType(sourcePath, "image/*");

            intent.putExtra("crop", "true");
            // 裁剪比例
            String model = android.os.Build.BRAND.toUpperCase();
            // HUAWEI and HONOR brands get the 9998:mHuaWeiY aspect pair; all other brands get
            // mInx:mIny.
            if (model.contains("HUAWEI") || model.contains("HONOR")) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", mHuaWeiY);
            } else {
                intent.putExtra("aspectX", mInx);
                intent.putExtra("aspectY", mIny);
            }

            float scale = mActivity.getResources().getDisplayMetrics().density; // 获取当前屏幕的密度

            // 输出图片宽高
            intent.putExtra("outputX", (int) (outputX * scale));
            intent.putExtra("outputY", (int) (outputY * scale));

            intent.putExtra("outputFormat", "JPEG");// 输出格式

            mOutUri = getImagePath(allDir, isGallery);
            // Stored so the PHOTO_REQUEST_CUT result can decode the file the crop screen wrote.
            mOutUriPath = mOutUri.getPath();
            intent.putExtra("output", mOutUri);
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("return-data", false);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            // 启动剪裁
            jumpActivity(intent, PHOTO_REQUEST_CUT);
        } catch (Exception e) {
            WinLog.e(e);
        }

    }

    /**
     * 输出裁剪的临时文件
     */
    private void outFile(Uri sourcePath, Bundle data, Activity context, int outputX, int outputY) {
        mPhoto = null;
        if (sourcePath != null) {
            mPhoto = BitmapFactory.decodeFile(sourcePath.getPath());
        }
        if (mPhoto == null) {
            if (data == null) {
                WinToast.show(context, context.getString(R.string.photo_fails));
                return;
            } else {
                mPhoto = data.get("data") != null ? (Bitmap) data.get("data") : null;
                if (mPhoto == null) {
                    WinToast.show(context, context.getString(R.string.photo_fails));
                    return;
                }
            }
        }

        FileOutputStream fileOut = null;
        try {
            File dir = null;
            File file = null;
            // The app image directory is tried first; the mPhotoDir fallback is created one level
            // deep when it is missing.
            String fileName = mCropImgName;
            if (new File(UtilsDir.getImgPath()).canWrite()) {
                dir = new File(UtilsDir.getImgPath());
                file = new File(dir, fileName);
            } else {
                dir = new File(mPhotoDir);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                file = new File(dir, fileName);
            }
            fileOut = new FileOutputStream(file);
            mPhoto.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);

            // The freshly written file is passed to the crop activity as a content Uri on API 24
            // and later, and as a file Uri below that.
            if (isForN()) {
                Uri uri = FileProvider.getUriForFile(mActivity,
                        mActivity.getPackageName() + ".fileprovider", file);
                cropImg(uri, true, false, outputX, outputY);
            } else {
                Uri uri = Uri.fromFile(file);
                cropImg(uri, true, false, outputX, outputY);
            }

        } catch (Exception exception) {
            WinLog.e(exception.getMessage());
        } finally {
            UtilsClose.close(fileOut);
        }
    }

    /**
     * Chooses where the crop output goes and stores it in mOutUri. Gallery crops try the app image
     * directory, then the external storage root, then mPhotoDir. Crops that come from outFile
     * (allDir) try the app image directory, then mPhotoDir. Camera crops always use the external
     * storage root. mFilePath is updated only in branches outside the app image directory.
     */
    private Uri getImagePath(boolean allDir, boolean isGallery) {
        if (isGallery) {
            // 用户自定义命名的文件名
            if (new File(UtilsDir.getImgPath()).canWrite()) {
                mOutUri = Uri.fromFile(new File(UtilsDir.getImgPath(), getImageName()));
            } else if (new File(getPhotoPath()).canWrite()) {
                mFilePath = getPhotoPath() + File.separator + getImageName();
                mOutUri = Uri.fromFile(new File(mFilePath));
            } else {
                mFilePath = mPhotoDir;
                mOutUri = Uri.fromFile(new File(mFilePath, getImageName()));
            }
        } else {
            if (allDir) {
                if (new File(UtilsDir.getImgPath()).canWrite()) {
                    mOutUri = Uri.fromFile(new File(UtilsDir.getImgPath(), getImageName()));
                } else {
                    mFilePath = mPhotoDir;
                    mOutUri = Uri.fromFile(new File(mFilePath, getImageName()));
                }
            } else {
                mFilePath = getPhotoPath() + File.separator + getImageName();
                mOutUri = Uri.fromFile(new File(mFilePath));
            }
        }

        return mOutUri;
    }

    private String getPhotoPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Each call without a set name makes a new timestamped name such as "sys" + current millis +
     * ".jpg", so callers use it once per file. A set name "avatar" gives "avatar.jpg" and
     * overwrites the same file every time.
     */
    private String getImageName() {
        if (TextUtils.isEmpty(mImageName)) {
            return "sys" + System.currentTimeMillis() + ".jpg";
        }
        return mImageName + ".jpg";
    }

    public void setImageName(String imageName) {
        this.mImageName = imageName;
    }

    public boolean getIsNeedNotification() {
        return mIsNeedNotification;
    }

    public void setIsNeedNotification(boolean needNotification) {
        this.mIsNeedNotification = needNotification;
    }

    /**
     * Callback registered in openCameraPermission. The camera opens only when UtilsPermission
     * reports the request as granted; otherwise the permission dialog is shown.
     */
    @Override
    public void onPermissionGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (UtilsPermission.isSuccessfulGetPermission(requestCode, grantResults)) {
            allowOpenCamera();
        } else {
            UtilsPermission.permissionDialog(mActivity);
        }
    }
}
