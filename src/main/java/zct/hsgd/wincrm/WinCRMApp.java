/*
 * Application entry point that sets up the shared libraries and tracks whether any activity is
 * visible. attachBaseContext and onCreate register the app with WinBase before anything else.
 * onCreate stops early when the multidex helper takes over the process; otherwise it runs
 * WinCrmInit.init and then sets up lifecycle callbacks and swipe-back. getResources pins the font
 * scale to 1, and the activity callbacks count started activities so behavior statistics are
 * posted when the count returns to zero.
 */
package zct.hsgd.wincrm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import zct.hsgd.component.libadapter.winmultidex.WinMultiDexHelper;
import zct.hsgd.component.libadapter.winonline.WinOnLineHelper;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;
import zct.hsgd.winbase.utils.UtilsAppLifeCycle;
import zct.hsgd.wingui.swipe.SmartSwipeBack;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class WinCRMApp extends Application {

    /**
     * Started activities minus stopped ones, changed only by the lifecycle callbacks below.
     */
    private int mActiveCount;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        WinBase.setApplication(this);
        WinMultiDexHelper.attachBaseContext(base, this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        WinRetailHelper.onCreateBegin(this);
        // WinCrmInit's constructor reads the application back from WinBase, so this registration
        // must come before init runs.
        WinBase.setApplication(this);

        /*检测是否需要初始化DEX，需要时本进程不再继续初始化*/
        if (WinMultiDexHelper.onCreate(this)) {
            return;
        }

        WinCrmInit lWinCrmInit = new WinCrmInit();
        lWinCrmInit.init();
        registerActivityLifecycleCallbacks(new UtilsAppLifeCycle());
        WinRetailHelper.onCreateEnd(this);
        WinOnLineHelper.init();

        // Below API 21 swipe-back uses the bezier style, otherwise the sliding style; both use the
        // same filter.
        if (Build.VERSION.SDK_INT < 21) {
            SmartSwipeBack.activityBezierBack(this, activitySwipeBackFilter);
        } else {
            SmartSwipeBack.activitySlidingBack(this, activitySwipeBackFilter);
        }

        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        WinCrmInit lWinCrmInit = new WinCrmInit();
        lWinCrmInit.onTerminate(this);
    }

    private SmartSwipeBack.ActivitySwipeBackFilter activitySwipeBackFilter = new SmartSwipeBack.ActivitySwipeBackFilter() {


        @Override
        public boolean onFilter(Activity activity) {
            // Only activities derived from WinStatBaseActivity pass the filter.
            return (activity instanceof WinStatBaseActivity) ? true : false;
        }
    };

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Any non-default system font scale is forced back to 1 so text size ignores the user's
        // font setting; for example, 1.3 becomes 1 and scaledDensity is set equal to density.
        if (res != null && config.fontScale != 1) { //非默认值
            config.fontScale = 1;
            if (Build.VERSION.SDK_INT >= 17) {
                // From API 17 on, the resources come from a new configuration context; older
                // versions update the existing resources in place.
                Context context = createConfigurationContext(config);
                res = context.getResources();
                dm.scaledDensity = dm.density*config.fontScale;
            }else{
                res.updateConfiguration(config, dm);
            }
        }
        return res;
    }

    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            mActiveCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            mActiveCount--;
            // For example, A starts (1), B starts (2), A stops (1) and B stops (0); behavior data
            // is posted at that point, when no started activity remains.
            if (mActiveCount == 0) {
                WinBehaviorHelper.getInstance().postBehavior();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

}
