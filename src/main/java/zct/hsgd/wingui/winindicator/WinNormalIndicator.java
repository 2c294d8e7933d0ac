/*
 * Draws a row of equally spaced dots centred in the view, with a rounded stripe over the current
 * page's dot that slides toward the next dot as the scroll offset grows. Setters and setAttrs
 * store colours, sizes, page count and index in fields and call invalidate. onDraw then recomputes
 * all geometry from those fields on each pass. onDraw also records each dot centre in mListPointF,
 * and onTouchEvent hit-tests those centres so a registered listener hears which dot was tapped;
 * taps therefore map to the dots of the most recent draw.
 */
package zct.hsgd.wingui.winindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.R;

class WinNormalIndicator extends View implements IWinIndicator {

    public static final String TAG = WinNormalIndicator.class.getSimpleName();
    /* Default color */
    private static final int DEFAULT_DOTCOLOR = R.color.C12;
    private static final int DEFAULT_STRIPECOLOR = R.color.C5;
    /* Default page count */
    private static final int DEFAULT_PAGE_SIZE = 4;
    private static final int DEFAULT_PAGE_INDEX = 0;
    /* Default radius of dot */
    private static final int DEFAULT_DOT_RADIUS = 10;
    /* Default margin between dot and dot */
    private static final int DEFAULT_DOT_MARGIN = 50;
    /* Page count */
    private int mPageSize = DEFAULT_PAGE_SIZE;
    /* Current page index */
    private int mIndex = DEFAULT_PAGE_INDEX;
    /* Offset from left of page */
    private float mOffset;
    /* Radius of dot */
    private float mDotRadius = DEFAULT_DOT_RADIUS;

    private float mDotMargin = DEFAULT_DOT_MARGIN;

    /**
     * Full stripe length in pixels, centred on the current dot; it stays 0 unless setStripeWidth
     * or the stripeWidth attribute sets it.
     */
    private float mStripeWidth;

    private int mDotColor;

    private int mStripeColor;

    private Paint mDotPaint;

    private Paint mStripePaint;

    /**
     * Centre of the view, recomputed in every onDraw from the current width and height.
     */
    private PointF mPointF;

    /**
     * Dot centres from the latest onDraw, in left-to-right order; their indexes are the positions
     * passed to the listener.
     */
    private List<PointF> mListPointF;

    /**
     * Reused touch point: the down position is kept from ACTION_DOWN until the matching ACTION_UP
     * compares against it.
     */
    private PointF mDownPointF;

    private PointF mUpPointF;

    private IOnDotClickListener mListener;

    /**
     * Gates all touch handling in onTouchEvent, and is set and cleared together with mListener.
     */
    private boolean mIsRegistClickListener = false;

    public WinNormalIndicator(Context context) {
        super(context);
        init();
    }

    private WinNormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private WinNormalIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStyle(Paint.Style.FILL);

        mStripePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStripePaint.setStyle(Paint.Style.FILL);

        // The same default colours as setAttrs, for an indicator built without attributes.
        mDotColor = getResources().getColor(DEFAULT_DOTCOLOR);
        mStripeColor = getResources().getColor(DEFAULT_STRIPECOLOR);

        mListPointF = new ArrayList<>();

        mDownPointF = new PointF();
        mUpPointF = new PointF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        WinLog.t(TAG, "onDraw");
        super.onDraw(canvas);

        // With fewer than two pages nothing is drawn, and mListPointF keeps whatever the last full
        // draw stored.
        if (mPageSize < 2) {
            return;
        }

        mPointF = new PointF(getWidth() / 2f, getHeight() / 2f);

        mDotPaint.setColor(mDotColor);
        mListPointF.clear();
        for (int i = 0; i < mPageSize; i++) {
            // The row width is all gaps plus all diameters, and startX centres it: with 4 pages,
            // radius 10, margin 50 and width 400, gaps of 150 plus dots of 80 give 230, so startX
            // is 85.
            float totalInnerMargin = (mPageSize - 1) * mDotMargin;
            float totalInnerDot = mPageSize * mDotRadius * 2;
            float startX = (getWidth() - (totalInnerMargin + totalInnerDot)) / 2;

            PointF pointF = new PointF();
            pointF.y = mPointF.y;
            // Each centre skips i full diameters plus one radius plus i gaps; continuing the
            // example, the dots land at 95, 165, 235 and 305, symmetric about 200.
            pointF.x = startX + (i * 2 + 1) * mDotRadius + i * mDotMargin;
            canvas.drawCircle(pointF.x, pointF.y, mDotRadius, mDotPaint);

            mListPointF.add(pointF);
        }

        RectF rectF = new RectF();
        rectF.top = mPointF.y - mDotRadius;
        rectF.bottom = mPointF.y + mDotRadius;
        // The stripe is centred on the current dot and shifted by mOffset times the dot pitch
        // (margin plus diameter); with a pitch of 70 and an offset of 0.5 it moves 35 pixels,
        // halfway to the next dot.
        rectF.left = mListPointF.get(mIndex).x - mStripeWidth / 2 + mOffset * (mDotMargin + mDotRadius * 2);
        rectF.right = mListPointF.get(mIndex).x + mStripeWidth / 2 + mOffset * (mDotMargin + mDotRadius * 2);

