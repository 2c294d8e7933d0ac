/*
 * Implements the gesture cycle shared by swipe behaviours. tryAcceptMoving picks a direction,
 * onSwipeAccepted starts a drag, onDrag accumulates a clamped distance, and onRelease chooses open
 * or closed; smoothSlideTo then animates there and ends in onSettleFinished. mState moves from
 * NONE to DRAGGING to RELEASE and back to NONE. Every change goes through updateDistance or
 * setState, which keep mProgress in step and notify all listeners. mDirection stays set while the
 * consumer is open and is cleared only after it closes, so a later drag resumes the open side.
 */
package zct.hsgd.wingui.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import zct.hsgd.wingui.swipe.listener.SwipeListener;

/**
 * Base of all swipe behaviours attached to a {@link SmartSwipeWrapper}. It decides whether a
 * drag is its own (enabled direction, edge area, content not scrollable that way), follows the
 * finger as a distance between 0 (closed) and {@link #getOpenDistance()} (opened), and on
 * release settles to one of the two ends. Subclasses turn the distance into movement or drawing.
 */
public abstract class SwipeConsumer {
    /**
     * Directions are single bits so they can be combined into masks, for example DIRECTION_ALL is
     * 15.
     */
    public static final int DIRECTION_NONE = 0;
    /** swipe from the left edge towards the right */
    public static final int DIRECTION_LEFT = 1;
    /** swipe from the right edge towards the left */
    public static final int DIRECTION_RIGHT = 1 << 1;
    /** swipe from the top edge downwards */
    public static final int DIRECTION_TOP = 1 << 2;
    /** swipe from the bottom edge upwards */
    public static final int DIRECTION_BOTTOM = 1 << 3;
    public static final int DIRECTION_HORIZONTAL = DIRECTION_LEFT | DIRECTION_RIGHT;
    public static final int DIRECTION_VERTICAL = DIRECTION_TOP | DIRECTION_BOTTOM;
    public static final int DIRECTION_ALL = DIRECTION_HORIZONTAL | DIRECTION_VERTICAL;

    /**
     * NONE when idle, DRAGGING while the finger moves the distance, and RELEASE while the distance
     * settles towards an end.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_RELEASE = 2;

    /**
     * Milliseconds for a settle across the full open distance; shorter trips take proportionally
     * less.
     */
    private static final int MAX_SETTLE_DURATION = 400;

    protected SmartSwipeWrapper mWrapper;
    /**
     * Copy-on-write, so a listener may add or remove listeners from inside a callback without
     * breaking the loop in progress.
     */
    protected final List<SwipeListener> mListeners = new CopyOnWriteArrayList<>();
    protected int mEnabledDirections = DIRECTION_NONE;
    /** size of the edge area where a swipe may start; 0 lets it start anywhere */
    protected int mEdgeSize;
    protected int mDirection = DIRECTION_NONE;
    protected int mState = STATE_NONE;
    /**
     * The distance stays between 0 and the open distance, and mProgress is that distance as a
     * fraction of the open distance.
     */
    protected float mCurDistance;
    protected float mProgress;
    /**
     * Down and latest finger points are only recorded here; they are protected for subclasses.
     */
    protected float mDownX;
    protected float mDownY;
    protected float mCurX;
    protected float mCurY;
    /**
     * The running settle animation, or null when there is none.
     */
    private ValueAnimator mSettleAnimator;

