/*
 * Draws a rounded-rectangle progress bar: a gray outlined frame, a fill clipped to the current
 * progress, and a centered label. The fill is painted into an offscreen bitmap and drawn through a
 * BitmapShader on a round rect, which gives it the frame's rounded corners. The label is drawn
 * twice, once in the progress color and once in white clipped to the filled part. Paints, frame
 * and bitmap are created from onMeasure, so a measure pass must come before any draw. The
 * mStarted, mIsStop and mIsFinish flags choose the fill, the color and the label text;
 * setProgress, setStop, toggle, finishLoad and reset change them.
 */
package zct.hsgd.winupgrade;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import zct.hsgd.winbase.WinBase;

public class FpBar extends View {

    /**
     * Height used when the parent passes AT_MOST, for example for wrap_content.
     */
    private static final int DEFAULTHEIGHTDP = 35;

    /**
     * Frame inset by one border width on every side. onMeasure also compares it with the new size
     * to decide whether to rebuild.
     */
    private RectF mBgRectf;

    private Paint mBgPaint;        // 背景绘制
    private Paint mPgPaint;        // 进度绘制
    private Paint mTextPaint;      // 字体绘制

    /**
     * Offscreen canvas drawing into mPgBitmap; drawProgress paints the fill here before it is used
     * as a shader.
     */
    private Canvas mPgCanvas;      // 进度Canvas
    private Bitmap mPgBitmap;
    private BitmapShader mBitmapShader;

    private int mTextSize;         // 文字大小
    private int mLoadingColor;     // 加载颜色
    private int mStopColor;        // 停止颜色
    /**
     * Corner radius in pixels, used by both the frame and the fill.
     */
    private int mRadius;           // 圆角、矩形
    private int mBorderWidth;      // 边框、直线宽度
    private int mProgressColor;    // 进度条颜色

    private float mProgress;       // 进度
    /**
     * Progress is a fraction of this value. The fill width is progress divided by 100 times the
     * view width.
     */
    private float mMaxProgress = 100;  // 最大进度

    private String mProgressText;  // 进度文本
    private Rect mTextRect;        // 文字区域

    private boolean mIsStop;       // 是否停止
    private boolean mIsFinish;     // 是否完成
    /**
     * Until set true, the bar shows a full fill and the text from setProgressText.
     */
    private boolean mStarted = false; // 是否开始


    public FpBar(Context context) {
        this(context, null, 0);
    }

