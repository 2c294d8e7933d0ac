package zct.hsgd.wingui.winscrollpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zct.hsgd.wingui.winscrollpicker.adapter.ScrollPickerAdapter;

/**
 * Vertical picker list: shows the adapter's visibleItemNumber rows, marks the slot
 * selectedItemOffset rows from the top with two lines (and an optional text to its right), and
 * after each scroll settles exactly on a row, selects the row in that slot and tells the adapter.
 */
public class ScrollPickerView extends RecyclerView {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mCenterText;

    public ScrollPickerView(@NonNull Context context) {
        this(context, null);
    }

    public ScrollPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        mCenterTextPaint.setColor(Color.parseColor("#FF333333"));
        mCenterTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        setOverScrollMode(OVER_SCROLL_NEVER);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }
        });
    }

    private ScrollPickerAdapter pickerAdapter() {
        return getAdapter() instanceof ScrollPickerAdapter ? (ScrollPickerAdapter) getAdapter() : null;
    }

    /**
     * Text drawn to the right of the selected slot, such as a unit.
     */
    public void setCenterText(String centerText) {
        mCenterText = centerText;
        invalidate();
    }

    /**
     * Scrolls the data item at position into the selected slot and selects it.
     */
    public void setInitPosition(final int position) {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(Math.max(0, position), 0);
        }
        post(new Runnable() {
            @Override
            public void run() {
                settle();
            }
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        ScrollPickerAdapter adapter = pickerAdapter();
        if (adapter != null) {
            int height = adapter.getItemHeight() * adapter.getVisibleItemNumber();
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Finishes a scroll: moves the nearest row onto the row grid, or, when already on it, selects
     * the row in the selected slot.
     */
    private void settle() {
        ScrollPickerAdapter adapter = pickerAdapter();
        if (adapter == null || !(getLayoutManager() instanceof LinearLayoutManager) || getChildCount() == 0) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int first = lm.findFirstVisibleItemPosition();
        View firstView = lm.findViewByPosition(first);
        if (firstView == null) {
            return;
        }
        int top = firstView.getTop();
        int itemHeight = adapter.getItemHeight();
        if (top != 0) {
            // Rounds to the nearer row: more than half scrolled off goes on to the next row.
            int dy = -top > itemHeight / 2 ? itemHeight + top : top;
            if (dy != 0 && canScrollVertically(dy > 0 ? 1 : -1)) {
                smoothScrollBy(0, dy);
                return;
            }
        }
        int selected = lm.findFirstVisibleItemPosition() + adapter.getSelectedItemOffset();
        if (top != 0 && -top > itemHeight / 2) {
            selected++;
        }
        adapter.setSelectedPosition(selected);
        final View selectedView = lm.findViewByPosition(selected);
        if (selectedView != null) {
            adapter.onSelectedItemSettled(selectedView);
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        ScrollPickerAdapter adapter = pickerAdapter();
        if (adapter == null) {
            return;
        }
        int itemHeight = adapter.getItemHeight();
        float top = itemHeight * adapter.getSelectedItemOffset();
        float bottom = top + itemHeight;
        mLinePaint.setColor(adapter.getDivideLineColor());
        c.drawLine(0, top, getWidth(), top, mLinePaint);
        c.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
        if (mCenterText != null && mCenterText.length() > 0) {
            Paint.FontMetrics fm = mCenterTextPaint.getFontMetrics();
            float baseline = top + (itemHeight - (fm.bottom - fm.top)) / 2f - fm.top;
            float x = getWidth() / 2f + getWidth() / 8f;
            c.drawText(mCenterText, x, baseline, mCenterTextPaint);
        }
    }
}
