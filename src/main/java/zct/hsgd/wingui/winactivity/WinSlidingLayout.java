/*
 * Lets a drag from the left edge slide the activity's content off to the right and close the
 * activity. bindActivity must run first; until it has found a content root, mContentView stays
 * null and touches fall through to FrameLayout. When a drag captures the content, the window
 * background is moved into it and the window is made translucent so the screen beneath shows
 * through. mContentLeft, updated during the drag, drives the offset kept across layouts and the
 * scrim drawn left of the content. Once the motion stops, the activity finishes if the content
 * reached full width, or turns opaque again if it came back to 0.
 */
package zct.hsgd.wingui.winactivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import zct.hsgd.wingui.swipe.ActivityTranslucentUtil;

/**
 * Layout that takes the place of the window's content root so that the activity can be closed
 * by dragging it from the left edge to the right. The original content root becomes its only
 * child (getChildAt(0)).
 */
public class WinSlidingLayout extends FrameLayout {

    /**
     * A release beyond half the width finishes the activity, unless it is a fast fling to the
     * left.
     */
    private static final float FINISH_RATIO = 0.5f;
    /**
     * Scrim alpha at offset 0; it falls linearly to 0 as the content reaches the right edge.
     */
    private static final int SCRIM_MAX_ALPHA = 0x99;

    private Activity mActivity;
    private View mContentView;
    private final ViewDragHelper mDragHelper;
    private final float mMinFlingVelocity;
    private int mContentLeft;
    /**
     * Set while the window is translucent; mBackgroundMoved only ever becomes true, so the
     * background is moved once.
     */
    private boolean mTranslucent;
    private boolean mBackgroundMoved;

    public WinSlidingLayout(Context context) {
        this(context, null);
    }

    public WinSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        // 400 dp/s in pixels, e.g. density 3 gives 1200 px/s; it serves as both the helper's
        // minimum velocity and the fling threshold in onViewReleased.
        mMinFlingVelocity = 400 * getResources().getDisplayMetrics().density;
        mDragHelper.setMinVelocity(mMinFlingVelocity);
        setWillNotDraw(false);
    }

    /**
     * Moves the activity's window content root into this layout and puts this layout in its
     * place inside the decor view.
     */
    public void bindActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // With no root nothing is moved, mContentView stays null and no drag can start.
        if (decor.getChildCount() == 0) {
            return;
        }
        View root = decor.getChildAt(0);
        // Reused so this layout takes the same slot and params at index 0 that the root had.
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        decor.removeView(root);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContentView = root;
        if (lp != null) {
            decor.addView(this, 0, lp);
        } else {
            decor.addView(this, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        try {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mContentView == null) {
            return super.onTouchEvent(event);
        }
        try {
            mDragHelper.processTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // keep the dragged offset across layout passes
        if (mContentView != null && mContentLeft != 0) {
            // super.onLayout puts the child back at its laid-out left; offsetting by the
            // difference restores the drag, e.g. mContentLeft 300 and left 0 gives +300.
            mContentView.offsetLeftAndRight(mContentLeft - mContentView.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        // Each animation frame calls computeScroll again until settling ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == mContentView && mContentLeft > 0 && getWidth() > 0) {
            // Example: width 1000, left 250 gives percent 0.75 and alpha (int)(153 * 0.75) = 114.
            float percent = 1f - (float) mContentLeft / getWidth();
            int alpha = (int) (SCRIM_MAX_ALPHA * percent);
            canvas.save();
            // Only the strip uncovered left of the content is darkened.
            canvas.clipRect(0, 0, mContentLeft, getHeight());
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            canvas.restore();
        }
        return result;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // A plain touch never captures; only an edge drag does, through onEdgeDragStarted.
            return false;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (mContentView != null && (edgeFlags & ViewDragHelper.EDGE_LEFT) != 0) {
                mDragHelper.captureChildView(mContentView, pointerId);
            }
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (mActivity == null) {
                return;
            }
            if (!mBackgroundMoved) {
                ActivityTranslucentUtil.moveWindowBackgroundToContent(mActivity, mContentView);
                mBackgroundMoved = true;
            }
            if (!mTranslucent) {
                ActivityTranslucentUtil.convertToTranslucent(mActivity);
                mTranslucent = true;
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range is what lets the helper treat horizontal movement as a drag.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the current top so the content moves only horizontally.
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = getWidth();
            // With threshold 1200, left 600 and xvel -1000 still finishes, but xvel -1500 returns
            // to 0; xvel 1300 finishes even at left 100.
            boolean finish = xvel > mMinFlingVelocity
                    || (xvel >= -mMinFlingVelocity && mContentLeft > width * FINISH_RATIO);
            mDragHelper.settleCapturedViewAt(finish ? width : 0, releasedChild.getTop());
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Acts only once the drag or settle has fully stopped.
            if (state != ViewDragHelper.STATE_IDLE || mActivity == null) {
                return;
            }
            if (mContentLeft >= getWidth() && getWidth() > 0) {
                mActivity.finish();
                // Passing 0, 0 drops the exit animation, since the content is already off screen.
                mActivity.overridePendingTransition(0, 0);
            } else if (mContentLeft == 0 && mTranslucent) {
                ActivityTranslucentUtil.convertFromTranslucent(mActivity);
                mTranslucent = false;
            }
        }
    }
}