        mStripePaint.setColor(mStripeColor);
        // Corner radii are a fixed 10 pixels whatever the dot radius is.
        canvas.drawRoundRect(rectF, 10f, 10f, mStripePaint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Without a registered listener every event is still consumed but ignored.
        if (mIsRegistClickListener) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:

                    mUpPointF.x = event.getX();
                    mUpPointF.y = event.getY();

                    float distancex = mDownPointF.x - mUpPointF.x;
                    float distancey = mDownPointF.y - mUpPointF.y;

                    // Movement beyond 2 pixels in any direction cancels the click.
                    if (Math.abs(distancex) <= 2 && Math.abs(distancey) <= 2) {

                        for (int i = 0; i < mListPointF.size(); i++) {
                            // The hit test checks the down position against each dot's square
                            // bounding box, two radii on a side, so points just outside the circle
                            // at the corners also count.
                            if (mListPointF.get(i).x - mDotRadius <= mDownPointF.x &&
                                    mDownPointF.x <= mListPointF.get(i).x + mDotRadius &&
                                    mListPointF.get(i).y - mDotRadius <= mDownPointF.y &&
                                    mDownPointF.y <= mListPointF.get(i).y + mDotRadius) {
                                if (mListener != null) {
                                    mListener.onDotListener(i);
                                    WinLog.t(TAG, "ClickItem" + i);
                                }
                            }
                        }

                    }

                    break;
                case MotionEvent.ACTION_DOWN:

                    mDownPointF.x = event.getX();
                    mDownPointF.y = event.getY();

                    break;
                case MotionEvent.ACTION_MOVE:

                    break;
                default:
                    break;
            }
        }
        // Returning true claims the gesture at ACTION_DOWN, which is what lets this view receive
        // the later ACTION_UP.
        return true;
    }

    private float measureStripeWidth() {
        return mDotMargin + 2 * mDotRadius + mStripeWidth;
    }

    @Override
    public void lsetOnDotClickListener(IOnDotClickListener listener) {
        // Setting the flag together with the listener turns on tap handling in onTouchEvent.
        mListener = listener;
        mIsRegistClickListener = true;
    }

    @Override
    public void unRegisterOnDocClickListener() {
        mListener = null;
        mIsRegistClickListener = false;
    }

    @Override
    public void setCurIndex(int curIndex) {
        // Wraps the index into the page range, so for example index 5 with 4 pages becomes 1.
        mIndex = curIndex % mPageSize;
        invalidate();
    }

    @Override
    public void setPageScroll(int curPosition, float curOffset) {
        // curOffset scales the dot pitch in onDraw, so 0 keeps the stripe on curPosition's dot and
        // 1 places it one pitch to the right.
        mIndex = curPosition % mPageSize;
        mOffset = curOffset;
        invalidate();
    }

    @Override
    public void setDotbg(int bgId) {
        // Stores the colour in mDotColor, which onDraw applies to the paint.
        mDotColor = getResources().getColor(bgId);
        invalidate();
    }

    @Override
    public void setStripebg(int bgId) {
        // Same as the dot colour: onDraw applies it from mStripeColor.
        mStripeColor = getResources().getColor(bgId);
        invalidate();
    }

    @Override
    public void setStripeWidth(float stripeWidth) {
        mStripeWidth = stripeWidth;
        invalidate();
    }

    @Override
    public void setDotRadius(int dotRadius) {
        // A non-positive radius is ignored and the previous radius is kept, but the view is still
        // redrawn.
        if (dotRadius > 0) {
            mDotRadius = dotRadius;
        }
        invalidate();
    }

    @Override
    public void setDotMargin(int dotMargin) {
        // Zero is accepted and gives touching dots; negative margins are ignored.
        if (dotMargin >= 0) {
            mDotMargin = dotMargin;
        }
        invalidate();
    }

    @Override
    public void setPageSize(int pageSize) {
        if (pageSize > 0) {
            mPageSize = pageSize;
            // Rewraps the current index so onDraw's lookup into mListPointF stays within the new
            // count; for example, index 3 becomes 1 when the size drops to 2.
            mIndex = mIndex % mPageSize;
        }
        invalidate();
    }

    @Override
    public void setAttrs(AttributeSet attrs) {
        /* Obtain attributes */
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.winIndicatorStyle);
            mDotColor = typedArray.getColor(R.styleable.winIndicatorStyle_dotColor, getResources().getColor(DEFAULT_DOTCOLOR));
            // The margin is read as a plain float, not a dimension, so it is taken as raw pixels,
            // while the radius below goes through getDimension and its unit conversion.
            mDotMargin = typedArray.getFloat(R.styleable.winIndicatorStyle_dotMargin, DEFAULT_DOT_MARGIN);
            mDotRadius = typedArray.getDimension(R.styleable.winIndicatorStyle_dotRadius, DEFAULT_DOT_RADIUS);

            mStripeColor = typedArray.getColor(R.styleable.winIndicatorStyle_stripeColor, getResources().getColor(DEFAULT_STRIPECOLOR));
            // Falls back to the current stripe width rather than to a constant.
            mStripeWidth = typedArray.getFloat(R.styleable.winIndicatorStyle_stripeWidth, mStripeWidth);

            mPageSize = typedArray.getInteger(R.styleable.winIndicatorStyle_pageSize, DEFAULT_PAGE_SIZE);
            typedArray.recycle();
        }
        invalidate();
    }

    /**
     * Receives the index of the tapped dot, counted from the left starting at 0.
     */
    public interface IOnDotClickListener {
        void onDotListener(int position);
    }

}
