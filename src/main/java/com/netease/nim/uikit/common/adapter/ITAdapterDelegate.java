package com.netease.nim.uikit.common.adapter;

/**
 * 用于注解一个TAdapter Item的ViewHolder类型，一个Item类型对应一个ViewHolder。
 */
public interface ITAdapterDelegate {

    /**
     * ViewHolder类型数量，列表中含有几种类型Item
     *
     * @return number
     */
    int getViewTypeCount();

    /**
     * 当前index下Item的类型
     *
     * @param index item
     * @return cls
     */
    Class<? extends TViewHolder> viewHolderAtPosition(int index);

    /**
     * Item在当前index是否显示
     *
     * @param index item
     * @return flag
     */
    boolean enabled(int index);
}
