/*
 * Routes photo capture, gallery picking and result handling to one of four helper objects, and
 * remembers in mType which helper started the last request so that onActivityResult, getmBytes and
 * outUriPath ask that same helper. A camera or gallery method (or setType) must run before the
 * activity result is forwarded; with mType still 0, every dispatch falls to default and nothing
 * happens. The general camera methods read a shared-preference setting that picks between the
 * system-camera helper and the in-app camera helper. When the switch flag is on, they save the
 * other choice, so consecutive calls alternate. WIN and SYS results are processed on a BackTask,
 * while BL and ID results run on the calling thread.
 */
package zct.hsgd.component.libadapter.wintakecropphoto;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import zct.hsgd.component.R;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.task.BackTask;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;

/**
 * @Desc:
 * <p>
 * 拍照、相册选图入口，按类型分发到对应的拍照组件
 * <p>
 */

public class TakeCropPhoto
{
    /**
     * Starts at 0, which matches no type constant, so result, byte and path calls do nothing until
     * an open method or setType picks a helper.
     */
    private int mType = 0;
    /**
     * Type codes stored in mType; each one selects one of the four helpers below.
     */
    private static final int WIN = 1;
    private static final int SYS = 2;
    private static final int BL = 3;
    private static final int ID = 4;
    private WinTakeCropPhotoHelper mWinTakeCropPhotoHelper;
    private SysTakeCropPhotoHelper mSysTakeCropPhotoHelper;
    private WinBusinessLicenseTakeCropPhotoHelper mWinBusinessLicenseTakeCropPhotoHelper;
    private WinIDTakeCropPhotoHelper               mWinIDTakeCropPhotoHelper;

    /**
     * Builds all four helpers up front with the same activity, callback and output size, and a
     * fixed 3.0 where the other constructor takes maxM.
     */
    public TakeCropPhoto(Activity activity, ITakePhotoActivity addPhoto, int mPotX, int mPotY)
    {
        super();
        mWinTakeCropPhotoHelper = new WinTakeCropPhotoHelper(activity, addPhoto, mPotX, mPotY, 3.0F);
        mSysTakeCropPhotoHelper = new SysTakeCropPhotoHelper(activity, addPhoto, mPotX, mPotY, 3.0F);
        mWinBusinessLicenseTakeCropPhotoHelper = new WinBusinessLicenseTakeCropPhotoHelper(activity, addPhoto, mPotX, mPotY, 3.0F);
        mWinIDTakeCropPhotoHelper = new WinIDTakeCropPhotoHelper(activity,addPhoto,mPotX,mPotY,3.0F);
    }

    /**
     * Same as the other constructor, but the caller's maxM is passed to every helper.
     */
    public TakeCropPhoto(Activity activity, ITakePhotoActivity addPhoto, int mPotX, int mPotY, float maxM)
    {
        super();
        mWinTakeCropPhotoHelper = new WinTakeCropPhotoHelper(activity, addPhoto, mPotX, mPotY, maxM);
        mSysTakeCropPhotoHelper = new SysTakeCropPhotoHelper(activity, addPhoto, mPotX, mPotY, maxM);
        mWinBusinessLicenseTakeCropPhotoHelper = new WinBusinessLicenseTakeCropPhotoHelper(activity, addPhoto, mPotX, mPotY, maxM);
        mWinIDTakeCropPhotoHelper = new WinIDTakeCropPhotoHelper(activity,addPhoto,mPotX,mPotY,maxM);
    }

    /**
     * Overrides the helper chosen by the open methods; any value other than 1 to 4 makes result,
     * byte and path calls return nothing.
     */
    public void setType(int type)
    {
        mType = type;
    }

