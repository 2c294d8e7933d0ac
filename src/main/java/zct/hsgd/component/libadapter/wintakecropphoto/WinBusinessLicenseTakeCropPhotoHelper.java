/*
 * Launches a camera activity, loaded by class name, in general mode to take a business licence
 * photo after a camera permission check. When that activity returns OK with CAPTURE_CODE, the
 * saved image goes to the callback. openCamera registers this object as the host activity's
 * permission listener and opens at once when no request is needed. Otherwise onPermissionGranted
 * opens the camera, or shows a dialog naming the camera and storage permissions. The intent
 * carries the size limit, photo type and output file name, and the file path is created just
 * before launch with the prefix "BL".
 */
package zct.hsgd.component.libadapter.wintakecropphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import zct.hsgd.component.R;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IPermissionListener;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * @Desc:
 * <p>
 * 营业执照拍照或者相册获取图片
 * <p>
 */

public class WinBusinessLicenseTakeCropPhotoHelper extends TakeCropPhotoHelperBase implements IPermissionListener
{

    /**
     * Values sent in the "phototype" extra to the camera activity.
     */
    public static final int PHOTOTYPE_BOTH     = 0;
    public static final int PHOTOTYPE_TAKEPHOTO     = 1;
    public static final int PHOTOTYPE_GALLERY     = 2;



    /**
     * setScale recomputes mInx from mIny, keeping the ratio inx:iny at a base of 10.
     */
    private int mInx = 10;
    private int mIny = 10;
    private int mOutPutX;
    private int mOutPutY;
    private boolean mIsNeedNotification = false;
    private int mPhotoType = PHOTOTYPE_TAKEPHOTO;
    private float mMaxSizeM = 3.0F;




    /**
     * 二代身份证正面
     */
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    /**
     * 二代身份证反面
     */
    public static final String CONTENT_TYPE_ID_CARD_BACK  = "IDCardBack";
    /**
     * 银行卡正面
     */
    public static final String CONTENT_TYPE_BANK_CARD     = "bankCard";
    /**
     * 通用拍照模式
     */
    public static final String CONTENT_TYPE_GENERAL       = "general";


    /**
     * content type
     */
    public static final String KEY_CONTENT_TYPE           = "contentType";
    /**
     * output file path
     */
    public static final String KEY_OUTPUT_FILE_PATH       = "outputFilePath";
    /**
     * Used both for the launch and to match the result; it equals the ID helper's code, so
     * TakeCropPhoto routes results by mType, not by this code.
     */
    public static final int    CAPTURE_CODE               = 10001;


    /**
     * Stays null when the camera class is not in the app; launches then show a toast and results
     * are ignored.
     */
    private static Class<?> mClass;

    /**
     * Runs once when the class loads, so every instance shares the lookup.
     */
    static
    {
        try
        {
            if (mClass == null)
            {
                mClass = Class.forName("zct.hsgd.winorcamera.CameraActivity");
            }
        }
        catch (ClassNotFoundException e)
        {
            WinLog.e(e);
        }
    }


    public WinBusinessLicenseTakeCropPhotoHelper(Activity activity, ITakePhotoActivity addPhoto, int mPotX, int mPotY, float maxM)
    {
        super();
        mActivity = activity;
        mAddPhoto = addPhoto;
        mOutPutX = mPotX;
        mOutPutY = mPotY;
        mMaxSizeM = maxM;
    }


    /**
     * Only a RESULT_OK result with CAPTURE_CODE decodes the saved file; cancels and other request
     * codes are ignored.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        if (mClass != null && resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case CAPTURE_CODE:
                    handPhotoBitmap();
                    break;
            }
        }
    }

    /**
     * mActivity must be a WinStatBaseActivity here, or the cast throws ClassCastException.
     */
    public void openCamera(int phototype)
    {
        mPhotoType = phototype;
        ((WinStatBaseActivity) mActivity).setPermissionListener(this);

        // The camera opens here only when the call returns false; otherwise the opening is left to
        // onPermissionGranted.
        boolean needPermission = UtilsPermission.requestZctCameraPermission(mActivity);
        if (!needPermission)
        {
            allowOpenCamera();
        }
    }

    /**
     * For example, setScale(800f, 600f) sets the output to 800x600 and mInx to 10 * 1.333,
     * truncated to 13.
     */
    public void setScale(float inx, float iny)
    {
        mOutPutX = Float.valueOf(inx).intValue();
        mOutPutY = Float.valueOf(iny).intValue();
        mInx = Float.valueOf(mIny * (inx / iny)).intValue();
    }


    private void allowOpenCamera()
    {
        if (mClass != null)
        {
            // The path is created before the intent so that the outimgname extra and later
            // outUriPath and getBytes refer to the same file.
            initFilePath("BL");

            Intent intent = new Intent();
            intent.setClass(mActivity, mClass);
            intent.putExtra("contentType", CONTENT_TYPE_GENERAL);
            intent.putExtra("maxsizeM", mMaxSizeM);
            intent.putExtra("phototype", mPhotoType);
            intent.putExtra("outimgname", mOutFileName);
            jumpActivity(intent, CAPTURE_CODE);
        }
        else
        {
            WinToast.appendF(new WinToastParam().setMsg("缺少拍照组件"));
        }
    }

    @Override
    public void onPermissionGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        Context context = WinBase.getApplicationContext();
        // Judges grantResults through UtilsPermission using 100 as the request code.
        boolean sucessfulGetPermission = UtilsPermission.isSuccessfulGetPermission(100, grantResults);
        if (!sucessfulGetPermission)
        {
            String tips = context.getString(R.string.permission_camera) + "、" + context.getString(R.string.permission_read_storage);
            UtilsPermission.permissionDialog(mActivity, tips, null);
        }
        else
        {
            allowOpenCamera();
        }
    }

    public boolean getIsNeedNotification()
    {
        return mIsNeedNotification;
    }

    /**
     * Only stored and returned by this class.
     */
    public void setIsNeedNotification(boolean mIsNeedNotification)
    {
        this.mIsNeedNotification = mIsNeedNotification;
    }

 }
