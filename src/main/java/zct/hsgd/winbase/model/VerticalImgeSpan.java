/*
 * Image span that centres its drawable vertically on the line of text. getSize reports the span's
 * width and rewrites the line's font metrics around the drawable's middle. draw then shifts the
 * canvas to centre the drawable between the line's top and bottom.
 */
package zct.hsgd.winbase.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中的ImageSpan
 */
public class VerticalImgeSpan extends ImageSpan {
    public VerticalImgeSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Example: a 40 px drawable with a 20 px font gives top 20 - 5 = 15 and bottom 20 + 5
            // = 25, so the line runs from ascent -25 to descent 15, spanning exactly the
            // drawable's height.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // Width is taken as rect.right, which equals the drawable's width when its bounds start at
        // x 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Example: line top 0, line bottom 60 and drawable bounds bottom 40 give transY = (60 - 0
        // - 40) / 2 + 0 = 10.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
