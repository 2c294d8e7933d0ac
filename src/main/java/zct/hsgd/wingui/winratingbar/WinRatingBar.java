/*
 * Draws a five-star rating bar and turns touches into whole-star ratings. The bar measures itself
 * from fixed dp sizes. onDraw rebuilds one shared star path per slot and lights slots up to the
 * rounded rating. onTouchEvent maps the finger's x to a star count and stores it through
 * setRating. It calls the listener only from touch input, and only on the first down or when the
 * count changes.
 */
package zct.hsgd.wingui.winratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars. Tapping or sliding over it sets the rating to the star under the finger
 * (whole stars) and tells the OnRatingChangeListener; setRating only redraws.
 */
public class WinRatingBar extends View {

    /**
     * Drives the loops in onDraw and onMeasure and sets the upper bound for both setRating and the
     * touch clamp.
     */
    private static final int STAR_COUNT = 5;
    private static final int STAR_SIZE_DP = 24;
    private static final int STAR_GAP_DP = 6;
    private static final int COLOR_ON = Color.parseColor("#FFFFB400");
    private static final int COLOR_OFF = Color.parseColor("#FFDDDDDD");

    /**
     * One paint is shared by every star; onDraw sets its colour before each one.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star; buildStar resets it first, so outlines never pile up across slots.
     */
    private final Path mStarPath = new Path();
    private final int mStarSize;
    private final int mStarGap;
    /**
     * May hold a fraction from setRating, but touches only store whole numbers.
     */
    private float mRating;
    private OnRatingChangeListener mListener;

    public WinRatingBar(Context context) {
        this(context, null);
    }

    public WinRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates toward zero, so at a density of 1.5 a 24dp star becomes 36px and a
        // 6dp gap becomes 9px.
        mStarSize = (int) (STAR_SIZE_DP * density);
        mStarGap = (int) (STAR_GAP_DP * density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    /**
     * Shows rating stars (0..5); does not call the listener.
     */
    public void setRating(float rating) {
        // Clamps to 0..STAR_COUNT, so setRating(7) shows five stars and setRating(-1) shows none.
        mRating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars with four gaps between them: at density 1 that is 5*24 + 4*6 = 144px, plus
        // padding.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarGap;
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        // resolveSize keeps this natural size unless the parent's spec forces or caps it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarGap);
            buildStar(left, top, mStarSize);
            // Math.round rounds halves up, so a rating of 2.5 lights three stars and 2.4 lights
            // two.
            mPaint.setColor(i < Math.round(mRating) ? COLOR_ON : COLOR_OFF);
            canvas.drawPath(mStarPath, mPaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // The inner vertices sit at 40% of the outer radius, which sets how thin the points are.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Starts straight up at 90 degrees and steps 36 degrees ten times, alternating outer
            // tips and inner notches.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            // Subtracts the sine because canvas y grows downward, which puts the first tip above
            // the centre.
            float y = (float) (cy - r * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star owns the span that ends at its gap: with 30px per star, x=45 gives
            // ceil(1.5) = 2 stars, and x=25 in the first gap gives 1.
            int star = (int) Math.ceil(x / (mStarSize + mStarGap));
            // A touch left of the padding gives 0 or less, and one past the last star gives more
            // than 5; both are clamped.
            star = Math.max(0, Math.min(STAR_COUNT, star));
            // Down always reports, so tapping the current rating reports it again. Moves and up
            // only report when the star count changes.
            if (star != Math.round(mRating) || action == MotionEvent.ACTION_DOWN) {
                setRating(star);
                if (mListener != null) {
                    mListener.onChange(star, star);
                }
            }
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                // Stops a scrolling parent from taking over the slide, so dragging across the
                // stars keeps adjusting the rating.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Consuming the down is what makes the view receive the following move and up events.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnRatingChangeListener {
        /**
         * star is the new rating; item is the star (1-5, 0 for none) that was touched.
         */
        void onChange(float star, int item);
    }
}
