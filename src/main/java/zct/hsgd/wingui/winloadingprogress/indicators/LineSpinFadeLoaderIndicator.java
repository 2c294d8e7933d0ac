/*
 * Draws eight rounded lines around the centre, each rotated to lie along its own angle, and fades
 * each line through its own alpha animator. The offsets step by 120, so the dimmest line appears
 * to travel round. Listeners write mLineAlphas[i] and ask for a redraw, and draw reads that array.
 */
package zct.hsgd.wingui.winloadingprogress.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

import zct.hsgd.wingui.winloadingprogress.Indicator;

/**
 * Eight short rounded lines pointing outwards from the centre that fade in turn.
 */
public class LineSpinFadeLoaderIndicator extends Indicator {

    private static final int COUNT = 8;
    private final int[] mLineAlphas = new int[COUNT];

    /**
     * Lines start opaque; otherwise the array's default of 0 would hide them until the first
     * update.
     */
    public LineSpinFadeLoaderIndicator() {
        for (int i = 0; i < COUNT; i++) {
            mLineAlphas[i] = 255;
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float radius = getWidth() / 10f;
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            double angle = Math.PI * 2 * i / COUNT;
            float x = (float) (getWidth() / 2f + (getWidth() / 2f - radius * 1.5f) * Math.cos(angle));
            float y = (float) (getHeight() / 2f + (getHeight() / 2f - radius * 1.5f) * Math.sin(angle));
            canvas.translate(x, y);
            // Rotating by i * 45 degrees matches the angle used for the position, so each line
            // points along its radius.
            canvas.rotate(i * 360f / COUNT);
            paint.setAlpha(applyAlpha(mLineAlphas[i]));
            RectF rectF = new RectF(-radius * 1.5f, -radius / 2.5f, radius * 1.5f, radius / 2.5f);
            canvas.drawRoundRect(rectF, 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            animators.add(repeat(ValueAnimator.ofInt(255, 77, 255), 1000, i * 120L, animation -> {
                mLineAlphas[index] = (int) animation.getAnimatedValue();
                postInvalidate();
            }));
        }
        return animators;
    }
}
