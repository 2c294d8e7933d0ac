/*
 * A ViewGroup that shifts a target view down to show a header above it, or up to show a footer
 * below it, by the offset mTargetOffset. A vertical drag is intercepted only after it passes the
 * touch slop toward an end the list cannot scroll further to. A single mStatus value tracks the
 * phases swiping, ready to release, running and returning. The release and
 * setRefreshing/setLoadingMore slide the offset with one shared animator, and the listener is
 * notified only after the header or footer has fully slid in.
 */
package zct.hsgd.wingui.winlistview.winrecycleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winlistview.IPullRefreshListViewListener;

/**
 * Pull-down-to-refresh and pull-up-to-load-more container. Its children are found by id: the
 * header (swipe_refresh_header), the target (swipe_target, or the view given to setTargetView)
 * and the footer (swipe_load_more_footer). Header and footer get the SwipeTrigger callbacks while
 * they are dragged in, and the refresh and load-more triggers when released past their height.
 * The scroll position that decides whether a pull may start is read from the recycler view given
 * to setRecyclerView, else from the target.
 */
public class SwipeToLoadLayout extends ViewGroup {

    /**
     * The sign carries meaning: negative statuses belong to the header and refresh, positive ones
     * to the footer and load more. resetToDefault and onRelease choose a side by this sign.
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = -1;
    private static final int STATUS_RELEASE_TO_REFRESH = -2;
    private static final int STATUS_REFRESHING = -3;
    private static final int STATUS_REFRESH_RETURNING = -4;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 1;
    private static final int STATUS_RELEASE_TO_LOAD_MORE = 2;
    private static final int STATUS_LOADING_MORE = 3;
    private static final int STATUS_LOAD_MORE_RETURNING = 4;

    /**
     * The content follows the finger at half its speed.
     */
    private static final float DRAG_RATIO = 0.5f;
    /**
     * Duration in milliseconds of each offset animation.
     */
    private static final int ANIMATION_DURATION = 250;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private RecyclerView mRecyclerView;

    /**
     * Both heights are refreshed in every onMeasure. They are the release thresholds and the
     * targets the offset slides to.
     */
    private int mHeaderHeight;
    private int mFooterHeight;
    /**
     * Vertical shift of the target: positive shows the header, negative shows the footer.
     */
    private int mTargetOffset;
    /**
     * A drag can start only while this is STATUS_DEFAULT.
     */
    private int mStatus = STATUS_DEFAULT;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;

    /**
     * Minimum movement, scaled for the device, before a move counts as a pull.
     */
    private final int mTouchSlop;
    /**
     * Reference Y for the drag offset. It is reset when a drag begins, so the offset starts at
     * zero instead of jumping by the slop.
     */
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    /**
     * The one running offset animation; starting another cancels it.
     */
    private ValueAnimator mAnimator;

