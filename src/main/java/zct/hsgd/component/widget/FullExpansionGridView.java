package zct.hsgd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView for use inside a scrolling page: unless scrollbars are asked for, it measures all its
 * rows and takes their full height instead of scrolling itself.
 */
public class FullExpansionGridView extends GridView {

    private boolean mHaveScrollbar = false;

    public FullExpansionGridView(Context context) {
        super(context);
    }

    public FullExpansionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullExpansionGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param haveScrollbar true to keep the normal scrolling grid, false to expand to full height
     */
    public void setHaveScrollbar(boolean haveScrollbar) {
        if (mHaveScrollbar != haveScrollbar) {
            mHaveScrollbar = haveScrollbar;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHaveScrollbar) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }
}
