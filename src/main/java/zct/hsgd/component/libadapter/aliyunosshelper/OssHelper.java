/*
 * Lazily creates one process-wide adapter that loads zct.hsgd.aliyunoss.OssUtils by reflection and
 * forwards initialisation and image uploads to it when it implements IAliOs. If that class is
 * absent or is not an IAliOs, the forwarding calls do nothing and no listener is called.
 * Exceptions thrown while starting an upload are turned into a failure message for the listener.
 * getOssPicPath does not depend on the loaded class.
 */
package zct.hsgd.component.libadapter.aliyunosshelper;

import android.text.TextUtils;

import zct.hsgd.component.R;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

public class OssHelper {
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile OssHelper mOssHelper;
    private Class<?> mHelper;
    /**
     * Stays null when the class can't be loaded or isn't an IAliOs; every forwarder checks it
     * before calling.
     */
    private IAliOs mOb;

    private OssHelper() {
        try {
            mHelper = Class.forName("zct.hsgd.aliyunoss.OssUtils");
            if (mHelper.newInstance() instanceof IAliOs) {
                mOb = (IAliOs) mHelper.newInstance();
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public static OssHelper getInstance() {
        if (mOssHelper == null) {
            synchronized (OssHelper.class) {
                if (mOssHelper == null) {
                    mOssHelper = new OssHelper();
                }
            }
        }
        return mOssHelper;
    }

    public void initOss() {
        try {
            if (mOb != null) {
                mOb.initOss();
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * Picks the folder prefix from the user tag: "saler" gives "salerpic/", "sr" gives "srpic/",
     * and any other tag, null included, gives "".
     */
    public String getOssPicPath() {
        if (TextUtils.equals(Project.getUserTag(), "saler")) {
            return "salerpic/";
        } else if (TextUtils.equals(Project.getUserTag(), "sr")) {
            return "srpic/";
        }
        return "";
    }

    public void asyncPutImage(int type, String userCode, byte[] image, String extFile, IOssServiceListener lis) {
        try {
            // With no implementation loaded, the listener is never called, so callers get neither
            // success nor failure.
            if (mOb != null) {
                mOb.asyncPutImage(type, userCode, image, extFile, lis);
            }
        } catch (Exception e) {
            // Only exceptions thrown synchronously by the call reach here; lis must be non-null or
            // this line throws too.
            lis.onPutFail(WinBase.getApplicationContext().getString(R.string.user_sign_failed_img));
            WinLog.e(e);
        }
    }

    /**
     * Same flow as asyncPutImage, routed to the implementation's Beijing-endpoint method.
     */
    public void asyncPutImageByBeijingEndPoint(int type, String userCode, byte[] image, String extFile, IOssServiceListener lis) {
        try {
            if (mOb != null) {
                mOb.asyncPutImageByBeijingEndPoint(type, userCode, image , extFile, lis);
            }
        } catch (Exception e) {
            lis.onPutFail(WinBase.getApplicationContext().getString(R.string.user_sign_failed_img));
            WinLog.e(e);
        }
    }
}
