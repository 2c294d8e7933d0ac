/*
 * Startup task that hands the activity to the upgrade component for a version check. It finishes
 * when that component calls back, at once when no upgrade component is registered, or at once when
 * automated testing is on.
 */
package zct.hsgd.component.common.mainuitask.task.dialog;

import android.text.TextUtils;

import zct.hsgd.component.R;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.component.libadapter.winupgrade.IWinUpgrade;
import zct.hsgd.component.libadapter.winupgrade.WinUpgradeHelper;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;

public class CheckUpgrade extends WinSyncUIRunnable {
    MainTabFragmentActivity mActivity;

    public CheckUpgrade(MainTabFragmentActivity act) {
        mActivity = act;
    }

    @Override
    public void run() {

        if (TextUtils.equals(mActivity.getString(R.string.automate_test), "yes")) {
            notifyTaskFinished(30);
            return;
        }

        IWinUpgrade upgradeImpl = WinUpgradeHelper.getWinUpgrade();
        if (upgradeImpl != null) {
            // Completion waits for the abort callback, so the task stays open until the upgrade
            // check signals it is done. Code 1 marks this path and code 2 the path with no
            // component.
            upgradeImpl.checkUpgradeInMainActivity(mActivity, new WinTaskResult() {
                @Override
                public void abort() {
                    WinLog.t("syncuitask CheckUpgrade");
                    notifyTaskFinished(1);
                }
            });
        } else {
            WinLog.t("syncuitask CheckUpgrade");
            notifyTaskFinished(2);
        }
    }
}
