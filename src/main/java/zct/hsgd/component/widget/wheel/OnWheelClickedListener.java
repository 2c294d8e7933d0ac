package zct.hsgd.component.widget.wheel;

/**
 * 滚轮点击监听
 */
public interface OnWheelClickedListener {

    /**
     * 某个项目被点击了
     *
     * @param wheel 滚轮控件
     * @param itemIndex 点击的项目索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);

}
