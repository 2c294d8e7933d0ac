/*
 * Callback sent to a header when a pull-to-refresh starts.
 */
package zct.hsgd.wingui.winlistview.winrecycleview;

/**
 * 下拉触发刷新
 *
 */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
