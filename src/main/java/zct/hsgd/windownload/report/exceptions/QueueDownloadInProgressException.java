/*
 * Checked exception thrown when a queue download is requested while one is already running.
 */
package zct.hsgd.windownload.report.exceptions;

/**
 * 队列已经在下载
 */
public class QueueDownloadInProgressException extends IllegalAccessException{
    public QueueDownloadInProgressException() {
        super("queue download is already in progress");
    }
}
