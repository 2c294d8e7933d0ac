/*
 * Adapts the pull-to-refresh recycler base to the IListView calls by forwarding refresh, load and
 * listener calls to the base's own setters. Click listeners, header and footer are kept in fields
 * so they reach the adapter in either call order. They are applied at once when the current
 * adapter is a BaseRecyclerAdapter, and again from setAdapter. Dividers go through replaceDivider,
 * which keeps one decoration at a time.
 */
package zct.hsgd.wingui.winlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;
import zct.hsgd.wingui.winlistview.winrecycleview.SpacesItemDecoration;
import zct.hsgd.wingui.winlistview.winrecycleview.SuperRefreshRecyclerView;

/**
 * Pull-to-refresh recycler list behind the IListView contract. The "custom" setters take the
 * recycler types: a RecyclerView.Adapter (usually a BaseRecyclerAdapter), a RecyclerView
 * ItemDecoration as divider, and BaseRecyclerAdapter's click listeners. Listeners and header or
 * footer views given before the adapter are applied when it is set.
 */
public class WinRecyclerView<T> extends SuperRefreshRecyclerView implements IListView<T> {

    /**
     * The last adapter given to setAdapter; it is checked with instanceof before any
     * BaseRecyclerAdapter call.
     */
    private RecyclerView.Adapter mAdapter;
    private BaseRecyclerAdapter.OnItemClickListener mOnItemClickListener;
    private BaseRecyclerAdapter.OnItemLongClickListener mOnItemLongClickListener;
    private View mHeaderView;
    private View mFooterView;
    private RecyclerView.ItemDecoration mDividerDecoration;

    public WinRecyclerView(Context context) {
        super(context);
    }

    public WinRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // Stored values are applied before super.setAdapter, so the adapter is already configured
        // when the base class attaches it. Adapters of other types receive none of them.
        if (adapter instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter baseAdapter = (BaseRecyclerAdapter) adapter;
            if (mOnItemClickListener != null) {
                baseAdapter.setOnItemClickListener(mOnItemClickListener);
            }
            if (mOnItemLongClickListener != null) {
                baseAdapter.setOnItemLongClickListener(mOnItemLongClickListener);
            }
            if (mHeaderView != null) {
                baseAdapter.setHeaderView(mHeaderView);
            }
            if (mFooterView != null) {
                baseAdapter.setFooterView(mFooterView);
            }
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setPullRefreshEnable(boolean enable) {
        setRefreshEnabled(enable);
    }

    @Override
    public void setPullLoadEnable(boolean enable) {
        setLoadingMoreEnable(enable);
    }

    @Override
    public void stopRefresh() {
        // Ending a refresh means setting the refreshing state to false; stopLoadMore does the same
        // for loading.
        setRefreshing(false);
    }

    @Override
    public void stopLoadMore() {
        setLoadingMore(false);
    }

    @Override
    public void setPullRefreshListViewListener(IPullRefreshListViewListener pullRefreshListViewListener) {
        setListener(pullRefreshListViewListener);
    }

    /**
     * MListAdapter must be a RecyclerView.Adapter.
     */
    @Override
    public void setCustomAdapter(T MListAdapter) {
        setAdapter((RecyclerView.Adapter) MListAdapter);
    }

    /**
     * divider must be a RecyclerView.ItemDecoration; it replaces the one set before.
     */
    @Override
    public void setCustomDivider(T divider) {
        replaceDivider((RecyclerView.ItemDecoration) divider);
    }

    /**
     * mWinListViewListener must be a BaseRecyclerAdapter.OnItemClickListener.
     */
    @Override
    public void setCustomOnItemClickListener(T mWinListViewListener) {
        mOnItemClickListener = (BaseRecyclerAdapter.OnItemClickListener) mWinListViewListener;
        if (mAdapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) mAdapter).setOnItemClickListener(mOnItemClickListener);
        }
    }

    /**
     * onItemLongClickListener must be a BaseRecyclerAdapter.OnItemLongClickListener.
     */
    @Override
    public void setCustomItemOnLongClickListener(T onItemLongClickListener) {
        mOnItemLongClickListener = (BaseRecyclerAdapter.OnItemLongClickListener) onItemLongClickListener;
        if (mAdapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) mAdapter).setOnItemLongClickListener(mOnItemLongClickListener);
        }
    }

    /**
     * Headers and footers need a BaseRecyclerAdapter; with another adapter they are ignored.
     */
    @Override
    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        if (mAdapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) mAdapter).setHeaderView(headerView);
        }
    }

    @Override
    public void addFooterView(View footerView) {
        mFooterView = footerView;
        if (mAdapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) mAdapter).setFooterView(footerView);
        }
    }

    /**
     * A gap of dividerHeight pixels below every item.
     */
    @Override
    public void setDividerHeight(int dividerHeight) {
        replaceDivider(new SpacesItemDecoration(0, dividerHeight));
    }

    private void replaceDivider(RecyclerView.ItemDecoration decoration) {
        // The previous decoration is removed from the inner recycler view first, so repeated
        // calls, such as several setDividerHeight calls, leave a single divider.
        if (mDividerDecoration != null) {
            getRecyclerView().removeItemDecoration(mDividerDecoration);
        }
        mDividerDecoration = decoration;
        // Null only removes the current divider.
        if (decoration != null) {
            addItemDecoration(decoration);
        }
    }
}
