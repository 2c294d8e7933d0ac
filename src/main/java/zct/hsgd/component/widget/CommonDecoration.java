/*
 * Sets per-cell offsets so a grid, staggered grid or single-column list gets equal gaps between
 * cells. Each horizontal gap is split between the two neighbouring cells according to their
 * columns. Spacing is given in dp and converted once with the system display density.
 */
package zct.hsgd.component.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even spacing (in dp) between the cells of a grid or staggered grid RecyclerView; with
 * includeEdge the outer edges get the same spacing, otherwise only the gaps between cells do.
 */
public class CommonDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpace;
    private final int mVerticalSpace;
    private final boolean mIncludeEdge;

    public CommonDecoration(int horizontalSpaceDp, int verticalSpaceDp, boolean includeEdge) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        mHorizontalSpace = Math.round(horizontalSpaceDp * density);
        mVerticalSpace = Math.round(verticalSpaceDp * density);
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no adapter position and get no offset.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        Object lp = view.getLayoutParams();
        if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                column = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
            }
        } else if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            // The column is position modulo span count, e.g. position 7 in 3 spans is column 1.
            // Other layout managers keep one span and column 0.
            column = position % spanCount;
        }
        spanCount = Math.max(1, spanCount);

        if (mIncludeEdge) {
            // Example with 3 spans and 30 px: left/right are 30/10, 20/20 and 10/30 for columns 0
            // to 2. Outer edges get 30, and each inner gap is 10+20 or 20+10 = 30.
            outRect.left = mHorizontalSpace - column * mHorizontalSpace / spanCount;
            outRect.right = (column + 1) * mHorizontalSpace / spanCount;
            // The first row is taken as the first spanCount positions. Only it gets top space,
            // while every cell gets bottom space.
            outRect.top = position < spanCount ? mVerticalSpace : 0;
            outRect.bottom = mVerticalSpace;
        } else {
            // Same 3 spans and 30 px: left/right are 0/20, 10/10 and 20/0. Outer edges get nothing
            // and each inner gap is still 30.
            outRect.left = column * mHorizontalSpace / spanCount;
            outRect.right = mHorizontalSpace - (column + 1) * mHorizontalSpace / spanCount;
            outRect.top = position < spanCount ? 0 : mVerticalSpace;
            outRect.bottom = 0;
        }
    }
}
