/*
 * Holds a base colour and one reusable anti-aliased fill paint. Before each shape is drawn, it
 * sets the paint to that colour, with the alpha scaled by the sprite's animated alpha.
 */
package zct.hsgd.wingui.winloadingprogress.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Sprite that fills one shape with its colour, faded by the sprite's alpha.
 */
public abstract class ShapeSprite extends Sprite {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBaseColor = Color.WHITE;

    public ShapeSprite() {
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public int getColor() {
        return mBaseColor;
    }

    @Override
    public void setColor(int color) {
        mBaseColor = color;
    }

    @Override
    protected final void drawSelf(Canvas canvas) {
        int baseAlpha = Color.alpha(mBaseColor);
        mPaint.setColor(mBaseColor);
        // Multiplying keeps a translucent base colour translucent: base alpha 128 at sprite alpha
        // 153 gives 128 * 153 / 255 = 76 after integer division.
        mPaint.setAlpha(baseAlpha * getAlpha() / 255);
        drawShape(canvas, mPaint);
    }

    public abstract void drawShape(Canvas canvas, Paint paint);
}
