/*
 * Keeps download tasks in a linked queue and runs up to mParallel of them at once, each through
 * its own Moderator. addTask and startQueueDownload fill or restart the queue and call schedule.
 * When a Moderator ends, onWorkerEnd drops finished or failed tasks, makes paused ones ready again
 * while the queue runs, and calls schedule again, so the queue drains itself. All queue and worker
 * state is guarded by the instance monitor.
 */
package zct.hsgd.windownload.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import zct.hsgd.winbase.libadapter.windownload.IDownloadManagerListener;
import zct.hsgd.winbase.libadapter.windownload.Task;
import zct.hsgd.windownload.core.chunkworker.Moderator;

/**
 * 下载队列管理：任务按加入顺序排队（优先任务排到最前），同时下载的任务数由 startQueueDownload 指定。
 * 每个任务由一个 Moderator 分片并行下载到临时文件，支持暂停后断点续传，全部分片完成后拼成目标文件
 * （拼接阶段对应 rebuild 回调）。所有回调都在下载线程中发出。
 */
public class DownloadManagerPro {

    private String mDefaultFolder;
    private IDownloadManagerListener mListener;

    /** 未完成的任务（等待、下载中、暂停、出错） */
    private final LinkedList<Task> mQueue = new LinkedList<Task>();
    /** 正在下载的任务及其调度者 */
    private final List<Moderator> mWorkers = new ArrayList<Moderator>();
    /**
     * mChunks is read only when a Moderator is created, so a new chunk count applies only to tasks
     * started afterwards.
     */
    private int mParallel = 1;
    private int mChunks = 1;
    /**
     * This becomes false after a pause, after dispose, or once the queue has emptied; while it is
     * false, schedule starts nothing.
     */
    private boolean mQueueRunning;
    /**
     * Ids start at 1 and grow by one with each addTask, and are never reused within one manager.
     */
    private int mNextId = 1;

    /**
     * @param context 应用上下文；下载只用到网络和文件，不持有它
     */
    public DownloadManagerPro(Context context) {
    }

    /**
     * @param defaultFolder 任务没有指定目录时的保存目录
     * @param maxChunks     每个任务最多分成几片并行下载
     * @param listener      下载事件回调
     */
    public void init(String defaultFolder, int maxChunks, IDownloadManagerListener listener) {
        mDefaultFolder = defaultFolder;
        // A non-positive count becomes one chunk.
        mChunks = Math.max(1, maxChunks);
        mListener = listener;
    }