    private IPullRefreshListViewListener mListener;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = findViewById(R.id.swipe_refresh_header);
        mFooterView = findViewById(R.id.swipe_load_more_footer);
        // Keeps a target set through setTargetView before inflation finished.
        if (mTargetView == null) {
            mTargetView = findViewById(R.id.swipe_target);
        }
        if (mHeaderView != null) {
            // The header and footer stay hidden until a pull or a programmatic start shows them.
            mHeaderView.setVisibility(GONE);
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    /**
     * The view moved by the pulls; the other content children are not laid out over it.
     */
    public void setTargetView(View targetView) {
        mTargetView = targetView;
        requestLayout();
    }

    /**
     * The list whose scroll position decides whether a pull can start, when it is not the target
     * itself (for example a list inside a SwipeRefreshLayout target).
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setOnRefreshOrLoadMoreListener(IPullRefreshListViewListener listener) {
        mListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return mStatus == STATUS_LOADING_MORE;
    }

    /**
     * true slides the header in and starts a refresh as if the user had pulled; false ends a
     * running refresh and slides the header out.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // A programmatic refresh can start only from the idle state, with refresh enabled and
            // a header present.
            if (!mRefreshEnabled || mHeaderView == null || mStatus != STATUS_DEFAULT) {
                return;
            }
            mHeaderView.setVisibility(VISIBLE);
            headerTrigger().onPrepare();
            // Posted, so a call made before the first layout slides to the header's measured height.
            post(new Runnable() {
                @Override
                public void run() {
                    // Checks the status again, since a user pull may have started between the post
                    // and this run.
                    if (mStatus == STATUS_DEFAULT) {
                        startRefreshing();
                    }
                }
            });
        } else if (mStatus == STATUS_REFRESHING) {
            headerTrigger().onComplete();
            // The returning status blocks new drags until the animation ends and resetToDefault
            // sets the default status.
            mStatus = STATUS_REFRESH_RETURNING;
            animateOffsetTo(0, new Runnable() {
                @Override
                public void run() {
                    resetToDefault();
                }
            });
        }
    }

    /**
     * true slides the footer in and starts loading; false ends loading and slides it out.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!mLoadMoreEnabled || mFooterView == null || mStatus != STATUS_DEFAULT) {
                return;
            }
            mFooterView.setVisibility(VISIBLE);
            footerTrigger().onPrepare();
            // This runs at once, without a post. Before the first measure mFooterHeight is 0, so
            // the offset already matches the target and the listener fires without a slide.
            startLoadingMore();
        } else if (mStatus == STATUS_LOADING_MORE) {
            footerTrigger().onComplete();
            mStatus = STATUS_LOAD_MORE_RETURNING;
            animateOffsetTo(0, new Runnable() {
                @Override
                public void run() {
                    resetToDefault();
                }
            });
        }
    }

    private SwipeTrigger headerTrigger() {
        // NO_TRIGGER stands in for a view that doesn't implement SwipeTrigger, so callers need no
        // type checks.
        return mHeaderView instanceof SwipeTrigger ? (SwipeTrigger) mHeaderView : NO_TRIGGER;
    }

    private SwipeTrigger footerTrigger() {
        return mFooterView instanceof SwipeTrigger ? (SwipeTrigger) mFooterView : NO_TRIGGER;
    }

    private void startRefreshing() {
        mStatus = STATUS_REFRESHING;
        headerTrigger().onRelease();
        // The status is set before the slide. The end action checks it again, so a refresh ended
        // or replaced during the slide-in does not notify anyone.
        animateOffsetTo(mHeaderHeight, new Runnable() {
            @Override
            public void run() {
                if (mStatus != STATUS_REFRESHING) {
                    return;
                }
                if (mHeaderView instanceof SwipeRefreshTrigger) {
                    ((SwipeRefreshTrigger) mHeaderView).onRefresh();
                }
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
    }

    private void startLoadingMore() {
        mStatus = STATUS_LOADING_MORE;
        footerTrigger().onRelease();
        animateOffsetTo(-mFooterHeight, new Runnable() {
            @Override
            public void run() {
                if (mStatus != STATUS_LOADING_MORE) {
                    return;
                }
                if (mFooterView instanceof SwipeLoadMoreTrigger) {
                    ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
                }
                if (mListener != null) {
                    mListener.onLoadMore();
                }
            }
        });
    }

    /**
     * The sign of the previous status decides whether the header or the footer is reset and
     * hidden. A previous status of default touches neither.
     */
    private void resetToDefault() {
        int oldStatus = mStatus;
        mStatus = STATUS_DEFAULT;
        setTargetOffset(0);
        if (oldStatus < 0 && mHeaderView != null) {
            headerTrigger().onReset();
            mHeaderView.setVisibility(GONE);
        } else if (oldStatus > 0 && mFooterView != null) {
            footerTrigger().onReset();
            mFooterView.setVisibility(GONE);
        }
    }

    private void animateOffsetTo(int target, final Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // When the offset already equals the target, the end action runs at once, with no
        // animator. Any earlier animation has been cancelled by then.
        if (mTargetOffset == target) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mTargetOffset, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setTargetOffset((Integer) animation.getAnimatedValue());
                // complete is true while sliding back after a refresh or load has ended, and also
                // after a pull released short of its threshold. automatic is always true for these
                // animated moves.
                boolean complete = mStatus == STATUS_REFRESH_RETURNING || mStatus == STATUS_LOAD_MORE_RETURNING;
                if (mTargetOffset > 0) {
                    headerTrigger().onMove(mTargetOffset, complete, true);
                } else if (mTargetOffset < 0) {
                    footerTrigger().onMove(mTargetOffset, complete, true);
                }
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() also triggers onAnimationEnd, so this flag keeps a replaced animation's end
            // action from running.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator.start();
    }

    private void setTargetOffset(int offset) {
        if (mTargetOffset != offset) {
            mTargetOffset = offset;
            // Layout is requested only when the offset changes; onLayout applies the new offset.
            requestLayout();
        }
    }

    private View scrollView() {
        return mRecyclerView != null ? mRecyclerView : mTargetView;
    }

    /**
     * canScrollVertically(-1) is true when there is content above. With no view this returns
     * false, so a pull may start.
     */
    private boolean canChildScrollUp() {
        View view = scrollView();
        return view != null && view.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View view = scrollView();
        return view != null && view.canScrollVertically(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always the spec size. The height stays the spec size only in EXACTLY mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxChildHeight = 0;
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int contentHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Hidden content children are skipped, but the header and footer are measured even
            // while GONE, so their heights are known before the first pull.
            if (child.getVisibility() == GONE && child != mHeaderView && child != mFooterView) {
                continue;
            }
            if (child == mHeaderView || child == mFooterView) {
                // The header and footer get an unspecified height so they report their natural
                // size.
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                // Content children fill the padded area exactly, unless the parent gave an
                // unspecified height.
                int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
                child.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), childHeightSpec);
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            }
        }
        if (mHeaderView != null) {
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
        if (mFooterView != null) {
            mFooterHeight = mFooterView.getMeasuredHeight();
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For wrap-content, the height is the tallest content child plus padding, capped in
            // AT_MOST mode.
            height = maxChildHeight + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // The offset moves the content edges. For example, with offset 60 and a 120px header, the
        // header spans paddingTop-60 to paddingTop+60, so half of it shows.
        int top = getPaddingTop() + mTargetOffset;
        int bottom = getMeasuredHeight() - getPaddingBottom() + mTargetOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                // The header is laid out directly above the shifted content top, even while GONE.
                child.layout(left, top - mHeaderHeight, left + child.getMeasuredWidth(), top);
            } else if (child == mFooterView) {
                // The footer starts at the shifted content bottom, so a negative offset brings it
                // into view.
                child.layout(left, bottom, left + child.getMeasuredWidth(), bottom + mFooterHeight);
            } else if (child.getVisibility() != GONE) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                tryBeginDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        // Children keep getting the touch until a drag begins; from then on this view takes the
        // gesture.
        return mDragging;
    }

