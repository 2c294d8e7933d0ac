/*
 * Gives the app one main-thread Handler, one background HandlerThread Handler and one shared
 * thread pool, all built once when the class loads. Messages sent through the sendMessage helpers
 * go to the main-thread handler. Its callback looks up the listeners stored per message id in
 * CALLBACKS and runs them in order until one returns true. The listener list is copied under a
 * lock before dispatch, so the map can change while a message is being handled.
 */
package zct.hsgd.winbase.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import zct.hsgd.winbase.datastruct.MultiHashMap;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * 1. 统一使用这个类运行Handler 和 线程池
 * <p/>
 * 2. 这个类是对 {@link android.os.Handler}, {@link android.os.HandlerThread},  {@link java.util.concurrent.Executor}的封装
 * <p/>
 * 3. 增加对多个<code>Handler.Callback</code>的支持,<code>Handler.Callback.onHandleMessage</code>返回<code>true</code>,
 * 则后续<code>Callback</code>将不会执行
 */
public class UtilsThread {

    /**
     * Maps a message what value to the list of callbacks for it, and is read under a lock on the
     * map itself.
     */
    private static final MultiHashMap<Integer, Handler.Callback> CALLBACKS =
            new MultiHashMap<Integer, Handler.Callback>(12);

    /**
     * 获取主线程Handler.
     *
     * @return 主线程Handler
     */
    public static Handler getUIHandler() {
        return uiHandler;
    }

    /**
     * 获取队列线程Handler,
     * @return {@link android.os.HandlerThread}的Handler
     */
    public static Handler getQueueHandler() {
        return queueHandler;
    }

    /**
     * 获取线程池
     * @return {@link java.util.concurrent.Executor}
     */
    public static Executor getPool() {
        return pool;
    }

    /**
     * 没有其他参数时，可以用这个发送自定义消息id
     */
    public static boolean sendMessage(int what) {

        return getUIHandler().sendEmptyMessage(what);
    }

    /**
     * 发送自定义消息
     * @param what 自定义消息id
     * @param obj 自定义消息内容
     */
    public static boolean sendMessage(int what, Object obj) {
        // Message.obtain reuses a pooled Message rather than allocating a new one each time.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        return getUIHandler().sendMessage(msg);
    }

    /**
     * 发送任意消息
     */
    public static boolean sendMessage(Message msg) {

        return getUIHandler().sendMessage(msg);
    }

    private static Executor pool;
    private static final int CORE_POOL_SIZE = 5;
    private static final int MAXIMUM_POOL_SIZE = 128;
    private static final int KEEP_ALIVE = 2;
    /**
     * Threads are daemons, so they do not keep the process alive. They run at minimum priority and
     * are numbered from 1 by an atomic counter shared across the pool.
     */
    private static final ThreadFactory S_THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(@NonNull Runnable r) {
            Thread t = new Thread(r, "UtilsThreadTask #" + mCount.getAndIncrement());
            t.setPriority(Thread.MIN_PRIORITY);
            t.setDaemon(true);
            return t;
        }
    };
    /**
     * With a queue bounded at 10, the pool runs up to 5 tasks on core threads, queues the next 10,
     * then starts extra threads up to 128. Beyond that, the executor's default policy rejects the
     * task with RejectedExecutionException. Extra threads exit after 2 seconds idle.
     */
    private static final BlockingQueue<Runnable> S_POOL_WORK_QUEUE =
            new LinkedBlockingQueue<Runnable>(10);
    private static Handler uiHandler = null;
    private static Handler queueHandler = null;

    private static Handler.Callback msgCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            ArrayList<Handler.Callback> callArray;
            synchronized (CALLBACKS) {
                ArrayList<Handler.Callback> callbacks = CALLBACKS.get(msg.what);
                if (null == callbacks) {
                    // Returning false lets Handler fall through to its own handleMessage for ids
                    // that have no callbacks.
                    return false;
                }
                callArray = new ArrayList<Handler.Callback>(callbacks);
            }

            for (Handler.Callback callback : callArray) {
                if (null != callback) {
                    try {
                        // A callback that throws is logged and the next one still runs; the first
                        // callback that returns true stops the chain.
                        if (callback.handleMessage(msg)) {
                            WinLog.t("UtilsThread", "global handler callback.handleMessage return true!!");
                            return true;
                        }
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                }
            }

            return false;
        }
    };

    static {
        init();
    }

    private static synchronized void init() {
        // A second call throws IllegalStateException, so the handlers and pool are created once
        // per class load.
        boolean inited = null != uiHandler;
        if (inited) {
            throw new IllegalStateException("UtilsThread.init already inited");
        }

        uiHandler = new Handler(Looper.getMainLooper(), msgCallback);
        // The HandlerThread must be started before getLooper, which blocks until its looper
        // exists.
        HandlerThread thread = new HandlerThread("queueThread");
        thread.start();
        queueHandler = new Handler(thread.getLooper());
        pool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
                TimeUnit.SECONDS, S_POOL_WORK_QUEUE, S_THREAD_FACTORY);
    }

    /**
     * 运行在主线程
     * @param r
     */
    public static void runOnMainThread(Runnable r) {
        // When already on the main thread, the task runs inline and finishes before this method
        // returns; otherwise it is posted and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {//当前就在主线程
            r.run();
        } else {//当前是子线程，切到主线程
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(r);
        }
    }
}