    /**
     * 同名文件是否已在队列中（等待或下载中）。已完成或出错、只是还在回调中的任务不算，
     * 这样 onDownloadCompleted 里（如 MD5 不符时）可以重新加入同名任务。
     */
    public synchronized boolean isDownLoadingName(String name) {
        for (Task task : mQueue) {
            // Paused tasks also count here, because only the finished and error states are
            // excluded.
            if (TextUtils.equals(task.name, name)
                    && task.state != Task.STATE_FINISHED && task.state != Task.STATE_ERROR) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加入一个下载任务，返回任务 id。
     *
     * @param md5    期望的文件 MD5，下载完成后由回调方校验，可为 null
     * @param isFore 是否在通知栏展示进度
     */
    public synchronized int addTask(String name, String url, String folder, boolean priority,
                                    String md5, boolean isFore) {
        Task task = new Task();
        task.id = mNextId++;
        task.name = name;
        task.url = url;
        // An empty folder falls back to the init default, which is still null if init has not been
        // called.
        task.save_address = TextUtils.isEmpty(folder) ? mDefaultFolder : folder;
        task.priority = priority;
        // The expected MD5 is carried in the extension field.
        task.extension = md5;
        task.isFore = isFore;
        task.state = Task.STATE_READY;
        if (priority) {
            mQueue.addFirst(task);
        } else {
            mQueue.addLast(task);
        }
        // A task added while the queue is stopped waits for startQueueDownload.
        if (mQueueRunning) {
            schedule();
        }
        return task.id;
    }

    /**
     * 开始按队列下载，同时最多下载 downloadTaskPerTime 个任务；暂停过的任务继续下载。
     *
     * @param sizeOfChunks 每个任务最多分成几片并行下载，不大于 0 时沿用 init 的设置
     */
    public synchronized void startQueueDownload(int downloadTaskPerTime, int sizeOfChunks) {
        mParallel = Math.max(1, downloadTaskPerTime);
        if (sizeOfChunks > 0) {
            mChunks = sizeOfChunks;
        }
        mQueueRunning = true;
        // Tasks left paused by pauseQueueDownload become ready again so that schedule can pick
        // them up.
        for (Task task : mQueue) {
            if (task.state == Task.STATE_PAUSED) {
                task.state = Task.STATE_READY;
            }
        }
        schedule();
    }

    /**
     * 暂停队列：正在下载的任务停下并回调 onDownloadPaused，已下载的部分保留，下次开始时续传。
     */
    public void pauseQueueDownload() {
        List<Moderator> workers;
        synchronized (this) {
            mQueueRunning = false;
            // The workers are copied under the lock and paused outside it. A worker that ends
            // during pause can therefore still enter onWorkerEnd, which needs the same monitor.
            workers = new ArrayList<Moderator>(mWorkers);
        }
        for (Moderator worker : workers) {
            worker.pause();
        }
    }

    /**
     * 停止所有下载并清空队列，之后不再回调。
     */
    public void dispose() {
        // Workers are stopped first. Once the listener is cleared, listener() and schedule see
        // null and stop reporting.
        pauseQueueDownload();
        synchronized (this) {
            mQueue.clear();
            mListener = null;
        }
    }

    /**
     * 按并发数从队列里启动等待中的任务；队列里已没有未完成的任务时回调 onDownloadQueueEmpty。
     */
    private synchronized void schedule() {
        if (!mQueueRunning) {
            return;
        }
        Iterator<Task> it = mQueue.iterator();
        // Walks the queue in order, so priority tasks at the head start first. Tasks that are not
        // ready are skipped without ending the walk.
        while (mWorkers.size() < mParallel && it.hasNext()) {
            Task task = it.next();
            if (task.state == Task.STATE_READY) {
                task.state = Task.STATE_DOWNLOADING;
                Moderator worker = new Moderator(task, mChunks, mOwner);
                mWorkers.add(worker);
                worker.start();
            }
        }
        // Queue-empty is reported only when nothing is running and nothing is ready; paused tasks
        // left in the queue do not prevent it. Clearing mQueueRunning makes the report happen
        // once.
        if (mWorkers.isEmpty()) {
            boolean hasReady = false;
            for (Task task : mQueue) {
                if (task.state == Task.STATE_READY) {
                    hasReady = true;
                    break;
                }
            }
            if (!hasReady) {
                mQueueRunning = false;
                IDownloadManagerListener listener = mListener;
                if (listener != null) {
                    listener.onDownloadQueueEmpty();
                }
            }
        }
    }

    private synchronized void onWorkerEnd(Moderator worker) {
        mWorkers.remove(worker);
        Task task = worker.getTask();
        // Finished and failed tasks leave the queue here. A task paused while the queue still runs
        // is made ready, and the schedule call below restarts it.
        if (task.state == Task.STATE_FINISHED || task.state == Task.STATE_ERROR) {
            mQueue.remove(task);
        } else if (task.state == Task.STATE_PAUSED && mQueueRunning) {
            task.state = Task.STATE_READY;
        }
        schedule();
    }

    private IDownloadManagerListener listener() {
        synchronized (this) {
            return mListener;
        }
    }

    /**
     * Handed to every Moderator that schedule creates. getListener reads the current listener
     * under the lock, so it returns null after dispose. onModeratorEnd feeds onWorkerEnd.
     */
    private final Moderator.IOwner mOwner = new Moderator.IOwner() {
        @Override
        public IDownloadManagerListener getListener() {
            return listener();
        }

        @Override
        public void onModeratorEnd(Moderator moderator) {
            onWorkerEnd(moderator);
        }
    };
}
