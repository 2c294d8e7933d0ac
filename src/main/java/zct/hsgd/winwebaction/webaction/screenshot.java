/*
 * Captures the current window as a JPEG and adds it to the device gallery, for both the Cordova
 * and jsbridge routes. Each entry enables the decor view's drawing cache and passes its bitmap to
 * saveBitmap. It then reports success to the page, whatever the save result. saveBitmap picks a
 * writable folder and has savaToFile write a timestamp-named file, recording it in mFile and
 * mFileName. It then inserts that file into MediaStore and shows a toast.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winwebaction.R;

/**
 * h5：点击屏幕后截图
 */
public class screenshot extends BaseWebAction {

    /**
     * savaToFile sets these on each save and saveBitmap reads them right after, so they hold only
     * the latest capture.
     */
    private File mFile = null;
    private String mFileName = "";
    //XXX 需要判断下面的路径是否都有
    private static final String mPhotoDir = "/storage/sdcard1/DCIM/Camera";

    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException {
        // Enabling the drawing cache lets getDrawingCache return a bitmap of the decor view's
        // current content.
        mActivity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        saveBitmap(mActivity.getWindow().getDecorView().getDrawingCache());
        // Success is reported even when saving failed. Failures show only as a toast.
        pCallback.success();
        return true;
    }

    @Override
    public boolean jsbridge(String pData, CallBackFunction pCallBack) throws Exception {
        mActivity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        saveBitmap(mActivity.getWindow().getDecorView().getDrawingCache());
        pCallBack.onCallBack("");
        return true;
    }

    private void saveBitmap(Bitmap bitmap) {
        // Folders are tried in order: mounted, writable external storage, then the fixed camera
        // folder, then the UtilsDir image folder. The first and third choices both save into
        // UtilsDir.getImgPath().
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite()) { //有独立存储卡
            savaToFile("", bitmap);
        } else if (new File(mPhotoDir).canWrite()) { //本机存储卡
            File mCamera = new File(mPhotoDir);
            // 创建目录...
            if (!mCamera.exists()) {
                // mkdir creates only the last path level.
                mCamera.mkdir();
            }
            savaToFile(mPhotoDir, bitmap);
        } else if (new File(UtilsDir.getImgPath()).canWrite()) { //对外存储卡
            savaToFile("", bitmap);
        } else {
            WinToast.show(mActivity, WinBase.getApplication().getString(R.string.action_save_pic_fail));
            // With no writable location, nothing is saved, and the gallery insert and success
            // toast are skipped.
            return;
        }
        try {
            // Relies on the mFile and mFileName that savaToFile has just set. insertImage copies
            // the file into the gallery with mFileName as its title.
            MediaStore.Images.Media.insertImage(mActivity.getContentResolver(),
                    mFile.getAbsolutePath(), mFileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            WinToast.show(mActivity, WinBase.getApplication().getString(R.string.action_save_pic_fail));
        }

        // The scan request names the external storage root, not the saved file.
        mActivity.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        // This success toast shows even after a write or insert failure toast.
        WinToast.show(mActivity, WinBase.getApplication().getString(R.string.action_screen_shot_success));
    }

    /**
     * 保存画图截图
     */
    private void savaToFile(String path, Bitmap bitmap) {
        FileOutputStream fos = null;
        // Naming by current epoch milliseconds, e.g. 1234567890123.jpg, keeps names distinct. If
        // two saves fall in the same millisecond, the later one overwrites the earlier file.
        mFileName = System.currentTimeMillis() + ".jpg";
        // An empty path selects UtilsDir.getImgPath() as the folder.
        if (TextUtils.isEmpty(path)) {
            mFile = new File(UtilsDir.getImgPath(), mFileName);
        } else {
            mFile = new File(path, mFileName);
        }

        try {
            fos = new FileOutputStream(mFile);
            // Quality 100 is the highest JPEG quality, with the least compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            WinToast.show(mActivity,
                    WinBase.getApplication()
                            .getString(R.string.action_save_pic_fail));

        } catch (IOException e) {
            e.printStackTrace();
            WinToast.show(mActivity,
                    WinBase.getApplication()
                            .getString(R.string.action_save_pic_fail));

        } finally {
            // Runs on every path, including when the stream never opened and fos is still null.
            UtilsClose.close(fos);
        }
    }
}
