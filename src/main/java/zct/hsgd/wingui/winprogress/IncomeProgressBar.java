/*
 * Draws an open arc gauge with two stacked segments: the inherited primary progress, and a
 * secondary progress that continues from the end of the primary in its own paint. measureProgress
 * fits the two values under the maximum and stores them in mProgressForDraw and
 * mSecondProgressForDraw. draw() paints the secondary arc after the superclass has drawn. Both
 * arcs sweep mTotalAngle degrees at full progress, inside a square as wide as the content area.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import zct.hsgd.winbase.utils.UtilsScreen;

public class IncomeProgressBar extends CustomProgressBar {

    private int mTotalAngle;
    private Paint mForwardSecondPaint;
    private int mSecondProgress;
    private int mSecondProgressForDraw;

    public IncomeProgressBar(Context context) {
        super(context);
    }

    public IncomeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IncomeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Height is two thirds of the width, e.g. 300 px wide gives 200 px tall; the layout params
        // are overwritten to match.
        int height = getMeasuredWidth() * 2 / 3;
        layoutParams.height = height;
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void init() {
        // Set before super.init() because createBackPaint reads mBackProgressWidth, and the
        // forward paint width derives from the back paint.
        mTotalAngle = 210;
        mBackProgressWidth = 4;
        super.init();
        // Created last since its stroke width is copied from mForwardPaint.
        mForwardSecondPaint = createSecondPaint();
    }

    public int getSecondProgress() {
        return mSecondProgress;
    }

    public void setSecondProgressByPercent(double progress) {

        // Values at or above 100 percent map to the full maximum, and values strictly between 0
        // and 1 are raised to 1 so a tiny share still shows, e.g. 0.3 with max 1000 gives 10.
        if (progress >= 100) {

            progress = 100;

        } else if (progress > 0f && progress < 1f) {

            progress = 1;
        }
        int prog = (progress >= 100) ? getMaxProgress() : (int) (getMaxProgress() * progress / 100);

        mSecondProgress = prog;

        invalidate();
    }

    public void setSecondProgress(int secondProgress) {
        // Does not call invalidate(), unlike the percent setter.
        mSecondProgress = secondProgress;
    }

    private Paint createSecondPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FD7D4D"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mForwardPaint.getStrokeWidth());
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    @Override
    protected Paint createBackPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(mBackgroundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(UtilsScreen.dp2px(getContext(), mBackProgressWidth));
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    @Override
    protected Paint createForwardPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(mProgressBarColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mBackPaint.getStrokeWidth() * 2);  // 正方向的进度要比背景较粗
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Painted after super.draw so the secondary arc lies on top.
        drawSecondProgress(canvas, mSecondProgressForDraw, mForwardSecondPaint);
    }

    /**
     * Keeps the primary and cuts the secondary to the room left: max 100, progress 70 and second
     * 50 give 70 and 30, while progress 120 gives 100 and 0.
     */
    @Override
    protected void measureProgress() {
        // 如果两个进度总和超过最大进度值
        if (getProgress() + getSecondProgress() > getMaxProgress()) {
            // 已经充值进度超过最大进度值
            if (getProgress() >= getMaxProgress()) {
                mProgressForDraw = getMaxProgress();
                mSecondProgressForDraw = 0;
            } else {
                mProgressForDraw = getProgress();
                mSecondProgressForDraw = getMaxProgress() - getProgress();
            }
        } else {
            mProgressForDraw = getProgress();
            mSecondProgressForDraw = getSecondProgress();
        }
    }

    /**
     * When the sum overflows, scales both by their share of the total: max 100, progress 70 and
     * second 50 give 58 and 41 after integer division.
     */
    private void measureProgressByEachPercent() {
        // 如果两个进度总和超过最大进度值
        if (getProgress() + getSecondProgress() > getMaxProgress()) {
            // 按照各自占比的方式绘制新的分配进度
            mProgressForDraw = getMaxProgress() * getProgress() / (getProgress() + getSecondProgress());
            mSecondProgressForDraw = getMaxProgress() * getSecondProgress() / (getProgress() + getSecondProgress());
        } else {
            mProgressForDraw = getProgress();
            mSecondProgressForDraw = getSecondProgress();
        }
    }

    protected void drawSecondProgress(Canvas canvas, int progress, Paint paint) {

        // With mTotalAngle 210 this is 75, so start - 270 is -195: the arc begins 15 degrees below
        // the left horizontal and ends 15 degrees below the right.
        int start = 90 - Math.abs((mTotalAngle - 180) / 2);

        RectF rectF = new RectF(
                mForwardSecondPaint.getStrokeWidth() / 2 + getPaddingLeft(),
                mForwardSecondPaint.getStrokeWidth() / 2 + getPaddingTop(),
                getWidth() - getPaddingRight() - mForwardSecondPaint.getStrokeWidth() / 2,
                getWidth() - getPaddingLeft() - getPaddingRight() + getPaddingTop() - mForwardSecondPaint.getStrokeWidth() / 2);
        // Starts where the primary ends; with max 100 and primary 40 the offset is 210 * 40 / 100
        // = 84 degrees, computed with integer math.
        canvas.drawArc(rectF, start - 270 + mTotalAngle * getProgressForDraw() / getMaxProgress()
                , progress * mTotalAngle / getMaxProgress(), false, paint);
    }


    @Override
    protected void drawProgress(Canvas canvas, int progress, Paint paint) {

        int start = 90 - Math.abs((mTotalAngle - 180) / 2);

        RectF rectF = new RectF(
                mForwardPaint.getStrokeWidth() / 2 + getPaddingLeft(),
                mForwardPaint.getStrokeWidth() / 2 + getPaddingTop(),
                getWidth() - getPaddingRight() - mForwardPaint.getStrokeWidth() / 2,
                getWidth() - getPaddingLeft() - getPaddingRight() + getPaddingTop() - mForwardPaint.getStrokeWidth() / 2);
        canvas.drawArc(rectF, start - 270, progress * mTotalAngle / getMaxProgress(), false, paint);
    }
}
