package zct.hsgd.component.libadapter.winupgrade;

import android.app.Activity;

import zct.hsgd.winbase.winif.WinTaskResult;

/**
 * 新版本强制升级接口
 */
public interface IWinUpgrade {
    /**
     * 到达主activity 后执行更新
     *
     * @param activity 主Activity
     * @param mResult  加载完成
     */
    void checkUpgradeInMainActivity(Activity activity, WinTaskResult mResult);

    /**
     * 在后台检查更新
     *
     * @param activity 主Activity
     */
    void checkUpgradeInBg(Activity activity);

    /**
     * 检查更新
     *
     * @param iNeedForceUpgrade 是否需要强制更新
     */
    void checkUpgrade(Activity activity, INeedForceUpgrade iNeedForceUpgrade);

    /**
     * 强制更新dialog
     */
    void checkForceUpgrade(Activity activity);

    /**
     * 执行代码更新，实现 andfixForceUpgrade
     */
    boolean andfixForceUpgrade(Activity activity);
}
