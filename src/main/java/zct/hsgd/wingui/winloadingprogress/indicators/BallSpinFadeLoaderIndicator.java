/*
 * Places eight balls evenly on a circle and gives each ball its own scale and alpha animators,
 * offset by 120 per index. Listeners write mScales[i] and mAlphas[i] and ask for a redraw. draw
 * reads the same index for the ball at angle i/8 of a turn, so the two arrays must stay the same
 * length as COUNT.
 */
package zct.hsgd.wingui.winloadingprogress.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import zct.hsgd.wingui.winloadingprogress.Indicator;

/**
 * Eight balls on a circle that shrink and fade in turn, so the gap seems to run round.
 */
public class BallSpinFadeLoaderIndicator extends Indicator {

    private static final int COUNT = 8;
    private final float[] mScales = new float[COUNT];
    private final int[] mAlphas = new int[COUNT];

    /**
     * Every ball starts at full size and opacity. Without this the arrays would hold 0, and
     * nothing would show until the first update.
     */
    public BallSpinFadeLoaderIndicator() {
        for (int i = 0; i < COUNT; i++) {
            mScales[i] = 1f;
            mAlphas[i] = 255;
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float radius = getWidth() / 10f;
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            double angle = Math.PI * 2 * i / COUNT;
            // Ball centres sit one radius in from the edge. With width 100 the radius is 10, so
            // ball 0 is at x = 50 + 40 * cos 0 = 90.
            float x = (float) (getWidth() / 2f + (getWidth() / 2f - radius) * Math.cos(angle));
            float y = (float) (getHeight() / 2f + (getHeight() / 2f - radius) * Math.sin(angle));
            canvas.translate(x, y);
            canvas.scale(mScales[i], mScales[i]);
            paint.setAlpha(applyAlpha(mAlphas[i]));
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            // Ball i gets offset i * 120, so ball 7 lags by 840. Within the cycle the scale dips
            // to 0.4 and the alpha to 77 before both return.
            animators.add(repeat(ValueAnimator.ofFloat(1, 0.4f, 1), 1000, i * 120L, animation -> {
                mScales[index] = (float) animation.getAnimatedValue();
                postInvalidate();
            }));
            animators.add(repeat(ValueAnimator.ofInt(255, 77, 255), 1000, i * 120L, animation -> {
                mAlphas[index] = (int) animation.getAnimatedValue();
                postInvalidate();
            }));
        }
        return animators;
    }
}
