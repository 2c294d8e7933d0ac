/*
 * Extends the three-slot grid label and content contract with a fourth label and content pair.
 */
package zct.hsgd.winbase.impl;

/**
 * 添加可以传标签和内容的列表间距的对象
 */
public interface IGridDataFourImpl  extends   IGridDataImpl{
    String getGrid4Label();
    String getGrid4Content();

}
