/*
 * Draws a horizontal progress track near the bottom of the view, fills it with a gradient up to
 * the current progress, and writes the percentage above the tip. onSizeChanged builds the track
 * path and hands it to a PathMeasure. onDraw uses the track length times mProgress both to cut the
 * filled segment and to place the label. setProgress turns an integer percent into the 0 to 1
 * fraction both drawing steps use.
 */
package zct.hsgd.winupgrade;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 进度条
 */
public class BubbleProgressView extends View {

    public BubbleProgressView(Context context) {
        this(context, null);
    }

    public BubbleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Color of the percentage label text.
     */
    private int mColorProgressStr = Color.parseColor("#E4211A");
    /**
     * 整体内容高度
     */
    private float mProgressHeight = 20;
    /**
     * 当前进度(0~1)
     */
    private float mProgress = 0;
    /**
     * 进度文字外边距
     */
    private float mProgressStrMargin = 15;
    /**
     * 进度条指示气泡尖角高度
     */
    private float mBubbleTriangleHeight = 7;
    /**
     * Corner radius of the label box; 0 gives square corners. Half of it is also added on each
     * side of the box width.
     */
    private float mBubbleRectRound = 0;
    /**
     * process显示的内容
     */
    private String mProgressStr = "0" + "%";
    /**
     * process显示内容的文字的大小
     */
    private float mTextSize = 42;
    /**
     * Draws the full background track. Round caps and a stroke width of mProgressHeight make the
     * track mProgressHeight thick.
     */
    private Paint mPaintProgress;
    /**
     * Draws the filled part of the track, with a gradient shader set on each draw.
     */
    private Paint mPaintProg;
    private Paint mPaintBubble;
    private Paint mPaintProgressStr;
    /**
     * Read once in init after the text size is set; drawBubble centers the label with these
     * metrics.
     */
    private Paint.FontMetricsInt mFontMetricsInt;

    /**
     * mPathSrc is the whole track; mPathDst receives the filled segment cut from it on each draw.
     */
    private Path mPathSrc;
    private Path mPathDst;
    private Path mPathBubble;
    private PathMeasure mPathMeasure;

    private int mColorProgressBg;
    private int mColorProgress;

