/*
 * Draws a horizontal progress bar whose filled part is shaded with a start-to-end color gradient
 * over a background track, with an optional icon that rides on the end of the fill. Attributes
 * from the base class are applied in setAttrs, which also loads the icon bitmap. All bar geometry
 * is worked out again from the view's current size on each onDraw.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsScreen;

class WinHorizontalWithImgeProgress extends WinBaseProgress {

    public static final String TAG = "WinHorizontalWithImgeProgress";
    private Paint mTextPaint;
    private Paint mBgPaint;
    private RectF mBgPointF;
    public static final int DEFAULT_PROGRESS_HEIGHT = 10;
    private int mProgressHeight = DEFAULT_PROGRESS_HEIGHT;
    private Paint mProgressPaint;
    private float mProgressbarWidth = 0;
    private int mSpace;
    private Bitmap mProgressIcon;
    /**
     * srcRect covers the whole icon bitmap; destRect is the square, one view-height wide, where
     * the icon is drawn.
     */
    private Rect srcRect, destRect;
    private LinearGradient lg;

    public WinHorizontalWithImgeProgress(Context context) {
        super(context);
        initLinePaint();
    }

    public WinHorizontalWithImgeProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLinePaint();
    }

    public WinHorizontalWithImgeProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLinePaint();
    }

    @Override
    public void setAttrs(AttributeSet attrs) {
        super.setAttrs(attrs);
        // The icon is decoded only when the base class supplies a resource id other than -1;
        // otherwise mProgressIcon stays null and onDraw draws no icon and uses the full height for
        // the bar.
        if (mProgressSmallIcon != -1) {
            mProgressIcon = BitmapFactory.decodeResource(getResources(), mProgressSmallIcon);
            srcRect = new Rect(0, 0, mProgressIcon.getWidth(), mProgressIcon.getHeight());
        }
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
        mProgressPaint.setAntiAlias(true);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);

        // Starting vertical inset of 5dp; onDraw replaces it as soon as the view has a nonzero
        // height.
        mSpace = UtilsScreen.dp2px(WinBase.getApplicationContext(), 5);
        // Left edge stays 0 for good; onDraw reuses this rect for both the track and the fill,
        // changing only top, right and bottom.
        mBgPointF = new RectF(0, mSpace, 0, 0);

        destRect = new Rect(0, 0, 0, getHeight());

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setCurProgress(int curProgress) throws Throwable {
        super.setCurProgress(curProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With an icon the bar takes the middle half of the height so the icon, drawn at full
        // height, sticks out above and below; e.g. height 40 gives mSpace 10 and a bar from y=10
        // to y=30. Without an icon the bar fills the height.
        if (getHeight() != 0) {
            if (mProgressIcon != null) {
                mSpace = getHeight() / 4;
                mProgressHeight = getHeight() - mSpace * 2;
            } else {
                mSpace = 0;
                mProgressHeight = getHeight();
            }
        }

        mBgPaint.setColor(mBackgroundColor);
        mBgPaint.setStrokeWidth(mProgressHeight);
        mProgressPaint.setColor(mProgressBarColor);
        mProgressPaint.setStrokeWidth(mProgressHeight);

        // Clears to white before the track is drawn.
        canvas.drawColor(Color.WHITE);

        mBgPointF.top = mSpace;
        mBgPointF.right = getWidth();
        mBgPointF.bottom = mSpace + mProgressHeight;
        canvas.drawRoundRect(mBgPointF, 20, 20, mBgPaint);

        // Fill length in pixels; e.g. width 300 at progress 33 gives 99.
        mProgressbarWidth = getWidth() * mCurProgress / 100;
        // The gradient runs from x=0 to the end of the fill, so the whole start-to-end color range
        // always spans the filled part, whatever the progress.
        lg = new LinearGradient(0, mSpace, mProgressbarWidth, mSpace, new int[]{mProgressStartColor, mProgressEndColor}, null, Shader.TileMode.MIRROR);
        mProgressPaint.setShader(lg);

        // At zero progress neither the fill nor the icon is drawn.
        if (mProgressbarWidth != 0) {
            mBgPointF.right = mProgressbarWidth;
            canvas.drawRoundRect(mBgPointF, 20, 20, mProgressPaint);
            if (mProgressIcon != null) {
                // Puts the icon's center on the end of the fill; e.g. fill 99 and height 40 give
                // left 79, so the icon spans 79 to 119.
                int temp = (int) (mProgressbarWidth - getHeight() / 2);

                if (temp < 0) {
                    temp = 0;
                }

                // Keeps the icon inside the right edge; e.g. width 300, height 40 and fill 290
                // give temp 270, and since 30 < 40 the left is moved to 260.
                if (getWidth() - temp < getHeight()) {
                    destRect.left = getWidth() - getHeight();
                } else {
                    destRect.left = temp;
                }

                destRect.right = destRect.left + getHeight();
                destRect.bottom = getHeight();
                canvas.drawBitmap(mProgressIcon, srcRect, destRect, mProgressPaint);
            }
        }
    }

    @Override
    public void initData() {

    }
}
