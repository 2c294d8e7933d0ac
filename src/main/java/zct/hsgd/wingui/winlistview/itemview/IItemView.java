package zct.hsgd.wingui.winlistview.itemview;

/**
 * @Description: Item视图接口
 */
public interface IItemView<T> {

    /**
     * 设置Item数据源
     */
    void setDataSource(T... params) throws Exception;
}
