/*
 * A FrameLayout that lets a ReboundScrollView child, found through the targetId attribute, be
 * dragged past its top or bottom edge and spring back when released. Vertical moves are
 * intercepted once a step reaches the touch slop. onTouchEvent then passes each finger step to
 * move, which splits it between this layout's own scroll offset (damped by scrollRatio) and the
 * child's scroll. On release the child may be flung, and rebound animates the layout's offset back
 * to 0 through an OverScroller that computeScroll advances frame by frame.
 */
package zct.hsgd.wingui.reboundlayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zct.hsgd.wingui.R;

public class ReboundScrollViewLayout extends FrameLayout{
    /**
     * 最大回弹动画时间
     */
    public static final int DEFAULT_MAX_REBOUND_DURATION = 500;
    /**
     * 手指移动时，滚动系数
     */
    public static final float DEFAULT_SCROLL_RATIO = 0.55f;

    /**
     * Animates only this layout's own scrollY back to 0; ACTION_DOWN in onInterceptTouchEvent
     * stops it so a new drag starts from the current offset.
     */
    private OverScroller overScroller;
    /**
     * Fling bounds from ViewConfiguration: releases slower than the minimum skip the child fling,
     * and the tracker clamps speeds to the maximum.
     */
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private int scaledTouchSlop;
    /**
     * Y of the previous event, shared by intercept and touch handling, so each move yields only
     * the step since the last event.
     */
    private float mLastTouchY;
    private VelocityTracker velocityTracker;

    private int maxReboundAnimDuration = DEFAULT_MAX_REBOUND_DURATION;
    private float scrollRatio = DEFAULT_SCROLL_RATIO;
    /**
     * Zero means the attribute was not set, which makes getscrollview throw.
     */
    private int mTargetId;
    private ReboundScrollView scrollView;
    private boolean pressed = false;
    private IReboundLayoutAction mAction; //上拉和下拉回调接口

    public ReboundScrollViewLayout(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public ReboundScrollViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ReboundScrollViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ReboundScrollViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The TypedArray is recycled right after reading targetId because it comes from a shared pool.
     */
    public void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        overScroller = new OverScroller(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        scaledTouchSlop = configuration.getScaledTouchSlop();
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ReboundScrollViewLayout, defStyleAttr, 0);
        mTargetId = a.getResourceId(R.styleable.ReboundScrollViewLayout_targetId, 0);
        a.recycle();
    }

