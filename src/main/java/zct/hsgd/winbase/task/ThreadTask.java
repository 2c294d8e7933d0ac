/*
 * Runs a task's onFore and onBack callbacks in the order given by getOrder. onFore is posted
 * through the UI handler, while onBack runs on the queue handler when queue is set and on the
 * thread pool otherwise. For a two-step order, the first runnable schedules the second once it
 * finishes. An exception from either callback is logged and does not stop the chained step.
 */
package zct.hsgd.winbase.task;

import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;

public abstract class ThreadTask {
    private static final String TAG = "ThreadTask";

    /**
     * Order codes returned by getOrder; the step named first runs first, so BACK_FORE runs onBack
     * and then onFore.
     */
    public static final int FORE_BACK = 1, BACK = 2, FORE = 3, BACK_FORE = 0;

    private boolean queue = false;
    private boolean started = false;

    protected Object arg = null;//参数

    public Object getArg() {
        return arg;
    }

    public void setArg(Object arg) {
        this.arg = arg;
    }

    protected abstract int getOrder();

    public abstract void onFore();

    public abstract void onBack();

    @SuppressWarnings("unused")
    public boolean isQueue() {
        return queue;
    }

    public void setQueue(boolean queue) {
        this.queue = queue;
    }

    private void callFore(final boolean backFore) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    if (started) {
                        onFore();
                    }
                } catch (Exception e) {
                    WinLog.e(e);
                }
                if (backFore) {
                    callBack(false);
                }
            }
        };
        UtilsThread.getUIHandler().post(run);
    }

    private void callBack(final boolean foreBack) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    if (started) {
                        onBack();
                    }
                } catch (Exception e) {
                    WinLog.e(e);
                }
                if (foreBack) {
                    callFore(false);
                }
            }
        };
        // Read each time a back step is scheduled, including one chained after onFore, so setQueue
        // must be called before start.
        if (queue) {
            UtilsThread.getQueueHandler().post(run);
        } else {
            UtilsThread.getPool().execute(run);
        }
    }


    public void start() {
        // started is never reset, so each task runs at most once and any later start call is
        // ignored.
        if (started) {
            return;
        }
        started = true;
        int order = getOrder();
        if (order == FORE || order == FORE_BACK) {
            callFore(order == FORE_BACK);
        } else if (order == BACK || order == BACK_FORE) {
            callBack(order == BACK_FORE);
        }
    }

    public void start(Object arg) {
        setArg(arg);
        start();
    }
}
