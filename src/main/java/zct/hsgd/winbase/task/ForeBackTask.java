/*
 * Task base whose start posts onFore to the UI handler, then runs onBack off it.
 */
package zct.hsgd.winbase.task;

public abstract class ForeBackTask extends ThreadTask {

    @Override
    protected final int getOrder() {
        return FORE_BACK;
    }

    @Override
    public abstract void onBack();

    @Override
    public abstract void onFore();
}
