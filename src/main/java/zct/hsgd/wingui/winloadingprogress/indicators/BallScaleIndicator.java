/*
 * Draws one filled circle whose size and opacity come from two animators. A linear float from 0 to
 * 1 sets the canvas scale about the centre, and a linear int from 255 to 0 sets the paint alpha.
 * Each listener stores its value and requests a redraw, and draw reads both fields.
 */
package zct.hsgd.wingui.winloadingprogress.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import zct.hsgd.wingui.winloadingprogress.Indicator;

/**
 * One ball that grows from nothing while fading out.
 */
public class BallScaleIndicator extends Indicator {

    /**
     * The start values show a full-size, opaque ball until the first animator update writes these
     * fields.
     */
    private float mScale = 1;
    private int mAlpha = 255;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        paint.setAlpha(applyAlpha(mAlpha));
        canvas.save();
        canvas.scale(mScale, mScale, getWidth() / 2f, getHeight() / 2f);
        // The radius is half the width less the 4 spacing, so a width of 100 gives radius 46
        // before scaling. Scaling about the centre keeps the ball centred as it grows.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - circleSpacing, paint);
        canvas.restore();
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        ValueAnimator scaleAnim = repeat(ValueAnimator.ofFloat(0, 1), 1000, 0, animation -> {
            mScale = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        scaleAnim.setInterpolator(new LinearInterpolator());
        ValueAnimator alphaAnim = repeat(ValueAnimator.ofInt(255, 0), 1000, 0, animation -> {
            mAlpha = (int) animation.getAnimatedValue();
            postInvalidate();
        });
        alphaAnim.setInterpolator(new LinearInterpolator());
        animators.add(scaleAnim);
        animators.add(alphaAnim);
        return animators;
    }
}
