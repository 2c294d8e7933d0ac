/*
 * Shows a full-screen progress screen while MultiDex.install runs on a background thread, then
 * ends the process. onCreate starts a 20 ms tick on the main-thread handler, and onResume starts
 * the install thread once. The flag mInstall, cleared by the install thread, switches the tick
 * from the install phase to the finishing phase, which ends with finish and System.exit(0).
 */
package zct.hsgd.component.libadapter.winmultidex;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import zct.hsgd.component.R;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winprogress.WinProgress;

public class DexInstallActivity extends Activity {

    private static final int INSTALL_FINISHED_WAITTING_COUNT = 100;
    private static final int TOTALTIME = 10 * 1000;
    private static final int GAP = 20;//ms
    /**
     * COUNT is 10000 / 20 = 500 ticks; the install phase stops advancing 15 ticks before that.
     */
    private static final int COUNT = TOTALTIME / GAP;
    private static final int WAITTING_TIME = 2 * 1000;
    private static final int WAITING_COUNT = 15;

    private WinProgress mProgressView;
    /**
     * Ticks counted during the install phase; read and incremented only by mRunnable on the main
     * thread.
     */
    private int mCount;
    /**
     * Ticks counted after the install thread clears mInstall.
     */
    private int mWaittingCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.LoadingThemeNormal);
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.component_acvt_cmmn_dexinstall_layout);
        mProgressView = (WinProgress) findViewById(R.id.dexinstallprogress);
        try {
            mProgressView.setCurProgress(0);
        } catch (Throwable throwable) {
            WinLog.e(throwable);
        }

        mHandler.postDelayed(mRunnable, GAP);

    }

    /**
     * Back is swallowed so the user cannot leave while the install runs.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    private Handler mHandler = new Handler();
    /**
     * Written false by the install thread and read by mRunnable on the main thread.
     */
    private boolean mInstall = true;
    private boolean mInstallStarted = false;

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mInstall) {
                // The check uses mCount before the increment, so it passes for 0..485; mCount then
                // reaches at most 486, giving progress 486 * 20 * 100 / 10000 = 97, the same value
                // the else branch holds.
                if (mCount++ <= COUNT - 15) {
                    try {
                        int curProgress = mCount * GAP * 100 / TOTALTIME;
                        mProgressView.setCurProgress(curProgress);
                    } catch (Throwable e) {
                        WinLog.e(e);
                    }
                    mHandler.postDelayed(mRunnable, GAP);
                } else {
                    try {
                        int curProgress = 97;
                        mProgressView.setCurProgress(curProgress);
                    } catch (Throwable e) {
                        WinLog.e(e);
                    }
                    mHandler.postDelayed(mRunnable, GAP);
                }
            } else {
                    if (mWaittingCount++ <= INSTALL_FINISHED_WAITTING_COUNT) {
                        try {
                            // Since 20 * 100 / 2000 is 1, this is mWaittingCount + 100, going 101,
                            // 102, and so on up to 201.
                            int curProgress = mWaittingCount * GAP * 100 / WAITTING_TIME + 100;
                            mProgressView.setCurProgress(curProgress);
                        } catch (Throwable e) {
                            WinLog.e(e);
                        }
                        mHandler.postDelayed(mRunnable, GAP);
                    } else {
                        // After 101 finishing ticks, about 2 s, pending ticks are removed and the
                        // whole process is ended.
                        mHandler.removeCallbacks(this);
                        finish();
                        System.exit(0);
                    }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The install thread starts on the first onResume only. The record is written before mInstall is
        // cleared, and the runnable is posted back to the main-thread handler.
        if (mInstallStarted) {
            return;
        }
        mInstallStarted = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MultiDex.install(getApplication());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // installFinish runs after the install even if it threw, storing the current
                // version and dex digest that WinMultiDexHelper.needWait compares against.
                WinMultiDexHelper.installFinish(getApplication());
                mInstall = false;
                // Queues an extra tick on the main thread alongside the chain already running, so
                // the finishing phase starts at once.
                mHandler.post(mRunnable);
            }
        }).start();
    }
}
