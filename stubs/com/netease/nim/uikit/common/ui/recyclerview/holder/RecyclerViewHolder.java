// Stand-in for the NetEase IM UIKit RecyclerViewHolder: binds one kind of item into a row holder.
package com.netease.nim.uikit.common.ui.recyclerview.holder;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHolder<T extends RecyclerView.Adapter, V extends RecyclerView.ViewHolder, K> {

    private final T mAdapter;

    public RecyclerViewHolder(T adapter) {
        mAdapter = adapter;
    }

    public T getAdapter() {
        return mAdapter;
    }

    /** Fills holder's views from data; isScrolling is true while the list is being flung. */
    public abstract void convert(V holder, K data, int position, boolean isScrolling);
}
