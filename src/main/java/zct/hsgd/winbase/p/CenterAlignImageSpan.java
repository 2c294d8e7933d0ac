/*
 * Draws an inline image so that its vertical centre sits on the centre of the text's
 * ascent-to-descent band rather than on the baseline.
 */
package zct.hsgd.winbase.p;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 使图片居中对齐的ImageSpan
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text centre is (y+descent + y+ascent)/2, and half the drawable's height is
        // subtracted from it. For y=100, ascent=-28 and descent=7 the centre is 89, so a 20px-high
        // drawable is drawn from 79.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // save and restore keep the translation from shifting whatever is drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
