/*
 * Checks through protocol 301 whether a newer build of this app exists, stores the response in the
 * SQLite info table, and then either installs an APK already on disk or opens a download dialog.
 * checkUpgradeInBg and checkUpgradeInMainActivity each send a fresh request, while checkUpgrade
 * rebuilds the model from the stored table row without using the network. All three end in
 * doChecked, which runs on the UI thread and validates the entry. doChecked then tries tryUpgrade
 * and otherwise pauses any running WinApkDownloadManager download and shows
 * ShowNormalDownloadDialog. The shared "commonNeedUpdate" preference records the latest outcome,
 * and the Activity is cast to IActivityProgressDialog or IActivityDialog wherever progress or
 * dialogs are shown.
 */
package zct.hsgd.winupgrade;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.File;
import java.util.Iterator;

import zct.hsgd.component.libadapter.winupgrade.INeedForceUpgrade;
import zct.hsgd.component.naviengine.NaviEngineBase;
import zct.hsgd.component.protocol.p3xx.WinProtocol301;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.BaseDBColumns;
import zct.hsgd.winbase.db.BaseDBOperator;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.parser.model.G301UpdateModel;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.task.ForeTask;
import zct.hsgd.winbase.utils.UtilsCrypto;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IActivityDialog;
import zct.hsgd.wingui.winactivity.IActivityProgressDialog;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class UtilsUpgrade implements IOnResultCallback {

    private BaseDBOperator mBaseDBOperator;//数据库操作者
    private NaviHelper mNaviHelper;

    /**
     * Holds the latest request only; both result handlers read isNeedUpdate, getNewApkInfo and
     * getG301Model from this field rather than from their parameters, so starting a new check
     * replaces what an older pending answer will see.
     */
    private WinProtocol301 mWinProtocol301;
    private Activity mActivity;

    /**
     * Database and navigation helpers are singletons obtained with the application context, not
     * the Activity, so they are not tied to this screen.
     */
    UtilsUpgrade(Activity activity) {
        mActivity = activity;
        mBaseDBOperator = BaseDBOperator.getInstance(WinBase.getApplicationContext());
        mNaviHelper = NaviHelper.getInstance(WinBase.getApplicationContext());
    }

    /**
     * 带进度框的检查更新，结果以对话框提示
     */
    public void checkUpgradeInBg() {
        WinLog.t();
        ((IActivityProgressDialog) mActivity).showProgressDialog(R.string.download_check_app_upd);
        IWinUserInfo winUserInfo = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo();
        if (winUserInfo != null) {
            String id = winUserInfo.getId();
            mWinProtocol301 = new WinProtocol301(mActivity, id);
            // This object is its own callback, so the answer arrives in onProtocolResult below,
            // which shows a dialog for every outcome.
            mWinProtocol301.setCallback(this);
            mWinProtocol301.sendRequest(true);
        } else {
            ((IActivityProgressDialog) mActivity).hideProgressDialog();
        }
    }

    /**
     * 启动流程中的检查更新，无需更新或失败时结束任务
     */
    public void checkUpgradeInMainActivity(final WinTaskResult winTaskResult) {
        // Startup variant with no progress dialog: every path that does not reach doChecked (no
        // user, server error, no update needed, no apk entry) calls abort on winTaskResult when it
        // is non-null; the success path hands winTaskResult to doChecked, which decides whether to
        // abort it.
        IWinUserInfo winUserInfo = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo();
        if (winUserInfo != null) {
            String id = winUserInfo.getId();
            mWinProtocol301 = new WinProtocol301(mActivity, id);
            mWinProtocol301.setCallback(new IOnResultCallback() {
                @Override
                public void onProtocolResult(int requestId, Response resultModel, String resultString) {
                    if (resultModel.mError == 0) {
                        WinLog.t();
                        if (mWinProtocol301.isNeedUpdate()) {
                            WinLog.t();
                            G301UpdateModel.ApkInFo apkInfo = mWinProtocol301.getNewApkInfo();
                            if (apkInfo != null) {
                                WinLog.t();
                                // Persists the whole response keyed with the current dver before
                                // showing anything, so a later checkUpgrade call can read it from
                                // the info table.
                                saveInfo(String.valueOf(mNaviHelper.getDver()), resultModel);
                                // showLatestHint is false here, so a startup check stays silent
                                // when the installed version is already current.
                                doChecked(apkInfo, mWinProtocol301.getG301Model(), false, winTaskResult);
                            } else {
                                if (winTaskResult != null) {
                                    WinLog.t("syncuitask CheckUpgrade");
                                    winTaskResult.abort();
                                }
                            }
                        } else {
                            if (winTaskResult != null) {
                                WinLog.t("syncuitask CheckUpgrade");
                                winTaskResult.abort();
                            }
                        }
                    } else {
                        if (winTaskResult != null) {
                            WinLog.t("syncuitask CheckUpgrade");
                            winTaskResult.abort();
                        }
                    }
                }
            });
            mWinProtocol301.sendRequest(true);
        } else {
            if (winTaskResult != null) {
                WinLog.t("syncuitask CheckUpgrade");
                winTaskResult.abort();
            }
        }
    }

    private void saveInfo(String dver, Response resultModel) {
        //写入SQLite
        ContentValues contentValues = mBaseDBOperator.mapInfoToValues(dver, resultModel);
        mBaseDBOperator.addInfoRecord(contentValues);
    }

    @Override
    public void onProtocolResult(final int requestId, final Response resultModel, String resultString) {
        final Activity activity = mActivity;
        ForeTask foreTask = new ForeTask() {
            @Override
            public void onFore() {
                WinLog.t();
                //收到网络返回值后，此时结束Progess Bar的等待显示
                ((IActivityProgressDialog) activity).hideProgressDialog();
                //显示是否需要更新
                if (resultModel.mError == 0) {
                    WinLog.t();
                    if (mWinProtocol301.isNeedUpdate()) {
                        WinLog.t();
                        G301UpdateModel.ApkInFo apkInfo = mWinProtocol301.getNewApkInfo();
                        // A null apkInfo shows nothing further; the progress dialog has already
                        // been dismissed above.
                        if (apkInfo != null) {
                            WinLog.t();
                            saveInfo(String.valueOf(mNaviHelper.getDver()), resultModel);
                            doChecked(apkInfo, mWinProtocol301.getG301Model(), true, null);
                        }
                    } else {
                        WinLog.t();
                        // No update needed: the flag is cleared and the "already latest" dialog is
                        // shown.
                        UtilsSharedPreferencesCommonSetting.setBooleanValue("commonNeedUpdate", false);
                        ((IActivityDialog) activity).createDialog(new WinDialogParam(11)
                                .setTitleTxt(activity.getString(R.string.download_app_title))
                                .setCancelableOnBack(true)
                                .setMsgTxt(activity.getString(R.string.download_app_isnew))).show();
                    }
                } else {
                    WinLog.t();
                    // Error -1 takes its message from ErrorInfoConstants; any other non-zero error
                    // shows the generic check-failed text.
                    if (resultModel.mError == -1) {
                        WinLog.t();
                        ((IActivityDialog) activity).createDialog(new WinDialogParam(11)
                                .setTitleTxt(activity.getString(R.string.download_app_title))
                                .setCancelableOnBack(true)
                                .setMsgTxt(ErrorInfoConstants.getErrMsg(-1))).show();
                    } else {
                        WinLog.t();
                        ((IActivityDialog) activity).createDialog(new WinDialogParam(11)
                                .setTitleTxt(activity.getString(R.string.download_app_title))
                                .setCancelableOnBack(true)
                                .setMsgTxt(activity.getString(R.string.download_check_app_fail))).show();
                    }
                }
            }
        };
        foreTask.start();
        // The callback is detached right after the task starts, so this object receives no further
        // results from this request.
        mWinProtocol301.removeCallback();
    }

    /**
     * Reads the cached 301 response instead of the network: only the first row whose type is "301"
     * is used, and its "content" column is parsed into the model; when the table has no row the
     * model stays default and nothing is matched.
     */
    public void checkUpgrade(INeedForceUpgrade bg) {
        String[] selectionArgs = {String.valueOf(301)};
        String content = null;


        G301UpdateModel g301UpdateModel = new G301UpdateModel();

        //从SQLite读取升级信息
        BaseDBOperator baseDBOperator = BaseDBOperator.getInstance(mActivity);
        Cursor cursor = baseDBOperator.getInfoRecord(BaseDBColumns.INFO_TABLE_ALL_COLUMNS, "type=?", selectionArgs, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                content = cursor.getString(cursor.getColumnIndex("content"));
                if (content != null) {
                    g301UpdateModel.instance(content);
                }
            }
            cursor.close();
        }

        //查找本应用的升级信息
        G301UpdateModel.ApkInFo mapkInFo = null;
        // Takes the first entry whose package name equals this app's package; entries for other
        // packages are ignored.
        Iterator<G301UpdateModel.ApkInFo> it = g301UpdateModel.mApkInFos.iterator();
        while (it.hasNext()) {
            G301UpdateModel.ApkInFo apkInFo = it.next();
            if (apkInFo.mPackageName.equals(mActivity.getPackageName())) {
                mapkInFo = apkInFo;
                break;
            }
        }

        // bg is told the forced state before the lookup result is used, even when no matching
        // entry was found.
        if (bg != null) {
            bg.needForceUpgrade(UtilsApkUpgrade.isForced());
        }

        if (mapkInFo != null) {
            // Stored data can lead to the download dialog without a fresh request; no hint and no
            // task are passed.
            doChecked(mapkInFo, g301UpdateModel, false, null);
        }
    }

    /**
     * Runs its whole decision on the UI thread in a fixed order: version check, tips formatting,
     * validation of package, URL and file name, local install attempt, network check, then the
     * download dialog. Each early exit aborts winTaskResult when it is non-null.
     */
    private void doChecked(final G301UpdateModel.ApkInFo apkInfo, final G301UpdateModel g301UpdateModel, final boolean showLatestHint, final WinTaskResult winTaskResult) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WinLog.t();
                //核对版本，相同则不更新。
                if (!UtilsApkUpgrade.needUpdate(apkInfo.mPackageName, apkInfo.mVersion.trim())) {
                    UtilsSharedPreferencesCommonSetting.setBooleanValue("commonNeedUpdate", false);
                    if (showLatestHint) {
                        ((IActivityDialog) mActivity).createDialog(new WinDialogParam(11)
                                .setCancelableOnBack(false)
                                .setTitleTxt(mActivity.getString(R.string.download_app_title))
                                .setMsgTxt(mActivity.getString(R.string.download_app_isnew))).show();
                    }
                    if (winTaskResult != null) {
                        WinLog.t("syncuitask CheckUpgrade");
                        winTaskResult.abort();
                    }
                    return;
                }
                WinLog.t();
                String updata = apkInfo.mTips;
                //替换文中的特殊字符.
                if (!TextUtils.isEmpty(updata)) {
                    // Tips arrive with escaped line breaks; for example the characters a\nb with a
                    // literal backslash become two lines "a" and "b".
                    updata = updata.replace("\\r", "\r").replace("\\n", "\n");
                }
                // A leading newline is always added; empty tips become "\n" followed by the
                // default download ticker text.
                updata = "\n" + (TextUtils.isEmpty(updata) ? mActivity.getString(R.string.download_confirm_ticker) : updata);
                WinLog.t();
                if (TextUtils.isEmpty(apkInfo.mPackageName)) {
                    WinToast.show(mActivity, "参数无效");
                    WinLog.t("syncuitask CheckUpgrade");
                    if (winTaskResult != null) {
                        winTaskResult.abort();
                    }
                    return;
                }
                WinLog.t();
                if (TextUtils.isEmpty(apkInfo.mUrl)) {
                    WinToast.show(mActivity, "参数无效");
                    WinLog.t("syncuitask CheckUpgrade");
                    if (winTaskResult != null) {
                        winTaskResult.abort();
                    }
                    return;
                }
                WinLog.t();
                // The file name taken from the URL is also the name WinApkDownloadManager saves
                // under, so both look for the same file.
                String filename = FileHelper.getNameFromUri(apkInfo.mUrl);
                if (TextUtils.isEmpty(filename)) {
                    WinToast.show(mActivity, "参数无效");
                    WinLog.t("syncuitask CheckUpgrade");
                    if (winTaskResult != null) {
                        winTaskResult.abort();
                    }
                    return;
                }
                WinLog.t();
                // True when a verified APK is already on disk and the installer was opened; the
                // download step is then skipped.
                if(tryUpgrade(mActivity,filename,apkInfo,updata)) {
                    WinLog.t("syncuitask CheckUpgrade");
                    if (winTaskResult != null) {
                        winTaskResult.abort();
                    }
                    return;
                }
                WinLog.t();
                WinApkDownloadManager downloadManager;
                if (!UtilsNetwork.isNetworkConnected(WinBase.getApplicationContext())) {
                    String err = WinBase.getApplication().getString(R.string.network_err);
                    WinToast.show(WinBase.getApplicationContext(), err);
                    WinLog.t("syncuitask CheckUpgrade");
                    if (winTaskResult != null) {
                        winTaskResult.abort();
                    }
                    return;
                }
                WinLog.t();
                downloadManager = WinApkDownloadManager.getInstance();
                // A running download is paused, which also detaches its dialog listener, before
                // the new dialog takes over.
                if (downloadManager.isDownloading()) {
                    downloadManager.pause();
                }
                // The forced flag decides which dialog mode is used, and the same winTaskResult is
                // handed on.
                if (UtilsApkUpgrade.isForced()) {
                    new ShowNormalDownloadDialog(mActivity, updata, apkInfo, true, winTaskResult);
                } else {
                    new ShowNormalDownloadDialog(mActivity, updata, apkInfo, false, winTaskResult);
                }
                // The flag is set true only after the download dialog has been created.
                UtilsSharedPreferencesCommonSetting.setBooleanValue("commonNeedUpdate", true);
                WinLog.t();
            }
        });
    }

    /**
     * The file must pass both checkUpdateFile and the MD5 check against the server value; if
     * either fails, false sends the caller on to the download path.
     */
    private boolean tryUpgrade(Activity activity, String filename, G301UpdateModel.ApkInFo apkInfo, String updata) {
        File apkFile = new File(UtilsDir.getAppPath(), filename);
        boolean bUpdate = UtilsApkUpgrade.checkUpdateFile(apkInfo, apkFile);
        boolean bMD5 = UtilsCrypto.checkMD5(apkInfo.mMD5, apkFile);
        if (bUpdate && bMD5) {
            String path = apkFile.getPath();
            Intent intent;
            if (!TextUtils.isEmpty(path)) {
                intent = FileHelper.getOpenIntent(activity, path);
                NaviEngineBase.doJumpForward(activity, intent);
            }
            UtilsSharedPreferencesCommonSetting.setBooleanValue("commonNeedUpdate", true);
            // In a forced upgrade the app exits after handing off to the installer, and the
            // preference is already set to true.
            if (UtilsApkUpgrade.isForced()) {
                WinStatBaseActivity.exitAPP();
            }
            return true;
        }
        return false;
    }

}