    public FpBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FpBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only attributes are read here; paints and the bitmap need the measured size and are made
        // in onMeasure.
        initAttrs(attrs);
    }

    /**
     * 初始化自定义属性值
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FpBar);
        try {
            // The defaults are pixel values: 12 px text, radius 0 and a 1 px border.
            mTextSize = (int) typedArray.getDimension(R.styleable.FpBar_textSize, 12f);
            mLoadingColor = typedArray.getColor(R.styleable.FpBar_loadingColor, Color.parseColor("#40c4ff"));
            mStopColor = typedArray.getColor(R.styleable.FpBar_stopColor, Color.parseColor("#ff9800"));
            mRadius = (int) typedArray.getDimension(R.styleable.FpBar_radius, 0f);
            mBorderWidth = (int) typedArray.getDimension(R.styleable.FpBar_borderWidth, 1f);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // 背景画笔
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(mBorderWidth);
        // 进度画笔
        mPgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPgPaint.setStyle(Paint.Style.FILL);
        // 文本画笔
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        // 文字区域
        mTextRect = new Rect();
        // Depends on the measured size. For 300 by 70 with a 1 px border the frame is (1, 1, 299,
        // 69).
        mBgRectf = new RectF(mBorderWidth, mBorderWidth,
                getMeasuredWidth() - mBorderWidth, getMeasuredHeight() - mBorderWidth);

        // Picks the color from the current stop state, so a rebuild after a resize keeps the color
        // in use.
        if (mIsStop) {
            mProgressColor = mStopColor;
        } else {
            mProgressColor = mLoadingColor;
        }
        initPgBimap();
    }

    private void initPgBimap() {
        // The bitmap is one border width smaller than the view, and at least one pixel in each
        // dimension.
        mPgBitmap = Bitmap.createBitmap(Math.max(1, getMeasuredWidth() - mBorderWidth), Math.max(1, getMeasuredHeight() - mBorderWidth), Bitmap.Config.ARGB_8888);
        // Wraps the new bitmap, so earlier fill pixels are dropped and the next draw repaints
        // them.
        mPgCanvas = new Canvas(mPgBitmap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width from the spec is used as is, whatever its mode.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            // AT_MOST ignores the given limit and uses 35 dp; at density 2 that is 70 px. EXACTLY
            // and UNSPECIFIED keep the spec's size.
            heightSize = dp2px(DEFAULTHEIGHTDP);
        } else if (heightMode != MeasureSpec.UNSPECIFIED
                && heightMode != MeasureSpec.EXACTLY) {
            heightSize = 0;
        }

        setMeasuredDimension(widthSize, heightSize);
        // The paints and the bitmap are created on the first measure and again whenever the
        // measured size changes.
        if (mPgBitmap == null || mBgRectf.right != getMeasuredWidth() - mBorderWidth
                || mBgRectf.bottom != getMeasuredHeight() - mBorderWidth) {
            init();
        }
    }


    /**
     * The order matters: the white pass reuses the text and bounds found by drawProgressText and
     * must paint over the colored text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackGround(canvas);
        drawProgress(canvas);
        // 绘制深色文字
        drawProgressText(canvas);
        // 绘制进度白色
        drawColorProgressText(canvas);
    }

    /**
     * 绘制背景（空心圆角矩形）
     *
     * @param canvas
     */
    private void drawBackGround(Canvas canvas) {
        mBgPaint.setColor(Color.parseColor("#979797"));
        canvas.drawRoundRect(mBgRectf, mRadius, mRadius, mBgPaint);
    }

    /**
     * 绘制进度（实心圆角矩形）
     *
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {
        // Before start, the whole bitmap is filled with the progress color. On the first draw
        // after start it is cleared to white once, guarded by mMeanless. After that, only the part
        // from 0 to the progress width is painted; at progress 40 on a 300 px view that is 0 to
        // 120.
        mPgPaint.setColor(mProgressColor);
        mPgCanvas.save();
        if (!mStarted) {
            mPgCanvas.clipRect(0, 0, getMeasuredWidth(), getMeasuredHeight());
            mPgCanvas.drawColor(mProgressColor);
        } else if (!mMeanless) {
            mMeanless = true;
            mPgCanvas.clipRect(0, 0, getMeasuredWidth(), getMeasuredHeight());
            mPgCanvas.drawColor(Color.parseColor("#ffffff"));
        } else {
            // 区域裁剪
            float width = (mProgress / mMaxProgress) * getMeasuredWidth();
            mPgCanvas.clipRect(0, 0, width, getMeasuredHeight());
            mPgCanvas.drawColor(mProgressColor);
        }

        mPgCanvas.restore();

        // The bitmap is sampled at view coordinates from (0, 0). Drawing the frame rect with this
        // shader shows only the bitmap pixels inside the rounded corners.
        mBitmapShader = new BitmapShader(mPgBitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        mPgPaint.setShader(mBitmapShader);
        canvas.drawRoundRect(mBgRectf, mRadius, mRadius, mPgPaint);
    }

    /**
     * 绘制深色文本
     *
     * @param canvas
     */
    private void drawProgressText(Canvas canvas) {
        // Sets mProgressText and mTextRect, which drawColorProgressText reads afterwards.
        mTextPaint.setColor(mProgressColor);
        mProgressText = getProgressText();
        mTextPaint.getTextBounds(mProgressText, 0, mProgressText.length(), mTextRect);

        int textWidth = mTextRect.width();
        int textHeight = mTextRect.height();
        float textX = (getMeasuredWidth() - textWidth) / 2.0f;
        // Uses the text bounds height to center the baseline. On a 70 px view with 20 px text the
        // baseline is at y 45.
        float textY = (getMeasuredHeight() + textHeight) / 2.0f;

        canvas.drawText(mProgressText, textX, textY, mTextPaint);
    }

    /**
     * 绘制高亮文本
     *
     * @param canvas
     */
    private void drawColorProgressText(Canvas canvas) {
        // Uses the text position and bounds left by drawProgressText, so it must run after it.
        mTextPaint.setColor(Color.WHITE);   // 文本以白色显示
        int textWidth = mTextRect.width();
        int textHeight = mTextRect.height();
        float textX = (getMeasuredWidth() - textWidth) / 2.0f;
        float textY = (getMeasuredHeight() + textHeight) / 2.0f;
        float progressWidth = (mProgress / mMaxProgress) * getMeasuredWidth();   // 进度长度
        if (!mStarted) {
            progressWidth = getMeasuredWidth();
        }
        if (progressWidth > textX) {    // 进度大于文本起始距离
            canvas.save();
            //文字加上margin 防止出现未充满的问题
            canvas.clipRect(textX, 0, Math.min(progressWidth, (textWidth * 1.1f) + textX), getMeasuredHeight());
            canvas.drawText(mProgressText, textX, textY, mTextPaint);
            canvas.restore();
        }
    }

    /**
     * Set on the first draw after start and never cleared, reset included.
     */
    private boolean mMeanless = false; // 开始后首次绘制时先将进度画布清为白色

    /**
     * Only stores the flag; nothing is redrawn until something else invalidates the view.
     */
    public void setStarted(boolean start) {
        this.mStarted = start;
    }

    /**
     * 完成加载
     */
    public void finishLoad() {
        // Set before setStop, so the redraw that setStop requests already shows the finish text in
        // the stop color.
        mIsFinish = true;
        setStop(true);
    }

    /**
     * Has no effect once finished; only reset clears mIsFinish.
     */
    public void toggle() {
        // 未完成情况下 则可以停止或继续加载
        if (!mIsFinish) {
            if (mIsStop) {
                setStop(false);
            } else {
                setStop(true);
            }
        }
    }

    public void reset() {
        // setStop(true) invalidates, and the fields below then return the bar to loading state
        // with zero progress. mStarted and mMeanless are left as they are. initPgBimap replaces
        // the bitmap with a new, empty one.
        setStop(true);
        mProgress = 0;
        mIsFinish = false;
        mIsStop = false;
        mProgressColor = mLoadingColor;
        mProgressText = "";
        initPgBimap();
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(float progress) {
        // 未停止且进度不同才更新
        if (!mIsStop && progress != mProgress) {
            if (progress < mMaxProgress) {
                mProgress = progress;
            } else {
                mProgress = mMaxProgress;
                finishLoad();
            }

            invalidate();
        }
    }

    public boolean isStop() {
        return mIsStop;
    }

    /**
     * 设置是否停止
     *
     * @param stop
     */
    public void setStop(boolean stop) {
        // Only changes the flag and the color; the label text follows from getProgressText on the
        // next draw.
        mIsStop = stop;

        // 切换进度条颜色
        if (mIsStop) {
            mProgressColor = mStopColor;
        } else {
            mProgressColor = mLoadingColor;
        }

        invalidate();
    }

    public boolean isFinish() {
        return mIsFinish;
    }

    /**
     * 获取ProgressBar上的文本
     *
     * @return
     */
    private String getProgressText() {
        // Before start the text set by setProgressText is shown, or an empty string if none is set.
        if (!mStarted) {
            return mProgressText == null ? "" : mProgressText;
        } else if (mIsFinish) {
            // The finish text comes from the application's string resources, not from this view's
            // context.
            return WinBase.getApplication().getString(R.string.upgrade_finish);
        } else {
            if (mIsStop) {
                // A stopped, unfinished bar shows the fixed text "继续".
                return "继续";
            } else {
                // The fraction is cut off, so 42.7 shows as "42%".
                return (int) mProgress + "%";
            }
        }
    }

    /**
     * Shown only before setStarted(true); this does not redraw.
     */
    public void setProgressText(String text) {
        this.mProgressText = text;
    }

    /**
     * dp2px
     */
    private int dp2px(int dp) {
        // The result is truncated: 35 dp at density 2.75 gives 96.25, stored as 96.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }

}
