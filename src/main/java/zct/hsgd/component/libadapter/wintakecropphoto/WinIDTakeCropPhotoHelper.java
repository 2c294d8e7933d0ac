/*
 * Takes a photo of the front or back of an ID card with the same camera activity, choosing the
 * content type from the flag given to openCamera. Before launching, it checks permission group 3
 * and the notification status. If notifications report disabled, it shows a dialog whose negative
 * button opens the notification settings, and the camera is not launched. Otherwise it either
 * requests the permissions, which needs a WinStatBaseActivity host, or launches directly. A
 * RESULT_OK result with CAPTURE_CODE decodes the saved "ID" file and passes it to the callback.
 */
package zct.hsgd.component.libadapter.wintakecropphoto;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import zct.hsgd.component.R;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.utils.UtilsNotification;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IPermissionListener;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 身份证正反面拍照
 */

public class WinIDTakeCropPhotoHelper extends TakeCropPhotoHelperBase implements IPermissionListener
{

    /**
     * setScale recomputes mInx from mIny, using the same arithmetic as the licence helper.
     */
    private int mInx = 10;
    private int mIny = 10;
    private int mOutPutX;
    private int mOutPutY;


    private boolean mIsNeedNotification = false;
    private float mMaxSizeM = 3.0F;
    /**
     * Set on each openCamera call and read at launch to pick the front or back content type.
     */
    boolean mFront = true;


    /**
     * 二代身份证正面
     */
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    /**
     * 二代身份证反面
     */
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";
    /**
     * 银行卡正面
     */
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";
    /**
     * 通用拍照模式
     */
    public static final String CONTENT_TYPE_GENERAL = "general";


    /**
     * content type
     */
    public static final String KEY_CONTENT_TYPE = "contentType";
    /**
     * output file path
     */
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    /**
     * Same value as the licence helper's code, so the result routing depends on TakeCropPhoto's
     * mType.
     */
    public static final int CAPTURE_CODE = 10001;


    /**
     * Null when the camera class cannot be loaded; launches then show a toast and results are
     * ignored.
     */
    private static Class<?> mClass;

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


    public WinIDTakeCropPhotoHelper(Activity activity, ITakePhotoActivity addPhoto, int mPotX, int mPotY, float maxM)
    {
        super();
        mActivity = activity;
        mAddPhoto = addPhoto;
        mOutPutX = mPotX;
        mOutPutY = mPotY;
        mMaxSizeM = maxM;
    }


    /**
     * Only RESULT_OK with CAPTURE_CODE leads to decoding; every other result is ignored.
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

    public void openCamera(boolean front)
    {
        // Stored first, because the launch may happen later in onPermissionGranted.
        mFront = front;
        // True means permission group 3 still has to be requested.
        boolean needPermission = UtilsPermission.needPermission(mActivity, 3);
        if (needPermission)
        {
            // The notification check is made even before permissions are requested; when it fails,
            // no request is sent and the camera does not open.
            boolean notificationEnabled = UtilsNotification.isNotificationEnabled(mActivity, getIsNeedNotification());
            if (!notificationEnabled)
            {
                UtilsPermission.permissionDialog(mActivity, mActivity.getString(R.string.permission_notification), new UtilsPermission.IPermissionDialogCallback()
                {
                    @Override
                    public void onNegativieButtonClick()
                    {
                        UtilsPermission.notificationSetting(mActivity);
                    }
                });
            }
            else
            {
                // If the host is not a WinStatBaseActivity, neither a request nor a launch
                // happens, and the call returns silently.
                if (mActivity instanceof WinStatBaseActivity)
                {
                    ((WinStatBaseActivity) mActivity).setPermissionListener(this);
                    UtilsPermission.requestPermission(mActivity, 3);
                }
            }
        }
        else
        {
            // Permissions are already held, so only the notification check stands between this
            // call and the launch.
            boolean notificationEnabled = UtilsNotification.isNotificationEnabled(mActivity, getIsNeedNotification());
            if (!notificationEnabled)
            {
                UtilsPermission.permissionDialog(mActivity, mActivity.getString(R.string.permission_notification), new UtilsPermission.IPermissionDialogCallback()
                {
                    @Override
                    public void onNegativieButtonClick()
                    {
                        UtilsPermission.notificationSetting(mActivity);
                    }
                });
            }
            else
            {
                allowOpenCamera();
            }
        }
    }

    public void setScale(float inx, float iny)
    {
        mOutPutX = Float.valueOf(inx).intValue();
        mOutPutY = Float.valueOf(iny).intValue();
        // For example, inx 600 and iny 400 give 10 * 1.5 = 15.
        mInx = Float.valueOf(mIny * (inx / iny)).intValue();
    }


    private void allowOpenCamera()
    {
        if (mClass != null)
        {
            // Creating the path first ties the outimgname extra to the file that getBytes and
            // outUriPath later read.
            initFilePath("ID");

            Intent intent = new Intent();
            intent.setClass(mActivity, mClass);
            if (mFront)
            {
                intent.putExtra("contentType", CONTENT_TYPE_ID_CARD_FRONT);
            }
            else
            {
                intent.putExtra("contentType", CONTENT_TYPE_ID_CARD_BACK);
            }

            // Unlike the licence helper, no photo type extra is sent.
            intent.putExtra("outimgname", mOutFileName);
            intent.putExtra("maxsizeM", mMaxSizeM);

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
        // A failed grant shows the generic permission dialog; a success launches the camera.
        boolean b = UtilsPermission.isSuccessfulGetPermission(requestCode, grantResults);
        if (!b)
        {
            UtilsPermission.permissionDialog(mActivity);
        }
        else
        {
            allowOpenCamera();
        }
    }

    /**
     * Defaults to false; its value is passed to the notification check in openCamera.
     */
    public boolean getIsNeedNotification()
    {
        return mIsNeedNotification;
    }

    public void setIsNeedNotification(boolean mIsNeedNotification)
    {
        this.mIsNeedNotification = mIsNeedNotification;
    }
}
