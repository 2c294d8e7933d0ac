package zct.hsgd.wingui.wintextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view; layouts and code refer to it wherever a plain label is shown.
 */
public class WinTextView extends AppCompatTextView implements IWinTextView {

    public WinTextView(Context context) {
        super(context);
    }

    public WinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Background fill and border drawn behind the text; a colour of 0 (transparent) draws nothing.
     */
    private int mSolidColor;
    private int mStrokeColor;
    private boolean mShowState;
    private int mStateDrawableMode = Gravity.CENTER;
    private final Paint mShapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mShapeRect = new RectF();
    private final Rect mStateBounds = new Rect();
    private final Rect mStateContainer = new Rect();

    public void setSolid(int color) {
        mSolidColor = color;
        invalidate();
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
    }

    /**
     * true draws the state mark (an unfilled ring in the border colour) where
     * setStateDrawableMode places it.
     */
    public void setShowState(boolean showState) {
        mShowState = showState;
        invalidate();
    }

    /**
     * Placement of the state mark as Gravity flags, e.g. Gravity.CENTER.
     */
    public void setStateDrawableMode(int gravity) {
        mStateDrawableMode = gravity;
        invalidate();
    }

    private float strokeWidth() {
        return Math.max(1f, getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSolidColor != 0 || mStrokeColor != 0) {
            float stroke = strokeWidth();
            mShapeRect.set(stroke / 2f, stroke / 2f, getWidth() - stroke / 2f, getHeight() - stroke / 2f);
            float corner = Math.min(4 * getResources().getDisplayMetrics().density, getHeight() / 2f);
            if (mSolidColor != 0) {
                mShapePaint.setStyle(Paint.Style.FILL);
                mShapePaint.setColor(mSolidColor);
                canvas.drawRoundRect(mShapeRect, corner, corner, mShapePaint);
            }
            if (mStrokeColor != 0) {
                mShapePaint.setStyle(Paint.Style.STROKE);
                mShapePaint.setStrokeWidth(stroke);
                mShapePaint.setColor(mStrokeColor);
                canvas.drawRoundRect(mShapeRect, corner, corner, mShapePaint);
            }
        }
        super.onDraw(canvas);
        if (mShowState) {
            int size = (int) (Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingTop() - getPaddingBottom()) * 0.6f);
            if (size > 0) {
                mStateContainer.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                        getHeight() - getPaddingBottom());
                Gravity.apply(mStateDrawableMode, size, size, mStateContainer, mStateBounds);
                float stroke = strokeWidth();
                mShapePaint.setStyle(Paint.Style.STROKE);
                mShapePaint.setStrokeWidth(stroke);
                mShapePaint.setColor(mStrokeColor != 0 ? mStrokeColor : getCurrentTextColor());
                canvas.drawCircle(mStateBounds.exactCenterX(), mStateBounds.exactCenterY(),
                        size / 2f - stroke, mShapePaint);
            }
        }
    }

    private boolean mAutoAdjust;
    private Adjuster mAdjuster;

    /**
     * With auto adjust on, the adjuster is run on the text whenever the text or the size changes.
     */
    public void setAutoAdjust(boolean autoAdjust) {
        mAutoAdjust = autoAdjust;
        adjust();
    }

    public void setAdjuster(Adjuster adjuster) {
        mAdjuster = adjuster;
        adjust();
    }

    private void adjust() {
        if (mAutoAdjust && mAdjuster != null) {
            mAdjuster.adjust(this);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjust();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            adjust();
        }
    }

    /**
     * Changes how a WinTextView shows its text, e.g. its size, so that the text fits.
     */
    public interface Adjuster {
        void adjust(WinTextView textView);
    }

    /**
     * Shrinks the text size, never above the size given, until the text fits on one line of the
     * view's width (down to a quarter of that size).
     */
    public static class DownSizeAdjuster implements Adjuster {

        private final float mMaxTextSize;

        /**
         * maxTextSize in pixels, as TextView.getTextSize returns it.
         */
        public DownSizeAdjuster(float maxTextSize) {
            mMaxTextSize = maxTextSize;
        }

        @Override
        public void adjust(WinTextView textView) {
            int available = textView.getWidth() - textView.getCompoundPaddingLeft()
                    - textView.getCompoundPaddingRight();
            CharSequence text = textView.getText();
            if (available <= 0 || TextUtils.isEmpty(text)) {
                return;
            }
            float size = mMaxTextSize;
            float minSize = mMaxTextSize / 4f;
            android.text.TextPaint paint = new android.text.TextPaint(textView.getPaint());
            paint.setTextSize(size);
            while (size > minSize && paint.measureText(text, 0, text.length()) > available) {
                size -= 1f;
                paint.setTextSize(size);
            }
            if (textView.getTextSize() != size) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }
}
