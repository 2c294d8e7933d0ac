// Stand-in for the NetEase IM UIKit NimSingleThreadExecutor: one background thread that runs UIKit work in order.
package com.netease.nim.uikit.common.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NimSingleThreadExecutor {

    private static final NimSingleThreadExecutor INSTANCE = new NimSingleThreadExecutor();

    private ExecutorService mExecutor;
    private Handler mMainHandler;

    /**
     * Work done on the executor thread whose result is handed to onCompleted on the main thread.
     */
    public interface NimTask<T> {
        T runInBackground();

        void onCompleted(T result);
    }

    public static NimSingleThreadExecutor getInstance() {
        return INSTANCE;
    }

    private NimSingleThreadExecutor() {
    }

    /**
     * Runs the task on the executor thread, after the tasks given before it.
     */
    public synchronized void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "NimSingleThreadExecutor");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        mExecutor.execute(runnable);
    }

    /**
     * Runs task.runInBackground on the executor thread, in order with the other tasks, then
     * task.onCompleted with its result on the main thread.
     */
    public <T> void execute(final NimTask<T> task) {
        if (task == null) {
            return;
        }
        execute(new Runnable() {
            @Override
            public void run() {
                final T result = task.runInBackground();
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        task.onCompleted(result);
                    }
                });
            }
        });
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }
}
