/*
 * Adds a fixed gap to the right of and below every item by filling in the item's offset rectangle.
 */
package zct.hsgd.wingui.winlistview.winrecycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int mHorizontalSpace;
    private int mVerticalSpace;

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace) {
        this.mHorizontalSpace = horizontalSpace;
        this.mVerticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Left and top offsets stay at zero, so the first column and first row get no leading gap,
        // while the last item still gets trailing space.
        outRect.right = mHorizontalSpace;
        outRect.bottom= mVerticalSpace;
    }
}
