/*
 * Shows header views above a grid's cells by wrapping the caller's adapter in a HeaderAdapter
 * whenever at least one header exists. The wrapper puts mNumColumns cells before the wrapped items
 * for every header: the first cell of each such row returns the header inside a FullWidthLayout
 * measured at the grid's inner width, and the rest return placeholders copying its height. The
 * caller's adapter is kept so a later addHeaderView can wrap it.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header views above the cells. Each header takes a whole row: the first cell of
 * the row holds the header stretched over the grid's width, the other cells of the row are
 * empty placeholders of the same height. Adapter positions passed to the item listeners count the
 * header cells too (as in a ListView with headers).
 */
public class WinHeaderGridView extends GridView {

    private final List<View> mHeaderViews = new ArrayList<>();
    /**
     * Column count the wrapper uses to size header rows; only set by setNumColumns, which keeps it
     * at least 1.
     */
    private int mNumColumns;
    private int mChildMarginHorizontal;
    private int mChildMarginVertical;
    private ListAdapter mOriginalAdapter;

    public WinHeaderGridView(Context context) {
        super(context);
    }

    public WinHeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinHeaderGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a header above the cells; it may also be added after the adapter was set.
     */
    public void addHeaderView(View view) {
        if (view == null) {
            return;
        }
        mHeaderViews.add(view);
        ListAdapter adapter = getAdapter();
        // An existing wrapper reads mHeaderViews on every call, so notifying it is enough to show
        // the new header row.
        if (adapter instanceof HeaderAdapter) {
            ((HeaderAdapter) adapter).notifyChanged();
        } else {
            // headers need the wrapping adapter even before data comes
            super.setAdapter(new HeaderAdapter(mOriginalAdapter));
        }
    }

    public int getHeaderViewCount() {
        return mHeaderViews.size();
    }

    /**
     * Margins of the header rows: horizontal on both sides of a header, vertical below it.
     */
    public void setChildMargin(int horizontal, int vertical) {
        mChildMarginHorizontal = Math.max(0, horizontal);
        mChildMarginVertical = Math.max(0, vertical);
        // The margins are read when a header's container is built in getView.
        requestLayout();
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        // The grid gets the raw value while header rows use at least 1, so AUTO_FIT (-1) counts as
        // one cell per header here.
        mNumColumns = Math.max(1, numColumns);
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderAdapter) {
            ((HeaderAdapter) adapter).notifyChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mOriginalAdapter = adapter;
        // Without headers the caller's adapter is used directly and positions are not shifted.
        if (mHeaderViews.isEmpty()) {
            super.setAdapter(adapter);
        } else {
            super.setAdapter(new HeaderAdapter(adapter));
        }
    }

    /** Width a header row gets: the grid's inner width. */
    private int getRowWidth() {
        // Example: a 1080 px wide grid with 24 px padding on each side gives header rows 1032 px.
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Container of a header in the first cell of its row: measured and drawn at the full row width
     * although the grid gives it one cell.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int rowWidth = getRowWidth();
            // Before the first layout the grid's width is 0, so the cell's own width spec is kept.
            if (rowWidth > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(rowWidth, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** Empty cell beside a header, as tall as the header. */
    private static class PlaceholderView extends View {
        private final View mHeader;

        PlaceholderView(Context context, View header) {
            super(context);
            mHeader = header;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the measured height of the header's FullWidthLayout, which includes the
            // header's bottom margin, and falls back to the header itself when it has no parent
            // view.
            int height = mHeader.getParent() instanceof View
                    ? ((View) mHeader.getParent()).getMeasuredHeight() : mHeader.getMeasuredHeight();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    private class HeaderAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;
        private final DataSetObservable mObservable = new DataSetObservable();
        /**
         * Number of grid observers; the wrapped adapter is observed only while it is above zero.
         */
        private int mObserverCount;
        private final DataSetObserver mInnerObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                mObservable.notifyChanged();
            }

            @Override
            public void onInvalidated() {
                mObservable.notifyInvalidated();
            }
        };

        HeaderAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        void notifyChanged() {
            mObservable.notifyChanged();
        }

        private int headerCells() {
            // Each header fills one whole row, e.g. 2 headers with 3 columns make 6 cells before
            // the first wrapped item.
            return mHeaderViews.size() * mNumColumns;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public int getCount() {
            return headerCells() + (mAdapter == null ? 0 : mAdapter.getCount());
        }

        @Override
        public Object getItem(int position) {
            int headers = headerCells();
            if (position < headers) {
                // With 2 headers and 3 columns, position 3 is the first cell of row 1 and returns
                // header 1, position 4 is a placeholder and returns null, and position 7 maps to
                // wrapped item 1.
                return position % mNumColumns == 0 ? mHeaderViews.get(position / mNumColumns) : null;
            }
            return mAdapter == null ? null : mAdapter.getItem(position - headers);
        }

        @Override
        public long getItemId(int position) {
            int headers = headerCells();
            if (position >= headers && mAdapter != null) {
                return mAdapter.getItemId(position - headers);
            }
            // Header cells and a missing wrapped adapter both give -1.
            return -1;
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter != null && mAdapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int headers = headerCells();
            if (position < headers) {
                View header = mHeaderViews.get(position / mNumColumns);
                if (position % mNumColumns == 0) {
                    // A header already wrapped is returned in its existing container, so it is
                    // never wrapped twice.
                    if (header.getParent() instanceof FullWidthLayout) {
                        return (View) header.getParent();
                    }
                    // A header held by another parent is detached first, since a view can have
                    // only one parent.
                    if (header.getParent() instanceof ViewGroup) {
                        ((ViewGroup) header.getParent()).removeView(header);
                    }
                    FullWidthLayout container = new FullWidthLayout(parent.getContext());
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(mChildMarginHorizontal, 0, mChildMarginHorizontal, mChildMarginVertical);
                    container.addView(header, lp);
                    return container;
                }
                return new PlaceholderView(parent.getContext(), header);
            }
            // Positions past the header cells exist only when a wrapped adapter is set, since
            // getCount adds nothing for a missing one.
            return mAdapter.getView(position - headers, convertView, parent);
        }

        @Override
        public int getItemViewType(int position) {
            int headers = headerCells();
            if (position < headers) {
                // Ignored types keep the grid from recycling header containers and placeholders
                // into convertView for the wrapped adapter.
                return ITEM_VIEW_TYPE_IGNORE;
            }
            return mAdapter == null ? 0 : mAdapter.getItemViewType(position - headers);
        }

        @Override
        public int getViewTypeCount() {
            // At least 1, as an adapter must report one view type or more.
            return mAdapter == null ? 1 : Math.max(1, mAdapter.getViewTypeCount());
        }

        @Override
        public boolean isEmpty() {
            return getCount() == 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int headers = headerCells();
            if (position < headers) {
                // Header cells cannot be clicked or selected.
                return false;
            }
            return mAdapter != null && mAdapter.isEnabled(position - headers);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mObservable.registerObserver(observer);
            // The inner observer is registered with the first grid observer and removed with the
            // last, so it is attached once however many observers come.
            if (mAdapter != null && ++mObserverCount == 1) {
                mAdapter.registerDataSetObserver(mInnerObserver);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mObservable.unregisterObserver(observer);
            if (mAdapter != null && --mObserverCount == 0) {
                mAdapter.unregisterDataSetObserver(mInnerObserver);
            }
        }
    }
}
