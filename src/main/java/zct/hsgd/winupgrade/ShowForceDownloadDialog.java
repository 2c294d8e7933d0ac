/*
 * Shows a forced-upgrade dialog that the user cannot close and whose progress bar doubles as the
 * start button. Building the object inflates the layout and shows the dialog at once. A tap on the
 * bar starts the APK download through the WinApkDownloadManager singleton. The listener posts
 * every download callback to the UI thread to drive the bar. mStart is the state shared by the tap
 * handler and the error callback: it blocks repeat taps while a download runs and is cleared on
 * error so a new tap starts a fresh download.
 */
package zct.hsgd.winupgrade;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadListener;
import zct.hsgd.winbase.parser.model.G301UpdateModel;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IActivityDialog;
import zct.hsgd.wingui.windialog.WinDialogParam;

class ShowForceDownloadDialog {
    /**
     * Set by the first tap and cleared only in onError on the UI thread; while true, taps on the
     * bar do nothing.
     */
    private boolean mStart = false;
    private Activity mActivity;
    private FpBar mFpBar;
    private G301UpdateModel.ApkInFo mApkInfo;

    ShowForceDownloadDialog(final Activity activity, String message, G301UpdateModel.ApkInFo apkInfo) {
        mActivity = activity;
        mApkInfo = apkInfo;
        WinLog.t();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.upgrade_dlg_force_download_main_layout, null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mFpBar = (FpBar) contentView.findViewById(R.id.flikerbar);
        TextView msgView = (TextView) contentView.findViewById(R.id.dlg_cmmn_alert_msg);
        msgView.setText(message);
        msgView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Back and outside touches are disabled, and nothing in this class dismisses the dialog;
        // 780/1040 gives a width ratio of 0.75.
        WinDialogParam param = new WinDialogParam(WinDialogParam.BLANK_NORMAL).setCancelableOnBack(false).setCancelableonoutside(false).
                setmMainView(contentView).
                setLayoutResid(R.layout.upgrade_dlg_force_download_constrantlayout).
                setPriority(WinDialogParam.PRIORITY_0).
                setWidthratio(780.0f / 1040).
                setHeighratio(0.53f);
        ((IActivityDialog) activity).createDialog(param).show();

        // Idle state before any tap, which is the same text and stop flag that onError restores.
        mFpBar.setProgressText(WinBase.getApplication().getString(R.string.upgrade_now));
        mFpBar.setStop(true);
        mFpBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStart) {
                    return;
                } else {
                    mStart = true;
                }
                // The bar is switched to running before begin is called, so callbacks that arrive
                // early find it already started.
                mFpBar.setStarted(true);
                mFpBar.toggle();
                mFpBar.setStop(false);
                WinApkDownloadManager.getInstance().begin(mApkInfo, mDownloadListener);
            }
        });
    }

    private WinDownloadListener mDownloadListener = new WinDownloadListener<String>() {

        @Override
        public void onStart() {
            // Download callbacks may come from a worker thread, so each view change is posted to
            // the UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mFpBar.setStop(false);
                    mFpBar.setStarted(true);
                }
            });
        }

        @Override
        public void onComplete() {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    mFpBar.finishLoad();
                }
            });
        }

        @Override
        public void updateProgress(final long readLength, final long countLength) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Multiplying before dividing keeps the whole-number percent exact, e.g. 512
                    // of 2048 bytes gives 51200/2048 = 25. A total of zero or less leaves 0 and
                    // avoids dividing by zero.
                    int progress = 0;
                    if (countLength > 0)
                        progress = (int) (readLength * 100 / countLength);
                    mFpBar.setProgress(progress);
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing the guard together with the stopped state lets the next tap call
                    // begin again.
                    mStart = false;
                    mFpBar.setStop(true);
                    mFpBar.setStarted(false);
                    mFpBar.setProgressText(WinBase.getApplication().getString(R.string.upgrade_now));
                }
            });
        }

        // Pause and per-file events do not change the bar.
        @Override
        public void onPause() {

        }

        @Override
        public void onNext(String file) {

        }
    };
}
