/*
 * Task base whose start runs only onBack, on the pool or queue handler.
 */
package zct.hsgd.winbase.task;

public abstract class BackTask extends ThreadTask {

    @Override
    protected final int getOrder() {
        return BACK;
    }

    @Override
    public abstract void onBack();

    @Override
    public final void onFore() {
    }
}
