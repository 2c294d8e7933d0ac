/*
 * Startup task on the main screen that checks the permission set given as 6 and 7, asks for it
 * when needed, and reports its outcome through notifyTaskFinished with a separate code for each
 * path.
 */
package zct.hsgd.component.common.mainuitask.task.dialog;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import zct.hsgd.component.R;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.winbase.utils.UtilsPermission;

public class CheckPermission extends WinSyncUIRunnable {

    MainTabFragmentActivity mActivity;

    public CheckPermission(MainTabFragmentActivity act) {

        mActivity = act;
    }

    @Override
    public void run() {

        // When the automate_test string resource reads "yes", the check is skipped with code 30,
        // so no permission dialog appears during automated runs.
        if (TextUtils.equals(mActivity.getString(R.string.automate_test), "yes")) {
            notifyTaskFinished(30);
            return;
        }

        if (UtilsPermission.needPermission(mActivity, 6, 7)) {
            UtilsPermission.requestPermission(mActivity, 6, 7);
        } else {
            notifyTaskFinished(1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This finishes with code 2 for any result, whatever the request code or grant outcome.
        notifyTaskFinished(2);
    }
}
