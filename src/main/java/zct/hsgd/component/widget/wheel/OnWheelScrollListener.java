package zct.hsgd.component.widget.wheel;

/**
 * 滚轮滚动相关监控监听
 */
public interface OnWheelScrollListener {

    /**
     * 滚动开始回调
     *
     * @param wheel 滚轮控件
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动结束回调
     * @param wheel 滚轮控件
     */
    void onScrollingFinished(WheelView wheel);

}
