/*
 * Works out the space around each cell of a RecyclerView and fills that space with a solid colour.
 * getItemOffsets finds the cell's column from the layout manager, then shares the column gap
 * between the cell's left and right sides so every cell loses the same width. onDraw calls
 * getItemOffsets again for each visible child and paints rectangles over exactly those offsets.
 * The nested Builder collects the settings, turns dp into pixels, and hands them to the
 * constructor, which fixes them for the decoration's lifetime.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Lines (or plain gaps, with a transparent colour) between the cells of a grid or list
 * RecyclerView. The horizontal span is the gap between two columns, the vertical span the gap
 * between two rows. The outer edges get no line unless asked for: "first/last line" draws the
 * left and right edges, "last line" the line under the last row.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final boolean mShowFirstLastLine;
    private final boolean mShowLastLine;
    private final Paint mPaint;

    private GridItemDecoration(Builder builder) {
        // The builder keeps float pixels. They are rounded once here, so 1.5 becomes 2 and all the
        // offset arithmetic below works in whole pixels.
        mHorizontalSpan = Math.round(builder.mHorizontalSpan);
        mVerticalSpan = Math.round(builder.mVerticalSpan);
        mShowFirstLastLine = builder.mShowFirstLastLine;
        mShowLastLine = builder.mShowLastLine;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(builder.mColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A view that is being removed or is not yet bound has no adapter position, so it gets no
        // space.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        int column = getSpanIndex(view, position, spanCount);

        int left;
        int right;
        if (mShowFirstLastLine) {
            // n + 1 gaps shared out so every cell keeps the same width
            left = mHorizontalSpan - column * mHorizontalSpan / spanCount;
            right = (column + 1) * mHorizontalSpan / spanCount;
        } else {
            // n - 1 gaps, none at the outer edges
            left = column * mHorizontalSpan / spanCount;
            right = mHorizontalSpan - (column + 1) * mHorizontalSpan / spanCount;
        }

        int top = 0;
        // Only positions below the span count (the first row) get a top line, and only when the
        // outer edges are on.
        if (mShowFirstLastLine && position < spanCount) {
            top = mVerticalSpan;
        }
        int bottom = mVerticalSpan;
        // The last row gets a bottom gap only when the line under it is asked for; every other row
        // always gets one.
        if (isLastRow(position, spanCount, itemCount) && !mShowLastLine) {
            bottom = 0;
        }
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A transparent colour means plain gaps, so nothing is painted.
        if (mPaint.getColor() == Color.TRANSPARENT) {
            return;
        }
        Rect offsets = new Rect();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The offsets are recomputed with the same rules used for layout, so the painted
            // strips match the reserved space exactly.
            getItemOffsets(offsets, child, parent, state);
            // The bounds include the child's margins, so the lines sit outside the margin box.
            int l = child.getLeft() - lp.leftMargin;
            int t = child.getTop() - lp.topMargin;
            int r = child.getRight() + lp.rightMargin;
            int b = child.getBottom() + lp.bottomMargin;
            if (offsets.left > 0) {
                // The side strips run from the top of the top offset to the bottom of the bottom
                // offset, so they also fill the corners where row and column lines meet.
                c.drawRect(l - offsets.left, t - offsets.top, l, b + offsets.bottom, mPaint);
            }
            if (offsets.right > 0) {
                c.drawRect(r, t - offsets.top, r + offsets.right, b + offsets.bottom, mPaint);
            }
            if (offsets.top > 0) {
                c.drawRect(l, t - offsets.top, r, t, mPaint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(l, b, r, b + offsets.bottom, mPaint);
            }
        }
    }

    private static int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // Clamped to at least 1 because the span count divides the column arithmetic. Any
            // other layout manager, such as a linear one, counts as a single column.
            return Math.max(1, ((GridLayoutManager) manager).getSpanCount());
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return Math.max(1, ((StaggeredGridLayoutManager) manager).getSpanCount());
        }
        return 1;
    }

    private static int getSpanIndex(View view, int position, int spanCount) {
        Object lp = view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            // A staggered grid places each item in whichever column it assigned, so the column is
            // read from the layout params instead of being computed.
            return ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        // Otherwise each item is taken as one span wide, so column 2 of a 3-column grid holds
        // positions 2, 5, 8 and so on.
        return position % spanCount;
    }

    private static boolean isLastRow(int position, int spanCount, int itemCount) {
        if (itemCount <= 0) {
            // With no items, every position counts as the last row.
            return true;
        }
        // Start of the last row by integer division. With 7 items in 3 columns, 6/3*3 = 6, so only
        // position 6 is last. With 6 items it is 3, so positions 3 to 5 are last.
        int lastRowStart = (itemCount - 1) / spanCount * spanCount;
        return position >= lastRowStart;
    }

    public static class Builder {
        private final Context mContext;
        private float mHorizontalSpan;
        private float mVerticalSpan;
        /**
         * Defaults: white lines, zero gaps, no outer edges, and the line under the last row shown.
         */
        private int mColor = Color.WHITE;
        private boolean mShowFirstLastLine;
        private boolean mShowLastLine = true;

        public Builder(Context context) {
            mContext = context;
        }

        /** Gap between two columns, in pixels. */
        public Builder setHorizontalSpan(float pixels) {
            mHorizontalSpan = pixels;
            return this;
        }

        /** Gap between two rows, in pixels. */
        public Builder setVerticalSpan(float pixels) {
            mVerticalSpan = pixels;
            return this;
        }

        /** Gap between two columns, in dp. */
        public Builder setHorizontalSpanDp(float dp) {
            mHorizontalSpan = dpToPx(dp);
            return this;
        }

        /** Gap between two rows, in dp. */
        public Builder setVerticalSpanDp(float dp) {
            mVerticalSpan = dpToPx(dp);
            return this;
        }

        public Builder setColor(int color) {
            mColor = color;
            return this;
        }

        public Builder setColorResource(@ColorRes int colorRes) {
            mColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        /** Also draws the outer left, right and top edges of the grid. */
        public Builder setShowFirstLastLine(boolean show) {
            mShowFirstLastLine = show;
            return this;
        }

        /** Draws the line under the last row. */
        public Builder setShowLastLine(boolean show) {
            mShowLastLine = show;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }

        private float dpToPx(float dp) {
            // Example: 0.5 dp at density 1.5 gives 0.75 px, which the next line raises to 1 px; 0
            // dp stays 0.
            float px = dp * mContext.getResources().getDisplayMetrics().density;
            // a hairline still shows as one pixel
            return dp > 0 && px < 1 ? 1 : px;
        }
    }
}
