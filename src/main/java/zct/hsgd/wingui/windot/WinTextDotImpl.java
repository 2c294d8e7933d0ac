/*
 * TextView badge that writes the count as its text and caps the displayed value at 99+.
 */
package zct.hsgd.wingui.windot;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text无圆角提示
 */
public class WinTextDotImpl extends TextView implements IWinDot {

    public WinTextDotImpl(Context context) {
        this(context, null);
    }

    public WinTextDotImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinTextDotImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setWinCount(int count) {
        // Counts above 99 collapse to a fixed label, e.g. 120 shows 99+ and 7 shows 7; zero or
        // negative values are written as they are, since hiding is left to WinDot.
        if (count > 99) {
            setText("99+");
        } else {
            setText(count + "");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses the laid-out height as the minimum width, so a one-digit badge is never narrower
        // than it is tall.
        setMinWidth(getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