    /**
     * Forwards the scale to every helper; the two helpers shown here turn it into truncated output
     * sizes, for example 800.7 becomes 800.
     */
    public void setScale(float inx, float iny)
    {
        if (mSysTakeCropPhotoHelper != null)
        {
            mWinTakeCropPhotoHelper.setScale(inx, iny);
            mSysTakeCropPhotoHelper.setScale(inx, iny);
            mWinBusinessLicenseTakeCropPhotoHelper.setScale(inx, iny);
            mWinIDTakeCropPhotoHelper.setScale(inx, iny);
        }
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        // For example, after openIdCamera(true) mType is 4, so the camera's result reaches only
        // the ID helper and the other three never see it.
        switch (mType)
        {
            case WIN:
                // WIN and SYS results run in a BackTask rather than on the calling thread.
                new BackTask()
                {
                    @Override
                    public void onBack()
                    {
                        mWinTakeCropPhotoHelper.onActivityResult(requestCode, resultCode, data);
                    }
                }.start();
                break;

            case SYS:
                new BackTask()
                {
                    @Override
                    public void onBack()
                    {
                        mSysTakeCropPhotoHelper.onActivityResult(requestCode, resultCode, data);
                    }
                }.start();
                break;

            case BL:

                // BL and ID results run synchronously on the caller's thread; their helpers then
                // post the bitmap to the main thread.
                mWinBusinessLicenseTakeCropPhotoHelper.onActivityResult(requestCode, resultCode, data);

                break;

            case ID:

                mWinIDTakeCropPhotoHelper.onActivityResult(requestCode,resultCode,data);

                break;

            default:
                break;
        }
    }

    /**
     * Only the BL and ID helpers supply bytes, read from their saved file; WIN, SYS and unset
     * types return null.
     */
    public byte[] getmBytes()
    {
        byte[] mBytes = null;
        switch (mType)
        {
            case WIN:
                break;

            case SYS:
                break;

            case BL:
                mBytes = mWinBusinessLicenseTakeCropPhotoHelper.getBytes();
                break;

            case ID:
                mBytes = mWinIDTakeCropPhotoHelper.getBytes();
                break;
            default:
                break;
        }

        return mBytes;
    }

    public void openCamera()
    {
        // An empty setting is treated as "sys" and saved, so the first call ever uses the system
        // camera.
        String takePhotoType = UtilsSharedPreferencesCommonSetting.getTakePhotoType();
        if (TextUtils.isEmpty(takePhotoType))
        {
            UtilsSharedPreferencesCommonSetting.setTakePhotoType("sys");
            takePhotoType = "sys";
        }

        // With the switch on, each call flips the stored type: stored "sys" opens the system
        // camera and saves "win", so the next call opens the in-app camera and saves "sys".
        boolean takePhotoSwither = UtilsSharedPreferencesCommonSetting.getTakePhotoSwither();

        if (TextUtils.equals("sys", takePhotoType))
        {
            UtilsConfigProperties.isUatCondition();
            WinToast.show(WinBase.getApplicationContext(), "启动相机");


            if (takePhotoSwither)
            {
                UtilsSharedPreferencesCommonSetting.setTakePhotoType("win");
            }

            // mType is set before the camera opens so that the later result is routed to the same
            // helper.
            mType = SYS;
            mSysTakeCropPhotoHelper.openCamera();
        }
        else
        {
            UtilsConfigProperties.isUatCondition();
            WinToast.show(WinBase.getApplicationContext(), "启动本地相机");

            if (takePhotoSwither)
            {
                UtilsSharedPreferencesCommonSetting.setTakePhotoType("sys");
            }

            mType = WIN;
            mWinTakeCropPhotoHelper.openCamera(0);
        }
    }

    /**
     * Same preference choice and alternation as openCamera, but the system helper gets true and
     * the in-app helper is opened through openCameraNoCrop.
     */
    public void openCameraNoCrop()
    {
        String takePhotoType = UtilsSharedPreferencesCommonSetting.getTakePhotoType();
        if (TextUtils.isEmpty(takePhotoType))
        {
            UtilsSharedPreferencesCommonSetting.setTakePhotoType("sys");
            takePhotoType = "sys";
        }

        boolean takePhotoSwither = UtilsSharedPreferencesCommonSetting.getTakePhotoSwither();

        if (TextUtils.equals("sys", takePhotoType))
        {
            UtilsConfigProperties.isUatCondition();
            WinToast.show(WinBase.getApplicationContext(), "启动相机");


            if (takePhotoSwither)
            {
                UtilsSharedPreferencesCommonSetting.setTakePhotoType("win");
            }

            mType = SYS;
            mSysTakeCropPhotoHelper.openCamera(true);
        }
        else
        {
            UtilsConfigProperties.isUatCondition();
            WinToast.show(WinBase.getApplicationContext(), "启动本地相机");

            if (takePhotoSwither)
            {
                UtilsSharedPreferencesCommonSetting.setTakePhotoType("sys");
            }

            mType = WIN;
            mWinTakeCropPhotoHelper.openCameraNoCrop(0);
        }
    }

