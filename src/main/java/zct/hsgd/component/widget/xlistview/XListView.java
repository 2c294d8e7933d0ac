/*
 * Adds pull-to-refresh and load-more to a ListView by resizing two extra rows: the header's
 * container height and the footer's bottom margin. onTouchEvent divides vertical finger movement
 * by OFFSET_RADIO and uses it to grow whichever row is at the visible edge. On release the grown
 * size is compared with a threshold to start a refresh or a load. The row is then animated back
 * with a Scroller that computeScroll applies frame by frame, and mScrollBack names the row the
 * animation belongs to. The list listens to its own scroll events to keep the total row count,
 * then forwards them to the owner's listener.
 */
package zct.hsgd.component.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import zct.hsgd.component.widget.R;

/**
 * ListView with pull-down-to-refresh (a header row that grows while pulled) and
 * pull-up / tap-to-load-more (the {@link XListViewFooter}). The header is the list's first row,
 * so adapter positions seen by item listeners are one higher than the data index.
 * The owner is told through {@link IXListViewListener} and ends each action with
 * {@link #stopRefresh()} / {@link #stopLoadMore()}.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    /** The footer must be pulled this far (dp) to load more. */
    private static final int PULL_LOAD_MORE_DELTA_DP = 50;
    /** Pulling moves the header/footer by the finger distance divided by this. */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * -1 means no previous finger position; the next event takes its own position as the start
     * instead of computing a jump.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    private OnScrollListener mScrollListener;
    private IXListViewListener mListViewListener;

    private HeaderView mHeaderView;
    /**
     * Full height of the header's hint row: pulling past it arms a refresh, and while refreshing
     * the header rests at this height.
     */
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private XListViewFooter mFooterView;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mIsFooterReady = false;
    private int mPullLoadMoreDelta;

    private int mTotalItemCount;
    /**
     * SCROLLBACK_HEADER or SCROLLBACK_FOOTER: the row that the running scroller animation resizes.
     */
    private int mScrollBack;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context, new android.view.animation.DecelerateInterpolator());
        // Registered through super because this class's setOnScrollListener stores the owner's
        // listener instead; the onScroll callback is needed for mTotalItemCount.
        super.setOnScrollListener(this);
        // 50 dp in pixels; at density 2, a footer stretched past 100 px arms a load.
        mPullLoadMoreDelta = (int) (PULL_LOAD_MORE_DELTA_DP * context.getResources().getDisplayMetrics().density);

        mHeaderView = new HeaderView(context);
        addHeaderView(mHeaderView);
        // Taken before any layout, so this comes from an unspecified measure of the hint row.
        mHeaderViewHeight = mHeaderView.getContentHeight();

        mFooterView = new XListViewFooter(context);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // the footer goes in once, as the last row
        if (!mIsFooterReady) {
            // Added only on the first call, ahead of handing the adapter to ListView; pull loading
            // is off by default, so the footer starts hidden.
            mIsFooterReady = true;
            addFooterView(mFooterView);
            if (!mEnablePullLoad) {
                mFooterView.hide();
            }
        }
        super.setAdapter(adapter);
    }

    /** Enables the pull-down refresh. */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // The hint row is hidden but keeps its size; onTouchEvent ignores header pulls while this
        // is disabled.
        mHeaderView.setContentVisible(enable);
    }

    /** Enables loading more at the end of the list (the footer shows). */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
            setFooterDividersEnabled(false);
        } else {
            // Enabling clears any loading flag and resets the footer; from then on a tap on the
            // footer also starts loading.
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(XListViewFooter.STATE_NORMAL);
            setFooterDividersEnabled(true);
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /** Colour of the footer's hint text. */
    public void setFootViewTextColor(int color) {
        mFooterView.setFootViewTextColor(color);
    }

    /** The refresh has ended: the header closes. */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            // With the flag already cleared, resetHeaderHeight closes the header all the way to 0.
            resetHeaderHeight();
        }
        mHeaderView.setState(HeaderView.STATE_NORMAL);
    }

    /** Loading more has ended: the footer shows its normal hint again. */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
        }
        // The footer is reset even if no load was running.
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
    }

    public void lsetXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // this list listens itself and passes the events on
        mScrollListener = listener;
    }

    /**
     * The header grows by delta; a negative delta shrinks it, and setVisibleHeight keeps it at 0
     * or more. Before a refresh starts, the hint switches to ready once the open height passes the
     * full row height, and back again when it drops below.
     */
    private void updateHeaderHeight(float delta) {
        mHeaderView.setVisibleHeight((int) delta + mHeaderView.getVisibleHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            if (mHeaderView.getVisibleHeight() > mHeaderViewHeight) {
                mHeaderView.setState(HeaderView.STATE_READY);
            } else {
                mHeaderView.setState(HeaderView.STATE_NORMAL);
            }
        }
        // Keeps the list pinned to its first row while the header changes height.
        setSelection(0);
    }

    /**
     * Target height is 0 when not refreshing. While refreshing it is the full row height if pulled
     * beyond it, and there is no animation if the header is at or below that height. Example: row
     * 60, pulled to 150 during a refresh, animates from 150 by -90 to 60.
     */
    private void resetHeaderHeight() {
        int height = mHeaderView.getVisibleHeight();
        if (height == 0) {
            return;
        }
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        int finalHeight = 0;
        if (mPullRefreshing && height > mHeaderViewHeight) {
            finalHeight = mHeaderViewHeight;
        }
        mScrollBack = SCROLLBACK_HEADER;
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // The footer is stretched by growing its bottom margin; the new margin is not clamped
        // here.
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            if (height > mPullLoadMoreDelta) {
                mFooterView.setState(XListViewFooter.STATE_READY);
            } else {
                mFooterView.setState(XListViewFooter.STATE_NORMAL);
            }
        }
        mFooterView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        // Returns early while a load runs or loading is disabled, so a tap and a release can't
        // start two loads.
        if (mPullLoading || !mEnablePullLoad) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(XListViewFooter.STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Supplies a start point when the down was not seen here.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive deltaY means the finger moved down since the last event.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    // the first row is shown and pulled down, or the header is open
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && getLastVisiblePosition() == mTotalItemCount - 1
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // the last row is shown and pulled up, or the footer is stretched
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            // With a second finger going down or up, the next delta could jump between fingers, so
            // the last position is forgotten.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                mLastY = -1;
                break;
            // Up and cancel, and any other action, end the pull. A header pulled beyond its full
            // height starts a refresh, and a footer stretched beyond the threshold starts a load.
            // Both rows are then animated back by their reset methods.
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (mEnablePullRefresh && !mPullRefreshing
                            && mHeaderView.getVisibleHeight() > mHeaderViewHeight) {
                        mPullRefreshing = true;
                        mHeaderView.setState(HeaderView.STATE_REFRESHING);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                // mTotalItemCount comes from onScroll and counts the header and footer rows, so
                // this holds when the footer row is visible.
                if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    if (mEnablePullLoad && mFooterView.getBottomMargin() > mPullLoadMoreDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // Always passed on, so the ListView still scrolls and handles item clicks.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's current value to the row named by mScrollBack and asks
        // for another frame until the animation ends.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                mHeaderView.setVisibleHeight(mScroller.getCurrY());
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Cached for onTouchEvent's footer test; the count includes the header and footer rows.
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * The pull-to-refresh row: a hint text and a spinner whose height follows the pull.
     */
    private static class HeaderView extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_READY = 1;
        static final int STATE_REFRESHING = 2;

        private final LinearLayout mContainer;
        private final LinearLayout mContent;
        private final TextView mHintView;
        private final ProgressBar mProgressBar;
        /**
         * -1 matches no state, so the first setState call always sets the hint.
         */
        private int mState = -1;

        HeaderView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

            mContainer = new LinearLayout(context);
            // Bottom gravity hangs the hint row from the container's bottom edge, so a partly
            // opened header shows the row's lower part.
            mContainer.setGravity(Gravity.BOTTOM);
            // Starts at height 0, so the header is closed until pulled.
            addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

            mContent = new LinearLayout(context);
            mContent.setOrientation(HORIZONTAL);
            mContent.setGravity(Gravity.CENTER);
            mContent.setPadding(0, padding, 0, padding);
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mProgressBar.setVisibility(View.GONE);
            mContent.addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mHintView = new TextView(context);
            mHintView.setPadding(padding, 0, 0, 0);
            mContent.addView(mHintView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mContainer.addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setState(STATE_NORMAL);
        }

        /** Height of the hint row when fully shown. */
        int getContentHeight() {
            // Once laid out, the real height is used; before that the row is measured with no
            // limits.
            if (mContent.getHeight() > 0) {
                return mContent.getHeight();
            }
            mContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            return mContent.getMeasuredHeight();
        }

        void setContentVisible(boolean visible) {
            mContent.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        void setState(int state) {
            if (state == mState) {
                return;
            }
            // Only the refreshing state shows the spinner; ready and normal differ only in their
            // hint text.
            if (state == STATE_REFRESHING) {
                mProgressBar.setVisibility(View.VISIBLE);
                mHintView.setText(R.string.xlistview_header_hint_loading);
            } else {
                mProgressBar.setVisibility(View.GONE);
                int hint = state == STATE_READY
                        ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal;
                mHintView.setText(hint);
            }
            mState = state;
        }

        void setVisibleHeight(int height) {
            LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
            // Negative heights are stored as 0, so getVisibleHeight never goes below 0.
            lp.height = Math.max(0, height);
            mContainer.setLayoutParams(lp);
        }

        int getVisibleHeight() {
            return mContainer.getLayoutParams().height;
        }
    }
}
