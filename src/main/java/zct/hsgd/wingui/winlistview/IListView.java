/*
 * Common contract for the list widgets: pull-to-refresh and load-more control, header and footer
 * views, divider height, and T-typed setters for adapter, divider and click listeners.
 */
package zct.hsgd.wingui.winlistview;

import android.view.View;

public interface IListView<T> {

    void setPullRefreshEnable(boolean enable);

    void setPullLoadEnable(boolean enable);

    void stopRefresh();

    void stopLoadMore();

    void setRefreshTime(String time);

    void setLoadMoreViewReadyText(int ResId);

    void setLoadMoreViewNormalText(int ResId);

    void setHeadViewBackgroundColor(int ResId);

    void setPullRefreshListViewListener(IPullRefreshListViewListener pullRefreshListViewListener);

    /**
     * One type parameter T covers adapter, divider and both listeners.
     */
    void setCustomAdapter(T MListAdapter);

    void setCustomDivider(T divider);

    void setCustomOnItemClickListener(T mWinListViewListener);

    void setCustomItemOnLongClickListener(T onItemLongClickListener);

    void addHeaderView(View headerView);

    void addFooterView(View footerView);

    void setDividerHeight(int dividerHeight);

    void addOnScrollListener(IOnScrollListener onScrollListener);

}
