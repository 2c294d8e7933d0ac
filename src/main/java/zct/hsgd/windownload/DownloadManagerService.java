/*
 * Runs a download queue through DownloadManagerPro as a started and bound Android service, and
 * relays the queue's callbacks to registered listeners. Start intents add a task or pause the
 * queue, and binding resumes the queue and hands out a binder for registering listeners. Each
 * callback is packed into a NotifyStruct and posted to mHandler, and the binder also posts its
 * listener changes there, so dispatch and map changes share one thread. When no view has
 * registered, a notification listener stands in, and on completion the service launches the open
 * intent itself. The service stops itself when the queue empties or its task is removed.
 */
package zct.hsgd.windownload;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.WeakHashMap;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.libadapter.windownload.IBindDownloadServiceInterface;
import zct.hsgd.winbase.libadapter.windownload.IDownloadManagerListener;
import zct.hsgd.winbase.libadapter.windownload.IWinDownloadManagerListener;
import zct.hsgd.winbase.libadapter.windownload.Task;
import zct.hsgd.winbase.utils.UtilsCrypto;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.windownload.core.DownloadManagerPro;

public class DownloadManagerService extends Service implements IDownloadManagerListener {
    /**
     * Intent extras read by onStartCommand and startDownloadQueue; KEY_DOWNLOAD_OPTION chooses
     * between starting and pausing.
     */
    public final static String KEY_DOWNLOAD_URL = "key_download_url";
    public final static String KEY_DOWNLOAD_NAME = "key_download_name";
    public final static String KEY_DOWNLOAD_FOLDER = "key_download_folder";
    public final static String KEY_DOWNLOAD_PRIORITY = "key_download_priority";
    public final static String KEY_DOWNLOAD_MD5 = "key_download_md5";
    public final static String KEY_DOWNLOAD_OPTION = "key_download_option";
    public static final String KEY_DOWNLOAD_FORE = "key_download_fore";

    /**
     * Any option other than pause is handled as start.
     */
    public final static int VALUE_DOWNLOAD_OPTION_START = 0;
    public final static int VALUE_DOWNLOAD_OPTION_PAUSE = 1;
    /**
     * 开始下载事件
     **/
    private final static int ACTION_STARTED = 0;
    /**
     * 暂停下载事件
     **/
    private final static int ACTION_PAUSED = 1;
    /**
     * 下载进度事件
     **/
    private final static int ACTION_PROCESS = 2;
    /**
     * 重新构建开始事件
     **/
    private final static int ACTION_REBUILDSTART = 3;
    /**
     * 下载完成事件
     **/
    private final static int ACTION_COMPLETE = 4;
    /**
     * 下载失败事件
     **/
    private final static int ACTION_TASK_ERROR = 5;
    /**
     * 服务销毁事件,需通知view销毁
     **/
    private final static int ACTION_SERVICE_DISTORY = 6;

    /**
     * Created in onCreate with this service as its callback listener, and set to null in
     * onDestroy.
     */
    private DownloadManagerPro mDownloadManager;

    /**
     * Notification-bar listener, kept in mListeners only while no other listener is registered.
     */
    private IWinDownloadManagerListener mNotification;

    /**
     * Maps each listener to its task-name filter, where "" means every task; weak keys let a
     * listener that is no longer referenced elsewhere drop out of the map.
     */
    private WeakHashMap<IWinDownloadManagerListener, String> mListeners =
            new WeakHashMap<IWinDownloadManagerListener, String>();

    /**
     * Last whole percent sent per task id, used to drop repeated progress events; entries are
     * never removed.
     */
    private HashMap<Integer, Integer> mDownloadPercent = new HashMap<Integer, Integer>();

