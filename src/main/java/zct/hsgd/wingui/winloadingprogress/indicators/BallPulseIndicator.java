/*
 * Draws three balls in a row, each scaled by its own 750 ms looping animator from 1 down to 0.3
 * and back. Start delays of 120, 240 and 360 ms stagger them left to right, so the pulse travels
 * along the row.
 */
package zct.hsgd.wingui.winloadingprogress.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import zct.hsgd.wingui.winloadingprogress.Indicator;

/**
 * Three balls in a row that shrink and grow one after another.
 */
public class BallPulseIndicator extends Indicator {

    private static final float SCALE = 1.0f;
    private final float[] mScales = new float[]{SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float spacing = 4;
        // The radius comes from the shorter side so the row fits a non-square area; for 100 by 100
        // it is (100 - 8) / 6, about 15.33, with centres at about 15.33, 50 and 84.67.
        float radius = (Math.min(getWidth(), getHeight()) - spacing * 2) / 6;
        float x = getWidth() / 2f - (radius * 2 + spacing);
        float y = getHeight() / 2f;
        // Alpha is set once for all three balls, since none of them fades.
        paint.setAlpha(applyAlpha(255));
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + (radius * 2) * i + spacing * i;
            canvas.translate(translateX, y);
            canvas.scale(mScales[i], mScales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            animators.add(repeat(ValueAnimator.ofFloat(1, 0.3f, 1), 750, delays[i], animation -> {
                mScales[index] = (float) animation.getAnimatedValue();
                postInvalidate();
            }));
        }
        return animators;
    }
}
