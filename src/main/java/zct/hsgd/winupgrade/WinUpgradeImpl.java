/*
 * Implements IWinUpgrade by delegating to this module's helpers. Each check builds a new
 * UtilsUpgrade for the given activity and forwards the call. @Keep tells the shrinker to retain
 * the class.
 */
package zct.hsgd.winupgrade;

import android.app.Activity;

import androidx.annotation.Keep;

import zct.hsgd.component.libadapter.winupgrade.INeedForceUpgrade;
import zct.hsgd.component.libadapter.winupgrade.IWinUpgrade;
import zct.hsgd.winbase.winif.WinTaskResult;

@Keep
public class WinUpgradeImpl implements IWinUpgrade {


    @Override
    public void checkUpgrade(Activity activity, INeedForceUpgrade upgrade) {
        new UtilsUpgrade(activity).checkUpgrade(upgrade);
    }

    @Override
    public void checkUpgradeInBg(Activity activity) {
        new UtilsUpgrade(activity).checkUpgradeInBg();
    }

    @Override
    public void checkForceUpgrade(Activity activity) {
        // The activity is not used, and the value returned by isForced is ignored.
        UtilsApkUpgrade.isForced();
    }

    @Override
    public void checkUpgradeInMainActivity(Activity activity, WinTaskResult taskresult) {
        new UtilsUpgrade(activity).checkUpgradeInMainActivity(taskresult);
    }

    @Override
    public boolean andfixForceUpgrade(Activity activity) {
        // Always reports false, whatever the activity.
        return false;
    }
}
