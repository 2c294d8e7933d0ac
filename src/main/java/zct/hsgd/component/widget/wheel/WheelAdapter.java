package zct.hsgd.component.widget.wheel;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {

    /**
     * 获取项目总数目
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * 根据索引获取项目内容
     *
     * @param index the item index
     * @return the item string
     */
    String getItem(int index);

    /**
     * Gets maximum item length.
     *
     * @return 项目最大长度（文字个数）
     */
    int getMaximumLength();
}
