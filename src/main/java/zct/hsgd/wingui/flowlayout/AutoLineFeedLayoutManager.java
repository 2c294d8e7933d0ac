/*
 * Lays out RecyclerView items left to right and wraps to a new row when the next item would pass
 * the width. Every item is measured and placed on each layout pass, and there is no scrolling.
 * Auto-measure lets a wrap_content RecyclerView size itself to the rows.
 */
package zct.hsgd.wingui.flowlayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动在RecyclerView中进行行布局
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scraps the current views first so the rebuilt layout reuses them instead of adding
        // duplicates.
        detachAndScrapAttachedViews(recycler);
        int lineTop = 0;
        // surplusWidth is the right edge of the current row including this item. surplusHeight is
        // the tallest item in the row, which becomes the step down to the next row.
        int surplusWidth = 0;
        int surplusHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View childView = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
            addView(childView);
            measureChildWithMargins(childView, 0, 0);
            int spaceWidth = getDecoratedMeasuredWidth(childView) + layoutParams.leftMargin + layoutParams.rightMargin;
            int spaceHeight = getDecoratedMeasuredHeight(childView) + layoutParams.topMargin + layoutParams.bottomMargin;
            surplusWidth += spaceWidth;
            // When the item fits, it is placed after the previous one. Example: with a width of
            // 300 and items 120 wide, the edges are 120 and 240; the third item would end at 360,
            // so it wraps.
            if (surplusWidth <= getWidth()) {
                layoutDecorated(childView,
                        surplusWidth - spaceWidth + layoutParams.leftMargin,
                        lineTop + layoutParams.topMargin,
                        surplusWidth - layoutParams.rightMargin,
                        lineTop + spaceHeight - layoutParams.bottomMargin
                );
                surplusHeight = Math.max(surplusHeight, spaceHeight);
            } else {
                // On a wrap, the new row starts with this item at x 0, and its height becomes the
                // row's current tallest.
                surplusWidth = spaceWidth;
                // With nothing yet placed in the row, the stored height is 0, so the advance falls
                // back to this item's own height.
                if(surplusHeight == 0) {
                    surplusHeight = spaceHeight;
                }
                lineTop += surplusHeight;
                surplusHeight = spaceHeight;
                layoutDecorated(childView,
                        layoutParams.leftMargin,
                        lineTop + layoutParams.topMargin,
                        spaceWidth - layoutParams.rightMargin,
                        lineTop + spaceHeight - layoutParams.bottomMargin
                );
            }
        }
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
