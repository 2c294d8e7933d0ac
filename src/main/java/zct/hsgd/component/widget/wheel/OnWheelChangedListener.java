package zct.hsgd.component.widget.wheel;

/**
 * 滚轮变化监听
 */
public interface OnWheelChangedListener {

    /**
     * 当前值发生变化
     * @param wheel 滚轮控件
     * @param oldValue 旧的值
     * @param newValue 新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);

}
