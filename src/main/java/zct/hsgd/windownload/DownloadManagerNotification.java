/*
 * Shows one system notification for each download task and updates it as the download service
 * reports events. Each callback first gets a NotificationCompat builder cached by task id. Because
 * notify is called with that same id each time, every update replaces the task's notification.
 * Tasks not marked as foreground get no builder and are skipped. On completion, a tap action is
 * attached and a broadcast inside the app process reports which kind of file finished.
 */
package zct.hsgd.windownload;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.HashMap;

import zct.hsgd.winbase.R;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.libadapter.windownload.IWinDownloadManagerListener;
import zct.hsgd.winbase.libadapter.windownload.Task;
import zct.hsgd.winbase.utils.UtilsNotification;

public class DownloadManagerNotification implements IWinDownloadManagerListener {
    private Context mContext;
    private NotificationManager mNotificationManager;
    /**
     * Builders are keyed by task id. getNotificationBulder creates them lazily, and nothing here
     * removes them.
     */
    private HashMap<Integer, NotificationCompat.Builder> mBuilderHashMap;

    public DownloadManagerNotification(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilderHashMap = new HashMap<>();
    }

    @Override
    public void onDownloadStarted(Task task) {
        NotificationCompat.Builder bulder = getNotificationBulder(task);
        if (bulder == null) {
            return;
        }
        // Only the start event sets the icons and auto-cancel. Later events reuse the same
        // builder, so these settings carry over.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
        bulder.setSmallIcon(R.drawable.ic_launcher);
        bulder.setLargeIcon(bitmap);
        bulder.setContentTitle(task.name);
        bulder.setContentText(mContext.getString(R.string.downloadmgr_init));
        bulder.setAutoCancel(true);
        mNotificationManager.notify(task.id, bulder.build());
    }

    @Override
    public void onDownloadPaused(Task task) {
        NotificationCompat.Builder bulder = getNotificationBulder(task);
        if (bulder == null) {
            return;
        }
        bulder.setContentTitle(task.name);
        bulder.setContentText(mContext.getString(R.string.downloadmgr_pause));
        mNotificationManager.notify(task.id, bulder.build());
    }

    @Override
    public void onDownloadProcess(Task task, double percent, long downloadedLength) {
        NotificationCompat.Builder bulder = getNotificationBulder(task);
        if (bulder == null) {
            return;
        }
        bulder.setContentTitle(task.name);
        // The bar runs from 0 to 1000 so one decimal of the percent is kept: 42.5 percent becomes
        // 425 of 1000.
        bulder.setProgress(1000, (int) (percent * 10), false);
        bulder.setContentText(mContext.getString(R.string.downloadmgr_loading)
                + FileHelper.getSizeString(downloadedLength));
        mNotificationManager.notify(task.id, bulder.build());

    }

    @Override
    public void onDownloadRebuildStart(Task task) {
        NotificationCompat.Builder bulder = getNotificationBulder(task);
        if (bulder == null) {
            return;
        }
        bulder.setContentTitle(task.name);
        // A maximum of 0 removes the progress bar while the task is rebuilt.
        bulder.setProgress(0, 0, false);
        bulder.setContentText(mContext.getString(R.string.downloadmgr_rebuild));
        mNotificationManager.notify(task.id, bulder.build());

    }

    @Override
    public void onDownloadComplete(Task task, Intent intent) {
        NotificationCompat.Builder bulder = getNotificationBulder(task);
        if (bulder == null) {
            return;
        }
        bulder.setContentTitle(task.name);
        bulder.setProgress(0, 0, false);
        bulder.setContentText(mContext.getString(R.string.downloadmgr_complete));
        if (intent != null) {
            // A tap launches the open intent supplied by the service. FLAG_UPDATE_CURRENT replaces
            // the extras of an existing matching PendingIntent.
            PendingIntent pending = PendingIntent.getActivity(mContext, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            bulder.setContentIntent(pending);

            File file = new File(task.save_address, task.name);
            // The file type comes from the saved file's path (save folder plus task name), and it
            // chooses which local broadcast to send.
            int type = FileHelper.getFileType(mContext, file.getPath());
            Intent newIntent = null;
            // 0: app package, 16: native library
            switch (type) {
                case 0:
                    newIntent = new Intent("download_complete_app");
                    // The app-package broadcast forwards the open intent's data URI and MIME type
                    // so a receiver can act on the file.
                    newIntent.putExtra("uri", intent.getData());
                    newIntent.putExtra("type", intent.getType());
                    break;
                case 16:
                    newIntent = new Intent("dowanload_complete_so");
                    break;
                default:
                    break;
            }
            if (newIntent != null) {
                // LocalBroadcastManager delivers only to receivers registered in this process.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(newIntent);
            }
        }
        mNotificationManager.notify(task.id, bulder.build());

    }

    @Override
    public void cancel() {
        // Removes every notification this app has posted, not only download ones.
        mNotificationManager.cancelAll();
    }

    @Override
    public void cancel(Task task) {
        mNotificationManager.cancel(task.id);
    }

    private NotificationCompat.Builder getNotificationBulder(Task task) {
        // A task that is not foreground gets null, so every callback above returns without
        // notifying.
        if (!task.isFore) {
            return null;
        }
        int id = task.id;
        if (!mBuilderHashMap.containsKey(id)) {
            mBuilderHashMap.put(id, UtilsNotification.makeBuilder());
        }
        return mBuilderHashMap.get(id);
    }
}
