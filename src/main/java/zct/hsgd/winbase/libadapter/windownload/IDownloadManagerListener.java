/*
 * Callbacks a download service uses to report a task's lifecycle, including start, progress with
 * percent and downloaded bytes, pause, errors and a lost connection, plus an emptied queue.
 */
package zct.hsgd.winbase.libadapter.windownload;

/**
 * Desc: 下载Service 回调
 */
public interface IDownloadManagerListener {

    public void onDownloadStarted(Task t);

    public void onDownloadFinished(Task t);

    public void onDownloadRebuildStart(Task t);

    public void onDownloadRebuildFinished(Task t);

    public void onDownloadCompleted(Task t);

    public void onDownloadPaused(Task t);

    public void onDownloadError(Task result);

    public void onDownloadProcess(Task t, double percent, long downloadedSize);

    public void connectionLost(Task t);

    public void onDownloadQueueEmpty();
}
