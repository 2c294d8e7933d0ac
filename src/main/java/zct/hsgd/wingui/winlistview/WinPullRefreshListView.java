/*
 * A ListView whose first header row is a container that starts at zero height and grows as the
 * user drags down while the list is at its top. Releasing past the header content's measured
 * height starts a refresh; releasing short of it animates the row back to zero. Upward drags at
 * the last row add up a distance that is passed to the footer, and releasing past the footer's
 * height starts loading more. The mPullRefreshing and mPullLoading flags block new pulls until the
 * caller ends the work with stopRefresh or stopLoadMore.
 */
package zct.hsgd.wingui.winlistview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winlistview.winrecycleview.SwipeLoadMoreFooterLayout;
import zct.hsgd.wingui.winlistview.winrecycleview.SwipeRefreshHeaderLayout;

/**
 * ListView with pull-down-to-refresh and pull-up-to-load-more. The refresh header (the same view
 * as the recycler list's) sits in a first header row whose height follows the pull; the load-more
 * footer is a footer row present while loading more is enabled. The "custom" setters take the
 * ListView types: a ListAdapter, a divider Drawable and AdapterView's click listeners.
 */
public class WinPullRefreshListView<T> extends ListView implements IListView<T>, AbsListView.OnScrollListener {

    /**
     * The header follows the finger at this fraction of its travel.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Duration in milliseconds of each header height animation.
     */
    private static final int SCROLL_DURATION = 300;

    private LinearLayout mHeaderContainer;
    private SwipeRefreshHeaderLayout mHeaderView;
    private TextView mHeaderTimeView;
    private SwipeLoadMoreFooterLayout mFooterView;

    /**
     * Cached natural height of the header content and the refresh threshold; it stays 0 until a
     * measure gives a positive height.
     */
    private int mHeaderHeight;
    /**
     * -1 means there is no reference point yet, so the next touch event takes its own Y as the
     * start.
     */
    private float mLastY = -1;
    /**
     * Upward pull in pixels, already divided by OFFSET_RADIO; it is cleared on ACTION_DOWN and
     * after each release.
     */
    private float mPullUpDistance;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;
    /**
     * Records whether the footer row is in the list, so it is added and removed only once.
     */
    private boolean mFooterAdded = false;

    private ValueAnimator mHeaderAnimator;
    private IPullRefreshListViewListener mListener;
    private IOnScrollListener mOnScrollListener;

    public WinPullRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public WinPullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WinPullRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The list registers itself as its own scroll listener; outside listeners go through
        // addOnScrollListener and get scroll state changes forwarded to them.
        super.setOnScrollListener(this);

        mHeaderView = new SwipeRefreshHeaderLayout(context);
        mHeaderTimeView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
        mHeaderContainer = new LinearLayout(context);
        mHeaderContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer.setGravity(Gravity.BOTTOM);
        mHeaderContainer.addView(mHeaderView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero height hides the header; with bottom gravity the header's lower edge shows first as
        // the container grows.
        mHeaderContainer.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // The header is not selectable, and it takes adapter position 0.
        addHeaderView(mHeaderContainer, null, false);

        mFooterView = new SwipeLoadMoreFooterLayout(context);
        // The footer is put in its normal state once here, so it is ready when setPullLoadEnable
        // adds it.
        mFooterView.onPrepare();
    }

    /**
     * Measures the header lazily: exact width once the list has a width, otherwise unspecified,
     * and an unspecified height to get its natural size. A measured height of 0 is not cached, so
     * the next call measures again.
     */
    private int headerContentHeight() {
        if (mHeaderHeight <= 0) {
            int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0),
                    getWidth() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
            mHeaderView.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
        return mHeaderHeight;
    }

    /**
     * Reads the height from the container's layout params; negative values such as MATCH_PARENT
     * (-1) or WRAP_CONTENT (-2) count as 0.
     */
    private int getVisibleHeaderHeight() {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        return lp == null ? 0 : Math.max(0, lp.height);
    }

