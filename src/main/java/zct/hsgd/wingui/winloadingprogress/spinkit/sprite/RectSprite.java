/*
 * Fills the whole draw bounds with the paint ShapeSprite supplies and returns no animation, so it
 * stays still unless a subclass provides one.
 */
package zct.hsgd.wingui.winloadingprogress.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A filled rectangle covering its draw bounds.
 */
public class RectSprite extends ShapeSprite {

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        Rect bounds = getDrawBounds();
        canvas.drawRect(bounds, paint);
    }
}
