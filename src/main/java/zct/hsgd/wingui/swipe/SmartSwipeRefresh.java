package zct.hsgd.wingui.swipe;

/**
 * Pull-to-refresh contracts of the swipe framework: a header above and a footer below the content
 * report the drag progress and the loading state.
 */
public final class SmartSwipeRefresh {

    private SmartSwipeRefresh() {
    }

    /**
     * Progress and state callbacks shared by headers and footers.
     */
    public interface SmartSwipeRefreshDataLoader {

        /**
         * percent is the dragged distance relative to the trigger distance; 1 or more means a
         * release would start loading.
         */
        void onProgress(boolean isDragging, float percent);

        /**
         * Loading ended; returns how long (ms) the result stays visible before the view retracts.
         */
        long onFinish(boolean isSuccess);

        void onDataLoading();
    }

    public interface SmartSwipeRefreshHeader extends SmartSwipeRefreshDataLoader {
    }

    public interface SmartSwipeRefreshFooter extends SmartSwipeRefreshDataLoader {

        void setNoMoreData(boolean noMoreData);
    }
}
