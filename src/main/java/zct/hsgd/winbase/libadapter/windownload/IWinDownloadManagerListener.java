package zct.hsgd.winbase.libadapter.windownload;

import android.content.Intent;

/**
 * Listener registered through IBindDownloadServiceInterface. On completion it receives the result
 * as an Intent, rather than the separate finished and completed callbacks of
 * IDownloadManagerListener.
 */
public interface IWinDownloadManagerListener {
    /**
     * 下载启动
     * @param task
     */
    public void onDownloadStarted(Task task);

    /**
     * 下载中断
     * @param task
     */
    public void onDownloadRebuildStart(Task task);

    /**
     * 下载暂停
     * @param task
     */
    public void onDownloadPaused(Task task);

    /**
     * 下载完成Task
     * @param task
     * @param data
     */
    public void onDownloadComplete(Task task, Intent data);

    /**
     * 下载进度
     * @param task
     * @param percent
     * @param downloadedSize
     */
    public void onDownloadProcess(Task task, double percent, long downloadedSize);

    /**
     * 取消下载
     */
    public void cancel();

    /**
     * 取消下载
     * @param task
     */
    public void cancel(Task task);
}
