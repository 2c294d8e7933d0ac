/*
 * Draws a 120-degree arc from -60 to 60 degrees and spins it with a canvas rotation. One animator
 * moves the rotation from 0 through 180 to 360, with 600 passed to repeat, and its listener stores
 * the angle and asks for a redraw.
 */
package zct.hsgd.wingui.winloadingprogress.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

import zct.hsgd.wingui.winloadingprogress.Indicator;

/**
 * A thin crescent that spins round.
 */
public class SemiCircleSpinIndicator extends Indicator {

    private float mDegress;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setAlpha(applyAlpha(255));
        canvas.save();
        // centerX and centerY minus the draw bounds' left and top give the pivot in the same local
        // coordinates as the arc's rect, which starts at 0,0.
        canvas.rotate(mDegress, centerX() - getDrawBounds().left, centerY() - getDrawBounds().top);
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawArc(rectF, -60, 120, false, paint);
        canvas.restore();
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        animators.add(repeat(ValueAnimator.ofFloat(0, 180, 360), 600, 0, animation -> {
            mDegress = (float) animation.getAnimatedValue();
            postInvalidate();
        }));
        return animators;
    }
}
