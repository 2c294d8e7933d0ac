/*
 * Indeterminate progress bar that reads its style and colour from XML attributes, builds the
 * drawable through SpriteFactory and ties the sprite's animation to the view's state. The Sprite
 * overload of setIndeterminateDrawable stops any earlier sprite, applies mColor, and starts the
 * new one when the view is visible and already has a width. Visibility, size and screen-off
 * callbacks then start or stop it. mColor and mSprite are shared by all these paths, so setColor
 * reaches both the current sprite and any later one.
 */
package zct.hsgd.wingui.winloadingprogress.spinkit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.Sprite;

/**
 * Indeterminate progress bar that shows a SpinKit sprite (app:SpinKit_Style, default WAVE) in
 * app:SpinKit_Color (default white).
 */
public class SpinKitView extends ProgressBar {

    private int mColor;
    private Sprite mSprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Style style = Style.WAVE;
        mColor = Color.WHITE;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpinKitView, defStyleAttr, 0);
            int index = a.getInt(R.styleable.SpinKitView_SpinKit_Style, style.ordinal());
            // An out-of-range ordinal from XML is ignored and WAVE is kept, rather than throwing.
            if (index >= 0 && index < Style.values().length) {
                style = Style.values()[index];
            }
            mColor = a.getColor(R.styleable.SpinKitView_SpinKit_Color, mColor);
            // A TypedArray must be recycled once it has been read.
            a.recycle();
        }
        setIndeterminate(true);
        setIndeterminateDrawable(SpriteFactory.create(style));
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        // Sprites are routed to the overload so they get colour and lifecycle handling; other
        // drawables go straight to ProgressBar.
        if (d instanceof Sprite) {
            setIndeterminateDrawable((Sprite) d);
        } else {
            super.setIndeterminateDrawable(d);
        }
    }

    public void setIndeterminateDrawable(Sprite d) {
        // The old sprite is stopped so its animator does not keep running after it is replaced.
        // Setting the same sprite again leaves it running.
        if (mSprite != null && mSprite != d) {
            mSprite.stop();
        }
        super.setIndeterminateDrawable(d);
        mSprite = d;
        if (d.getColor() != mColor) {
            d.setColor(mColor);
        }
        // Before the first layout the width is 0, so bounds and start are skipped here, and
        // onSizeChanged starts the sprite later.
        if (getVisibility() == VISIBLE && getWidth() > 0) {
            d.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            d.start();
        }
    }

    public void setColor(int color) {
        mColor = color;
        if (mSprite != null) {
            mSprite.setColor(color);
        }
        invalidate();
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Only screen-off is handled here; restarting is left to the visibility and size
        // callbacks.
        if (screenState == SCREEN_STATE_OFF && mSprite != null) {
            mSprite.stop();
        }
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mSprite == null) {
            return;
        }
        if (visibility == VISIBLE && isShown()) {
            mSprite.start();
        } else {
            mSprite.stop();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mSprite != null && getVisibility() == VISIBLE) {
            mSprite.start();
        }
    }
}
