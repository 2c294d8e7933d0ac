/*
 * Task base whose start runs onBack on a worker, then posts onFore via the UI handler.
 */
package zct.hsgd.winbase.task;

public abstract class BackForeTask extends ThreadTask {

    @Override
    protected final int getOrder() {
        return BACK_FORE;
    }

    @Override
    public abstract void onBack();

    @Override
    public abstract void onFore();
}
