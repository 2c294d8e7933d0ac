/*
 * Draws a circular progress ring: a full background circle, then an arc swept clockwise from a
 * configurable start angle, with a length that follows the base class's mCurProgress. init reads
 * stroke width, bar colour and start position from XML attributes and builds both paints once.
 * startAnimProgress runs a linear ValueAnimator from 0 to a target, passing each new integer to
 * setCurProgress and an optional listener. destroy cancels that animator, and the view measures
 * itself square so the arc stays circular.
 */
package zct.hsgd.wingui.winprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.R;

public class WinSimpleCircleProgressView extends WinBaseProgress {

    public WinSimpleCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public WinSimpleCircleProgressView(Context context) {
        this(context, null);
    }

    public WinSimpleCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Paint mBgPaint;
    private Paint mProgressPaint;
    private int mRadius;

    private float mProgressWidth;//进度条的宽度
    /**
     * Holds the last value passed on by the animator. Starting at -1 lets the first animated
     * value, 0, count as a change.
     */
    private int mCurrent = -1;//当前的数值

    private ValueAnimator mAnimator;

    private float mStartAngle;

    private int mLocationStart;// 设置开始位置

    private void init(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SimpleCircleProgressView);
        mLocationStart = array.getInt(R.styleable.SimpleCircleProgressView_location_start, 2);
        mRadius = UtilsScreen.getScreenWidth(context) / 3;
        mProgressWidth = array.getDimension(R.styleable.SimpleCircleProgressView_progress_width, UtilsScreen.dip2px(context, 8f));
        mProgressBarColor = array.getColor(R.styleable.SimpleCircleProgressView_progress_color, Color.RED);
        array.recycle();

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeWidth(mProgressWidth);
        mBgPaint.setStyle(Paint.Style.STROKE);
        // mBackgroundColor is read from the base class, whose constructor has already run. A value
        // of 0 falls back to the C40 resource colour.
        if (mBackgroundColor != 0) {
            mBgPaint.setColor(mBackgroundColor);
        } else {
            mBgPaint.setColor(ContextCompat.getColor(context, R.color.C40));
        }

        //设置定义的画笔的尖端笔头类型
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mProgressWidth);//设置进度条宽度
        mProgressPaint.setColor(mProgressBarColor);

        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        // Values 1 to 4 start the arc at 9, 12, 3 and 6 o'clock. Any other value leaves
        // mStartAngle at its default of 0, the 3 o'clock position.
        if (mLocationStart == 1) {
            mStartAngle = -180;
        } else if (mLocationStart == 2) {
            mStartAngle = -90;
        } else if (mLocationStart == 3) {
            mStartAngle = 0;
        } else if (mLocationStart == 4) {
            mStartAngle = 90;
        }

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int wid = MeasureSpec.getSize(widthMeasureSpec);

        int hig = MeasureSpec.getSize(heightMeasureSpec);

        // Ignores the measure modes and uses the smaller offered size for both sides, so 300 by
        // 200 gives a 200 by 200 view.
        int min = wid < hig ? wid : hig;

        setMeasuredDimension(min, min);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke width so the stroke, which is centred on the path,
        // stays inside the view. With a 200 px view and an 8 px stroke the oval spans 4 to 196.
        RectF rect = new RectF(mProgressWidth / 2, mProgressWidth / 2, getWidth() - mProgressWidth / 2, getHeight() - mProgressWidth / 2);
        canvas.drawArc(rect, 0, 360, false, mBgPaint);

        // Maps progress 0 to 100 onto 0 to 360 degrees of sweep, so 25 sweeps 90 degrees clockwise
        // from mStartAngle.
        float target = mCurProgress * 360 / 100;
        canvas.drawArc(rect, mStartAngle, target, false, mProgressPaint);//绘制圆弧的形状

    }

    public interface IOnAnimProgressListener {
        void valueUpdate(int value);
    }


    /**
     * 开启属性动画
     */
    public void startAnimProgress(int value, int duration) {
        // Animates from 0 up to value and not from the current progress, so a restart always
        // begins from an empty ring. The old mAnimator is cancelled before being replaced.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(0, value);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // The animator can report the same integer on several frames, and this check
                // forwards each value only once. mCurrent is not reset on restart, so a first
                // frame equal to the previous last value is not forwarded.
                if (mCurrent != animatedValue) {
                    mCurrent = animatedValue;
                    // A throw from setCurProgress is only printed, so the listener below still
                    // receives the value.
                    try {
                        setCurProgress(animatedValue);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (mOnAnimProgressListener != null) {
                        mOnAnimProgressListener.valueUpdate(animatedValue);
                    }
                }

            }
        });
        mAnimator.start();
    }


    @Override
    public void setProgressBackgroundColor(int progressBackgroundColor) {
        super.setProgressBackgroundColor(progressBackgroundColor);
        // The paint keeps its own colour, so after the base setter it is reloaded from
        // mBackgroundColor for the next draw.
        mBgPaint.setColor(mBackgroundColor);
    }

    @Override
    public void setProgressBarColor(int progressBarColor) {
        super.setProgressBarColor(progressBarColor);
        mProgressPaint.setColor(mProgressBarColor);
    }

    private IOnAnimProgressListener mOnAnimProgressListener;

    public void setOnAnimProgressListener(IOnAnimProgressListener onAnimProgressListener) {
        mOnAnimProgressListener = onAnimProgressListener;
    }

    /**
     * Cancels any running animation so no more updates reach setCurProgress or the listener. A
     * later startAnimProgress can still replace the animator.
     */
    public void destroy() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }


    }


}
