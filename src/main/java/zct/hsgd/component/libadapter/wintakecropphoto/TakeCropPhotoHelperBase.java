/*
 * Builds a timestamped PNG path in the image directory for a photo, reads that file back as bytes
 * or as a bitmap, and hands the bitmap to the ITakePhotoActivity callback on the Android main
 * thread. Activity launches also go through that callback, inside a ForeTask. initFilePath has to
 * run before getBytes or handPhotoBitmap(), because both read mOutUriPath.
 */
package zct.hsgd.component.libadapter.wintakecropphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import zct.hsgd.winbase.task.ForeTask;
import zct.hsgd.winbase.utils.UtilsBitmap;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * @Desc:
 * <p>
 * 加图片父组件
 * <p>
 */

public class TakeCropPhotoHelperBase
{
    protected Activity          mActivity;
    protected ITakePhotoActivity mAddPhoto;
    protected String mOutFileName;
    protected         String          mOutUriPath;
    private           Disposable      mDisposable;


    public byte[] getBytes()
    {
        return UtilsFile.getFileBytes(mOutUriPath);
    }

    protected void initFilePath(String suffix)
    {
        // With suffix "crop", the name is "crop" plus the timestamp plus ".png". Each call
        // replaces both fields, so an earlier path is no longer tracked.
        mOutFileName = suffix + UtilsDate.getTimeStamps() + ".png";
        mOutUriPath = UtilsDir.getImgPath() + mOutFileName;
    }

    public String outUriPath()
    {
        return mOutUriPath;
    }

    public void handPhotoBitmap()
    {
        Bitmap bitmap = UtilsBitmap.createBitmap(mOutUriPath, 0);
        handPhotoBitmap(bitmap);
    }

    public void handPhotoBitmap(Bitmap bitmap)
    {
        // Disposing a still-pending delivery keeps an older bitmap from reaching addPhoto after a
        // newer one has been requested.
        if (mDisposable != null && !mDisposable.isDisposed())
        {
            mDisposable.dispose();
        }

        // A null bitmap becomes an error signal, so it is logged instead of being passed to
        // addPhoto.
        mDisposable = (bitmap != null ? Observable.just(bitmap) : Observable.<Bitmap>error(new NullPointerException("bitmap is null"))).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>()
        {
            @Override
            public void accept(Bitmap s) throws Exception
            {
                // 主线程回调添加图片

                mAddPhoto.addPhoto(bitmap);
            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable) throws Exception
            {
                WinLog.e(throwable);
            }
        });

    }

    public void jumpActivity(final Intent intent, final int code)
    {
        // The callback runs in the ForeTask's onFore rather than being called directly from this
        // method.
        new ForeTask()
        {
            @Override
            public void onFore()
            {
                mAddPhoto.jumpActivity(intent, code);
            }
        }.start();
    }
}
