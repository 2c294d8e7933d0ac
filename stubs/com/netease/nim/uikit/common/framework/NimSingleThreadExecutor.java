// Stand-in for the NetEase IM UIKit NimSingleThreadExecutor: one background thread that runs UIKit work in order.
package com.netease.nim.uikit.common.framework;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NimSingleThreadExecutor {

    private static final NimSingleThreadExecutor INSTANCE = new NimSingleThreadExecutor();

    private ExecutorService mExecutor;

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
}
