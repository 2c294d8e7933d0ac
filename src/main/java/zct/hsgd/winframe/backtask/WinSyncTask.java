/*
 * Runs background jobs one at a time from a single shared list. mRunning marks the head task that
 * is executing, and start launches a new thread for the head only when the queue is initialised
 * and nothing is running. Each state change (addtask, finish, init, reset) ends by calling start.
 * All methods are synchronized on the one instance, so the check and launch in start cannot
 * interleave with another change. A running task stays at index 0 until finish or reset removes
 * it.
 */
package zct.hsgd.winframe.backtask;

import java.util.ArrayList;

import zct.hsgd.component.libadapter.winframe.WinSyncRunnable;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 后台任务队列：任务按加入顺序一个接一个在后台线程执行，前一个调用 finish（即任务的
 * notifyTaskFinished）后才执行下一个。init 之前加入的任务只排队不执行。
 * 同一个类的任务在队列里只保留一个。
 */
public class WinSyncTask {

    private static final WinSyncTask sInstance = new WinSyncTask();

    /**
     * While mRunning is set, its task sits at index 0; start always takes index 0 as the next task
     * to launch.
     */
    private final ArrayList<WinSyncRunnable> mTaskList = new ArrayList<WinSyncRunnable>();
    /**
     * The task whose thread is executing, or null when idle; start launches nothing while it is
     * set.
     */
    private WinSyncRunnable mRunning;
    private boolean mInit = false;

    public static WinSyncTask getInstance() {
        return sInstance;
    }

    public synchronized void addtask(WinSyncRunnable runnable) {
        if (runnable == null) {
            return;
        }
        for (WinSyncRunnable task : mTaskList) {
            // Compares exact runtime classes, so two instances of one task class are never queued
            // together, while an instance of a subclass counts as a different task.
            if (task.getClass() == runnable.getClass()) {
                WinLog.t("synctask already queued", runnable.getClass().getSimpleName());
                return;
            }
        }
        WinLog.t("synctask addtask", runnable.getClass().getSimpleName());
        mTaskList.add(runnable);
        start();
    }

    public synchronized void finish(WinSyncRunnable runnable) {
        WinLog.t("synctask finish", runnable.getClass().getSimpleName());
        // Removal uses equals, so a runnable that is not in the list leaves it unchanged; mRunning
        // is cleared only when it is this same object.
        mTaskList.remove(runnable);
        if (mRunning == runnable) {
            mRunning = null;
        }
        start();
    }

    /**
     * 队列已初始化、没有正在执行的任务时，在新线程里执行队首任务。
     */
    public synchronized void start() {
        if (!mInit || mRunning != null || mTaskList.isEmpty()) {
            return;
        }
        final WinSyncRunnable runnable = mTaskList.get(0);
        mRunning = runnable;
        WinLog.t("synctask start", runnable.getClass().getSimpleName());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    // 任务抛出异常时不会再通知结束，这里替它结束，避免队列卡住
                    WinLog.e(e);
                    finish(runnable);
                }
            }
        }, "WinSyncTask-" + runnable.getClass().getSimpleName());
        thread.start();
    }

    public synchronized void init() {
        WinLog.t("synctask init");
        mInit = true;
        start();
    }

    /**
     * 清空排队的任务；正在执行的任务不受影响，它结束后队列为空。
     */
    public synchronized void clean() {
        WinLog.t("synctask clean");
        mTaskList.clear();
        if (mRunning != null) {
            // Puts the running task back at index 0, so the rule that the running task is the head
            // still holds after the list is cleared.
            mTaskList.add(mRunning);
        }
    }

    /**
     * 重置：视为已初始化且没有正在执行的任务，然后继续执行队列。
     */
    public synchronized void reset() {
        WinLog.t("synctask reset");
        mInit = true;
        if (mRunning != null) {
            // Removes the running task without waiting for its thread, so start can launch the
            // next task at once; a later finish from the old task then only removes a task that is
            // no longer present.
            mTaskList.remove(mRunning);
            mRunning = null;
        }
        start();
    }
}
