package zct.hsgd.windownload.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import zct.hsgd.winbase.libadapter.windownload.IDownloadManagerListener;
import zct.hsgd.winbase.libadapter.windownload.Task;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.windownload.utils.helper.FileUtils;

/**
 * 下载队列管理：任务按加入顺序排队（优先任务排到最前），同时下载的任务数由 startQueueDownload 指定。
 * 每个任务先下载到 "文件名.tmp"，支持暂停后按 Range 断点续传，下载完成后改名为目标文件名
 * （改名阶段对应 rebuild 回调）。所有回调都在下载线程中发出。
 */
public class DownloadManagerPro {

    private static final String TMP_SUFFIX = ".tmp";
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;
    private static final int BUFFER_SIZE = 8 * 1024;

    private String mDefaultFolder;
    private IDownloadManagerListener mListener;

    /** 未完成的任务（等待、下载中、暂停、出错） */
    private final LinkedList<Task> mQueue = new LinkedList<Task>();
    /** 正在下载的任务及其线程 */
    private final List<Worker> mWorkers = new ArrayList<Worker>();
    private int mParallel = 1;
    private boolean mQueueRunning;
    private int mNextId = 1;

    /**
     * @param context 应用上下文；下载只用到网络和文件，不持有它
     */
    public DownloadManagerPro(Context context) {
    }

    /**
     * @param defaultFolder 任务没有指定目录时的保存目录
     * @param maxChunks     每个任务的分片数；这里每个任务用一个连接下载，此值不起作用
     * @param listener      下载事件回调
     */
    public void init(String defaultFolder, int maxChunks, IDownloadManagerListener listener) {
        mDefaultFolder = defaultFolder;
        mListener = listener;
    }

    /**
     * 同名文件是否已在队列中（等待或下载中）。
     */
    public synchronized boolean isDownLoadingName(String name) {
        for (Task task : mQueue) {
            if (TextUtils.equals(task.name, name)) {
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
        task.save_address = TextUtils.isEmpty(folder) ? mDefaultFolder : folder;
        task.priority = priority;
        task.extension = md5;
        task.isFore = isFore;
        task.state = Task.STATE_READY;
        if (priority) {
            mQueue.addFirst(task);
        } else {
            mQueue.addLast(task);
        }
        if (mQueueRunning) {
            schedule();
        }
        return task.id;
    }

    /**
     * 开始按队列下载，同时最多下载 downloadTaskPerTime 个任务；暂停过的任务继续下载。
     *
     * @param sizeOfChunks 每个任务的分片数；这里每个任务用一个连接下载，此值不起作用
     */
    public synchronized void startQueueDownload(int downloadTaskPerTime, int sizeOfChunks) {
        mParallel = Math.max(1, downloadTaskPerTime);
        mQueueRunning = true;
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
        List<Worker> workers;
        synchronized (this) {
            mQueueRunning = false;
            workers = new ArrayList<Worker>(mWorkers);
        }
        for (Worker worker : workers) {
            worker.pause();
        }
    }

    /**
     * 停止所有下载并清空队列，之后不再回调。
     */
    public void dispose() {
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
        while (mWorkers.size() < mParallel && it.hasNext()) {
            Task task = it.next();
            if (task.state == Task.STATE_READY) {
                task.state = Task.STATE_DOWNLOADING;
                Worker worker = new Worker(task);
                mWorkers.add(worker);
                worker.start();
            }
        }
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

    private synchronized void onWorkerEnd(Worker worker) {
        mWorkers.remove(worker);
        Task task = worker.mTask;
        if (task.state == Task.STATE_FINISHED || task.state == Task.STATE_ERROR) {
            mQueue.remove(task);
        }
        schedule();
    }

    private IDownloadManagerListener listener() {
        synchronized (this) {
            return mListener;
        }
    }

    private class Worker extends Thread {
        private final Task mTask;
        private volatile boolean mPaused;

        Worker(Task task) {
            super("download-" + task.id);
            mTask = task;
        }

        void pause() {
            mPaused = true;
            interrupt();
        }

        @Override
        public void run() {
            IDownloadManagerListener listener = listener();
            if (listener != null) {
                listener.onDownloadStarted(mTask);
            }
            try {
                download();
                if (mPaused) {
                    mTask.state = Task.STATE_PAUSED;
                    listener = listener();
                    if (listener != null) {
                        listener.onDownloadPaused(mTask);
                    }
                } else {
                    rebuild();
                    mTask.state = Task.STATE_FINISHED;
                    listener = listener();
                    if (listener != null) {
                        listener.onDownloadCompleted(mTask);
                        listener.onDownloadFinished(mTask);
                    }
                }
            } catch (IOException e) {
                WinLog.e(e);
                if (mPaused) {
                    mTask.state = Task.STATE_PAUSED;
                    listener = listener();
                    if (listener != null) {
                        listener.onDownloadPaused(mTask);
                    }
                } else {
                    mTask.state = Task.STATE_ERROR;
                    listener = listener();
                    if (listener != null) {
                        listener.onDownloadError(mTask);
                    }
                }
            } finally {
                onWorkerEnd(this);
            }
        }

        /**
         * 下载到临时文件；临时文件已有内容时从其末尾续传，服务器不支持 Range 时从头下载。
         */
        private void download() throws IOException {
            new File(mTask.save_address).mkdirs();
            File tmp = new File(FileUtils.address(mTask.save_address, mTask.name + TMP_SUFFIX));
            long start = tmp.exists() ? tmp.length() : 0;

            HttpURLConnection conn = (HttpURLConnection) new URL(mTask.url).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            if (start > 0) {
                conn.setRequestProperty("Range", "bytes=" + start + "-");
            }
            InputStream in = null;
            RandomAccessFile out = null;
            try {
                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_PARTIAL) {
                    mTask.size = start + Math.max(0, conn.getContentLength());
                } else if (code == HttpURLConnection.HTTP_OK) {
                    start = 0;
                    mTask.size = Math.max(0, conn.getContentLength());
                } else {
                    throw new IOException("http " + code + " for " + mTask.url);
                }
                out = new RandomAccessFile(tmp, "rw");
                out.setLength(start);
                out.seek(start);
                mTask.downloaded = start;

                in = conn.getInputStream();
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                int lastPercent = -1;
                while (!mPaused && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    mTask.downloaded += read;
                    if (mTask.size > 0) {
                        int percent = (int) (mTask.downloaded * 100 / mTask.size);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            IDownloadManagerListener listener = listener();
                            if (listener != null) {
                                listener.onDownloadProcess(mTask, mTask.downloaded * 100.0 / mTask.size,
                                        mTask.downloaded);
                            }
                        }
                    }
                }
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        WinLog.e(e);
                    }
                }
                if (out != null) {
                    out.close();
                }
                conn.disconnect();
            }
        }

        /**
         * 临时文件改名为目标文件（覆盖同名旧文件）。
         */
        private void rebuild() throws IOException {
            IDownloadManagerListener listener = listener();
            if (listener != null) {
                listener.onDownloadRebuildStart(mTask);
            }
            FileUtils.delete(mTask.save_address, mTask.name);
            File tmp = new File(FileUtils.address(mTask.save_address, mTask.name + TMP_SUFFIX));
            File target = new File(FileUtils.address(mTask.save_address, mTask.name));
            if (!tmp.renameTo(target)) {
                throw new IOException("rename failed: " + target.getPath());
            }
            listener = listener();
            if (listener != null) {
                listener.onDownloadRebuildFinished(mTask);
            }
        }
    }
}
