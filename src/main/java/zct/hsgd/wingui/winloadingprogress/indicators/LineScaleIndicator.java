/*
 * Draws five rounded bars in a row and stretches each one vertically through its own animator.
 * Each listener writes mScaleY[i] and asks for a redraw. The offsets step by 100 from left to
 * right, so the shrink passes along the row.
 */
package zct.hsgd.wingui.winloadingprogress.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

import zct.hsgd.wingui.winloadingprogress.Indicator;

/**
 * Five vertical bars that shrink and stretch one after another.
 */
public class LineScaleIndicator extends Indicator {

    private static final float SCALE = 1.0f;
    private final float[] mScaleY = new float[]{SCALE, SCALE, SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float translateX = getWidth() / 11f;
        float translateY = getHeight() / 2f;
        paint.setAlpha(applyAlpha(255));
        for (int i = 0; i < 5; i++) {
            canvas.save();
            // The width is split into 11 units, and bar i is centred at (2i + 1.5) units. With
            // width 110, bar 0 sits at x = 15 and bar 4 at x = 95, and each bar is one unit wide.
            canvas.translate((2 + i * 2) * translateX - translateX / 2, translateY);
            // Scaling only Y about the translated origin shrinks a bar toward its own vertical
            // centre; at 0.4 it keeps 40% of its height.
            canvas.scale(SCALE, mScaleY[i]);
            RectF rectF = new RectF(-translateX / 2, -getHeight() / 2.5f, translateX / 2, getHeight() / 2.5f);
            canvas.drawRoundRect(rectF, 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        long[] delays = new long[]{100, 200, 300, 400, 500};
        for (int i = 0; i < 5; i++) {
            final int index = i;
            animators.add(repeat(ValueAnimator.ofFloat(1, 0.4f, 1), 1000, delays[i], animation -> {
                mScaleY[index] = (float) animation.getAnimatedValue();
                postInvalidate();
            }));
        }
        return animators;
    }
}
