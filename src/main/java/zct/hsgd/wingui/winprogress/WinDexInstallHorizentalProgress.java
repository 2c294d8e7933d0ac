/*
 * Draws a horizontal install-progress bar: a rounded background track, a filled part up to the
 * current percentage, a dot at the head and at the end, and a bitmap marker that follows the head.
 * The constructors create the paints, load the bitmap and fix the vertical geometry. onMeasure
 * fixes the horizontal span from the measured width. onDraw reads the colours and mCurProgress
 * inherited from WinBaseProgress on every pass, so it depends on onMeasure having run first.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import zct.hsgd.wingui.R;

class WinDexInstallHorizentalProgress extends WinBaseProgress {

    public static final String TAG = "WinDexInstallHorizentalProgress";
    /**
     * Used as the stroke width of both track paints. With round caps, each line extends half of
     * this (15.5 px) past its end points.
     */
    public static final int DEFAULT_PROGRESS_HEIGHT = 31;
    /**
     * 横向进度条高度
     */
    private int mProgressHeight = DEFAULT_PROGRESS_HEIGHT;
    /**
     * 画笔
     */
    private Paint mBgPaint, mProgressPaint, mBigCirclePaint, mTextPaint, mBmpPaint, mSmallCirclePaint;

    /**
     * 区域尺寸
     */
    private int mHeightSize, mWidthSize;
    /**
     * 进度条边距
     */
    private int mProgressMarginLeft = 100, mProgressMarginRight = 100;
    /**
     * mStartx and mStarty fix the left end and the centre line of the track. mEndx and
     * mProcessWidth are set in onMeasure, and mProgressx is recomputed on every draw.
     */
    private int mStartx, mStarty, mProgressx, mProcessWidth, mEndx;
    private Bitmap mBmp;
    private int mBmpHeight, mBmpY, mBmpWidth;
    private int mSmallCircleColor;

    @Override
    public void initData() {

    }

    public WinDexInstallHorizentalProgress(Context context) {
        super(context);
        initLinePaint(context);
    }

    public WinDexInstallHorizentalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLinePaint(context);
    }

    public WinDexInstallHorizentalProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLinePaint(context);
    }

    /**
     * 画笔
     *
     * @param context
     */
    private void initLinePaint(Context context) {
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setStrokeJoin(Paint.Join.ROUND);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        mBgPaint.setStrokeWidth(mProgressHeight);

        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setStrokeJoin(Paint.Join.ROUND);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(mProgressHeight);

        mBigCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBigCirclePaint.setStyle(Paint.Style.FILL);
        mBigCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mBigCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mBigCirclePaint.setStrokeWidth(0);

        mSmallCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSmallCirclePaint.setStyle(Paint.Style.FILL);
        mSmallCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mSmallCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mSmallCirclePaint.setStrokeWidth(0);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);

        mBmpPaint = new Paint();
        mBmpPaint.setColor(Color.WHITE);

        mBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.gui_img_dexinstall_process);
        // Decoding the bitmap once here avoids reloading the resource on each draw.
        mBmpHeight = mBmp.getHeight();
        mBmpWidth = mBmp.getWidth();
        mStarty = 80;
        mStartx = mProgressMarginLeft;
        // Places the marker's bottom edge 23 px above the track centre. For example, a 40 px tall
        // bitmap is drawn at y = 80 - 40 - 23 = 17.
        mBmpY = mStarty - mBmpHeight - 23;
        // Subtracting 5 makes the marker sit 5 px to the right of the head when onDraw offsets it
        // by this width.
        mBmpWidth = mBmpWidth - 5;

        mSmallCircleColor = context.getResources().getColor(R.color.C16);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        mWidthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        // Keeps 100 px margins on both sides. For example, a measured width of 1080 gives mEndx
        // 980 and mProcessWidth 880.
        mEndx = mWidthSize - mProgressMarginRight;
        mProcessWidth = mEndx - mStartx;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mBgPaint.setColor(mBackgroundColor);
        mProgressPaint.setColor(mProgressBarColor);
        mBigCirclePaint.setColor(mBackgroundColor);
        mSmallCirclePaint.setColor(mSmallCircleColor);

        // The background track is drawn first so that the progress line and circles paint over it.
        canvas.drawLine(mStartx, mStarty, mEndx, mStarty, mBgPaint);
        // Multiplies before dividing so that integer division does not drop the fraction. With
        // mProcessWidth 880 and progress 50, the result is 100 + 44000/100 = 540.
        mProgressx = mStartx + mProcessWidth * mCurProgress / 100;
        canvas.drawLine(mStartx, mStarty, mProgressx, mStarty, mProgressPaint);
        // The head circle uses the background colour with radius 5, giving a lighter dot inside
        // the filled line. A radius-2 dot in colour C16 marks the fixed end.
        canvas.drawCircle(mProgressx, mStarty, 5, mBigCirclePaint);
        canvas.drawCircle(mEndx, mStarty, 2, mSmallCirclePaint);

        // Drawn last so that the marker stays on top of the bar and moves horizontally with
        // mProgressx.
        canvas.drawBitmap(mBmp, mProgressx - mBmpWidth, mBmpY, mBmpPaint);
    }
}