    /**
     * The layout params are always set in init. A fast upward drag can ask for a negative height,
     * which is clamped to 0.
     */
    private void setVisibleHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        lp.height = Math.max(0, height);
        mHeaderContainer.setLayoutParams(lp);
    }

    /**
     * Cancels any running header animation so only one animator drives the height, then animates
     * from the current visible height.
     */
    private void animateHeaderTo(int height, final Runnable onEnd) {
        if (mHeaderAnimator != null) {
            mHeaderAnimator.cancel();
        }
        mHeaderAnimator = ValueAnimator.ofInt(getVisibleHeaderHeight(), height);
        mHeaderAnimator.setDuration(SCROLL_DURATION);
        mHeaderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        mHeaderAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() also triggers onAnimationEnd, so this flag stops a cancelled collapse from
            // resetting the header while a newer animation runs.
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
        mHeaderAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Picks up a new reference point when the last one was cleared, for example after a
        // pointer change.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive deltaY means the finger moved down since the previous event.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Once the header shows, it keeps following the finger even on upward moves, so
                // the user can push it back out. A refresh in progress blocks any resizing.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getVisibleHeaderHeight() > 0 || deltaY > 0)) {
                    if (getVisibleHeaderHeight() == 0) {
                        mHeaderView.onPrepare();
                    }
                    // The finger moves OFFSET_RADIO times faster than the header: a 90px move adds
                    // 50px (90 / 1.8).
                    setVisibleHeaderHeight(getVisibleHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
                    mHeaderView.onMove(getVisibleHeaderHeight(), false, false);
                    // Keeps the list pinned to the top while the header grows. Returning true
                    // stops ListView from also scrolling for this move.
                    setSelection(0);
                    return true;
                }
                // getCount includes the header and footer rows, so this checks that the footer row
                // is visible. Only upward moves (deltaY < 0) count.
                if (mEnablePullLoad && mFooterAdded && !mPullLoading
                        && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                    // Subtracting the negative delta makes the distance grow: a -36px move adds
                    // 20.
                    mPullUpDistance -= deltaY / OFFSET_RADIO;
                    mFooterView.onMove((int) mPullUpDistance, false, false);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A second finger changes the raw Y, so the reference is reset to avoid a jump on
                // the next move.
                mLastY = -1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Any other action also ends the pull, like ACTION_UP.
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && getVisibleHeaderHeight() > 0) {
                    releaseHeader();
                }
                if (mEnablePullLoad && mFooterAdded && !mPullLoading
                        && mPullUpDistance >= mFooterView.getHeight() && mFooterView.getHeight() > 0) {
                    startLoadMore();
                }
                mPullUpDistance = 0;
                break;
        }
        // Every event except a consumed header drag still reaches ListView for normal scrolling
        // and clicks.
        return super.onTouchEvent(ev);
    }

    /**
     * With a header content of 120px, a visible height of 150 starts a refresh and animates from
     * 150 down to 120. A visible height of 80 collapses to 0, and the header resets when the
     * collapse finishes. A refresh already running leaves the header as it is.
     */
    private void releaseHeader() {
        if (mPullRefreshing) {
            return;
        }
        int contentHeight = headerContentHeight();
        if (mEnablePullRefresh && getVisibleHeaderHeight() >= contentHeight) {
            mPullRefreshing = true;
            mHeaderView.onRelease();
            mHeaderView.onRefresh();
            animateHeaderTo(contentHeight, null);
            if (mListener != null) {
                mListener.onRefresh();
            }
        } else {
            animateHeaderTo(0, new Runnable() {
                @Override
                public void run() {
                    mHeaderView.onReset();
                }
            });
        }
    }

    /**
     * Setting the flag first makes further pulls and footer clicks do nothing until stopLoadMore.
     */
    private void startLoadMore() {
        mPullLoading = true;
        mFooterView.onLoadMore();
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Left empty: only scroll state changes are forwarded.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void addOnScrollListener(IOnScrollListener onScrollListener) {
        // Holds a single listener; a new call replaces the previous one.
        mOnScrollListener = onScrollListener;
    }

    @Override
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // During a refresh the header stays until stopRefresh collapses it.
        if (!enable && !mPullRefreshing) {
            setVisibleHeaderHeight(0);
        }
    }

    @Override
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable && !mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooterView, null, false);
            // A tap on the footer starts loading as well, under the same conditions as a pull.
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEnablePullLoad && !mPullLoading) {
                        startLoadMore();
                    }
                }
            });
        } else if (!enable && mFooterAdded) {
            mFooterAdded = false;
            // Clearing mPullLoading here makes a later stopLoadMore do nothing for a load that was
            // still running.
            mPullLoading = false;
            removeFooterView(mFooterView);
        }
    }

    @Override
    public void stopRefresh() {
        // Does nothing unless a refresh is running. The header resets only when the collapse
        // finishes without being cancelled.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderView.onComplete();
            animateHeaderTo(0, new Runnable() {
                @Override
                public void run() {
                    mHeaderView.onReset();
                }
            });
        }
    }

    @Override
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            // The footer resets at once, with no animation.
            mFooterView.onReset();
        }
    }

    @Override
    public void setRefreshTime(String time) {
        if (mHeaderTimeView != null) {
            mHeaderTimeView.setText(time);
        }
    }

    @Override
    public void setLoadMoreViewReadyText(int ResId) {
        mFooterView.setFootViewReadyText(ResId);
    }

    @Override
    public void setLoadMoreViewNormalText(int ResId) {
        mFooterView.setFootViewNormalText(ResId);
        // Reapplies the normal state so the new text shows at once.
        mFooterView.onPrepare();
    }

    @Override
    public void setHeadViewBackgroundColor(int ResId) {
        // setBackgroundColor takes the argument as a packed color value.
        mHeaderContainer.setBackgroundColor(ResId);
    }

    @Override
    public void setPullRefreshListViewListener(IPullRefreshListViewListener pullRefreshListViewListener) {
        mListener = pullRefreshListViewListener;
    }

    /**
     * MListAdapter must be a ListAdapter.
     */
    @Override
    public void setCustomAdapter(T MListAdapter) {
        // A value of another type throws ClassCastException here, when the setter is called.
        setAdapter((ListAdapter) MListAdapter);
    }

    /**
     * divider must be a Drawable.
     */
    @Override
    public void setCustomDivider(T divider) {
        setDivider((Drawable) divider);
    }

    /**
     * mWinListViewListener must be an AdapterView.OnItemClickListener; positions count the
     * refresh header row, as in any ListView with a header.
     */
    @Override
    public void setCustomOnItemClickListener(T mWinListViewListener) {
        setOnItemClickListener((AdapterView.OnItemClickListener) mWinListViewListener);
    }

    /**
     * onItemLongClickListener must be an AdapterView.OnItemLongClickListener.
     */
    @Override
    public void setCustomItemOnLongClickListener(T onItemLongClickListener) {
        setOnItemLongClickListener((AdapterView.OnItemLongClickListener) onItemLongClickListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHeaderAnimator != null) {
            // Stops height updates after detach. The cancel also skips the animation's end action.
            mHeaderAnimator.cancel();
        }
    }
}
