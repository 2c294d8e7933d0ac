/*
 * Base for progress bars that draw themselves in two passes: first a full-length track with the
 * back paint, then the clamped current progress with the forward paint. Subclasses supply the two
 * paints and the drawProgress shape. The constructors run beforeInit, which reads XML attributes
 * into the color fields, before init. This order means the paints built in init already see those
 * colors. Progress is stored in the inherited mCurProgress on a 0..mMaxProgress scale, which
 * defaults to 210.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public abstract class CustomProgressBar extends WinBaseProgress {

    protected Paint mBackPaint;
    protected Paint mForwardPaint;
    protected int mBackProgressWidth;
    protected int mProgressForDraw;
    private int mMaxProgress;

    public CustomProgressBar(Context context) {
        super(context);
        beforeInit(context, null, 0);
        init();
    }

    public CustomProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        beforeInit(context, attrs, 0);
        init();

    }

    public CustomProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        beforeInit(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        mMaxProgress = 210;
        mBackProgressWidth = 4;
        mBackPaint = createBackPaint();
        mForwardPaint = createForwardPaint();
    }

    public void setBackProgressWidth(int lineWidth) {
        mBackProgressWidth = lineWidth;
        invalidate();
    }

    protected void beforeInit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setAttrs(attrs);
    }

    abstract protected Paint createBackPaint();

    abstract protected Paint createForwardPaint();

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The track is drawn as a pass at maximum progress, so it covers exactly the shape a full
        // bar would.
        drawProgress(canvas, mMaxProgress, mBackPaint);
        measureProgress();
        drawProgress(canvas, mProgressForDraw, mForwardPaint);
    }

    protected void measureProgress() {
        // Clamping keeps the forward pass from running past the end of the track when progress
        // exceeds the maximum.
        if (getProgress() > getMaxProgress()) {
            mProgressForDraw = getMaxProgress();
        } else {
            mProgressForDraw = getProgress();
        }
    }

    abstract protected void drawProgress(Canvas canvas, int progress, Paint paint);

    public void setProgressByPercent(double progress) {

        // A percent of 100 or more maps to the maximum, and any value strictly between 0 and 1 is
        // raised to 1%. For example, with max 210, 50 gives 105, 0.5 gives 2 and 150 gives 210.
        if (progress >= 100) {

            progress = 100;

        } else if (progress > 0f && progress < 1f) {

            progress = 1;
        }
        int prog = (progress >= 100) ? getMaxProgress() : (int) (getMaxProgress() * progress / 100);

        mCurProgress = prog;

        invalidate();

    }

    public int getProgress() {
        return mCurProgress;
    }

    public int getProgressForDraw() {
        return mProgressForDraw;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }
}
