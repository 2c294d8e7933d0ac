// Stand-in for the NetEase IM UIKit BaseQuickAdapter: a RecyclerView adapter over a list of items.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Clicks on child views a holder registered with addOnClickListener. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected List<T> mData;
    private boolean mScrolling;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(RecyclerView recyclerView, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    mScrolling = newState == RecyclerView.SCROLL_STATE_SETTLING;
                }
            });
        }
    }

    /** Fills holder's views from item; isScrolling is true while the list is being flung. */
    protected abstract void convert(K holder, T item, int position, boolean isScrolling);

    protected abstract K onCreateDefViewHolder(ViewGroup parent, int viewType);

    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Called after item was removed from the data. */
    protected void onRemove(T item) {
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    public void remove(int position) {
        T item = mData.remove(position);
        onRemove(item);
        notifyItemRemoved(position);
    }

    /** the adapter position of data position (the same here, as there is no header) */
    public int getViewHolderPosition(int position) {
        return position;
    }

    public boolean isLastDataItem(int position) {
        return position == mData.size() - 1;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder = onCreateDefViewHolder(parent, viewType);
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position), position, mScrolling);
    }
}
