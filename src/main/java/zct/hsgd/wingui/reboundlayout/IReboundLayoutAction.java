package zct.hsgd.wingui.reboundlayout;

/**
 * Told by ReboundScrollViewLayout when an overscroll is released: pulled past the top asks for a
 * refresh, pulled past the bottom for loading more.
 */
public interface IReboundLayoutAction {

    void onRefresh();

    void onLoad();
}
