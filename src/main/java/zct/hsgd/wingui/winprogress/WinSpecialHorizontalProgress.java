/*
 * Draws a horizontal progress bar on white: a track line spanning the width, and over it a fill
 * coloured by a gradient from mProgressStartColor to mProgressEndColor. Each onDraw re-reads
 * colours, text size and progress from base-class fields and uses the view height as the bar
 * thickness. When progress is strictly between 0 and 100 and isCircularBead() is false, the fill
 * ends in a pointed head instead of a round cap.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsScreen;

class WinSpecialHorizontalProgress extends WinBaseProgress {
    public static final String TAG = "WinSpecialHorizontalProgress";
    public static final int DEFAULT_PROGRESS_HEIGHT = 10;
    private Paint mBgPaint;// 底部线的画笔
    private Paint mProgressPaint;// 覆盖在底部线上面的进度值绘制
    private Paint mTextPaint;// 文字
    private int mProgressHeight = DEFAULT_PROGRESS_HEIGHT;//进度条的高度
    private float mProgressbarWidth = 0;

    /**
     * Holds a 5 dp horizontal inset that is kept at both ends of the track.
     */
    private int mProgressMarginLeft;// 默认的
    private PointF mPointF;// 中心的点

    public WinSpecialHorizontalProgress(Context context) {
        super(context);
        initLinePaint();
    }

    public WinSpecialHorizontalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLinePaint();
    }

    public WinSpecialHorizontalProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLinePaint();
    }

    private void initLinePaint() {
        mProgressMarginLeft = UtilsScreen.dp2px(WinBase.getApplicationContext(), 5f);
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

        mPointF = new PointF(mProgressMarginLeft, mProgressHeight / 2f);
    }


    @Override
    public void initData() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout the height is 0, so the default thickness of 10 px is kept.
        if (getHeight() != 0) {
            mProgressHeight = getHeight();
            mPointF.y = mProgressHeight / 2f;
        }
        mBgPaint.setColor(mBackgroundColor);
        mBgPaint.setStrokeWidth(mProgressHeight);
        mProgressPaint.setColor(mProgressBarColor);
        mProgressPaint.setStrokeWidth(mProgressHeight);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mPointF.x = mProgressMarginLeft + getPaddingLeft();
        mPointF.y = mPointF.y + getPaddingTop();
        // Gives the right end of the fill: the start x plus the progress share of the width minus
        // both insets. For a 400 px view with 10 px insets, no padding and progress 50, this is 10
        // + 380 * 50 / 100 = 200.
        mProgressbarWidth = mPointF.x + ((getWidth() - (mProgressMarginLeft * 2)) * mCurProgress / 100);

        canvas.drawColor(Color.WHITE);
        canvas.drawLine(mPointF.x, mPointF.y, getWidth() - mProgressMarginLeft, mPointF.y, mBgPaint);
        //创建线性渐变
        Shader mShader = new LinearGradient(mPointF.x, mPointF.y, mProgressbarWidth, mPointF.y
                , new int[]{mProgressStartColor, mProgressEndColor}, null, Shader.TileMode.MIRROR);
        // The gradient runs from the bar start to the current fill end, so its whole colour range
        // always lies within the filled part. MIRROR repeats it reversed beyond that point.
        mProgressPaint.setShader(mShader);

        // At 0, at 100, or with circular beads, the fill is a plain line whose round caps give it
        // rounded ends.
        if (isCircularBead() || mCurProgress <= 0 || mCurProgress >= 100) {
            //直线
            canvas.drawLine(mPointF.x, mPointF.y, mProgressbarWidth, mPointF.y, mProgressPaint);
        } else {
            //带镰刀头
            canvas.drawCircle(mPointF.x, mPointF.y, mProgressHeight / 2, mProgressPaint);
            // Otherwise the round start is drawn as a circle and the body as a polygon spanning
            // the full height. Its head points 15 px past the fill end, on the centre line.
            Path path = new Path();
            path.moveTo(mPointF.x, 0);
            path.lineTo(mProgressbarWidth, 0);
            path.lineTo(mProgressbarWidth + 15, mPointF.y);
            path.lineTo(mProgressbarWidth, mProgressHeight);
            path.lineTo(mPointF.x, mProgressHeight);
            path.close();
            canvas.drawPath(path, mProgressPaint);
        }

    }
}
