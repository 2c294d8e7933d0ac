/*
 * Callbacks for pull-to-refresh and load-more requests from a list.
 */
package zct.hsgd.wingui.winlistview;

import androidx.annotation.Keep;

@Keep
public interface IPullRefreshListViewListener {
    void onRefresh();

    void onLoadMore();
}
