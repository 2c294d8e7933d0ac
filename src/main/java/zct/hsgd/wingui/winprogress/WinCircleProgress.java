/*
 * Draws a circular progress view: a full background ring, a clockwise arc starting at twelve
 * o'clock that covers mCurProgress percent of the circle, and the percentage text centered inside.
 * Geometry is recomputed from the current size on each draw, and the arc and text appear only when
 * progress is above zero.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class WinCircleProgress extends WinBaseProgress {

    private Paint mTextPaint;
    private Paint mProBackgroundPaint; //底色
    private Paint mProgressbarPaint;  //进度条
    private float mCenterX;
    private float mCenterY;
    private RectF mOval;
    private float mStrokeWidth = 5;
    private float mRadius = 20;
    private float mTxtWidth;
    private float mTxtHeight;

    public WinCircleProgress(Context context) {
        this(context, null);
    }

    public WinCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every instance reads XML attributes before the
     * paints are created.
     */
    public WinCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttrs(attrs);
        init();
    }

    @Override
    public void initData() {

    }

    private void init() {
        /*初始化进度条底色*/
        mProBackgroundPaint = new Paint();
        mProBackgroundPaint.setStyle(Paint.Style.STROKE);
        mProBackgroundPaint.setAntiAlias(true);
        mProBackgroundPaint.setStrokeWidth(mStrokeWidth);
        /*初始化文字paint*/
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        /* 初始化进度条*/
        mProgressbarPaint = new Paint();
        mProgressbarPaint.setStrokeWidth(mStrokeWidth);
        mProgressbarPaint.setStyle(Paint.Style.STROKE);
        mProgressbarPaint.setAntiAlias(true);

        mOval = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCenterX = (float) (getWidth() / 2);
        mCenterY = (float) (getHeight() / 2);
        // The ring is inset by the stroke width from the shorter half-side, e.g. a 200 by 120 view
        // gives center (100, 60) and radius 55.
        mRadius = Math.min(mCenterX, mCenterY) - mStrokeWidth;

        /*底色圆环*/
        mProBackgroundPaint.setColor(mBackgroundColor);
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mProBackgroundPaint);

        /*进度条值*/
        if (mCurProgress > 0) {
            mOval.set(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);
            mProgressbarPaint.setColor(mProgressBarColor);
            // Starting at -90 degrees puts the beginning at the top; 25 percent sweeps 90 degrees.
            canvas.drawArc(mOval, -90, mCurProgress / 100f * 360f, false, mProgressbarPaint);

            /*进度条里面显示值*/
            String text = mCurProgress + "%";
            mTxtWidth = mTextPaint.measureText(text, 0, text.length());
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);
            mTextPaint.setColor(mTextColor);
            mTextPaint.setTextSize(mTextSize);
            // The text is shifted left by half its measured width and its baseline down by half
            // the font height, which centers it on the middle of the ring.
            canvas.drawText(text, mCenterX - mTxtWidth / 2, mCenterY + mTxtHeight / 2, mTextPaint);
        }
    }
}
