/*
 * Declares the contract for wheel-control items: id, name and code accessors plus a selected flag
 * that the implementation reads and writes, serializable and cloneable.
 */
package zct.hsgd.widget;

import java.io.Serializable;

/**
 * 滚轮控件的接口
 *
 */

public interface WeelIml extends Serializable, Cloneable {
    String getId();

    String getName();

    String getCode();

    /**
     * 对这个条目是否被选中进行对应的实现
     */
    boolean isIsSelected();

    void setIsSelected(boolean isselected);
}
