/*
 * Shows an upgrade dialog whose custom progress bar doubles as the start button, then drives that
 * bar from download callbacks. show() pauses any running download and picks the forced or normal
 * variant from UtilsApkUpgrade.isForced(). Each variant builds its own WinDownloadListener and
 * passes it to WinApkDownloadManager.begin() on the first tap of the bar. That listener posts
 * every bar update to the UI thread. The normal variant dims the host window while open, and once
 * started its OK button hands the download to the background. The forced variant has no buttons,
 * exits the app when the download completes, and re-arms the bar on error.
 */
package zct.hsgd.winupgrade;

import android.app.Activity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadListener;
import zct.hsgd.winbase.parser.model.G301UpdateModel;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IActivityDialog;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.wingui.windialog.WinDialogParam;
import zct.hsgd.wingui.windialog.WinMessageDialog;

/**
 * Shows the upgrade download dialog. mStart is shared by both dialog variants of one instance, so
 * once a download starts from either, later taps on the progress bar do nothing until a forced
 * download fails.
 */
public class WinDialogDownloadApk {

    /**
     * Set on the first tap of either bar so that begin() runs once. It is only written on the UI
     * thread, in the click listeners and in the forced listener's runOnUiThread block. Nothing in
     * the normal variant clears it.
     */
    boolean mStart = false;

    public void show(final Activity activity, String msg, final G301UpdateModel.ApkInFo apkinfo) {
        WinLog.t();
        // A download left running from an earlier dialog is paused before a new dialog takes over
        // its progress display.
        if (WinApkDownloadManager.getInstance().isDownloading()){
            WinApkDownloadManager.getInstance().pause();
        }
        // A null or empty message falls back to the localized confirm ticker text, so the dialog
        // never shows a blank body.
        msg = TextUtils.isEmpty(msg)? activity.getString(R.string.download_confirm_ticker):msg;
        // The forced and normal variants differ in their layout, their buttons, and what happens
        // on completion and on error.
        if(UtilsApkUpgrade.isForced()){
            showForcedDialog(activity,msg,apkinfo);
        }else {
            showNormalDialog(activity,msg,apkinfo);
        }
        // Recorded as soon as either dialog is shown, whether or not the user ever starts the
        // download.
        UtilsSharedPreferencesCommonSetting.setBooleanValue("commonNeedUpdate", true);
    }

