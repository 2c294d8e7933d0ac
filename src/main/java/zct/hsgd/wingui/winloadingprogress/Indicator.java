/*
 * Base drawable that each loading animation extends. A subclass builds its ValueAnimators in
 * onCreateAnimators, registers one update listener per animator through repeat or
 * addUpdateListener, and draws its current field values in draw(Canvas, Paint) with the shared
 * paint. The animators are created once, on the first start; start attaches the stored listeners
 * and runs the animators, and stop ends them and strips the listeners again. Listeners call
 * postInvalidate, which reaches the view set as drawable callback, and bounds are copied into
 * mDrawBounds, whose size and centre subclasses read when drawing.
 */
package zct.hsgd.wingui.winloadingprogress;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base drawable of the loading indicators shown by {@link AVLoadingIndicatorView}: subclasses
 * create looping value animators that update their fields and draw the current frame.
 */
public abstract class Indicator extends Drawable implements Animatable {

    /**
     * Listeners are kept apart from the animators because stop removes all update listeners from
     * each started animator; start adds them back from here.
     */
    private final Map<ValueAnimator, ValueAnimator.AnimatorUpdateListener> mUpdateListeners = new HashMap<>();
    /**
     * Null until the first start and, as returned by the subclass, possibly null afterwards.
     */
    private List<ValueAnimator> mAnimators;
    /**
     * Drawable alpha, 0 to 255; applyAlpha scales each subclass's paint alpha by it.
     */
    private int mAlpha = 255;
    private Rect mDrawBounds = new Rect();
    /**
     * Records that onCreateAnimators has run, so a subclass returning null is not asked again.
     */
    private boolean mHasAnimators;
    /**
     * The one paint every draw call receives; subclasses change its alpha and style, so each frame
     * sets what it needs.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Indicator() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public int getColor() {
        return mPaint.getColor();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, mPaint);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    /**
     * Creates the animators of one loop; each should repeat infinitely and register its update
     * listener through {@link #addUpdateListener}, as {@link #repeat} does.
     */
    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void start() {
        ensureAnimators();
        // Returns when there is nothing to run or the animators are already going, so listeners
        // are not attached twice.
        if (mAnimators == null || isStarted()) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            ValueAnimator.AnimatorUpdateListener listener = mUpdateListeners.get(animator);
            if (listener != null) {
                animator.addUpdateListener(listener);
            }
            animator.start();
        }
        // Requests a redraw so the first frame shows without waiting for an animator update.
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (mAnimators != null) {
            for (ValueAnimator animator : mAnimators) {
                // Only started animators are ended; the listeners are removed before end jumps to
                // the final value, so that jump does not reach the subclass fields.
                if (animator.isStarted()) {
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    /**
     * Answers from the first animator alone; an empty list counts as not started, and mAnimators
     * must not be null here, which start checks first.
     */
    private boolean isStarted() {
        for (ValueAnimator animator : mAnimators) {
            return animator.isStarted();
        }
        return false;
    }

    private void ensureAnimators() {
        if (!mHasAnimators) {
            mAnimators = onCreateAnimators();
            mHasAnimators = true;
        }
    }

    /**
     * Answers from the first animator, like isStarted; before the first start the list is null and
     * the result is false.
     */
    @Override
    public boolean isRunning() {
        if (mAnimators == null) {
            return false;
        }
        for (ValueAnimator animator : mAnimators) {
            return animator.isRunning();
        }
        return false;
    }

    /**
     * The listener is attached when the indicator starts and removed when it stops, so a
     * stopped indicator does not keep redrawing.
     */
    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        mUpdateListeners.put(animator, listener);
    }

    /** An endlessly repeating animator, started after delay, whose values the listener takes. */
    protected ValueAnimator repeat(ValueAnimator animator, long duration, long delay,
            ValueAnimator.AnimatorUpdateListener listener) {
        // An INFINITE repeat restarts from the first value each loop, and the start delay applies
        // to the first start only.
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(delay);
        // Stored, not attached: start attaches it.
        addUpdateListener(animator, listener);
        return animator;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds);
    }

    public void setDrawBounds(Rect drawBounds) {
        // Copied so later changes to the caller's Rect do not move the indicator.
        mDrawBounds = new Rect(drawBounds);
    }

    public void postInvalidate() {
        invalidateSelf();
    }

    public Rect getDrawBounds() {
        return mDrawBounds;
    }

    public int getWidth() {
        return mDrawBounds.width();
    }

    public int getHeight() {
        return mDrawBounds.height();
    }

    public int centerX() {
        return mDrawBounds.centerX();
    }

    public int centerY() {
        return mDrawBounds.centerY();
    }

    /** Paint alpha scaled by the drawable's own alpha. */
    protected int applyAlpha(int alpha) {
        // For example, a paint alpha of 51 with a drawable alpha of 128 gives 51 * 128 / 255 = 25
        // after integer division.
        return alpha * mAlpha / 255;
    }
}
