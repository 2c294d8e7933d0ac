// Stand-in for the NetEase IM UIKit BaseViewHolder: a RecyclerView row with lookups of its views.
package com.netease.nim.uikit.common.ui.recyclerview.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }

    /** the row's view with that id, looked up once and then remembered */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** Clicks on that child view go to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(final int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter != null && mAdapter.getOnItemChildClickListener() != null) {
                        mAdapter.getOnItemChildClickListener().onItemChildClick(mAdapter, v, getAdapterPosition());
                    }
                }
            });
        }
        return this;
    }
}