    private void showNormalDialog(final Activity activity,String msg,final G301UpdateModel.ApkInFo apkinfo){
        WinLog.t();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.upgrade_dlg_normal_download_main_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        final FpBar sFlikerProgressBar = (FpBar) view.findViewById(R.id.flikerbar);
        TextView tv_msg = (TextView)view.findViewById(R.id.dlg_cmmn_alert_msg);

        // Download callbacks are posted through runOnUiThread before they touch the bar, because
        // the bar is a view owned by the activity. In this variant onError, onPause and onNext
        // leave the bar as it is.
        final WinDownloadListener<String> sListener = new WinDownloadListener<String>() {
            @Override
            public void onStart() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sFlikerProgressBar.setStop(false);
                        sFlikerProgressBar.setStarted(true);
                    }
                });
            }

            @Override
            public void onComplete() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sFlikerProgressBar.finishLoad();
                        // Exiting after a finished download is left to the download manager.
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void updateProgress(final long progress, final long countLenth) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The multiplication is done in long before the cast. For example,
                        // progress 512 of countLenth 2048 gives 51200 / 2048 = 25. Large files
                        // cannot overflow int, and a countLenth of 0 or less shows 0 instead of
                        // dividing by zero.
                        int progressPercentage = countLenth > 0 ? (int) (progress * 100 / countLenth) : 0;
                        sFlikerProgressBar.setProgress(progressPercentage);
                    }
                });
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onNext(String path) {
            }
        };

        tv_msg.setText(msg);
        // Lets long release notes scroll inside the message view instead of stretching the dialog.
        tv_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Neither back nor an outside tap closes the dialog, so it ends only through its own
        // button handling.
        final WinDialogParam param = new WinDialogParam(WinDialogParam.MESSAGE_NORMAL)
                .setCancelableOnBack(false)
                .setCancelableonoutside(false)
                .setmMainView(view)
                .setLayoutResid(R.layout.upgrade_dlg_normal_download_constrantlayout)
                .setWidthratio(0.75f)
                .setOnDismiss(new Runnable() {
                    @Override
                    public void run() {
                        // Undoes the 0.6 alpha applied right after show(), so the activity is
                        // fully opaque again once the dialog closes.
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                })
                .setOnOK(new Runnable() {
                    @Override
                    public void run() {
                        // Before the first tap of the bar mStart is false and this handler does
                        // nothing. After the download starts, OK moves it to the background.
                        if (mStart) {
                            WinApkDownloadManager.getInstance().backgroundDownload();
                        }
                    }
                })
                .setHeighratio(0.562f);

        // The host activity must implement IActivityDialog, and the dialog it creates must be a
        // WinMessageDialog, or these casts throw ClassCastException.
        final WinMessageDialog sDialog = (WinMessageDialog) ((IActivityDialog) activity).createDialog(param);
        sDialog.show();

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The window is dimmed only after the dialog is shown. The onDismiss runnable above
        // restores alpha 1.
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        sFlikerProgressBar.setProgressText(WinBase.getApplication().getString(R.string.upgrade_now));
        // The bar starts idle, labelled "upgrade now", and acts as the start button until it is
        // tapped.
        sFlikerProgressBar.setStop(true);
        sFlikerProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps after the download has begun are ignored, so begin() is never
                // called twice from one instance.
                if (mStart) {
                    return;
                }
                mStart = true;
                // Relabels the single button so the user sees that OK now sends the running
                // download to the background, matching the mStart check in setOnOK.
                sDialog.setOneBtnText(WinBase.getApplication().getString(R.string.download_background));
                sFlikerProgressBar.setStarted(true);
                sFlikerProgressBar.toggle();
                sFlikerProgressBar.setStop(false);
                // From here the listener's onStart, updateProgress and onComplete drive the bar.
                WinApkDownloadManager.getInstance().begin(apkinfo,sListener);
            }
        });

    }

    /**
     * The forced variant uses a blank dialog type with no OK button and cannot be cancelled, so
     * starting the download is the only action available.
     */
    private void showForcedDialog(final Activity activity,String msg,final G301UpdateModel.ApkInFo apkinfo){
        WinLog.t();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.upgrade_dlg_force_download_main_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        final FpBar sFlikerProgressBar = (FpBar) view.findViewById(R.id.flikerbar);
        TextView tv_msg = (TextView)view.findViewById(R.id.dlg_cmmn_alert_msg);

        final WinDownloadListener<String> sListener = new WinDownloadListener<String>() {
            @Override
            public void onStart() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sFlikerProgressBar.setStop(false);
                        sFlikerProgressBar.setStarted(true);
                    }
                });
            }

            @Override
            public void onComplete() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sFlikerProgressBar.finishLoad();
                        // A completed forced download ends the app right after the bar shows
                        // completion.
                        WinStatBaseActivity.exitAPP();
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing mStart and restoring the idle bar lets the user tap again to
                        // retry the download after a failure.
                        mStart = false;
                        sFlikerProgressBar.setStarted(false);
                        sFlikerProgressBar.setStop(true);
                        sFlikerProgressBar.setProgressText(WinBase.getApplication().getString(R.string.upgrade_now));
                    }
                });
            }

            @Override
            public void updateProgress(final long progress, final long countLenth) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int progressPercentage = countLenth > 0 ? (int) (progress * 100 / countLenth) : 0;
                        sFlikerProgressBar.setProgress(progressPercentage);
                    }
                });
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onNext(String path) {
            }
        };

        tv_msg.setText(msg);
        tv_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        // BLANK_NORMAL is chosen here in place of MESSAGE_NORMAL, so no OK callback is wired.
        // Completion and error are handled only through the listener.
        final WinDialogParam param = new WinDialogParam(WinDialogParam.BLANK_NORMAL)
                .setCancelableOnBack(false)
                .setCancelableonoutside(false)
                .setmMainView(view)
                .setLayoutResid(R.layout.upgrade_dlg_force_download_constrantlayout)
                .setWidthratio(0.75f)
                .setHeighratio(0.53f);

        ((IActivityDialog) activity).createDialog(param).show();

        sFlikerProgressBar.setProgressText(WinBase.getApplication().getString(R.string.upgrade_now));
        sFlikerProgressBar.setStop(true);
        sFlikerProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same guard as the normal variant. Because mStart is reset in onError, a
                // retry tap gets through.
                if (mStart) {
                    return;
                }
                mStart = true;
                sFlikerProgressBar.setStarted(true);
                sFlikerProgressBar.toggle();
                sFlikerProgressBar.setStop(false);
                WinApkDownloadManager.getInstance().begin(apkinfo,sListener);
            }
        });

    }
}
