/*
 * Builds and posts notifications through one shared channel. makeBuilder makes sure the channel
 * exists on Android 8.0 and later before returning a builder bound to it. sendNotification fills
 * that builder and posts it under a caller-chosen id. Both take the application context from
 * WinBase.
 */
package zct.hsgd.winbase.utils;

import androidx.core.app.NotificationManagerCompat;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import zct.hsgd.winbase.R;
import zct.hsgd.winbase.WinBase;

/**
 * 通知栏工具：所有通知走同一个通知渠道。
 */
public class UtilsNotification {

    /**
     * Channel id shared by every notification built here. Once the channel is created, the system
     * keeps its name and importance, and later builds reuse it.
     */
    private static final String CHANNEL_ID = "win_default_channel";

    /**
     * Android 8.0 起通知必须属于一个渠道，首次使用时创建。
     */
    private static void ensureChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Checking first means the channel is created only once; later calls find it and skip
            // creation.
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
                nm.createNotificationChannel(channel);
            }
        }
    }

    /**
     * 新建一个挂在默认渠道上的通知 Builder，小图标为应用图标。
     */
    public static NotificationCompat.Builder makeBuilder() {
        Context context = WinBase.getApplicationContext();
        ensureChannel(context);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setWhen(System.currentTimeMillis());
    }

    /**
     * 发一条点击后自动消失的通知；相同 id 的通知会替换前一条。
     */
    public static void sendNotification(int id, String title, String msg, PendingIntent contentIntent) {
        Context context = WinBase.getApplicationContext();
        NotificationCompat.Builder builder = makeBuilder()
                .setContentTitle(title)
                .setContentText(msg)
                .setTicker(msg)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        // A null intent leaves the notification with no tap action.
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.notify(id, builder.build());
        }
    }

    /**
     * 本应用的通知是否可用；needNotification 为 false（调用方不依赖通知）时直接返回 true。
     */
    public static boolean isNotificationEnabled(Context context, boolean needNotification) {
        if (!needNotification) {
            return true;
        }
        if (context == null) {
            return false;
        }
        // areNotificationsEnabled reflects the user's app-level notification switch.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
