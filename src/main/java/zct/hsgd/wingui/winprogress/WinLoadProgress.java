/*
 * Draws a circular loading indicator: the current value with a "%" or "S" unit in the middle, an
 * outer ring of mCopy dots lit in proportion to progress, a two-segment background ring, a
 * progress arc that fills counter-clockwise from the top, and a thumb at the arc's end. All
 * geometry is recomputed in onDraw from the view size and padding, so each setter only stores a
 * value and calls invalidate. The progress value, colours and text size come from fields inherited
 * from WinBaseProgress.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import zct.hsgd.wingui.R;

class WinLoadProgress extends WinBaseProgress {


    /**
     * MODEL_PROGRESS labels the value with "%"; any other mode, including the default MODEL_TIME,
     * labels it "S".
     */
    public static final int MODEL_PROGRESS = 1;
    public static final int MODEL_TIME = 2;

    private Paint mPaint;
    private PointF mCenterPointF;

    private float mMaxCircleRadius;

    private float mDotRadius = 5;

    private Paint mPaintBg;
    private RectF mProgressRectF;
    private float mProgressRadius;
    private Paint mPaintProgress;
    private Paint mPaintText;
    private int mCopy = 10;
    /**
     * Space in pixels between the dot ring and the progress ring.
     */
    private float mMarginDotWihtProgress = 30;

    //开始扫过的角度  直径扫过的角度
    private float mStartAngle = -90, mOffset = 5f, mSweepAngle = 330f, mProgressGaps = 7f;
    private int mShowModel = MODEL_TIME;
    private float mProgressWidth = 10;


    public WinLoadProgress(Context context) {
        this(context, null);
    }

    public WinLoadProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinLoadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }


    private void init() {

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.C5));
        mPaint.setStyle(Paint.Style.FILL);

        mCenterPointF = new PointF();

        mPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBg.setColor(getResources().getColor(R.color.C13));
        mPaintBg.setStyle(Paint.Style.STROKE);
        mPaintBg.setStrokeWidth(mProgressWidth);
        mPaintBg.setStrokeJoin(Paint.Join.ROUND);
        mPaintBg.setStrokeCap(Paint.Cap.ROUND);


        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgress.setColor(mProgressBarColor);
        mPaintProgress.setStrokeWidth(mProgressWidth);
        mPaintProgress.setStrokeJoin(Paint.Join.ROUND);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);


        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setTextAlign(Paint.Align.CENTER);

        mProgressRectF = new RectF();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre of the padded content area: width 200 with left padding 20 and right padding 0
        // gives x = 100 + 10 = 110.
        mCenterPointF.x = (float) getWidth() / 2 + (getPaddingLeft() - getPaddingRight()) / 2f;
        mCenterPointF.y = (float) getHeight() / 2 + (getPaddingTop() - getPaddingBottom()) / 2f;

        float minSize = Math.min(getHeight() - getPaddingBottom() - getPaddingTop(), getWidth() - getPaddingLeft() - getPaddingRight());

        // With a 300 px content square and the default 5 px dot radius this is (300 - 2.5) / 2 =
        // 148.75.
        mMaxCircleRadius = (minSize - mDotRadius / 2) / 2;//最大外接圆半径

        // The progress ring sits inside the dots: 148.75 - 5 - 30 = 113.75 with the defaults.
        mProgressRadius = mMaxCircleRadius - mDotRadius - mMarginDotWihtProgress;


        // Top works out to centre y minus mProgressRadius, so the rect is a square of that radius
        // around the centre.
        mProgressRectF.top = mCenterPointF.y - mMaxCircleRadius + mMarginDotWihtProgress + mDotRadius;
        mProgressRectF.bottom = mCenterPointF.y + mProgressRadius;
        mProgressRectF.left = mCenterPointF.x - mProgressRadius;
        mProgressRectF.right = mCenterPointF.x + mProgressRadius;

        mPaintText.setColor(mTextColor);
        // Reset on every draw because the unit text below shrinks this same paint to half size.
        mPaintText.setTextSize(mTextSize);

        String unit = (mShowModel == MODEL_PROGRESS) ? "%" : "S";

        int unitWidth = (int) mPaintText.measureText(unit, 0, unit.length());

        String value = Integer.toString(mCurProgress);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // and centres the digits vertically.
        float textHeight = mPaintText.getFontMetrics().ascent + mPaintText.getFontMetrics().descent;

        int valueWidth = (int) mPaintText.measureText(value, 0, value.length());

        canvas.drawText(value, mCenterPointF.x, mCenterPointF.y - textHeight / 2, mPaintText);

        mPaintText.setTextSize(mTextSize / 2f);
        // The unit sits just right of the value; its width was measured at full size before the
        // shrink.
        canvas.drawText(unit, mCenterPointF.x + (unitWidth + valueWidth) / 2f, mCenterPointF.y - textHeight / 2, mPaintText);

        //画每个点  然后反转点
        for (int i = 0; i < mCopy; i++) {

            // With 10 dots and progress 35, integer maths gives 10 * 35 / 100 + 1 = 4, so dots 0
            // to 3 use C16 and the rest C13; progress 0 lights none. Each step rotates 360 -
            // 360/mCopy degrees, 36 degrees counter-clockwise for 10 dots, and after mCopy steps
            // the total is whole turns, so the arcs below start unrotated.
            if (i >= (mCopy * mCurProgress / 100 + 1) || mCurProgress == 0) {
                mPaint.setColor(getResources().getColor(R.color.C13));
                canvas.drawCircle(mCenterPointF.x, mCenterPointF.y - mMaxCircleRadius + mDotRadius, mDotRadius, mPaint);
                canvas.rotate(360 - (360 / (float) mCopy), mCenterPointF.x, mCenterPointF.y);//以圆点为中心旋转
            } else {
                mPaint.setColor(getResources().getColor(R.color.C16));
                canvas.drawCircle(mCenterPointF.x, mCenterPointF.y - mMaxCircleRadius + mDotRadius, mDotRadius, mPaint);
                canvas.rotate(360 - (360 / (float) mCopy), mCenterPointF.x, mCenterPointF.y);//以圆点为中心旋转

            }
        }


        // With the defaults: a 330 degree arc from -95 to 235, a 7 degree gap, a 16 degree arc
        // from 242 to 258, and another 7 degree gap back to -95.
        canvas.drawArc(mProgressRectF, mStartAngle - mOffset, mSweepAngle, false, mPaintBg);
        canvas.drawArc(mProgressRectF, mStartAngle - mOffset + mSweepAngle + mProgressGaps, 360 - mSweepAngle - 2 * (mProgressGaps), false, mPaintBg);

        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setColor(mProgressBarColor);
        // Progress in degrees, drawn counter-clockwise from mStartAngle at the top: progress 50
        // gives 180.
        float sweepAngle = mCurProgress / 100f * 360;

        float arcSize = 360 - mSweepAngle - 2 * (mProgressGaps);

        // Each branch fills only the segments the sweep has reached. With defaults: up to 5 covers
        // the mOffset tail of the long segment; 5 to 12 lies in a gap; 12 to 28 adds part of the
        // short segment ending at 258; 28 to 35 is the second gap; beyond that the long segment
        // fills back from 235, e.g. sweep 180 draws 145 degrees from -270.
        if (0f <= sweepAngle && sweepAngle <= mOffset) {
            canvas.drawArc(mProgressRectF, mStartAngle - sweepAngle, sweepAngle, false, mPaintProgress);
        } else if (mOffset < sweepAngle && sweepAngle < mOffset + mProgressGaps) {

            canvas.drawArc(mProgressRectF, mStartAngle - mOffset, mOffset, false, mPaintProgress);
        } else if (mOffset + mProgressGaps <= sweepAngle && sweepAngle <= mOffset + mProgressGaps + arcSize) {
            canvas.drawArc(mProgressRectF, mStartAngle - mOffset, mOffset, false, mPaintProgress);
            canvas.drawArc(mProgressRectF, mStartAngle - sweepAngle, sweepAngle - mProgressGaps - mOffset, false, mPaintProgress);
        } else if (360 - mSweepAngle - mProgressGaps + mOffset < sweepAngle && sweepAngle < 360 - mSweepAngle + mOffset) {
            canvas.drawArc(mProgressRectF, mStartAngle - mOffset, mOffset, false, mPaintProgress);
            canvas.drawArc(mProgressRectF, mStartAngle - mOffset - mProgressGaps - arcSize, arcSize, false, mPaintProgress);
        } else {
            canvas.drawArc(mProgressRectF, mStartAngle - mOffset, mOffset, false, mPaintProgress);
            canvas.drawArc(mProgressRectF, mStartAngle - mOffset - mProgressGaps - arcSize, arcSize, false, mPaintProgress);
            canvas.drawArc(mProgressRectF, mStartAngle - sweepAngle, sweepAngle - 2 * mProgressGaps - mOffset - arcSize, false, mPaintProgress);
        }


        //画拖动的点
        if (sweepAngle != 0f && sweepAngle != 360f) {
            // Rotating by 360 - sweepAngle moves the top point back by the sweep onto the arc's
            // end; no thumb is drawn at progress 0 or 100.
            canvas.rotate(360 - sweepAngle, mCenterPointF.x, mCenterPointF.y);
            mPaintProgress.setColor(Color.parseColor("#55d7d7d7"));
            mPaintProgress.setStyle(Paint.Style.FILL);
            canvas.drawCircle(mCenterPointF.x, mCenterPointF.y - mProgressRadius, 20, mPaintProgress);
            mPaintProgress.setColor(getResources().getColor(R.color.C14));
            canvas.drawCircle(mCenterPointF.x, mCenterPointF.y - mProgressRadius, 10, mPaintProgress);
        }

    }

    @Override
    public void initData() {
    }

    public void setShowModel(int showModel) {
        mShowModel = showModel;
        invalidate();
    }

    /**
     * Sets the dot count and so the angle between dots; zero draws no dots.
     */
    public void setCopy(int copy) {
        mCopy = copy;
        invalidate();
    }

    public void setMarginDotWithProgress(float marginDotWihtProgress) {
        mMarginDotWihtProgress = marginDotWihtProgress;
        invalidate();
    }

    public void setDotRadius(float dotRadius) {
        mDotRadius = dotRadius;
        invalidate();
    }

    public void setOffset(float offset) {
        mOffset = offset;
        invalidate();
    }

    public void setProgressGaps(float progressGaps) {
        mProgressGaps = progressGaps;
        invalidate();
    }

    public void setSweepAngle(float sweepAngle) {
        mSweepAngle = sweepAngle;
        invalidate();
    }

    /**
     * Applies the width straight to the background and progress paints.
     */
    public void setProgressWidth(float progressWidth) {
        mPaintProgress.setStrokeWidth(progressWidth);
        mPaintBg.setStrokeWidth(progressWidth);
        invalidate();
    }
}
