/*
 * Horizontal bar whose fill grows leftward from the right edge. The base class draws the full
 * track and then the clamped progress, both through drawProgress as rounded rectangles. Both
 * paints share one stroke width and differ only in color. That stroke width also sets the
 * rectangle's height and corner radius.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import zct.hsgd.winbase.utils.UtilsScreen;

public class LeftThermometerProgressBar extends CustomProgressBar {

    public LeftThermometerProgressBar(Context context) {
        super(context);
    }

    public LeftThermometerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftThermometerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void beforeInit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super.beforeInit(context, attrs, defStyleAttr);
        // 这里要根据画笔宽度重新设置最低高度
        setMinimumHeight(UtilsScreen.dp2px(getContext(), mBackProgressWidth) * 2);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void init() {
        super.init();
        mBackProgressWidth = 2;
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
        paint.setStrokeWidth(mBackPaint.getStrokeWidth());
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    @Override
    protected void drawProgress(Canvas canvas, int progress, Paint paint) {

        // Example with width 300, no padding, max 210 and progress 105: the left edge is 300 - 150
        // = 150. The track pass, with progress at the maximum, reaches paddingLeft.
        int progressWidth = getWidth() - getPaddingRight() - getPaddingLeft();

        // The rectangle is half the stroke width tall and centered vertically. The stroke drawn
        // around that outline adds to the visible thickness, and the right edge is inset by one
        // full stroke width.
        RectF rectF = new RectF(
                getWidth() - getPaddingRight() - (progressWidth * progress / getMaxProgress()),
                getHeight() / 2 - paint.getStrokeWidth() / 4,
                getWidth() - getPaddingRight() - paint.getStrokeWidth(),
                getHeight() / 2 + paint.getStrokeWidth() / 4);
        canvas.drawRoundRect(rectF, paint.getStrokeWidth(), paint.getStrokeWidth(), paint);
    }


}
