package zct.hsgd.wingui.winlistview.winrecycleview;

/**
 * SwipeTrigger状态触发
 *
 */
public interface SwipeTrigger {


    /**
     * 滑动过程中回调
     *
     * @param y          滑动距离
     * @param isComplete 是否已完成
     * @param automatic  是否自动滑动
     */
    void onMove(
            int y,
            boolean isComplete,
            boolean automatic);

    /**
     * 在用户滑动前回调
     * 一般用于显示初次状态
     */
    void onPrepare();

    /**
     * 释放手指
     */
    void onRelease();

    /**
     * 刷新结束，开始回缩
     */
    void onComplete();

    /**
     * 回缩结束，一般用于Header重置，不可见
     */
    void onReset();
}
