/*
 * Turns alarm arguments into a status-bar notification that opens StartFragmentActivity when
 * tapped, and skips it unless both "title" and "text" are non-empty.
 */
package zct.hsgd.wincrm.frame.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsNotification;
import zct.hsgd.wincrm.frame.main.StartFragmentActivity;

public class NotifyAlarmCallback implements IAlarmCallback {

    /**
     * Static counter shared by every instance. Each notification uses the current value as both
     * the PendingIntent request code and the notification id, then increments it, so successive
     * alarms do not replace each other. The count starts again at 1 when the class is loaded in a
     * new process.
     */
    private static int mBaseId = 1;

    @Override
    public void onAlarm(long id, long time, JSONObject args) {

        String title = args.optString("title");
        String msg = args.optString("text");

        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(msg)) {
            Context context = WinBase.getApplicationContext();

            PendingIntent notInt;
            Intent intent1 = new Intent(context, StartFragmentActivity.class);
            notInt = PendingIntent.getActivity(context, mBaseId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

            UtilsNotification.sendNotification(
                    mBaseId++,
                    title,
                    msg,
                    notInt
            );
        }
    }
}
