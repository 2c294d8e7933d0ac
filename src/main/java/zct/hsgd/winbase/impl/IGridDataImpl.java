/*
 * Contract exposing three numbered label and content string pairs, one pair for each grid slot.
 */
package zct.hsgd.winbase.impl;

/**
 * 可以传标签和内容的列表间距的对象
 */

public interface IGridDataImpl {
    String getGrid1Label();
    String getGrid1Content();

    String getGrid2Label();
    String getGrid2Content();

    String getGrid3Label();
    String getGrid3Content();
}
