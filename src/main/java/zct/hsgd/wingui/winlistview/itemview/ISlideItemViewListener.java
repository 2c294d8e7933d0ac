package zct.hsgd.wingui.winlistview.itemview;

/**
 * Callback for a tap on a slide item's content.
 */
public interface ISlideItemViewListener {
    /**
     * 点击item
     */
    void onItemClick();
}
