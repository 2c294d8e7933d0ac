/*
 * Contract for a pager page that supplies its title and lets callers turn refresh and load-more on
 * or off.
 */
package zct.hsgd.winbase.impl;

public interface IViewPageFragmet {
    String getFragmentTitle();
    void closeRefresh();
    void openRefresh();
    void closeLoadMore();
    void openLoadMore();
}