    /**
     * Same selection and alternation, plus a click statistic for the chosen camera; the image name
     * goes only to the system helper, and the notification flag goes to whichever helper opens.
     */
    public void openCamera(String ImgName, boolean isNeedDiaLog)
    {
        String takePhotoType = UtilsSharedPreferencesCommonSetting.getTakePhotoType();
        if (TextUtils.isEmpty(takePhotoType))
        {
            UtilsSharedPreferencesCommonSetting.setTakePhotoType("sys");
            takePhotoType = "sys";
        }

        boolean takePhotoSwither = UtilsSharedPreferencesCommonSetting.getTakePhotoSwither();

        if (TextUtils.equals("sys", takePhotoType))
        {
            UtilsConfigProperties.isUatCondition();
            WinToast.show(WinBase.getApplicationContext(), "启动相机");

            WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(), "DEALER_OPEN_SYSTEM_CAMERA", "", "", WinBase.getApplicationContext().getString(R.string.component_open_system_camera));

            if (takePhotoSwither)
            {
                UtilsSharedPreferencesCommonSetting.setTakePhotoType("win");
            }

            mType = SYS;
            mSysTakeCropPhotoHelper.setImageName(ImgName);
            mSysTakeCropPhotoHelper.setIsNeedNotification(isNeedDiaLog);
            mSysTakeCropPhotoHelper.openCamera(true);
        }
        else
        {
            UtilsConfigProperties.isUatCondition();
            WinToast.show(WinBase.getApplicationContext(), "启动本地相机");

            WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(), "DEALER_OPEN_WINCAMERA", "", "", WinBase.getApplicationContext().getString(R.string.component_open_wincamera));

            if (takePhotoSwither)
            {
                UtilsSharedPreferencesCommonSetting.setTakePhotoType("sys");
            }

            mType = WIN;
            mWinTakeCropPhotoHelper.setIsNeedNotification(isNeedDiaLog);
            mWinTakeCropPhotoHelper.openCamera(0);
        }
    }

    /**
     * Ignores the preference and the switch, so the stored camera type is not changed.
     */
    public void openWinCamera(int phototype)
    {
        UtilsConfigProperties.isUatCondition();
        WinToast.show(WinBase.getApplicationContext(), "启动本地相机");

        mType = WIN;
        mWinTakeCropPhotoHelper.openCamera(phototype);
    }

    /**
     * The gallery always goes through the system helper, so its result is dispatched as SYS.
     */
    public void openGallery()
    {
        mType = SYS;
        mSysTakeCropPhotoHelper.openGallery();
    }


    /**
     * isFront picks the front or back ID card mode in the ID helper.
     */
    public void openIdCamera(boolean isFront){
        mType = ID;
        mWinIDTakeCropPhotoHelper.openCamera(isFront);
    }

    /**
     * photoType is passed on unchanged; the BL helper defines 0 as both, 1 as take photo and 2 as
     * gallery.
     */
    public void openBuzinessCamera(int photoType)
    {
        mType = BL;
        mWinBusinessLicenseTakeCropPhotoHelper.openCamera(photoType);
    }
    /**
     * Returns the helper's output path for the current mType, or null when no type is set; for BL
     * and ID this is the path generated when the camera was launched.
     */
    public String outUriPath()
    {
        String path = null;

        switch (mType)
        {
            case WIN:
                path = mWinTakeCropPhotoHelper.outUriPath();
                break;

            case SYS:
                path = mSysTakeCropPhotoHelper.outUriPath();
                break;

            case BL:
                path = mWinBusinessLicenseTakeCropPhotoHelper.outUriPath();
                break;

            case ID:
                path = mWinIDTakeCropPhotoHelper.outUriPath();
                break;
            default:
                break;
        }

        return path;
    }
}
