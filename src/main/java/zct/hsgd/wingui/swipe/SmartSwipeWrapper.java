/*
 * Holds a single full-size content view and a list of swipe consumers, and turns the raw touch
 * stream into calls on those consumers. Both onInterceptTouchEvent and onTouchEvent feed one
 * shared state machine in handleTouch. It measures movement from the down point and, once the
 * touch slop is passed, offers it to each consumer through tryAcceptMoving. It then forwards
 * onDrag steps and a final onRelease with fling velocity to the consumer that accepted. Consumers
 * paint over the children in dispatchDraw, and their settle animations are cancelled when the
 * wrapper leaves the window.
 */
package zct.hsgd.wingui.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Container that holds one content view and hands the touch stream to its swipe consumers:
 * once a move passes the touch slop, the first consumer that accepts the direction gets the
 * drag until the finger is lifted.
 */
public class SmartSwipeWrapper extends FrameLayout {

    /**
     * List order matters: when several consumers could take a gesture, the one added earlier is
     * offered it first.
     */
    private final List<SwipeConsumer> mConsumers = new ArrayList<>();
    private View mContentView;
    /**
     * Consumer that owns the current gesture; null until one accepts, and null again after up,
     * cancel or a new down.
     */
    private SwipeConsumer mActiveConsumer;
    /**
     * Obtained lazily for each gesture and recycled in resetTouch, so it only ever holds the
     * current gesture's movements.
     */
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final float mMaxVelocity;
    /**
     * Origin for the slop test, moved forward when no consumer accepts; mLastX/mLastY instead
     * track the previous event and give the drag deltas.
     */
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    /**
     * Only this pointer's coordinates drive the gesture, so a second finger landing does not make
     * the drag jump.
     */
    private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;

    public SmartSwipeWrapper(Context context) {
        this(context, null);
    }

    public SmartSwipeWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
        setWillNotDraw(false);
    }

    public void setContentView(View contentView) {
        // Only the previous content view is removed; other children added to the wrapper stay.
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        if (contentView != null) {
            // Index 0 keeps the content first in child order, beneath any other children.
            addView(contentView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public View getContentView() {
        return mContentView;
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        // Duplicates are ignored, so a consumer is attached once and onAttachToWrapper is not
        // repeated.
        if (consumer != null && !mConsumers.contains(consumer)) {
            mConsumers.add(consumer);
            consumer.onAttachToWrapper(this);
        }
        return consumer;
    }

    public void removeConsumer(SwipeConsumer consumer) {
        if (consumer != null && mConsumers.remove(consumer)) {
            // Dropping the active reference stops the rest of the current gesture from being
            // routed to the removed consumer.
            if (mActiveConsumer == consumer) {
                mActiveConsumer = null;
            }
            consumer.onDetachFromWrapper();
        }
    }

    /**
     * Returns the first consumer that is an instance of the given class, or null.
     */
    public <T extends SwipeConsumer> T getConsumerByType(Class<T> type) {
        for (SwipeConsumer consumer : mConsumers) {
            if (type.isInstance(consumer)) {
                return type.cast(consumer);
            }
        }
        return null;
    }

    public List<SwipeConsumer> getConsumers() {
        return mConsumers;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no consumers the wrapper behaves as a plain FrameLayout.
        if (mConsumers.isEmpty()) {
            return super.onInterceptTouchEvent(ev);
        }
        return handleTouch(ev, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mConsumers.isEmpty()) {
            return super.onTouchEvent(ev);
        }
        return handleTouch(ev, false);
    }

    private boolean handleTouch(MotionEvent ev, boolean intercepting) {
        int action = ev.getActionMasked();
        // A new down discards whatever a gesture left behind without an up or cancel, including
        // the tracker, before a fresh tracker is obtained below.
        if (action == MotionEvent.ACTION_DOWN) {
            resetTouch();
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                // Not intercepted so children still get the tap; when no child takes it, this
                // view keeps the gesture so a swipe on empty space still works.
                return !intercepting;
            case MotionEvent.ACTION_POINTER_UP: {
                int index = ev.getActionIndex();
                if (ev.getPointerId(index) == mActivePointerId) {
                    // The remaining finger takes over: if the pointer at index 0 lifts, index 1
                    // becomes active, otherwise index 0; updating mLastX/mLastY makes the next
                    // delta start from that finger's position.
                    int newIndex = index == 0 ? 1 : 0;
                    mActivePointerId = ev.getPointerId(newIndex);
                    mLastX = ev.getX(newIndex);
                    mLastY = ev.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                // A negative index means the active pointer is not in this event, so the move is
                // ignored.
                if (index < 0) {
                    break;
                }
                float x = ev.getX(index);
                float y = ev.getY(index);
                if (mActiveConsumer == null) {
                    float dx = x - mDownX;
                    float dy = y - mDownY;
                    // Example: with a slop of 8 px, a move of dx 10, dy 3 from the down point
                    // passes on dx alone, and the consumers are then asked in list order.
                    if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                        for (SwipeConsumer consumer : mConsumers) {
                            int direction = consumer.tryAcceptMoving(mDownX, mDownY, dx, dy);
                            if (direction != SwipeConsumer.DIRECTION_NONE) {
                                mActiveConsumer = consumer;
                                consumer.onSwipeAccepted(direction, mDownX, mDownY);
                                ViewParent parent = getParent();
                                if (parent != null) {
                                    // Asks the ancestors to stop intercepting, so a scrolling
                                    // parent cannot take the drag away in the middle of a swipe.
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }
                                break;
                            }
                        }
                        if (mActiveConsumer == null) {
                            // The gesture belongs to the children; stop watching it.
                            mDownX = x;
                            mDownY = y;
                        }
                    }
                } else {
                    // Deltas are measured against the previous event, not the down point, so the
                    // consumer accumulates its distance step by step.
                    mActiveConsumer.onDrag(x - mLastX, y - mLastY, x, y);
                }
                mLastX = x;
                mLastY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mActiveConsumer != null) {
                    float xVelocity = 0;
                    float yVelocity = 0;
                    // A cancel reports zero velocity, so a cancelled gesture can never count as a
                    // fling.
                    if (action == MotionEvent.ACTION_UP) {
                        // A unit of 1000 gives pixels per second, capped at the system's maximum
                        // fling velocity; this must be read before resetTouch recycles the
                        // tracker.
                        mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                        xVelocity = mVelocityTracker.getXVelocity(mActivePointerId);
                        yVelocity = mVelocityTracker.getYVelocity(mActivePointerId);
                    }
                    mActiveConsumer.onRelease(xVelocity, yVelocity);
                }
                resetTouch();
                break;
            default:
                break;
        }
        // After up or cancel this is false because of the reset. While a consumer owns the gesture
        // it is true: the intercept call then takes the stream from the children, and onTouchEvent
        // keeps receiving it.
        return mActiveConsumer != null;
    }

    private void resetTouch() {
        mActiveConsumer = null;
        mActivePointerId = MotionEvent.INVALID_POINTER_ID;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Consumers draw after the children, so shadows, scrims and bulges appear on top of the
        // content.
        for (SwipeConsumer consumer : mConsumers) {
            consumer.onDraw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any running settle animation so none keeps updating views after the wrapper has
        // left the window.
        for (SwipeConsumer consumer : mConsumers) {
            consumer.cancelSettle();
        }
    }
}
