/*
 * Generic RecyclerView adapter over a list that it keeps by reference. onCreateViewHolder inflates
 * mLayoutResId into a BaseViewHolder, links the holder back to this adapter and attaches the
 * row-click handler once per holder. onBindViewHolder passes each position's item to the
 * subclass's convert. Changes made to the list from outside appear only after a notify call. Click
 * positions are read when the click happens, through getAdapterPosition.
 */
package zct.hsgd.wingui.basequickadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that inflates one item layout for every row and leaves the binding to
 * {@link #convert}. Item clicks and clicks on the child views registered with
 * {@link BaseViewHolder#addOnClickListener(int)} go to the two listeners.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    protected LayoutInflater mLayoutInflater;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        // A null list becomes a new empty ArrayList, so getItemCount and getData never see null.
        mData = data == null ? new ArrayList<T>() : data;
        // A zero id leaves mLayoutResId at 0, so a subclass built with the list-only constructor
        // needs its own onCreateDefViewHolder.
        if (layoutResId != 0) {
            mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds one row; item is the data at position (null only when the list holds null).
     */
    protected abstract void convert(@NonNull K helper, T item, int position);

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context and inflater are refreshed from the parent each time a holder is created,
        // and stay set for subclasses afterwards.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        final K holder = onCreateDefViewHolder(parent, viewType);
        holder.setAdapter(this);
        bindItemClick(holder);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // The unchecked cast holds only when K is BaseViewHolder itself; any other K needs an
        // override of this method or of onCreateDefViewHolder.
        return (K) new BaseViewHolder(view);
    }

    private void bindItemClick(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or before layout, and clicks
                // at that moment are dropped.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The row's data, or null when position is outside the list.
     */
    @Nullable
    public T getItem(int position) {
        // An out-of-range index, such as -1 or the list size, gives null instead of an
        // IndexOutOfBoundsException.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @NonNull
    public List<T> getData() {
        // Returns the list itself; after changing it, call a notify method on this adapter to
        // update the rows.
        return mData;
    }

    /**
     * Replaces the whole list (null means empty) and redraws every row.
     */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // notifyDataSetChanged gives no item animations.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        // The listener is read on each click, so it can be set or cleared at any time, including
        // after rows exist.
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        // BaseViewHolder reads this when a child is clicked, so a listener set after the rows are
        // created still gets child clicks.
        return mOnItemChildClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
