/*
 * Turns a live id or dealer code that an earlier step saved in shared preferences into one
 * navigation step of the main tab's startup task chain. With no live id, a stored dealer code
 * opens the dealer warehouse page and the task ends at once; with neither value, the task just
 * ends. With a live id, the watch info is requested and its status picks the audience page, the
 * advance-info screen, an ended-live toast or a plain finish. Paths that open a screen with
 * MainUITaskRequestCode.REQUEST_LIVEIDFROMURLSCHEME end the task only when onActivityResult sees
 * that code, or through an abort callback.
 */
package zct.hsgd.component.common.mainuitask.task.newpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.common.mainuitask.MainUITaskRequestCode;
import zct.hsgd.component.libadapter.nimhelper.WinNimHelper;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.nimzb.GetLiveWatchInfoByLiveId;
import zct.hsgd.component.utils.UtilsVersion;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;

public class LiveIdFromUrlScheme  extends WinSyncUIRunnable {
    /**
     * Host activity used to build the intents for, and to start, every screen this task opens.
     */
    MainTabFragmentActivity mActivity;
    public LiveIdFromUrlScheme(MainTabFragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        String liveId = UtilsSharedPreferencesCommonSetting.getLiveIdFromUrlScheme();
        String dealerId=UtilsSharedPreferencesCommonSetting.getDealerCodeFromUrlScheme();
        WinLog.t("h5launch", "3");
        // The dealer code is read only when no live id is stored; if both are present the live id
        // wins and the dealer code stays stored for a later run.
        if(TextUtils.isEmpty(liveId)){
            if(TextUtils.isEmpty(dealerId)){
                notifyTaskFinished(1);
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("dealerId",dealerId);
                UtilsVersion.toDealerWarehouse(mActivity,bundle);
                // Cleared after navigating so the same dealer code is not handled again on the
                // next run.
                UtilsSharedPreferencesCommonSetting.setDealerCodeFromUrlScheme("");
                notifyTaskFinished(1);
            }
            return;
        }

        WinLog.t("h5launch", "4");


        final GetLiveWatchInfoByLiveId request = new GetLiveWatchInfoByLiveId(liveId, WinBase.getCustomerId());
        request.setCallback(new IProtocolCallback<GetLiveWatchInfoByLiveId.LiveWatchInfoVO>() {
            @Override
            public void onSuccessful(ResponseData<GetLiveWatchInfoByLiveId.LiveWatchInfoVO> data) {
                WinLog.t("h5launch", "5");
                GetLiveWatchInfoByLiveId.LiveWatchInfoVO info = data.getData();
                // Status 1 hands the info to the audience page and sets no finish code here, so
                // the task ends either through onActivityResult or through the abort callback with
                // code 2.
                if (info.status == 1) {
                    WinLog.t("h5launch", "10");
                    WinNimHelper.launchAudiencePageByH5(mActivity, data.getData(), MainUITaskRequestCode.REQUEST_LIVEIDFROMURLSCHEME,
                            new WinTaskResult() {
                                @Override
                                public void abort() {
                                    notifyTaskFinished(2);
                                }
                            });
                } else if (info.status == 2) {/*预告*/
                    WinLog.t("h5launch", "11");
                    Class cls = WinNimHelper.getAdvanceInfoFragment();
                    // Without an advance-info screen class there is nothing to open, so the task
                    // ends with code 3 instead of waiting for a result.
                    if (cls == null) {
                        WinLog.t("h5launch", "12");
                        notifyTaskFinished(3);
                    } else {
                        Intent intent = new Intent(mActivity, cls);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra(GetLiveWatchInfoByLiveId.LiveWatchInfoVO.class.getName(), data.getData());
                        NaviEngine.doJumpForwardWithResult(mActivity, intent, MainUITaskRequestCode.REQUEST_LIVEIDFROMURLSCHEME);
                    }

                } else if (info.status == 0) {/*直播结束*/
                    WinToast.appendB(new WinToastParam().setMsg("直播已经结束"));
                    notifyTaskFinished(4);
                } else {
                    // Any status other than 0, 1 or 2 ends the task with code 5 and shows nothing.
                    notifyTaskFinished(5);
                }
            }

            @Override
            public void onFailure(ResponseData data) {
                WinLog.t("h5launch", "6");
                // The server's message is shown as a toast before the task ends with code 6.
                WinToast.appendB(new WinToastParam().setMsg(data.getMessage1()));
                notifyTaskFinished(6);
            }

            @Override
            public void onDone() {

            }
        });
        request.sendRequest();

         // The stored live id is cleared right after the request is sent, whatever its outcome, so
         // the next run will not request the same id again.
         UtilsSharedPreferencesCommonSetting.setLiveIdFromUrlScheme("");
    }

    @Override
    public void onActivityResult(int requestCode,  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result of the screen this task opened ends it; other request codes go to the
        // base class alone.
        if (requestCode == MainUITaskRequestCode.REQUEST_LIVEIDFROMURLSCHEME) {
            notifyTaskFinished(99);
        }

    }
}