    private void init() {
        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeWidth(mProgressHeight);

        mPaintProg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProg.setStrokeCap(Paint.Cap.ROUND);
        mPaintProg.setStyle(Paint.Style.STROKE);
        mPaintProg.setStrokeWidth(mProgressHeight);

        mPaintProgressStr = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgressStr.setStrokeWidth(1);
        mPaintProgressStr.setStyle(Paint.Style.FILL);
        mPaintProgressStr.setFakeBoldText(true);
        mPaintProgressStr.setColor(mColorProgressStr);
        mPaintProgressStr.setTextSize(mTextSize);
        mPaintProgressStr.setTextAlign(Paint.Align.CENTER);

        mPathSrc = new Path();
        mPathDst = new Path();
        mPathBubble = new Path();
        mPathMeasure = new PathMeasure();

        // Background track color and a progress color, both read from color resources.
        mColorProgressBg = getResources().getColor(R.color.C409);
        mColorProgress = getResources().getColor(R.color.C406);
        mFontMetricsInt = mPaintProgressStr.getFontMetricsInt();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPathSrc.reset();
        // The line sits mProgressHeight above the bottom and is inset 10 px at each end. Those 10
        // px equal the round-cap radius at the default stroke of 20. For a width of 500, the line
        // runs from x 10 to 490 (length 480), and the caps reach x 0 and 500.
        mPathSrc.moveTo(10, h - mProgressHeight);
        mPathSrc.lineTo(w - 10, h - mProgressHeight);
        // The path is rebuilt on each size change, so PathMeasure measures only the current line.
        mPathMeasure.setPath(mPathSrc, false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawProgress(canvas);
        // 绘制进度简易状态信息
        drawBubble(canvas);

    }


    /**
     * Box width is the text width plus mProgressStrMargin; height adds a further 8 px. The tip
     * position comes from the track length times mProgress.
     */
    private void drawBubble(Canvas canvas) {
        Rect rect = new Rect();
        mPaintProgressStr.getTextBounds(mProgressStr, 0, mProgressStr.length(), rect);
        int textWidth = (int) (rect.width() + mProgressStrMargin);
        int textHeight = (int) (rect.height() + mProgressStrMargin + 8);

        mPathBubble.reset();

        // 路径绘制中用的点的坐标
        float pos[] = new float[2];
        float tan[] = new float[2];

        float distance = mPathMeasure.getLength() * mProgress;
        mPathMeasure.getPosTan(distance, pos, tan);
        // Triangle pointing down at the tip, mProgressHeight above the line center; its base is
        // two mBubbleTriangleHeight wide.
        mPathBubble.moveTo(pos[0], pos[1] - mProgressHeight);
        mPathBubble.lineTo(pos[0] + mBubbleTriangleHeight, pos[1] - mBubbleTriangleHeight - mProgressHeight);
        mPathBubble.lineTo(pos[0] - mBubbleTriangleHeight, pos[1] - mBubbleTriangleHeight - mProgressHeight);
        mPathBubble.close();

        // The box shifts left by mProgress of its width and right by the rest. At progress 0 it
        // lies right of the tip, and at 1 it lies left, so the label stays inside the track ends.
        // At 0.5 with a 60 px box and a tip at x 250, the box spans 213 to 287, centered on the
        // tip.
        RectF rectF = new RectF(pos[0] - mBubbleTriangleHeight - mBubbleRectRound / 2 - mProgress * textWidth,
                pos[1] - mBubbleTriangleHeight - mProgressHeight - textHeight,
                pos[0] + mBubbleTriangleHeight + mBubbleRectRound / 2 + (1 - mProgress) * textWidth,
                pos[1] - mBubbleTriangleHeight - mProgressHeight);
        mPathBubble.addRoundRect(rectF, mBubbleRectRound, mBubbleRectRound, Path.Direction.CW);

        // Ascent is negative, so half of bottom minus ascent, less bottom, moves the baseline from
        // the box center to center the glyphs. For ascent -40 and bottom 10 the offset is 15 px.
        int offset = (mFontMetricsInt.bottom - mFontMetricsInt.ascent) / 2 - mFontMetricsInt.bottom;
        float baseline = rectF.centerY() + offset;
        canvas.drawText(mProgressStr, rectF.centerX(), baseline, mPaintProgressStr);
    }

    private void drawProgress(Canvas canvas) {
        // Reset first because getSegment appends to the destination path instead of replacing it.
        mPathDst.reset();

        mPaintProgress.setColor(mColorProgressBg);
        canvas.drawPath(mPathSrc, mPaintProgress);

        float distance = mPathMeasure.getLength() * mProgress;
        // Copies the track from 0 to the progress distance. At 0.5 on a 480 px track that is the
        // first 240 px.
        mPathMeasure.getSegment(0, distance, mPathDst, true);

        int[] colors = new int[]{Color.parseColor("#FF7942"), Color.parseColor("#F84220")};
        // The gradient spans x 0 to the track length and is clamped beyond it. The filled segment
        // changes color along the whole track, not just along its own length.
        LinearGradient mLinearGradient = new LinearGradient(0, 0, mPathMeasure.getLength(), 0, colors, null, Shader.TileMode.CLAMP);
        mPaintProg.setShader(mLinearGradient);

        canvas.drawPath(mPathDst, mPaintProg);
    }

    public void setProgressWithAnim(float progress) {
    }

    /**
     * Expects a percent. Dividing by 100.0 keeps the fraction, so 45 gives 0.45 and "45%". Values
     * above 100 are clamped to 1 for drawing, while the label keeps the given number, so 120 shows
     * "120%" at a full track.
     */
    public void setProgress(int progress) {
        mProgress = (float) (progress / 100.0);
        mProgressStr = progress + "%";
        WinLog.e(mProgress + "=====" + progress + "----");
        if (mProgress >= 1) {
            mProgress = 1;
        }
        invalidate();
    }
}
