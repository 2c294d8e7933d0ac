/*
 * Hands a Runnable to the UI thread with fore, or to a new background thread with back.
 */
package zct.hsgd.winbase.utils;

/**
 * 任务切换：fore 把任务交给主线程执行。
 */
public class UtilsTask {

    /**
     * 把 runnable 投递到主线程队列，调用方可在任意线程调用；null 被忽略。
     */
    public static void fore(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        UtilsThread.getUIHandler().post(runnable);
    }

    /**
     * 把 runnable 交给后台线程执行；null 被忽略。
     */
    public static void back(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        Thread thread = new Thread(runnable, "UtilsTask-back");
        // Each back call starts a new thread, run just below normal priority so the scheduler
        // favours normal-priority work such as the UI thread.
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        thread.start();
    }
}
