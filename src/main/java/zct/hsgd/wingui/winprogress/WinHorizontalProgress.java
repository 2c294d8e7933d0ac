/*
 * Draws a horizontal progress bar as two thick round-capped lines, a background track and a filled
 * part scaled by mCurProgress, with the percentage text ending at the view's right edge. Paints
 * are built once in initLinePaint; onDraw reapplies colors, stroke width and text size from the
 * base-class fields on each draw and fits the bar into the width left after measuring the text.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import zct.hsgd.winbase.winlog.WinLog;

class WinHorizontalProgress extends WinBaseProgress {
    public static final String TAG="WinHorizontalProgress";
    private PointF mPointF;
    //背景进度条
    private Paint mBgPaint;
    //当前进度
    private Paint mProgressPaint;
    //绘制文字
    private Paint mTextPaint;

    //进度条的高度
    private int mProgressHeight = 30;

    private float mTextWidth;
    /**
     * Both are set in onDraw; mTextHeight is ascent plus descent, negative for typical fonts
     * because ascent lies above the baseline.
     */
    private float mTextHeight;
    //空格
    private int mGraps = 40;
    //进度条左端的小边距
    private int mProgressMarginLeft = 40;


    public static final int DEFAULT_PROGRESS_HEIGHT = 30;

    public WinHorizontalProgress(Context context) {
        super(context);
        initLinePaint();
    }

    public WinHorizontalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLinePaint();
    }

    public WinHorizontalProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLinePaint();
    }

    @Override
    public void initData() {

    }

    private void initLinePaint() {
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setStrokeJoin(Paint.Join.ROUND);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);

        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setStrokeJoin(Paint.Join.ROUND);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);

        // Placeholder start point; onDraw overwrites both coordinates before use.
        mPointF = new PointF(mProgressMarginLeft, mProgressHeight / 2.0f);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mBgPaint.setColor(mBackgroundColor);
        // With round caps each line reaches half this width, 15 px, past both endpoints.
        mBgPaint.setStrokeWidth(mProgressHeight);

        mProgressPaint.setColor(mProgressBarColor);
        mProgressPaint.setStrokeWidth(mProgressHeight);

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);

        // The start point is recomputed from its base values on every draw, so padding is applied once.
        mPointF.x = mProgressMarginLeft + getPaddingLeft();
        mPointF.y = mProgressHeight / 2.0f + getPaddingTop();

        // The track ends mGraps left of the text, so wider text shortens it. Example: width 500,
        // text 60 px, margin 40, no padding: the track ends at 400 and 50% fills to 40 + 360 * 50
        // / 100 = 220.
        mTextWidth = mTextPaint.measureText(mCurProgress + "%");

        // Half of this shifts the baseline so the text centers on the bar; with ascent -30 and
        // descent 8 the baseline sits 11 px below the center line.
        mTextHeight = mTextPaint.getFontMetrics().ascent + mTextPaint.getFontMetrics().descent;
        WinLog.t(TAG,"width--:"+mTextWidth+"height--:"+mTextHeight);

        //绘制背景线
        canvas.drawLine(mPointF.x, mPointF.y, getWidth() - mTextWidth - mGraps, mPointF.y, mBgPaint);
        //绘制当前进度
        canvas.drawLine(mPointF.x, mPointF.y, mPointF.x + (getWidth() - mTextWidth - mGraps - mPointF.x) * mCurProgress / 100, mPointF.y, mProgressPaint);
        //绘制文字
        canvas.drawText(mCurProgress + "%", getWidth() - mTextWidth, mPointF.y - mTextHeight / 2, mTextPaint);
    }

}
