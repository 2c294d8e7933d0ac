package zct.hsgd.winbase.libadapter.windownload2018;

/**
 * Callbacks for one download. onStop, onPause and onError do nothing by default, so subclasses
 * override only what they need.
 */
public abstract class WinDownloadListener<T> {

    /**
     * 下载开始
     */
    public abstract void onStart();

    /**
     * 下载进度更新
     *
     * @param current 当前下载个数
     * @param end     结束个数
     */
    public abstract void updateProgress(long current, long end);

    /**
     * 下载完毕
     */
    public abstract void onComplete();


    /**
     * 下载停止
     */
    public void onStop() {

    }

    /**
     * 下载暂停
     */
    public void onPause() {

    }

    /**
     * 下载出错
     */
    public void onError(Throwable e) {

    }

    /**
     * Receives each item T produced by the download.
     */
    public abstract void onNext(T t);
}
