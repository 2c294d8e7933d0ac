/*
 * Feeds a ScrollPickerView with fixed-height rows: blank padding rows, then the data strings, then
 * more blank rows. The blanks let the first and last strings reach the selected slot. The picker
 * reads the offset, visible count, item height and line colour from this adapter. After a scroll
 * settles, the picker calls setSelectedPosition and then onSelectedItemSettled. The row tag, a
 * string or null, is what separates data rows from padding for the click and scroll listeners.
 * Instances come only from ScrollPickerAdapterBuilder, which fixes the offset in build().
 */
package zct.hsgd.wingui.winscrollpicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.wingui.winscrollpicker.util.ScreenUtil;

/**
 * Rows of a ScrollPickerView: the data strings, padded with empty rows above and below so that
 * every string can scroll into the selected slot (selectedItemOffset rows from the top of
 * visibleItemNumber rows). Each data row's view carries its string as tag.
 */
public class ScrollPickerAdapter extends RecyclerView.Adapter<ScrollPickerAdapter.PickerHolder> {

    private static final int ITEM_HEIGHT_DP = 40;
    private static final int COLOR_NORMAL = Color.parseColor("#FF999999");
    private static final int COLOR_SELECTED = Color.parseColor("#FF333333");

    private final Context mContext;
    private final List<String> mDataList = new ArrayList<>();
    /**
     * Number of blank rows before the first string, and the index of the selected slot within the
     * visible rows.
     */
    private int mSelectedItemOffset = 1;
    private int mVisibleItemNumber = 3;
    private int mDivideLineColor = Color.parseColor("#FFEEEEEE");
    private ItemViewProvider mItemViewProvider;
    private OnClickListener mOnClickListener;
    private OnScrollListener mOnScrollListener;
    /**
     * Fixed at construction at 40dp, using the system display density. The picker sizes itself and
     * snaps scrolling in multiples of this value.
     */
    private final int mItemHeight;
    /**
     * Adapter position of the highlighted row; -1 means none is selected yet.
     */
    private int mSelectedPosition = -1;

    private ScrollPickerAdapter(Context context) {
        mContext = context;
        mItemHeight = ScreenUtil.dpToPx(ITEM_HEIGHT_DP);
    }

    public int getSelectedItemOffset() {
        return mSelectedItemOffset;
    }

    public int getVisibleItemNumber() {
        return mVisibleItemNumber;
    }

    public int getDivideLineColor() {
        return mDivideLineColor;
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    /**
     * Marks the row at adapter position as selected and redraws the affected rows.
     */
    public void setSelectedPosition(int position) {
        int old = mSelectedPosition;
        // Both the old and the new row are rebound, so the old row loses its highlight and the new
        // one gains it.
        mSelectedPosition = position;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * Called by the picker when it settles with itemView in the selected slot.
     */
    public void onSelectedItemSettled(View itemView) {
        // Padding rows carry a null tag, so settling on one never reaches the scroll listener.
        if (mOnScrollListener != null && itemView.getTag() != null) {
            mOnScrollListener.onScrolled(itemView);
        }
    }

    @NonNull
    @Override
    public PickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (mItemViewProvider != null) {
            view = mItemViewProvider.createItemView(parent);
        } else {
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view = textView;
        }
        // Forces every row, including provider views, to exactly the item height. The picker's
        // measured height and its snapping depend on rows being uniform.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        return new PickerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PickerHolder holder, int position) {
        // Shifts past the leading blanks: with an offset of 1, position 0 is blank and position 1
        // shows string 0.
        int dataIndex = position - mSelectedItemOffset;
        final String item = dataIndex >= 0 && dataIndex < mDataList.size() ? mDataList.get(dataIndex) : null;
        boolean selected = position == mSelectedPosition;
        holder.itemView.setTag(item);
        if (mItemViewProvider != null) {
            mItemViewProvider.bindItemView(holder.itemView, item, selected);
        } else if (holder.itemView instanceof TextView) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(item == null ? "" : item);
            textView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 18 : 16);
        }
        // Padding rows get no click listener at all.
        holder.itemView.setOnClickListener(item == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the bound one, so a rebound holder
                // is judged by where it is now. Only a click on the selected row is reported.
                if (mOnClickListener != null && holder.getAdapterPosition() == mSelectedPosition) {
                    mOnClickListener.onSelectedItemClicked(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, not even padding.
        if (mDataList.isEmpty()) {
            return 0;
        }
        // Adds offset blank rows above and visible-1-offset blank rows below. With 10 strings, 3
        // visible rows and an offset of 1, that is 12 rows: blank, ten strings, blank.
        return mDataList.size() + mVisibleItemNumber - 1;
    }

    static class PickerHolder extends RecyclerView.ViewHolder {
        PickerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds the row views of the picker instead of the default centred text.
     */
    public interface ItemViewProvider {
        View createItemView(ViewGroup parent);

        void bindItemView(View view, String item, boolean selected);
    }

    public interface OnClickListener {
        void onSelectedItemClicked(View view);
    }

    public interface OnScrollListener {
        void onScrolled(View currentItemView);
    }

    public static class ScrollPickerAdapterBuilder {

        private final ScrollPickerAdapter mAdapter;

        public ScrollPickerAdapterBuilder(Context context) {
            mAdapter = new ScrollPickerAdapter(context);
        }

        public ScrollPickerAdapterBuilder setDataList(List<String> dataList) {
            // Copies the entries into the adapter's own list; null leaves it empty.
            mAdapter.mDataList.clear();
            if (dataList != null) {
                mAdapter.mDataList.addAll(dataList);
            }
            return this;
        }

        /**
         * How many rows above the selected slot are visible.
         */
        public ScrollPickerAdapterBuilder selectedItemOffset(int offset) {
            // Negative offsets become 0, meaning the selected slot is the top row.
            mAdapter.mSelectedItemOffset = Math.max(0, offset);
            return this;
        }

        public ScrollPickerAdapterBuilder visibleItemNumber(int number) {
            // At least one row is always visible.
            mAdapter.mVisibleItemNumber = Math.max(1, number);
            return this;
        }

        /**
         * Colour of the lines around the selected slot, as "#RRGGBB" or "#AARRGGBB".
         */
        public ScrollPickerAdapterBuilder setDivideLineColor(String color) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            mAdapter.mDivideLineColor = Color.parseColor(color);
            return this;
        }

        /**
         * null keeps the default centred text rows.
         */
        public ScrollPickerAdapterBuilder setItemViewProvider(ItemViewProvider provider) {
            mAdapter.mItemViewProvider = provider;
            return this;
        }

        public ScrollPickerAdapterBuilder setOnClickListener(OnClickListener listener) {
            mAdapter.mOnClickListener = listener;
            return this;
        }

        public ScrollPickerAdapterBuilder setOnScrolledListener(OnScrollListener listener) {
            mAdapter.mOnScrollListener = listener;
            return this;
        }

        public ScrollPickerAdapter build() {
            if (mAdapter.mSelectedItemOffset >= mAdapter.mVisibleItemNumber) {
                // An offset that would put the slot outside the visible rows is moved to the
                // middle. For example, 3 visible rows with an offset of 5 becomes 1.
                mAdapter.mSelectedItemOffset = mAdapter.mVisibleItemNumber / 2;
            }
            return mAdapter;
        }
    }
}
