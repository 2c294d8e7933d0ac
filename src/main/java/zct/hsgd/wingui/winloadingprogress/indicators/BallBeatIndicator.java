/*
 * Draws three balls in a row whose scale and alpha come from two animators per ball. Each 700 ms
 * loop shrinks a ball to 0.75 and fades it to alpha 51 and back, and the outer balls start 350 ms
 * after the middle one, so the middle ball beats half a loop apart from the outer pair.
 */
package zct.hsgd.wingui.winloadingprogress.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import zct.hsgd.wingui.winloadingprogress.Indicator;

/**
 * Three balls that beat: the outer two shrink and fade together, the middle one in between.
 */
public class BallBeatIndicator extends Indicator {

    private final float[] mScales = new float[]{1f, 1f, 1f};
    private final int[] mAlphas = new int[]{255, 255, 255};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        // Three diameters and two gaps fill the width; for width 100 the radius is (100 - 8) / 6,
        // about 15.33, and the centres fall at about 15.33, 50 and 84.67.
        float radius = (getWidth() - circleSpacing * 2) / 6;
        float x = getWidth() / 2f - (radius * 2 + circleSpacing);
        float y = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(x + (radius * 2) * i + circleSpacing * i, y);
            // Scaling after the translate shrinks each ball about its own centre.
            canvas.scale(mScales[i], mScales[i]);
            paint.setAlpha(applyAlpha(mAlphas[i]));
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = new int[]{350, 0, 350};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            animators.add(repeat(ValueAnimator.ofFloat(1, 0.75f, 1), 700, delays[i], animation -> {
                mScales[index] = (float) animation.getAnimatedValue();
                postInvalidate();
            }));
            animators.add(repeat(ValueAnimator.ofInt(255, 51, 255), 700, delays[i], animation -> {
                mAlphas[index] = (int) animation.getAnimatedValue();
                postInvalidate();
            }));
        }
        return animators;
    }
}
