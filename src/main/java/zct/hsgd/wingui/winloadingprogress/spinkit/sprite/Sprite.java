/*
 * Base drawable for the SpinKit styles. It keeps scale, per-axis scale, rotation and alpha as
 * plain fields, and draw applies them about the centre of the draw bounds before calling drawSelf.
 * start gets the animator from onCreateAnimation, attaches this sprite as the update listener and
 * applies the delay. Each update asks the Drawable callback to invalidate, and stop ends the
 * animator and resets the fields. The static SCALE, SCALE_Y and ALPHA properties let
 * ObjectAnimator write the fields, and as a Drawable.Callback a sprite passes child invalidations
 * up to its own callback.
 */
package zct.hsgd.wingui.winloadingprogress.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.FloatProperty;
import android.util.IntProperty;
import android.util.Property;

/**
 * Animated drawable of the SpinKit loading styles. A sprite has its own scale, alpha and
 * rotation, animated by the ValueAnimator from {@link #onCreateAnimation()}, and draws its
 * shape inside its draw bounds through {@link #drawSelf(Canvas)}.
 */
public abstract class Sprite extends Drawable implements ValueAnimator.AnimatorUpdateListener,
        Animatable, Drawable.Callback {

    /**
     * A shared empty rect serves until bounds arrive, so getDrawBounds has a rect to return before
     * any bounds are set.
     */
    private static final Rect ZERO_BOUNDS_RECT = new Rect();

    private float mScale = 1;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mPivotX;
    private float mPivotY;
    private int mAnimationDelay;
    private int mRotate;
    private int mAlpha = 255;
    private ValueAnimator mAnimator;
    protected Rect mDrawBounds = ZERO_BOUNDS_RECT;

    public abstract int getColor();

    public abstract void setColor(int color);

    protected abstract void drawSelf(Canvas canvas);

    /**
     * The looping animation of this sprite, or null when it does not animate by itself.
     */
    public abstract ValueAnimator onCreateAnimation();

    @Override
    public void setAlpha(int alpha) {
        // The value is only stored and is not clamped; ShapeSprite reads it back through getAlpha
        // when it draws.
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

    public float getScale() {
        return mScale;
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public void setScaleX(float scaleX) {
        mScaleX = scaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public void setScaleY(float scaleY) {
        mScaleY = scaleY;
    }

    public int getRotate() {
        return mRotate;
    }

    public void setRotate(int rotate) {
        mRotate = rotate;
    }

    public int getAnimationDelay() {
        return mAnimationDelay;
    }

    /**
     * Delay before the animation starts, in ms. A negative delay starts the animation as if it
     * had already been running for that long.
     */
    public Sprite setAnimationDelay(int animationDelay) {
        mAnimationDelay = animationDelay;
        return this;
    }

    @Override
    public void start() {
        // A started animator is left alone, so repeated start calls from the view do not restart
        // the cycle.
        if (mAnimator != null && mAnimator.isStarted()) {
            return;
        }
        mAnimator = obtainAnimation();
        if (mAnimator == null) {
            return;
        }
        mAnimator.start();
        // A negative delay is applied by jumping ahead. Delay -1000 on a 2000 ms animator starts
        // it at 1000 ms, and -2500 wraps to 500.
        if (mAnimationDelay < 0 && mAnimator.getDuration() > 0) {
            mAnimator.setCurrentPlayTime((-mAnimationDelay) % mAnimator.getDuration());
        }
        invalidateSelf();
    }

    public ValueAnimator obtainAnimation() {
        // The animator is created once and reused. Each call re-attaches this sprite as the only
        // update listener and re-applies the delay, clamped at 0.
        if (mAnimator == null) {
            mAnimator = onCreateAnimation();
        }
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.addUpdateListener(this);
            mAnimator.setStartDelay(Math.max(0, mAnimationDelay));
        }
        return mAnimator;
    }

    @Override
    public void stop() {
        if (mAnimator != null && mAnimator.isStarted()) {
            // Listeners are removed before end, so the final value write does not trigger a
            // redraw. reset then restores the resting transform. Only a started animator is ended
            // and reset, so a sprite that was never started keeps its constructor values, such as
            // scale 0.
            mAnimator.removeAllUpdateListeners();
            mAnimator.end();
            reset();
        }
    }

    protected void reset() {
        // Pivots, bounds and delay are kept, so a restart begins from the same geometry and
        // timing.
        mScale = 1;
        mScaleX = 1;
        mScaleY = 1;
        mRotate = 0;
        mAlpha = 255;
    }

    @Override
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds);
    }

    public void setDrawBounds(Rect drawBounds) {
        setDrawBounds(drawBounds.left, drawBounds.top, drawBounds.right, drawBounds.bottom);
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        // A new Rect is made on each call, so the caller's rect is not shared; the pivot follows
        // its exact centre.
        mDrawBounds = new Rect(left, top, right, bottom);
        mPivotX = mDrawBounds.exactCenterX();
        mPivotY = mDrawBounds.exactCenterY();
    }

    public Rect getDrawBounds() {
        return mDrawBounds;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Drawable.Callback callback = getCallback();
        // With no callback the fields still change, but nothing redraws.
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Child sprites call this through the callback SpriteContainer sets on them; forwarding to
        // invalidateSelf reaches this sprite's own callback.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        // The uniform scale multiplies each axis scale, so scale 0.5 with scaleY 0.4 draws at 0.5
        // by 0.2.
        canvas.scale(mScale * mScaleX, mScale * mScaleY, mPivotX, mPivotY);
        canvas.rotate(mRotate, mPivotX, mPivotY);
        drawSelf(canvas);
        // Restoring to the saved count undoes both transforms, even if drawSelf leaves its saves
        // unbalanced.
        canvas.restoreToCount(saveCount);
    }

    /**
     * The largest square centred in the rect.
     */
    public Rect clipSquare(Rect rect) {
        int w = rect.width();
        int h = rect.height();
        int min = Math.min(w, h);
        int cx = rect.centerX();
        int cy = rect.centerY();
        // Half of the shorter side is rounded down. A 101 by 60 rect at the origin has its centre
        // at (50,30), so it gives (20,0,80,60).
        int r = min / 2;
        return new Rect(cx - r, cy - r, cx + r, cy + r);
    }

    /**
     * These properties give ObjectAnimator direct setters; SpriteAnimatorBuilder's tracks write
     * through them.
     */
    public static final Property<Sprite, Float> SCALE = new FloatProperty<Sprite>("scale") {
        @Override
        public void setValue(Sprite object, float value) {
            object.setScale(value);
        }

        @Override
        public Float get(Sprite object) {
            return object.getScale();
        }
    };

    public static final Property<Sprite, Float> SCALE_Y = new FloatProperty<Sprite>("scaleY") {
        @Override
        public void setValue(Sprite object, float value) {
            object.setScaleY(value);
        }

        @Override
        public Float get(Sprite object) {
            return object.getScaleY();
        }
    };

    public static final Property<Sprite, Integer> ALPHA = new IntProperty<Sprite>("alpha") {
        @Override
        public void setValue(Sprite object, int value) {
            object.setAlpha(value);
        }

        @Override
        public Integer get(Sprite object) {
            return object.getAlpha();
        }
    };
}
