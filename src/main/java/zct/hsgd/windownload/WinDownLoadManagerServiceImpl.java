/*
 * Controls DownloadManagerService only through intents. Each call starts or stops the service with
 * an explicit intent whose extras use the service's own keys, and the service's onStartCommand
 * decides whether to queue, resume or pause. The shorter overloads pass null for md5 and true for
 * isFore. Every method returns without acting when the context is null.
 */
package zct.hsgd.windownload;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import zct.hsgd.winbase.libadapter.windownload.WinDownLoadManager;
import zct.hsgd.winbase.winlog.WinLog;

@Keep
public class WinDownLoadManagerServiceImpl extends WinDownLoadManager {

    public WinDownLoadManagerServiceImpl() {

    }

    @Override
    public void startDownloadQueue(Context context, String url, String filename, String saveFolder, boolean priority,
                                   String md5, boolean isFore) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DownloadManagerService.class);
        intent.putExtra(DownloadManagerService.KEY_DOWNLOAD_URL, url);
        intent.putExtra(DownloadManagerService.KEY_DOWNLOAD_NAME, filename);
        intent.putExtra(DownloadManagerService.KEY_DOWNLOAD_FOLDER, saveFolder);
        intent.putExtra(DownloadManagerService.KEY_DOWNLOAD_PRIORITY, priority);
        intent.putExtra(DownloadManagerService.KEY_DOWNLOAD_MD5, md5);
        intent.putExtra(DownloadManagerService.KEY_DOWNLOAD_FORE, isFore);
        // Only this full variant catches start failures, such as the platform refusing a service
        // start; it logs them and carries on.
        try {
            context.startService(intent);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    @Override
    public void startDownloadQueue(Context context, String url, String filename, String saveFolder, boolean priority, String md5) {
        startDownloadQueue(context, url, filename, saveFolder, priority, md5, true);
    }

    @Override
    public void startDownloadQueue(Context context, String url,
                                   String filename, String saveFolder,
                                   boolean priority) {
        startDownloadQueue(context, url, filename, saveFolder, priority, null, true);
    }

    @Override
    public void startDownloadQueue(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DownloadManagerService.class);
        // With no extras, the service takes the start option without a URL, so it only resumes the
        // queue.
        context.startService(intent);
    }

    @Override
    public void pauseDownloadQueue(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DownloadManagerService.class);
        intent.putExtra(DownloadManagerService.KEY_DOWNLOAD_OPTION,
                DownloadManagerService.VALUE_DOWNLOAD_OPTION_PAUSE);
        // The option extra sends this start to pauseDownloadQueue instead of adding a task.
        context.startService(intent);
    }

    @Override
    public void sotpDownloadQueue(Context context) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(context, DownloadManagerService.class);
            // Stopping the service runs its onDestroy, which pauses the queue and disposes of the
            // download manager.
            context.stopService(intent);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }
}
