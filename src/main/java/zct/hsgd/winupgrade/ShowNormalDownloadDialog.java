/*
 * Shows an upgrade prompt with a scrollable message, a download button and a cancel button. The
 * cancel button is hidden when taskPrepare is true. Tapping download swaps both buttons for a
 * progress bar and a size label, then starts the APK download through the WinApkDownloadManager
 * singleton. The listener posts progress to the UI thread. When the download completes, the dialog
 * is dismissed and abort is called on the optional WinTaskResult. Cancel does the same, and so
 * does an error when taskPrepare is false, so the caller's task learns of each of these exits in
 * the same way.
 */
package zct.hsgd.winupgrade;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadListener;
import zct.hsgd.winbase.parser.model.G301UpdateModel;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IActivityDialog;
import zct.hsgd.wingui.windialog.WinDialogParam;
import zct.hsgd.wingui.windialog.WinNoButtonDialogNormal;

class ShowNormalDownloadDialog {
    private boolean mStart = false;
    private Activity mActivity;
    private final BubbleProgressView mPbBar;
    private final TextView mTvSize;
    private WinNoButtonDialogNormal mMessageDialog;
    private WinTaskResult mTaskFinish;
    /**
     * When true, the cancel button is hidden and an error leaves the dialog open.
     */
    private boolean mTaskPrepare;
    private G301UpdateModel.ApkInFo mApkInfo;

    ShowNormalDownloadDialog(final Activity activity, String message, G301UpdateModel.ApkInFo apkInfo, boolean taskPrepare, final WinTaskResult taskFinish) {
        mTaskFinish = taskFinish;
        mTaskPrepare = taskPrepare;
        mActivity = activity;
        mApkInfo = apkInfo;
        WinLog.t();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.upgrade_dlg_normal_download_main_layout, null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mPbBar = (BubbleProgressView) contentView.findViewById(R.id.progress_bar);
        // The bar and size label start at zero and only become visible once download is tapped.
        mPbBar.setProgress(0);
        final Button btnDownload = (Button) contentView.findViewById(R.id.btn_download);
        final Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        if (taskPrepare) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }
        TextView msgView = (TextView) contentView.findViewById(R.id.dlg_cmmn_alert_msg);
        mTvSize = (TextView) contentView.findViewById(R.id.tv_size);
        msgView.setText(message);
        msgView.setMovementMethod(ScrollingMovementMethod.getInstance());
        WinDialogParam param = new WinDialogParam(WinDialogParam.BLANK_NORMAL).
                setCancelableOnBack(false).
                setCancelableonoutside(false).
                setmMainView(contentView).
                setDisablemsgviewgravity(true).
                setLayoutResid(R.layout.upgrade_dlg_normal_download_constrantlayout).
                setTitleTxt("\u53d1\u73b0\u65b0\u7248\u672c").
                setWidthratio(0.75f).
                setPriority(WinDialogParam.PRIORITY_0);
        // Assumes createDialog returns a WinNoButtonDialogNormal for these parameters; any other
        // type makes this cast throw ClassCastException.
        mMessageDialog = (WinNoButtonDialogNormal) ((IActivityDialog) activity).createDialog(param);
        mMessageDialog.show();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog here does not touch the download manager, because no download
                // has started while this button is still visible.
                mMessageDialog.dismiss();
                WinLog.t("syncuitask CheckUpgrade");
                // The task result is optional, so a null one simply means no caller is told.
                if (null != taskFinish) {
                    taskFinish.abort();
                }
            }
        });

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download button is hidden right after the tap, which keeps a second tap from
                // starting another download.
                mMessageDialog.setTitle("\u6b63\u5728\u4e0b\u8f7d\u65b0\u7248\u672c");
                btnDownload.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                mPbBar.setVisibility(View.VISIBLE);
                mTvSize.setVisibility(View.VISIBLE);
                // The result arrives only through mDownloadListener, which is assigned during
                // construction and so is ready before this tap can happen.
                WinApkDownloadManager.getInstance().begin(mApkInfo, mDownloadListener);
            }
        });
    }

    private WinDownloadListener mDownloadListener = new WinDownloadListener<String>() {

        @Override
        public void onStart() {
            // The start callback posts an empty task, so the view stays as the download tap left
            // it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onComplete() {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The private dismiss() does nothing; the dialog is closed by the next call.
                    dismiss();
                    mMessageDialog.dismiss();
                    WinLog.t("syncuitask CheckUpgrade");
                    if (null != mTaskFinish) {
                        mTaskFinish.abort();
                    }
                }
            });
        }

        @Override
        public void updateProgress(final long readLength, final long countLength) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For 3145728 of 12582912 bytes, the percent is 314572800/12582912 = 25 and
                    // the label reads 3.00M/12.00M; a total of zero or less leaves the bar at 0.
                    int progress = 0;
                    if (countLength > 0)
                        progress = (int) (readLength * 100 / countLength);
                    mTvSize.setText(byteToMB(readLength) + "/" + byteToMB(countLength));
                    mPbBar.setProgress(progress);
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            // A forced upgrade offers no cancel, so its dialog stays while the download retries.
            if (mTaskPrepare) {
                // This return happens on the calling thread before anything is posted, so with
                // taskPrepare true the error neither changes the view nor calls abort.
                return;
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With taskPrepare false, an error follows the same close-and-abort path as
                    // cancel.
                    mMessageDialog.dismiss();
                    WinLog.t("syncuitask CheckUpgrade");
                    if (null != mTaskFinish) {
                        mTaskFinish.abort();
                    }
                }
            });
        }

        // Pause and per-file events are ignored.
        @Override
        public void onPause() {

        }

        @Override
        public void onNext(String file) {

        }
    };

    /**
     * Divides by 1048576 in double arithmetic and rounds to two decimals, e.g. 1572864 gives
     * 1.50M; String.format uses the default locale, so the decimal separator can differ.
     */
    private String byteToMB(long countLength) {
        return String.format("%.2fM", countLength / (1024.0 * 1024));
    }

    /**
     * Empty; the only caller is onComplete.
     */
    private void dismiss() {
    }
}
