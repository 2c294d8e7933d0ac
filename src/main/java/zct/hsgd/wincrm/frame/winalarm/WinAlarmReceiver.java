/*
 * Receives each wake-up broadcast scheduled by WinAlarmManager, reloads the stored reminder whose
 * id the intent carries, and posts a notification only if today's weekday is one of that
 * reminder's repeat days. Whether or not it notifies, it then asks the manager to schedule the
 * next reminder. A stored item with the id is required; when none matches, it returns without
 * notifying or rescheduling.
 */
package zct.hsgd.wincrm.frame.winalarm;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.List;

import zct.hsgd.winbase.utils.UtilsNotification;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class WinAlarmReceiver extends BroadcastReceiver {

    // 判断当前应用程序处于前台还是后台
    public static boolean isBackground(final Context context, String packType) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra(WinAlarmManager.KEY_ALARM_ID);
        WinLog.t("alarm recive id : " + id);
        WinAlarmManager.RemaidItem item = WinAlarmManager.getInstance().getAlarmById(id);
        // The item may have been deleted since the alarm was set; then nothing is shown and
        // nothing is rescheduled.
        if (item == null) {
            return;
        }

        String[] repeat = item.remindRepeat;
        boolean isContain = false;
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one yields "0" to
        // "6", the codes stored in remindRepeat; a Monday gives "1".
        String cTime = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1) + "";
        for (String st : repeat) {
            if (cTime.equals(st)) {
                isContain = true;
                break;
            }
        }
        if (isContain) {
            WinLog.t("alarm is : " + item.remindTime);
            showNotify(context);
        }

        // Runs even when today is not a repeat day, so the alarm moves on to the next stored time.
        startNext(context);
    }

    private void startNext(final Context context) {
        WinAlarmManager.getInstance().startAlarm();
    }

    public void showNotify(Context context) {
        String packName = context.getApplicationInfo().packageName;
        // Tapping the notification opens the app's launch activity; FLAG_ONE_SHOT lets the pending
        // intent be used only once.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                context.getPackageManager().getLaunchIntentForPackage(packName), PendingIntent.FLAG_ONE_SHOT);
        UtilsNotification.sendNotification(1, context.getString(R.string.class_notification), context.getString(R.string.class_notification_msg), contentIntent);
    }
}
