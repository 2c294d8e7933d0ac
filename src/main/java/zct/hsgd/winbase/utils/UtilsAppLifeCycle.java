/*
 * Registered as an application lifecycle callback, it keeps WinBase's current activity in step
 * with what the user sees.
 */
package zct.hsgd.winbase.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import zct.hsgd.winbase.WinBase;

/**
 * 跟踪当前前台 Activity：resume 时记为当前，它被销毁时清空。
 */
public class UtilsAppLifeCycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        WinBase.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The check is needed because, when A opens B, A may be destroyed after B has resumed;
        // clearing without it would drop B.
        if (WinBase.getCurrentActivity() == activity) {
            WinBase.setCurrentActivity(null);
        }
    }
}
