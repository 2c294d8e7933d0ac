/*
 * Measures this RelativeLayout as a square. The side comes from its own measured width, or from
 * its height after justByChildWidth(false).
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    //true是宽，false是高
    private boolean mJustByChildWidth = true;

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public void justByChildWidth(boolean isTrue) {
        mJustByChildWidth = isTrue;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a zero minimum gives the spec size for EXACTLY and AT_MOST, and 0
        // for UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int measureSpec;
        if (mJustByChildWidth) {
            measureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else {
            measureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // The same EXACTLY spec goes to both axes, so the children are laid out inside a square.
        // For example, with width 300 and height 500 in width mode, both sides become 300.
        super.onMeasure(measureSpec, measureSpec);
    }
}
