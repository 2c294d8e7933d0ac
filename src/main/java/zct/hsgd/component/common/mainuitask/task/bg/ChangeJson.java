/*
 * A background step of the sync-UI task chain that asks the server for the current UI JSON
 * configuration and downloads it to json.txt in the app files directory. It stops early, with a
 * UAT toast and its own finish code, for automated-test builds, a missing user, an empty response,
 * a missing creation time or URL, or a creation time equal to the stored one. Otherwise it deletes
 * the old file and starts a download that is accepted only if its MD5 matches the server's value.
 * On completion it stores the URL, the creation time and a reset flag, and the new file takes
 * effect after a restart. Finish codes 1 to 8 identify which path ended the task.
 */
package zct.hsgd.component.common.mainuitask.task.bg;

import android.text.TextUtils;

import java.io.File;

import zct.hsgd.component.R;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.component.protocol.newprotocol.FindAppUIJsonPath;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.ToastValidTime;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.windownload2018.IDownloadValid;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadHelper;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadListener;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadStrategy;
import zct.hsgd.winbase.utils.UtilsCrypto;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 下载云平台UI json配置
 */
public class ChangeJson extends WinSyncUIRunnable {

    /**
     * Used for the string resource check and the user manager lookup.
     */
    MainTabFragmentActivity mActivity;

    public ChangeJson(MainTabFragmentActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void run() {
        // 请求状态1
        if (TextUtils.equals(mActivity.getString(R.string.automate_test), "yes")) {
            // Builds whose automate_test string is "yes" never download and finish with code 1.
            WinToast.appendB_UAT(new WinToastParam().setMsg("没有下载云平台json， 已勾选自动化测试").before(ToastValidTime.DateChangeJson));
            WinLog.t("syncuitask ChangeJson");
            notifyTaskFinished(1);
            return;
        }

        // With no user info, no request is sent and the task finishes with code 2.
        if (WinUserManagerHelper.getUserManager(mActivity).getUserInfo() == null) {
            WinToast.appendB_UAT(new WinToastParam().setMsg("没有下载云平台json， userinfo为空").before(ToastValidTime.DateChangeJson));
            WinLog.t("syncuitask ChangeJson");
            notifyTaskFinished(2);
            return;
        }

        // The request is keyed by the app's group string.
        final FindAppUIJsonPath findAppUIJsonPath = new FindAppUIJsonPath(WinBase.getGroupString());

        findAppUIJsonPath.setCallback(new IProtocolCallback<FindAppUIJsonPath.AppUIJsonPath>() {
            @Override
            public void onSuccessful(final ResponseData<FindAppUIJsonPath.AppUIJsonPath> data) {
                // 请求状态2
                if (data == null || data.getData() == null) {
                    // A null response or payload finishes with code 3.
                    WinToast.appendB_UAT(new WinToastParam().setMsg("没有下载云平台json， 请求数据为空"));
                    WinLog.t("syncuitask ChangeJson");
                    notifyTaskFinished(3);
                    return;
                }
                // 请求状态3 更新判断
                final String newtime = data.getData().getCreated();
                // Both the creation time and the URL are required; a missing one finishes with
                // code 4 or code 5 respectively.
                final String filepath = data.getData().getFileUrl();
                if (TextUtils.isEmpty(newtime)) {
                    WinToast.appendB_UAT(new WinToastParam().setMsg("没有下载云平台json， 创建时间为空"));
                    WinLog.t("syncuitask ChangeJson");
                    notifyTaskFinished(4);
                    return;
                }

                if (TextUtils.isEmpty(filepath)) {
                    WinToast.appendB_UAT(new WinToastParam().setMsg("没有下载云平台json， url为空"));
                    WinLog.t("syncuitask ChangeJson");
                    notifyTaskFinished(5);
                    return;
                }

                // Creation time saved by the last completed download. It is empty on the first
                // run, which skips the comparison so the file is always fetched.
                String nowtime = UtilsSharedPreferencesCommonSetting.getAppUIJsonCreateTime();
                if (!TextUtils.isEmpty(nowtime)) {
                    // Both times are parsed with the same pattern, and only exact equality counts
                    // as up to date. A server time earlier than the stored one still gives a
                    // nonzero compare and leads to a download.
                    int compare = UtilsDate.stringtoDate(newtime, "yyyy-MM-dd HH:mm:ss").compareTo(
                            UtilsDate.stringtoDate(nowtime, "yyyy-MM-dd HH:mm:ss" ));
                    if (compare == 0) {  // 无需更新
                        WinToast.appendB_UAT(new WinToastParam().setMsg("没有下载云平台json， 相同json").before(ToastValidTime.DateChangeJson));
                        WinLog.t("syncuitask ChangeJson");
                        notifyTaskFinished(6);
                        return;
                    }
                }
                // 请求状态4 更新

                // 删除旧文件
                UtilsFile.delFile(UtilsDir.getFilesPath() + "json.txt");
                // 下载
                WinDownloadHelper.getNewInstance().start(filepath, "json.txt", UtilsDir.getFilesPath(),
                        new WinDownloadStrategy().setError(1), new WinDownloadListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete() {
                                // These settings are written only here, so a download that errors
                                // or fails the MD5 check leaves the stored creation time
                                // unchanged, and the next run requests the file again.
                                UtilsSharedPreferencesCommonSetting.setAppUijson(filepath);
                                UtilsSharedPreferencesCommonSetting.setAppUijsonCreateTime(newtime);
                                // Flags that the new configuration needs a restart to apply, as
                                // the toast says.
                                UtilsSharedPreferencesCommonSetting.setNeedReset("1");
                                WinToast.appendB_UAT(new WinToastParam().setMsg("云平台json下载完成,重启才会生效").before(ToastValidTime.DateChangeJson));
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onStop() {

                            }

                            @Override
                            public void updateProgress(long hasDownLoadSize, long size) {

                            }

                            @Override
                            public void onNext(Object o) {

                            }
                        }, new IDownloadValid() {
                            @Override
                            public boolean fileValid(File temp) {
                                // The downloaded temp file is kept only if its MD5 equals the
                                // value in the response, which is captured from the enclosing
                                // callback.
                                return UtilsCrypto.checkMD5(data.getData().getMd5(), temp);
                            }
                        });
                WinLog.t("syncuitask ChangeJson");
                // Code 7 is sent right after the download starts, without waiting for it, so the
                // task chain moves on while onComplete runs later.
                notifyTaskFinished(7);
            }

            @Override
            public void onFailure(ResponseData data) {
                // A failed request finishes with code 8, and the toast includes the response's
                // message.
                WinToast.appendB_UAT(new WinToastParam().setMsg("没有下载云平台json， 请求url返回错误" + data.getMessage1()));
                WinLog.t("syncuitask ChangeJson");
                notifyTaskFinished(8);
            }

            @Override
            public void onDone() {

            }
        });

        // Sent asynchronously. Apart from the two early exits above, the finish code is reported
        // from the callbacks after run has returned.
        findAppUIJsonPath.sendRequest();
    }
}
