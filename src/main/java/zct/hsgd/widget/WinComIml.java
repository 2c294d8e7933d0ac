/*
 * Declares the contract for combined-control items: id and name accessors, a writable extra
 * string, and a selected flag, all serializable.
 */
package zct.hsgd.widget;

import java.io.Serializable;

/**
 * 组合控件的接口
 *
 */

public interface WinComIml extends Serializable {
    String getId();

    String getName();

    String getExt();

    void setExt(String ext);

    /**
     * 对这个条目是否被选中进行对应的实现
     */
    boolean isIsSelected();

    void setIsSelected(boolean isselected);
}