    /**
     * Starts a pull once the finger moved past the touch slop towards an end the list can't
     * scroll further to.
     */
    private void tryBeginDrag(MotionEvent ev) {
        // No new pull may start while a refresh, a load or a return animation is under way.
        if (mDragging || mStatus != STATUS_DEFAULT) {
            return;
        }
        float dy = ev.getY() - mDownY;
        // With a 16px slop, a 20px downward move on a list already at its top starts a refresh
        // pull.
        if (dy > mTouchSlop && mRefreshEnabled && mHeaderView != null && !canChildScrollUp()) {
            beginDrag(ev.getY(), STATUS_SWIPING_TO_REFRESH);
        } else if (dy < -mTouchSlop && mLoadMoreEnabled && mFooterView != null && !canChildScrollDown()) {
            beginDrag(ev.getY(), STATUS_SWIPING_TO_LOAD_MORE);
        }
    }

    private void beginDrag(float y, int status) {
        mDragging = true;
        mLastY = y;
        // Resetting the down point here makes the offset grow from zero at the point the drag
        // began.
        mDownY = y;
        mStatus = status;
        if (status == STATUS_SWIPING_TO_REFRESH) {
            mHeaderView.setVisibility(VISIBLE);
            headerTrigger().onPrepare();
        } else {
            mFooterView.setVisibility(VISIBLE);
            footerTrigger().onPrepare();
        }
        if (getParent() != null) {
            // Stops ancestors from taking over the rest of the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch (e.g. an empty list): keep the gesture so
                // a pull can still start.
                mDownY = event.getY();
                mLastY = mDownY;
                // Claiming the ACTION_DOWN is what lets later moves arrive here; with both
                // features off the gesture goes back to the parent.
                return mRefreshEnabled || mLoadMoreEnabled;
            case MotionEvent.ACTION_MOVE:
                tryBeginDrag(event);
                if (!mDragging) {
                    // The event is still consumed, so the gesture stays with this view while it is
                    // not dragging yet.
                    return true;
                }
                mLastY = event.getY();
                // A finger 200px below the reset down point gives offset 100. With an 80px header
                // that sets STATUS_RELEASE_TO_REFRESH.
                int offset = (int) ((mLastY - mDownY) * DRAG_RATIO);
                if (mStatus == STATUS_SWIPING_TO_REFRESH || mStatus == STATUS_RELEASE_TO_REFRESH) {
                    // The clamp stops a refresh pull that reverses past its start from showing the
                    // footer.
                    offset = Math.max(0, offset);
                    setTargetOffset(offset);
                    mStatus = offset >= mHeaderHeight ? STATUS_RELEASE_TO_REFRESH : STATUS_SWIPING_TO_REFRESH;
                    headerTrigger().onMove(offset, false, false);
                } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE || mStatus == STATUS_RELEASE_TO_LOAD_MORE) {
                    offset = Math.min(0, offset);
                    setTargetOffset(offset);
                    // offset is negative here, so its magnitude is compared with the footer
                    // height.
                    mStatus = -offset >= mFooterHeight ? STATUS_RELEASE_TO_LOAD_MORE : STATUS_SWIPING_TO_LOAD_MORE;
                    footerTrigger().onMove(offset, false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    // Without an active drag the release is not consumed.
                    return false;
                }
                mDragging = false;
                onRelease();
                return true;
            default:
                // Other actions, such as pointer changes, are consumed only while dragging.
                return mDragging;
        }
    }

    /**
     * A release past the threshold starts the work, and a release short of it slides back and
     * resets. Other statuses are left alone.
     */
    private void onRelease() {
        if (mStatus == STATUS_RELEASE_TO_REFRESH) {
            startRefreshing();
        } else if (mStatus == STATUS_RELEASE_TO_LOAD_MORE) {
            startLoadingMore();
        } else if (mStatus == STATUS_SWIPING_TO_REFRESH || mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
            // The sign of the swiping status picks the matching returning status.
            mStatus = mStatus < 0 ? STATUS_REFRESH_RETURNING : STATUS_LOAD_MORE_RETURNING;
            animateOffsetTo(0, new Runnable() {
                @Override
                public void run() {
                    resetToDefault();
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            // A cancelled animation skips its end action, so no pending reset or listener call
            // runs after detach.
            mAnimator.cancel();
        }
    }

    /**
     * One shared no-op trigger for every header or footer that doesn't implement SwipeTrigger.
     */
    private static final SwipeTrigger NO_TRIGGER = new SwipeTrigger() {
        @Override
        public void onMove(int y, boolean isComplete, boolean automatic) {
        }

        @Override
        public void onPrepare() {
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onReset() {
        }
    };
}
