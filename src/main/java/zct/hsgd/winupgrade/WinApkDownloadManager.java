/*
 * Process-wide downloader for the APK described by a G301UpdateModel.ApkInFo, which forwards
 * progress to an optional dialog listener and opens the installer once the file passes its checks.
 * begin stores the entry and listener, then after a 100 ms delay starts IWinDownload on a new
 * thread with the internal mDownloadListener. That listener keeps mDownloading, mRead, mCount and
 * mNums current and relays each event to mDialogListener while one is set. backgroundDownload and
 * pause detach the dialog listener, so the UI stops receiving callbacks.
 */
package zct.hsgd.winupgrade;

import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.libadapter.windownload2018.IDownloadValid;
import zct.hsgd.winbase.libadapter.windownload2018.IWinDownload;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadHelper;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadListener;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadStrategy;
import zct.hsgd.winbase.parser.model.G301UpdateModel;
import zct.hsgd.winbase.utils.UtilsCrypto;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class WinApkDownloadManager {
    /**
     * Created eagerly; every caller shares this instance and its single IWinDownload.
     */
    private static WinApkDownloadManager INSTANCE = new WinApkDownloadManager();

    public static WinApkDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null means events are still tracked here but no UI is updated.
     */
    private WinDownloadListener mDialogListener;
    private G301UpdateModel.ApkInFo mApkInfo;

    /**
     * Counts onError calls; it is never reset in this class, so it accumulates across downloads.
     */
    private int mNums = 0;

    /**
     * Last progress values reported; mCount stays 0 until the first update.
     */
    private long mRead;
    private long mCount;


    private IWinDownload mDownload = WinDownloadHelper.getNewInstance();

    /**
     * Set true in onStart and false on error, pause or completion; doChecked reads it to decide
     * whether to pause.
     */
    private boolean mDownloading = false;

    public void backgroundDownload(){
        mDialogListener = null;
    }

    public int getRetryCounts(){
        return mNums;
    }

    public void begin(final G301UpdateModel.ApkInFo _apkInFo, WinDownloadListener dialogListener){
        mDialogListener = dialogListener;
        mApkInfo = _apkInFo;
        // Observable.empty completes at once, so after the delay the doOnComplete action runs
        // exactly one time on a new thread.
        Observable.empty()
                .delay(100, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.newThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        //保证文件名与url中的名称相同
                        String name = FileHelper.getNameFromUri(mApkInfo.mUrl);
                        // The strategy retries on error up to 200 times, and a file counts as
                        // finished only if both MD5 and checkUpdateFile pass.
                        mDownload.start(mApkInfo.mUrl, name, UtilsDir.getAppPath(), new WinDownloadStrategy()
                                .setError(WinDownloadStrategy.ERROR_RETRY).setRetrys(200), mDownloadListener, new IDownloadValid() {
                            @Override
                            public boolean fileValid(File targetFile) {
                                return UtilsCrypto.checkMD5(mApkInfo.mMD5, targetFile) && UtilsApkUpgrade.checkUpdateFile(mApkInfo, targetFile);

                            }
                        });
                    }
                })
                .subscribe();
    }

    public void pause(){
        // Before any begin call there is no URL, so pause does nothing; mDownloading is cleared
        // only when onPause is delivered.
        if(mApkInfo != null) {
            mDownload.pause(mApkInfo.mUrl);
            mDialogListener = null;
        }
    }

    public boolean isDownloading(){
        return mDownloading;
    }

    public long getRead(){
        return mRead;
    }

    public long getCount(){
        return mCount;
    }

    private WinDownloadListener<String> mDownloadListener = new WinDownloadListener<String>(){

        @Override
        public void onNext(String s) {
            if(mDialogListener != null) {
                mDialogListener.onNext(s);
            }
        }

        @Override
        public void onStart() {
            if(mDialogListener != null) {
                mDialogListener.onStart();
            }
            mDownloading = true;
        }

        @Override
        public void onComplete() {

            //延时一秒后在主线程校验文件并打开安装界面

            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long entire) throws Exception {

                            boolean installStarted = false;
                            try {
                                // 打开安装界面
                                Intent intent = null;
                                WinLog.t();
                                String filename = FileHelper.getNameFromUri(mApkInfo.mUrl);
                                // The path is built by joining the app path string and the file
                                // name directly.
                                File file = new File(UtilsDir.getAppPath() + filename);
                                // 核对MD5
                                if (UtilsCrypto.checkMD5(mApkInfo.mMD5, file)) {
                                    WinLog.t();
                                    if (UtilsApkUpgrade.checkUpdateFile(mApkInfo, file)) {
                                        WinLog.t();
                                        if (file.exists()) {
                                            intent = FileHelper.getOpenIntent(WinBase.getApplicationContext(), file.getPath());
                                        }
                                        WinLog.t();
                                        WinBase.getApplicationContext().startActivity(intent);
                                        // Set only after startActivity returns, so a failed check
                                        // or a thrown exception leaves it false.
                                        installStarted = true;
                                    }
                                }
                            } finally {
                                // Runs whether the checks pass or an exception escapes: the dialog
                                // is told to complete and mDownloading is reset; a forced upgrade
                                // exits only if the installer was started.
                                WinLog.t();
                                if(mDialogListener != null) {
                                    mDialogListener.onComplete();
                                }
                                mDownloading = false;
                                // 仅在已打开安装界面时退出应用
                                if (UtilsApkUpgrade.isForced() && installStarted) {
                                    WinStatBaseActivity.exitAPP();
                                }
                            }
                        }
                    });
        }

        @Override
        public void updateProgress(long current, long total) {
            if(mDialogListener != null) {
                mDialogListener.updateProgress(current, total);
            }
            mRead = current;
            mCount = total;
            // The guard avoids division by zero before the total is known; for example 512 of 2048
            // bytes logs 25 percent.
            if(mCount != 0) {
                WinLog.t(mNums + "   " + (int) (mRead * 100 / mCount) + "   " + mRead + "/" + mCount);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Each failure raises the count read through getRetryCounts before the error is
            // relayed.
            mNums++;
            if(mCount != 0) {
                WinLog.t(mNums + "   " + (int) (mRead * 100 / mCount) + "   " + mRead + "/" + mCount);
            }
            if(mDialogListener != null) {
                mDialogListener.onError(throwable);
            }
            mDownloading = false;
        }

        @Override
        public void onPause() {
            mDownloading = false;
        }
    };
}
