/*
 * Reports whether this app has a task in the running-task list. As a side effect, it brings that
 * task to the front when the app is running but another package's activity is on top. isAppRunning
 * relies on isTopActivity for the foreground check, and both read ActivityManager.getRunningTasks.
 */
package zct.hsgd.nimsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;

/**
 * 判断应用是否在运行，若在后台则将其任务切到前台
 */

public class UtilsGetAppStatus {
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 tasks are checked; a match on either the top or the base activity's
        // package counts as running.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        String packageName = context.getApplicationInfo().packageName;
        boolean isAppRunning = false;
        for (ActivityManager.RunningTaskInfo info : tasks) {
            if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {
                isAppRunning = true;
                break;
            }
        }


        if (isAppRunning){
            if (!isTopActivity(context)){
                // This second scan looks at up to 30 tasks and matches only the base activity, so
                // the task moved is the first listed task rooted in this app.
                List<ActivityManager.RunningTaskInfo> appProcesses = am.getRunningTasks(30);
                for (ActivityManager.RunningTaskInfo appProcess : appProcesses) {
                    if (appProcess.baseActivity.getPackageName().equals(context.getPackageName())) {
                        // From Honeycomb on, the existing task is moved forward directly; older
                        // versions start the app's launch intent instead.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                            am.moveTaskToFront(appProcess.id, 0);
                        }else{
                            String pkgName =context.getApplicationInfo().packageName;
                            Intent i = context.getPackageManager().getLaunchIntentForPackage(pkgName);
                            context.startActivity(i);
                        }
                        break;
                    }
                }
            }
        }

        return isAppRunning;
    }

    public static boolean isTopActivity(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is fetched; an empty list returns false.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        String packageName = context.getApplicationInfo().packageName;
        if (tasks.size() > 0) {
            return packageName.equals(tasks.get(0).topActivity.getPackageName());
        }
        return false;

    }

}
