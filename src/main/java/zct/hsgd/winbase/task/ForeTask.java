/*
 * Task base whose start only posts onFore to the UI handler; onBack does nothing.
 */
package zct.hsgd.winbase.task;

public abstract class ForeTask extends ThreadTask {

    @Override
    protected final int getOrder() {
        return FORE;
    }

    @Override
    public final void onBack() {
    }

    @Override
    public abstract void onFore();
}
