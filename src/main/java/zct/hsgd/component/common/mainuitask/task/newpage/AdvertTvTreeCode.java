/*
 * Startup task that plays an advert video whose id is stored in shared preferences, then finishes
 * once the player returns a result. The stored id is emptied right after the player is requested,
 * so a saved id is played at most once from this task.
 */
package zct.hsgd.component.common.mainuitask.task.newpage;

import android.content.Intent;
import android.text.TextUtils;

import zct.hsgd.component.R;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.common.mainuitask.MainUITaskRequestCode;
import zct.hsgd.component.libadapter.qcloud.WinQCloudHelper;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.WinTaskResult;

public class AdvertTvTreeCode extends WinSyncUIRunnable {

    MainTabFragmentActivity mActivity;

    public AdvertTvTreeCode(MainTabFragmentActivity act) {

        mActivity = act;
    }

    @Override
    public void run() {

        if (TextUtils.equals(mActivity.getString(R.string.automate_test), "yes")) {
            notifyTaskFinished(30);
            return;
        }

        String videoId = UtilsSharedPreferencesCommonSetting.getAdvertTvVideoId();
        // An empty or missing video id means there is nothing to play, so the task finishes with
        // code 1.
        if (!TextUtils.isEmpty(videoId)) {


            // The abort callback ends the task with code 2. Otherwise the task stays open until
            // the player reports back under REQUEST_ADVERTTV.
            WinQCloudHelper.toPlayerActivityWithResult(videoId, mActivity, false, MainUITaskRequestCode.REQUEST_ADVERTTV, new WinTaskResult() {
                @Override
                public void abort() {
                    notifyTaskFinished(2);
                }
            });
            UtilsSharedPreferencesCommonSetting.setAdvertTvVideoId("");

        } else {
            notifyTaskFinished(1);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code finishes the task, with code 99.
        if (requestCode == MainUITaskRequestCode.REQUEST_ADVERTTV) {
            notifyTaskFinished(99);
        }
    }

}
