/*
 * Draws a circle centred in the draw bounds, with a radius of half the shorter side, and has no
 * animation of its own; the style sprites that extend it supply one.
 */
package zct.hsgd.wingui.winloadingprogress.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A filled circle inscribed in its draw bounds.
 */
public class CircleSprite extends ShapeSprite {

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        Rect bounds = getDrawBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }
}
