/*
 * Forwards one download's events to WinDownloadListener. onStart and update move to the main
 * thread through a Handler and check disposal again when the posted task runs, so nothing is
 * delivered after dispose. onNext, onError and onComplete are forwarded on the thread that calls
 * them, which is the main thread when HttpDownloadImpl uses this observer.
 */
package zct.hsgd.windownload2018.subscribers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.observers.DisposableObserver;

import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadListener;

/**
 * 一次下载的观察者：把下载流的开始、数据、进度、完成和错误转给 WinDownloadListener，
 * 回调都在主线程。dispose 之后不再回调。
 */
public class DownloadProgressObserver<T> extends DisposableObserver<T> {

    private final WinDownloadListener mListener;
    /**
     * Bound to the main looper so posted tasks run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public DownloadProgressObserver(WinDownloadListener listener) {
        mListener = listener;
    }

    @Override
    protected void onStart() {
        // onStart runs on the subscribing thread, which may not be the main one.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!isDisposed() && mListener != null) {
                    mListener.onStart();
                }
            }
        });
    }

    /**
     * 下载线程报告进度：本次响应已读 read 字节，本次响应的总长度 count（续传时只是剩余部分）。
     */
    public void update(final long read, final long count) {
        // Checked early so that no task is posted once disposed.
        if (isDisposed()) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because dispose may happen between the post and the run.
                if (!isDisposed() && mListener != null) {
                    mListener.updateProgress(read, count);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T t) {
        if (mListener != null) {
            mListener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mListener != null) {
            mListener.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (mListener != null) {
            mListener.onComplete();
        }
    }

    private void runOnMain(Runnable runnable) {
        // Already on the main thread: runs at once, otherwise the task is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
