/*
 * Draws a three-quarter stroked arc whose scale and rotation come from two 750 ms looping
 * animators that start together, so each full turn of 360 degrees matches one pulse down to half
 * size and back.
 */
package zct.hsgd.wingui.winloadingprogress.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

import zct.hsgd.wingui.winloadingprogress.Indicator;

/**
 * A three-quarter ring that turns round while it pulses in size.
 */
public class BallClipRotateIndicator extends Indicator {

    private float mScale = 1;
    private float mDegrees;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Stroke style is needed for the arc only; it is reset to FILL at the end, leaving the
        // shared paint in the style the base class set up.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setAlpha(applyAlpha(255));
        float circleSpacing = 12;
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(mScale, mScale);
        canvas.rotate(mDegrees);
        // The rectangle is centred on the origin and inset 12 px; for a 100 by 100 square it spans
        // -38 to 38 before scaling.
        RectF rectF = new RectF(-x + circleSpacing, -y + circleSpacing, x - circleSpacing, y - circleSpacing);
        canvas.drawArc(rectF, -45, 270, false, paint);
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        animators.add(repeat(ValueAnimator.ofFloat(1, 0.6f, 0.5f, 1), 750, 0, animation -> {
            mScale = (float) animation.getAnimatedValue();
            postInvalidate();
        }));
        animators.add(repeat(ValueAnimator.ofFloat(0, 180, 360), 750, 0, animation -> {
            mDegrees = (float) animation.getAnimatedValue();
            postInvalidate();
        }));
        return animators;
    }
}