    @SuppressWarnings("unchecked")
    public <T extends SwipeConsumer> T addListener(SwipeListener listener) {
        // Duplicates are ignored. A listener added after attachment gets the attach callback at
        // once, as earlier listeners did.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
            if (mWrapper != null) {
                listener.onConsumerAttachedToWrapper(mWrapper, this);
            }
        }
        return (T) this;
    }

    public void removeListener(SwipeListener listener) {
        mListeners.remove(listener);
    }

    public SwipeConsumer enableDirection(int direction, boolean enable) {
        if (enable) {
            mEnabledDirections |= direction;
        } else {
            // Disabling clears only the given bits; for example, disabling DIRECTION_LEFT on
            // DIRECTION_HORIZONTAL (3) leaves DIRECTION_RIGHT (2).
            mEnabledDirections &= ~direction;
        }
        return this;
    }

    public SwipeConsumer enableVertical() {
        return enableDirection(DIRECTION_VERTICAL, true);
    }

    public SwipeConsumer enableHorizontal() {
        return enableDirection(DIRECTION_HORIZONTAL, true);
    }

    public boolean isDirectionEnabled(int direction) {
        return (mEnabledDirections & direction) != 0;
    }

    public SwipeConsumer setEdgeSize(int edgeSize) {
        // Negative sizes are clamped to 0.
        mEdgeSize = Math.max(0, edgeSize);
        return this;
    }

    public int getEdgeSize() {
        return mEdgeSize;
    }

    public SmartSwipeWrapper getWrapper() {
        return mWrapper;
    }

    public int getDirection() {
        return mDirection;
    }

    public float getProgress() {
        return mProgress;
    }

    void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        mWrapper = wrapper;
        for (SwipeListener listener : mListeners) {
            listener.onConsumerAttachedToWrapper(wrapper, this);
        }
    }

    void onDetachFromWrapper() {
        cancelSettle();
        // The distance is reset while mWrapper is still set, so the subclass can restore its views
        // and listeners see the final progress before the detach callback.
        if (mCurDistance != 0) {
            updateDistance(0);
        }
        SmartSwipeWrapper wrapper = mWrapper;
        for (SwipeListener listener : mListeners) {
            listener.onConsumerDetachedFromWrapper(wrapper, this);
        }
        mWrapper = null;
        mDirection = DIRECTION_NONE;
        mState = STATE_NONE;
    }

    /**
     * Returns the direction this consumer takes the gesture in, or DIRECTION_NONE to let it pass.
     * dx and dy are the finger's movement since the down event at downX/downY.
     */
    public int tryAcceptMoving(float downX, float downY, float dx, float dy) {
        // No new gesture is taken while a release is still settling.
        if (mWrapper == null || mState == STATE_RELEASE) {
            return DIRECTION_NONE;
        }
        int direction;
        // The dominant axis wins and ties go vertical. For example, dx 30 and dy -10 give
        // DIRECTION_LEFT, while dx 0 and dy 0 give DIRECTION_BOTTOM.
        if (Math.abs(dx) > Math.abs(dy)) {
            direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
        } else {
            direction = dy > 0 ? DIRECTION_TOP : DIRECTION_BOTTOM;
        }
        if (!isDirectionEnabled(direction)) {
            return DIRECTION_NONE;
        }
        if (mEdgeSize > 0) {
            int width = mWrapper.getWidth();
            int height = mWrapper.getHeight();
            boolean inEdge;
            switch (direction) {
                case DIRECTION_LEFT:
                    inEdge = downX <= mEdgeSize;
                    break;
                case DIRECTION_RIGHT:
                    // With an edge of 40 on a wrapper 1080 wide, a right swipe must start at x
                    // 1040 or more.
                    inEdge = downX >= width - mEdgeSize;
                    break;
                case DIRECTION_TOP:
                    inEdge = downY <= mEdgeSize;
                    break;
                default:
                    inEdge = downY >= height - mEdgeSize;
                    break;
            }
            if (!inEdge) {
                return DIRECTION_NONE;
            }
        }
        View content = mWrapper.getContentView();
        // The down point is shifted into the content's coordinates. A scrollable view under it
        // keeps the gesture for itself.
        if (content != null && canChildScroll(content, direction, downX - content.getLeft(),
                downY - content.getTop())) {
            return DIRECTION_NONE;
        }
        return direction;
    }

    /**
     * Whether the view under the point, or one of its ancestors up to v, can still scroll
     * its content in the way the finger moves for the given swipe direction.
     */
    protected static boolean canChildScroll(View v, int direction, float x, float y) {
        // Views that are not visible never hold the gesture.
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // Children are tried from last to first, which is the top of the drawing order. The
            // point is mapped into each child using the parent's scroll and the child's position
            // and translation.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childX < child.getWidth() && childY >= 0 && childY < child.getHeight()
                        && canChildScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        // DIRECTION_LEFT means the finger moves right, which scrolls content back towards its
        // start, hence -1; the other cases follow the same rule.
        switch (direction) {
            case DIRECTION_LEFT:
                return v.canScrollHorizontally(-1);
            case DIRECTION_RIGHT:
                return v.canScrollHorizontally(1);
            case DIRECTION_TOP:
                return v.canScrollVertically(-1);
            case DIRECTION_BOTTOM:
                return v.canScrollVertically(1);
            default:
                return false;
        }
    }

    void onSwipeAccepted(int direction, float downX, float downY) {
        // Stopping a settle leaves the distance where the animation was, so the drag picks up from
        // there.
        cancelSettle();
        // A partly open consumer keeps its direction, so a new drag continues from the current
        // distance even if the finger starts the other way.
        if (mCurDistance == 0 || mDirection == DIRECTION_NONE) {
            mDirection = direction;
        }
        mDownX = mCurX = downX;
        mDownY = mCurY = downY;
        for (SwipeListener listener : mListeners) {
            listener.onSwipeStart(mWrapper, this, mDirection);
        }
        // Listeners hear the start before the subclass hook runs and before the state becomes
        // DRAGGING.
        onSwipeStart();
        setState(STATE_DRAGGING);
    }

    /**
     * Adds dx or dy to the current distance on each call, so they act as per-event increments, not
     * as totals since the down point the way tryAcceptMoving uses them.
     */
    void onDrag(float dx, float dy, float x, float y) {
        mCurX = x;
        mCurY = y;
        float delta;
        switch (mDirection) {
            case DIRECTION_LEFT:
                delta = dx;
                break;
            case DIRECTION_RIGHT:
                delta = -dx;
                break;
            case DIRECTION_TOP:
                delta = dy;
                break;
            case DIRECTION_BOTTOM:
                delta = -dy;
                break;
            default:
                // Without a direction, only the finger position is recorded.
                return;
        }
        float open = getOpenDistance();
        // Example: with an open distance of 1080, a distance of 500 and direction RIGHT, dx -30
        // gives 530. Results are clamped to 0..1080.
        float distance = Math.max(0, Math.min(open, mCurDistance + delta * getDragFactor()));
        updateDistance(distance);
    }

    void onRelease(float xVelocity, float yVelocity) {
        // Nothing was dragged, so there is nothing to settle and no listener is called.
        if (mDirection == DIRECTION_NONE) {
            return;
        }
        for (SwipeListener listener : mListeners) {
            listener.onSwipeRelease(mWrapper, this, mDirection, mProgress, xVelocity, yVelocity);
        }
        // The velocity is re-signed so that positive always points towards opening, as delta does
        // in onDrag.
        float velocity;
        switch (mDirection) {
            case DIRECTION_LEFT:
                velocity = xVelocity;
                break;
            case DIRECTION_RIGHT:
                velocity = -xVelocity;
                break;
            case DIRECTION_TOP:
                velocity = yVelocity;
                break;
            default:
                velocity = -yVelocity;
                break;
        }
        setState(STATE_RELEASE);
        smoothSlideTo(shouldOpenOnRelease(velocity) ? getOpenDistance() : 0);
    }

    /**
     * A fling towards the open side opens, a fling back closes; otherwise it opens past half way.
     */
    protected boolean shouldOpenOnRelease(float velocity) {
        // The fling threshold scales with screen density, for example 3000 at density 3, and falls
        // back to 1000 without a wrapper.
        float minFling = 1000 * (mWrapper != null
                ? mWrapper.getResources().getDisplayMetrics().density : 1f);
        if (velocity > minFling) {
            return true;
        }
        if (velocity < -minFling) {
            return false;
        }
        // Slow releases decide by position: a progress of 0.5 or more opens.
        return mProgress >= 0.5f;
    }

    /**
     * Animates the distance to the target (0 closes, the open distance opens) and reports the
     * end through onSwipeOpened / onSwipeClosed.
     */
    public void smoothSlideTo(final float target) {
        cancelSettle();
        if (mState != STATE_RELEASE) {
            setState(STATE_RELEASE);
        }
        // At least 1, to avoid dividing by zero when there is no size.
        float open = Math.max(1f, getOpenDistance());
        // The duration scales with the share of the open distance still to travel; for example,
        // going from 540 to 1080 out of 1080 takes 200 ms.
        int duration = (int) (MAX_SETTLE_DURATION * Math.min(1f, Math.abs(target - mCurDistance) / open));
        // With no distance to go or no wrapper, the settle finishes at once and still fires the
        // opened or closed callbacks.
        if (duration <= 0 || mWrapper == null) {
            updateDistance(target);
            onSettleFinished(target);
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(mCurDistance, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateDistance((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // cancel also triggers onAnimationEnd, so this flag keeps a superseded animation from
            // reporting a finished settle.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is cleared only if no newer animation has replaced this one.
                if (mSettleAnimator == animator) {
                    mSettleAnimator = null;
                }
                if (!mCanceled) {
                    onSettleFinished(target);
                }
            }
        });
        mSettleAnimator = animator;
        animator.start();
    }

    void cancelSettle() {
        if (mSettleAnimator != null) {
            ValueAnimator animator = mSettleAnimator;
            // The field is cleared before cancel so that this animator's end callback leaves it
            // alone.
            mSettleAnimator = null;
            animator.cancel();
        }
    }

    private void onSettleFinished(float target) {
        // Captured first because a close resets mDirection below, after listeners and onClosed
        // have seen it.
        int direction = mDirection;
        boolean opened = target > 0;
        setState(STATE_NONE);
        for (SwipeListener listener : mListeners) {
            if (opened) {
                listener.onSwipeOpened(mWrapper, this, direction);
            } else {
                listener.onSwipeClosed(mWrapper, this, direction);
            }
        }
        if (opened) {
            onOpened(direction);
        } else {
            onClosed(direction);
            // Only a close clears the direction. An open consumer keeps it, which onSwipeAccepted
            // and getOpenDistance rely on.
            mDirection = DIRECTION_NONE;
        }
    }

    private void setState(int state) {
        // A repeated state is not reported twice.
        if (mState != state) {
            mState = state;
            for (SwipeListener listener : mListeners) {
                listener.onSwipeStateChanged(mWrapper, this, mDirection, state, mProgress);
            }
        }
    }

    private void updateDistance(float distance) {
        mCurDistance = distance;
        float open = getOpenDistance();
        // Example: 270 out of 1080 gives a progress of 0.25; a zero open distance gives 0.
        mProgress = open > 0 ? distance / open : 0;
        onDisplayDistanceChanged(distance);
        if (mWrapper != null) {
            mWrapper.invalidate();
        }
        // Listeners are told whether the change comes from a settle animation rather than from the
        // finger.
        boolean settling = mState == STATE_RELEASE;
        for (SwipeListener listener : mListeners) {
            listener.onSwipeProcess(mWrapper, this, mDirection, settling, mProgress);
        }
    }

    /**
     * Distance at which the consumer counts as fully open; by default the wrapper's size along
     * the swipe axis.
     */
    protected float getOpenDistance() {
        if (mWrapper == null) {
            return 0;
        }
        // Any value that is not horizontal, including DIRECTION_NONE, uses the height.
        return (mDirection & DIRECTION_HORIZONTAL) != 0 ? mWrapper.getWidth() : mWrapper.getHeight();
    }

    /**
     * How far the distance moves per pixel the finger moves.
     */
    protected float getDragFactor() {
        return 1f;
    }

    /** Called when a drag has been accepted, before the first movement. */
    protected void onSwipeStart() {
    }

    /** Applies the current distance (0..open distance along mDirection) to the views. */
    protected abstract void onDisplayDistanceChanged(float distance);

    /** Drawn over the wrapper's children. */
    protected void onDraw(Canvas canvas) {
    }

    protected void onOpened(int direction) {
    }

    protected void onClosed(int direction) {
    }
}