    private DownloadBinder mDownloadBinder = new DownloadBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        mNotification = new DownloadManagerNotification(this);
        mDownloadManager = new DownloadManagerPro(getApplicationContext());
        // Registers this service as the manager's listener, which is where the callbacks below
        // come from.
        mDownloadManager.init(UtilsDir.getAppPath(), 2, this);
        WinLog.t("Download Manager Server created");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as the system passes when it restarts a sticky service, is treated as a
        // start with no new task, which only resumes the queue.
        int option = VALUE_DOWNLOAD_OPTION_START;
        if (intent != null) {
            option = intent.getIntExtra(KEY_DOWNLOAD_OPTION, VALUE_DOWNLOAD_OPTION_START);
        }
        switch (option) {
            case VALUE_DOWNLOAD_OPTION_PAUSE:
                pauseDownloadQueue(intent);
                break;
            case VALUE_DOWNLOAD_OPTION_START:
            default:
                startDownloadQueue(intent);
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Closing the app's task stops the service, so onDestroy pauses and disposes the queue.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDownloadManager != null) {
            // Listeners are cancelled directly here rather than through mHandler, because the
            // handler is cleared below.
            mDownloadManager.pauseQueueDownload();//暂停下载
        }
        if (mListeners != null && !mListeners.isEmpty()) {
            for (IWinDownloadManagerListener listener : mListeners.keySet()) {
                // Entries with a null filter are skipped, the same rule handleMessage applies.
                if (mListeners.get(listener) != null) {
                    listener.cancel();
                }
            }
            mListeners.clear();
        }
        if (mDownloadManager != null) {
            mDownloadManager.dispose();
        }
        if (mHandler != null) {
            // Every message is sent with what = 1, which equals ACTION_PAUSED, so this drops all
            // pending notifications.
            mHandler.removeMessages(ACTION_PAUSED);
        }
        // With these null, notifyListener and handleMessage return early for any callback that
        // still arrives.
        mDownloadManager = null;
        mListeners = null;
        mHandler = null;
        WinLog.t("Download Manager Server destoryed");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding also resumes the queue.
        startDownload();
        return mDownloadBinder;
    }

    private void startDownloadQueue(Intent intent) {
        String url = null;
        String name = null;
        boolean priority = false;
        String folder = null;
        String md5 = null;
        boolean isFore = true;

        if (intent != null) {
            url = intent.getStringExtra(KEY_DOWNLOAD_URL);
            name = intent.getStringExtra(KEY_DOWNLOAD_NAME);
            priority = intent.getBooleanExtra(KEY_DOWNLOAD_PRIORITY, false);
            folder = intent.getStringExtra(KEY_DOWNLOAD_FOLDER);
            md5 = intent.getStringExtra(KEY_DOWNLOAD_MD5);
            isFore = intent.getBooleanExtra(KEY_DOWNLOAD_FORE, true);
        }
        startDownload(url, folder, name, priority, md5, isFore);
        WinLog.t("Download Manager Server start download" + url);
    }

    private void startDownload(String url, String saveFolder, String name, boolean priority,
                               String md5, boolean isFore) {
        // An empty URL adds no task, but the queue is still resumed at the end.
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(name)) {
                name = FileHelper.getNameFromUri(url);
            }
            if (TextUtils.isEmpty(saveFolder)) {
                saveFolder = FileHelper.getStorePathByType(FileHelper
                        .getFileType(WinBase.getApplicationContext(), Uri.parse(url)));
            }
            // A request for a name that is already downloading is logged and ignored, even when
            // its URL differs.
            if (TextUtils.isEmpty(name) || mDownloadManager.isDownLoadingName(name)) {
                WinLog.t(name + " task is downloading");
            } else {
                // The md5 given here is read back later by checkMD5 as task.extension.
                mDownloadManager.addTask(name, url, saveFolder, priority, md5, isFore);
            }
        }
        startDownload();
    }

    private void startDownload() {
        WinLog.t("Download Manager Server start download");
        if (mDownloadManager != null) {
            mDownloadManager.startQueueDownload(2, 2);
        }
    }

    private void pauseDownloadQueue(Intent intent) {
        WinLog.t("Download Manager Server queue download");
        if (mDownloadManager != null) {
            mDownloadManager.pauseQueueDownload();
        }
    }

    /**
     * callbacks
     **/


    @Override
    public void onDownloadStarted(final Task task) {
        notifyListener(ACTION_STARTED, task);
    }

    @Override
    public void onDownloadPaused(final Task task) {
        notifyListener(ACTION_PAUSED, task);
    }

    @Override
    public void onDownloadProcess(final Task task, final double percent, final long downloadedLength) {
        // Truncation means 41.2 and then 41.9 both give 41, so the second callback is dropped; a
        // task's first progress callback always passes.
        int new_percent = (int) percent;
        if (!mDownloadPercent.containsKey(task.id)) {
            mDownloadPercent.put(task.id, new_percent);
        } else {
            int pre_percent = mDownloadPercent.get(task.id);
            if (pre_percent == new_percent) {
                return;
            }
            mDownloadPercent.put(task.id, new_percent);
        }
        notifyListener(ACTION_PROCESS, task, percent, downloadedLength);
    }

    @Override
    public void onDownloadRebuildStart(final Task task) {
        notifyListener(ACTION_REBUILDSTART, task);
    }

    @Override
    public void onDownloadRebuildFinished(final Task task) {
    }

    @Override
    public void onDownloadCompleted(final Task task) {
        // On a mismatch listeners get cancel(task), and the task is requested again with no md5
        // and isFore false.
        if (!checkMD5(task)) {
            notifyListener(ACTION_TASK_ERROR, task);
            //重新下载
            startDownload(task.url, task.save_address, task.name, task.priority, null, false);
        } else {
            File file = new File(task.save_address, task.name);
            Intent intent = null;
            // If the file is missing, listeners receive a null intent.
            if (file.exists()) {/** 检测MD5值相同时,调用provider**/
                intent = FileHelper.getOpenIntent(this, file.getPath());
            }
            notifyListener(ACTION_COMPLETE, task, 0, 0, intent);
        }
    }

    @Override
    public void onDownloadFinished(final Task task) {
    }

    @Override
    public void onDownloadQueueEmpty() {
        WinLog.t("onDownloadQueueEmpty");
        stopSelf();
    }

    @Override
    public void connectionLost(final Task task) {
    }

    @Override
    public void onDownloadError(Task task) {
        notifyListener(ACTION_TASK_ERROR, task);
    }

    /**
     * Built without a Looper, so it uses the thread that constructs the service; all listener
     * dispatch runs there in posting order.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            NotifyStruct ns = (NotifyStruct) msg.obj;
            double percent = ns.percent;
            long downloadedLength = ns.downloadedLength;

            if (mListeners == null) {
                return;
            }
            Task task = ns.task;

            //初始化时没有绑定到service的，只给安装弹窗和进度弹窗
            if (mListeners.isEmpty()) {
                if (task != null) {
                    mNotification.onDownloadStarted(task);
                }
                mListeners.put(mNotification, "");
            }

            // Once a view has registered, the notification's entry and its shown notice are
            // removed, leaving the view to report progress.
            if (mListeners.size() > 1 && mListeners.containsKey(mNotification)) {
                if (task != null) {
                    mNotification.cancel(task);//取消通知栏通知
                }
                mListeners.remove(mNotification);//注销通知栏下载线程的通知回调
            }
            int action = ns.action;
            Intent intent = ns.intent;
            // With only the notification listening, the service opens the finished file itself.
            if (action == ACTION_COMPLETE && mListeners.size() == 1 && mListeners.containsKey(mNotification)) {
                //如果点击下载之前没有View注册，直接启动安装
                if (intent != null) {
                    startActivity(intent);
                }
            }
            for (IWinDownloadManagerListener listener : mListeners.keySet()) {
                String filterName = mListeners.get(listener);
                // Filter rule: null never matches, "" or a null task always matches, and otherwise
                // the task name must equal the filter; a filter of "a.apk" sees only a.apk's
                // events.
                if (filterName != null && (filterName.equals("") || task == null || task.name.equals(filterName))) {
                    switch (action) {
                        case ACTION_STARTED:
                            listener.onDownloadStarted(task);
                            break;
                        case ACTION_PAUSED:
                            listener.onDownloadPaused(task);
                            break;
                        case ACTION_PROCESS:
                            // Listeners receive whole percents only.
                            listener.onDownloadProcess(task, (int) percent, downloadedLength);
                            break;
                        case ACTION_REBUILDSTART:
                            listener.onDownloadRebuildStart(task);
                            break;
                        case ACTION_COMPLETE:
                            listener.onDownloadComplete(task, intent);
                            break;
                        case ACTION_TASK_ERROR:
                            listener.cancel(task);
                            break;
                        case ACTION_SERVICE_DISTORY:
                            listener.cancel();
                            break;
                    }
                }
            }
        }
    };

    private void notifyListener(int action, Task task) {
        notifyListener(action, task, 0, 0, null);
    }

    private void notifyListener(int action, Task task, double percent, long downloadedLength) {
        notifyListener(action, task, percent, downloadedLength, null);
    }

    /**
     * Packs the event for mHandler so listeners are called on the handler's thread whichever
     * thread reports the event.
     */
    private void notifyListener(int action, Task task, double percent, long downloadedLength, Intent intent) {
        if (mListeners == null) {
            return;
        }
        NotifyStruct ns = new NotifyStruct();
        ns.action = action;
        ns.task = task;
        ns.percent = percent;
        ns.downloadedLength = downloadedLength;
        ns.intent = intent;
        // The action travels inside the struct; the message's what value is always 1.
        Message msg = Message.obtain(mHandler, 1, ns);
        msg.sendToTarget();
    }

    private boolean checkMD5(Task task) {
        // An empty expected value counts as a match, and failing to read the file counts as a
        // mismatch, which leads to a redownload.
        String expectedMd5 = task.extension;
        if (TextUtils.isEmpty(expectedMd5)) {
            return true;
        }
        String fileMd5;
        try {
            fileMd5 = UtilsCrypto.getFileMD5String(new File(task.save_address, task.name));
        } catch (IOException e) {
            return false;
        }
        WinLog.t(fileMd5 + "==f=====s==" + expectedMd5);
        return TextUtils.equals(expectedMd5, fileMd5);
    }

    /**
     * Carries one event from notifyListener to handleMessage.
     */
    static class NotifyStruct {
        int action;
        double percent;
        long downloadedLength;
        Task task;
        Intent intent; //在ACTION_COMPLETE的时候用到
    }

    private class DownloadBinder extends Binder implements IBindDownloadServiceInterface {
        @Override
        public void addDownloadListener(final IWinDownloadManagerListener listener, final String filterName) {
            // Posting keeps map changes on the thread that iterates the map in handleMessage; a
            // listener already present keeps its first filter.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mListeners.containsKey(listener)) {
                        mListeners.put(listener, filterName);
                    }
                }
            });
        }

        @Override
        public void removeDownloadListener(final IWinDownloadManagerListener listener) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListeners.remove(listener);
                }
            });
        }
    }

}
