package zct.hsgd.wincrm.frame.common.task;

/**
 * Entry point other modules reach by name (WinRetailHelper.startLoadTask) when order data must be
 * reloaded, for example after an order notice arrives: it queues the order-count load, which
 * refreshes the order badges when it finishes.
 */
public class StartLoadTask {

    public StartLoadTask() {
    }

    public void start() {
        new StartOrderNumForDealerTypeTask().start();
    }
}
