/*
 * Startup task that opens the page named by an advert tree code stored in shared preferences, then
 * waits for that page to return before finishing. The stored code is cleared right after the jump
 * starts, so one saved value triggers only one jump.
 */
package zct.hsgd.component.common.mainuitask.task.newpage;

import android.content.Intent;
import android.text.TextUtils;

import zct.hsgd.component.R;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.common.mainuitask.MainUITaskRequestCode;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;

public class AdvertImgTreeCode extends WinSyncUIRunnable {

    MainTabFragmentActivity mActivity;

    public AdvertImgTreeCode(MainTabFragmentActivity act) {

        mActivity = act;
    }

    @Override
    public void run() {

        if (TextUtils.equals(mActivity.getString(R.string.automate_test), "yes")) {
            notifyTaskFinished(30);
            return;
        }

        String treecode = UtilsSharedPreferencesCommonSetting.getAdvertTreeCode();
        // An empty or missing tree code means no advert is pending, so the task finishes at once
        // with code 1.
        if (!TextUtils.isEmpty(treecode)) {


            NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
            jump.setCanLoadRoot(true);
            WinLog.t();
            // If the jump calls abort, the task ends with code 2 instead of waiting for
            // onActivityResult.
            jump.setTaskResult(new WinTaskResult() {
                @Override
                public void abort() {
                    notifyTaskFinished(2);
                }
            });
            jump.doJump(treecode, MainUITaskRequestCode.REQUEST_ADVERTIMG);

            // The code is cleared after doJump is called, whether or not the jump later aborts.
            UtilsSharedPreferencesCommonSetting.setAdvertTreecode("");

        } else {
            notifyTaskFinished(1);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_ADVERTIMG ends the task with code 99. Results for other requests go to the
        // superclass and are otherwise ignored here.
        if (requestCode == MainUITaskRequestCode.REQUEST_ADVERTIMG) {
            notifyTaskFinished(99);
        }
    }

}