    @Override
    public void computeScroll() {
        // While the scroller is running, each frame jumps to its interpolated position and
        // invalidates to get another computeScroll call; this stops once the scroller reports it
        // has finished.
        if (overScroller.computeScrollOffset()) {
            scrollTo(overScroller.getCurrX(), overScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Looks the target up once and caches it; a zero targetId throws on first use, and a target of
     * another view type fails the cast.
     */
    private ReboundScrollView getscrollview() {
        if (scrollView == null) {
            if (mTargetId != 0) {
                scrollView = (ReboundScrollView) findViewById(mTargetId);
            } else {
                throw new NullPointerException("please set targetid");
            }
        }
        return scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!pressed) {
                    pressed = true;
                }
                if (!overScroller.isFinished()) {
                    overScroller.forceFinished(true);
                }
                mLastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = ev.getY();
                float deltaY = mLastTouchY - currentY;
                mLastTouchY = currentY;
                // Only a single event's step is compared with the slop, not the distance since
                // ACTION_DOWN; once this returns true, later events go to onTouchEvent.
                if (Math.abs(deltaY) >= scaledTouchSlop) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                pressed = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, including ACTION_DOWN, is added so the release velocity covers the whole
        // gesture.
        trackerEvent(event);
        float currentY;
        int deltaY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                currentY = event.getY();
                // A positive delta means the finger moved up, so content should advance toward the
                // bottom.
                deltaY = (int) (mLastTouchY - currentY);
                mLastTouchY = currentY;
                move(deltaY);
                break;
            case MotionEvent.ACTION_UP:
                // Measured in pixels per 600 ms; positive means the finger was moving down.
                int initialVelocityY = getYVelocity();
                if (Math.abs(initialVelocityY) > mMinimumVelocity) {
                    final int offset = getscrollview().computeVerticalScrollOffset();
                    final int range = getscrollview().computeVerticalScrollRange()-offset-getscrollview().getMeasuredHeight();
                    // Flings only where the child can still move: downward motion needs an offset
                    // above 0, and upward motion needs content left below. The sign is flipped
                    // because a downward swipe scrolls the content back toward its top.
                    if ((initialVelocityY > 0 && offset > 0)
                            || (initialVelocityY < 0 && range >0)) {
                        getscrollview().fling(-initialVelocityY);
                    }
                }
                // Runs whether or not a fling started, so any overscroll always springs back.
                rebound();
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // The gesture was taken away: spring back to 0 without the load/refresh callback.
                overScroller.startScroll(0, getScrollY(), 0, -getScrollY(), calculateDurationByScrollY());
                invalidate();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture in this view.
        return true;
    }

    private void move(int deltaY) {
        // The offset is how far the child can still scroll toward its top; dy is how far it can
        // still scroll toward its bottom.
        final int scrollYRange = getscrollview().computeVerticalScrollOffset();
        final int dy = getscrollview().computeVerticalScrollRange()-scrollYRange-getscrollview().getMeasuredHeight();
        // A negative value means the layout is shifted up, pulled past the child's bottom.
        int selfScrollY = -getScrollY();
        if (deltaY < 0) {
            /*向下拉*/

            //优先滚动自己
            if (selfScrollY < 0) {
                // Example: deltaY -20 with getScrollY 10 gives selfScrollY -10 and scrollY -10;
                // the layout scrolls by (int)(-10 * 0.55) = -5, and deltaY -10 is passed on to the
                // child.
                int scrollY = Math.max(deltaY, selfScrollY);
                scrollBy(0, (int) (scrollY * scrollRatio));
                deltaY -= scrollY;
                if (deltaY >= 0) {
                    return;
                }
            }

            //再滚动子View
            int childScrollY = Math.max(deltaY, -scrollYRange);
            getscrollview().scrollBy(0, childScrollY);
            deltaY -= childScrollY;
            if (deltaY >= 0) {
                return;
            }

            //子View滚完了，开始滚动自己
            scrollBy(0, (int) (deltaY * scrollRatio));

        } else if (deltaY > 0) {
            /*上滑*/
            //优先滚动自己
            if (selfScrollY > 0) {
                // Mirrors the downward case, undoing an earlier pull past the top first.
                int scrollY = Math.min(deltaY, selfScrollY);
                scrollBy(0, (int) (scrollY * scrollRatio));
                deltaY -= scrollY;
                if (deltaY <= 0) {
                    return;
                }
            }

            //再滚动子View
            int childScrollY = Math.min(deltaY, Math.max(dy, 0));
            getscrollview().scrollBy(0, childScrollY);
            deltaY -= childScrollY;
            if (deltaY <= 0) {
                return;
            }

            //子View滚完了，开始滚动自己
            scrollBy(0, (int) (deltaY * scrollRatio));
        }
    }

    private void rebound() {
        // With no overscroll there is nothing to animate and no callback.
        if (getScrollY() == 0) {
            return;
        }
        if(mAction!=null){
            // The callback fires before the spring-back starts: a positive offset (past the
            // bottom) calls onLoad, and a negative one calls onRefresh.
            if(getScrollY() > 0){
                mAction.onLoad();
            }else{
                mAction.onRefresh();
            }
        }
        overScroller.startScroll(0, getScrollY(), 0, -getScrollY(), calculateDurationByScrollY());
        invalidate();
    }

    private int calculateDurationByScrollY() {
        // Twice the offset, at least 300 ms and at most the cap: 100 px gives 300, 200 px gives
        // 400, and 400 px gives 500 with the default cap.
        return Math.min(Math.max(Math.abs(getScrollY()) * 2, 300), maxReboundAnimDuration);
    }

    private void trackerEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private int getYVelocity() {
        int initialVelocity = 0;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(600, mMaximumVelocity);
            initialVelocity = (int) velocityTracker.getYVelocity();
        }
        return initialVelocity;
    }

    /**
     * Nulling after recycling makes trackerEvent obtain a fresh tracker for the next gesture.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public float getScrollRatio() {
        return scrollRatio;
    }

    /**
     * Multiplies the finger distance applied to the layout's own offset; 0 keeps that offset fixed
     * while dragging.
     */
    public void setScrollRatio(@FloatRange(from = 0.0f) float scrollRatio) {
        this.scrollRatio = scrollRatio;
    }

    public int getMaxReboundAnimDuration() {
        return maxReboundAnimDuration;
    }

    /**
     * Because the cap is applied after the 300 ms floor, a value below 300 makes every rebound
     * last exactly that value.
     */
    public void setMaxReboundAnimDuration(@IntRange(from = 300) int maxReboundAnimDuration) {
        this.maxReboundAnimDuration = maxReboundAnimDuration;
    }
    public void setAction(IReboundLayoutAction act){
        mAction = act;
    }

}
