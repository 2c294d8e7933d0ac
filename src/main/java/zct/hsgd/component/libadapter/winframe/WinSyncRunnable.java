package zct.hsgd.component.libadapter.winframe;

/**
 * Background task queued on the frame's sync queue; every path through run() must end in
 * notifyTaskFinished() so the queue moves on. mAdded ensures the finished notice is sent at most
 * once per add.
 */
public abstract class WinSyncRunnable implements Runnable {

    private boolean mAdded;

    /**
     * Queues this task on the frame. Without a frame implementation the task runs at once on a
     * thread of its own.
     */
    public void add() {
        IFrame frame = WinFrameHelper.getFrameImpl();
        if (frame == null) {
            new Thread(this, getClass().getSimpleName()).start();
            return;
        }
        mAdded = true;
        frame.addSyncTask(this);
    }

    /**
     * Reports completion only if the task is currently added, then clears the flag, so a second
     * call does nothing.
     */
    protected void notifyTaskFinished() {
        if (mAdded) {
            mAdded = false;
            IFrame frame = WinFrameHelper.getFrameImpl();
            if (frame != null) {
                frame.setSyncTaskFinished(this);
            }
        }
    }
}
