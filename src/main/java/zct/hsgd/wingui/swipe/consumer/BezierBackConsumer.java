/*
 * Draws the whole back gesture in onDraw, so the content never moves. The distance only reaches
 * the bulge width and grows at half the finger's speed. Its own release rule runs before the base
 * fling rule. When opened it finishes the activity and slides the bulge back to 0.
 */
package zct.hsgd.wingui.swipe.consumer;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import zct.hsgd.wingui.swipe.SmartSwipe;
import zct.hsgd.wingui.swipe.SwipeConsumer;

/**
 * Swipe back for an activity without moving its content: a drag from the left edge pulls out a
 * dark bezier bulge with a back arrow at the finger's height. Released at full size (or flung)
 * it finishes the activity; otherwise the bulge shrinks away.
 */
public class BezierBackConsumer extends SwipeConsumer {

    private static final int DEFAULT_EDGE_DP = 20;
    private static final int BULGE_WIDTH_DP = 30;
    private static final int BULGE_HEIGHT_DP = 200;
    private static final int ARROW_SIZE_DP = 5;

    private final Activity mActivity;
    private final Paint mBulgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mBulgeWidth;
    private final int mBulgeHeight;
    private final int mArrowSize;

    public BezierBackConsumer(Activity activity) {
        mActivity = activity;
        enableDirection(DIRECTION_LEFT, true);
        setEdgeSize(SmartSwipe.dp2px(DEFAULT_EDGE_DP, activity));
        mBulgeWidth = SmartSwipe.dp2px(BULGE_WIDTH_DP, activity);
        mBulgeHeight = SmartSwipe.dp2px(BULGE_HEIGHT_DP, activity);
        mArrowSize = SmartSwipe.dp2px(ARROW_SIZE_DP, activity);
        mBulgePaint.setColor(0xCC000000);
        mBulgePaint.setStyle(Paint.Style.FILL);
        mArrowPaint.setColor(0xFFFFFFFF);
        mArrowPaint.setStyle(Paint.Style.STROKE);
        mArrowPaint.setStrokeCap(Paint.Cap.ROUND);
        mArrowPaint.setStrokeWidth(SmartSwipe.dp2px(2, activity));
    }

    /**
     * Fully open at the bulge width of 30 dp, so with the 0.5 factor the finger travels about 60
     * dp to open.
     */
    @Override
    protected float getOpenDistance() {
        return mBulgeWidth;
    }

    @Override
    protected float getDragFactor() {
        return 0.5f;
    }

    @Override
    protected boolean shouldOpenOnRelease(float velocity) {
        // Full size always opens; above 0.3 the base rule applies (a fling, or at least half way),
        // and at 0.3 or below it closes even on a fling.
        return mProgress >= 1f || (mProgress > 0.3f && super.shouldOpenOnRelease(velocity));
    }

    @Override
    protected void onDisplayDistanceChanged(float distance) {
        // nothing moves; onDraw paints the bulge
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCurDistance <= 0 || mWrapper == null) {
            return;
        }
        // The centre follows the finger but is clamped so the whole bulge stays inside the
        // wrapper; for example, height 2000, bulge 600 and finger at 100 give a centre of 300.
        float centerY = Math.max(mBulgeHeight / 2f, Math.min(mWrapper.getHeight() - mBulgeHeight / 2f, mCurY));
        float top = centerY - mBulgeHeight / 2f;
        float bottom = centerY + mBulgeHeight / 2f;
        float width = mCurDistance;
        mPath.reset();
        mPath.moveTo(0, top);
        // Two cubics run from the left edge at the top to the tip at (width, centerY) and back to
        // the left edge at the bottom, with the ends leaving the edge vertically.
        mPath.cubicTo(0, top + mBulgeHeight / 4f, width, centerY - mBulgeHeight / 4f, width, centerY);
        mPath.cubicTo(width, centerY + mBulgeHeight / 4f, 0, bottom - mBulgeHeight / 4f, 0, bottom);
        mPath.close();
        // Alpha rises from 30% of 0xCC at progress 0 to the full 0xCC from progress 0.7 on.
        mBulgePaint.setAlpha((int) (0xCC * Math.min(1f, 0.3f + mProgress)));
        canvas.drawPath(mPath, mBulgePaint);
        // The arrow appears only past 0.2 progress, as a chevron pointing left whose size grows
        // with progress up to mArrowSize.
        if (mProgress > 0.2f) {
            float arrowX = width / 2f;
            float half = mArrowSize * Math.min(1f, mProgress);
            canvas.drawLine(arrowX + half / 2, centerY - half, arrowX - half / 2, centerY, mArrowPaint);
            canvas.drawLine(arrowX - half / 2, centerY, arrowX + half / 2, centerY + half, mArrowPaint);
        }
    }

    @Override
    protected void onOpened(int direction) {
        mActivity.finish();
        // The bulge retracts while the activity finishes; that settle ends as a close.
        smoothSlideTo(0);
    }
}
