/*
 * Composite sprite whose children come from onCreateChild during construction. Each child gets
 * this container as its callback, so a child invalidation reaches the container's callback.
 * Colour, bounds, start and stop are passed on to every child. draw then lets each child draw with
 * its own transform, one after another.
 */
package zct.hsgd.wingui.winloadingprogress.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Sprite made of child sprites that are drawn, coloured, started and stopped together.
 */
public abstract class SpriteContainer extends Sprite {

    private final Sprite[] mSprites;
    private int mColor;

    public SpriteContainer() {
        // onCreateChild runs inside this constructor, before subclass fields are set, so it must
        // not depend on them; null means no children.
        mSprites = onCreateChild();
        if (mSprites != null) {
            for (Sprite sprite : mSprites) {
                sprite.setCallback(this);
            }
        }
    }

    public abstract Sprite[] onCreateChild();

    public int getChildCount() {
        return mSprites == null ? 0 : mSprites.length;
    }

    public Sprite getChildAt(int index) {
        return mSprites == null ? null : mSprites[index];
    }

    @Override
    public void setColor(int color) {
        mColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setColor(color);
        }
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw restores the canvas before it returns, so the container's own scale and
        // rotation wrap only the empty drawSelf and never reach the children.
        super.draw(canvas);
        for (int i = 0; i < getChildCount(); i++) {
            Sprite sprite = getChildAt(i);
            int count = canvas.save();
            sprite.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    @Override
    protected void drawSelf(Canvas canvas) {
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBounds(bounds);
        }
    }

    @Override
    public void start() {
        super.start();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).start();
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).stop();
        }
    }

    @Override
    public boolean isRunning() {
        // The container counts as running if any child runs, even when it has no animator of its
        // own.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isRunning()) {
                return true;
            }
        }
        return super.isRunning();
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }
}
