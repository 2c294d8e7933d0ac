/*
 * Callback sent to a footer when loading more begins.
 */
package zct.hsgd.wingui.winlistview.winrecycleview;

/**
 * 上拉触发加载更多
 *
 */
public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
