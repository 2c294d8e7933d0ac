/*
 * Draws a button by hand from the state held in WinBaseButton: a filled rounded rectangle, an
 * optional rounded border and centred text. Paints are created once in init and recoloured on each
 * draw, except that during a press onDraw keeps the touch colour set by onTouchEvent. onTouchEvent
 * swaps the background between touch and normal colours and fires the click on release, and
 * onMeasure reports the size the WinButton wrapper stored.
 */
package zct.hsgd.wingui.winbutton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

@SuppressLint("AppCompatCustomView")
public class WinNormalButton extends WinBaseButton {
    public static final String TAG = "WinNormalButton";
    private Paint mTextPaint;
    private Paint mBackgroundPaint;
    private Paint mStrokePaint;
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; it stops onDraw from overwriting
     * the touch colour.
     */
    private boolean mIsTouchDown = false;
    public WinNormalButton(Context context) {
        super(context);
        init();
    }

    public WinNormalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WinNormalButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mTextColor);
        mBounds = new Rect();

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(mButtonBg);
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int wMes, int hMes) {
        super.onMeasure(wMes, hMes);
        // Replaces Button's own measurement with mWidth/mHeight, which stay 0 unless
        // setWidth/setHeight ran first.
        setMeasuredDimension(mWidth, mHeight);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mIsTouchDown) {
            mBackgroundPaint.setColor(mButtonBg);
        }
        // 画背景
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, mCorners, mCorners, mBackgroundPaint);
        // 画边框
        if (mStrokeWidth != 0f) {
            // Colour and width are set on every draw, so setter changes show without rebuilding
            // the paint.
            mStrokePaint.setColor(mStrokeColor);
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            canvas.drawRoundRect(rectF, mCorners, mCorners, mStrokePaint);
        }
        // Text size and colour are reapplied here, so values from setAttrs reach the paint.
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        // The baseline sits half the text height below the centre. Example: a view 100 high with
        // bounds height 30 gives a baseline at y 65, so the glyphs span about 35 to 65; x is the
        // centre because the paint aligns text CENTER.
        mTextPaint.getTextBounds(mStrText, 0, mStrText.length(), mBounds);
        // 画文字
        canvas.drawText(mStrText, getWidth() / 2f, getHeight() / 2f + mBounds.height() / 2f, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsCanClickable) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mIsTouchDown = true;
                    mBackgroundPaint.setColor(mTouchBackground);
                    invalidate();
                    break;
                // ACTION_UP clicks this button, or the wrapper holding it when this button has no
                // click listener; ACTION_CANCEL restores the normal colour like ACTION_UP.
                case MotionEvent.ACTION_UP:
                    if (!performClick() && getParent() instanceof WinButton) {
                        ((WinButton) getParent()).performClick();
                    }
                // Reached from ACTION_UP by fall-through, since that case has no break.
                case MotionEvent.ACTION_CANCEL:
                    mIsTouchDown = false;
                    mBackgroundPaint.setColor(mButtonBg);
                    invalidate();
                    break;
            }
        }
        // Returns true even when not clickable, so this view consumes every touch and the gesture
        // does not reach the wrapper's own onTouchEvent.
        return true;
    }
}
