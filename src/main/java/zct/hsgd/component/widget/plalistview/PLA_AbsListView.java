/*
 * Shows every adapter item as a child view in a vertically scrolled staggered grid, where each
 * item goes under the column that is shortest so far. A data change or an adapter swap marks the
 * children dirty, and so does the first pass. The next onMeasure then rebuilds them from the
 * adapter, reusing the old child at the same index when its view type matches. onMeasure and
 * onLayout run the same shortest-column placement, so measured and laid-out positions agree.
 * Scrolling uses scrollTo within the content height found in onMeasure, driven by drags,
 * OverScroller flings and setSelection, and each scroll change is reported to the scroll listener.
 */
package zct.hsgd.component.widget.plalistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * Vertically scrolling list that lays its items out in columns, each item going to the column
 * that is shortest so far (staggered grid). Every item of the adapter is kept as a child view, so
 * this suits lists of moderate length (pages loaded on demand).
 * Scrolling is reported to an {@link IOnScrollListener} like a ListView does.
 */
public abstract class PLA_AbsListView extends PLA_AdapterView<ListAdapter> {

    /**
     * Callback shaped like ListView's scroll listener; the state constants are the values passed
     * to onScrollStateChanged.
     */
    public interface IOnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(PLA_AbsListView view, int scrollState);

        /**
         * firstVisibleItem and visibleItemCount are child indices found by reportScroll;
         * totalItemCount is the adapter count.
         */
        void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private ListAdapter mAdapter;
    private IOnScrollListener mOnScrollListener;
    /**
     * Starts true so the first measure pass builds the children; only rebuildChildren clears it.
     */
    private boolean mDataChanged = true;
    private int mColumnCount = 1;
    /**
     * Tallest column plus top and bottom padding, set in onMeasure; the scroll limits are derived
     * from it.
     */
    private int mContentHeight;
    /**
     * View type of each child from the last rebuild, indexed by child position, used to decide
     * whether an old child may be passed back as convertView.
     */
    private int[] mChildTypes = new int[0];
    private int mScrollState = IOnScrollListener.SCROLL_STATE_IDLE;

    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private float mDownY;
    private float mLastY;
    /**
     * True once a vertical move has passed the touch slop, or when a down lands on a running
     * fling; while true, touch events scroll instead of clicking.
     */
    private boolean mBeingDragged;

    /**
     * Both callbacks only mark the children dirty and ask for a new pass; the rebuild itself waits
     * for onMeasure.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }
    };

    public PLA_AbsListView(Context context) {
        this(context, null);
    }

    public PLA_AbsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLA_AbsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setVerticalScrollBarEnabled(true);
        setWillNotDraw(false);
    }

    /** Number of columns the items are spread over (at least 1). */
    protected void setColumnCount(int count) {
        // Values below 1 become 1, so the column width division never divides by zero.
        int c = Math.max(1, count);
        if (c != mColumnCount) {
            mColumnCount = c;
            requestLayout();
        }
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    /**
     * Reports the current visible range to the new listener at once.
     */
    public void lsetOnScrollListener(IOnScrollListener listener) {
        mOnScrollListener = listener;
        reportScroll();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter's observer is removed first so its changes no longer dirty this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Children and scroll position are dropped at once; the next measure rebuilds from the new
        // adapter, and a null adapter gives no children.
        removeAllViewsInLayout();
        scrollTo(0, 0);
        mDataChanged = true;
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Position is a child index and out-of-range values are ignored; the child's top is
        // scrolled to the top edge, clamped so the list doesn't scroll past its end.
        if (position >= 0 && position < getChildCount()) {
            scrollTo(0, clampScroll(getChildAt(position).getTop()));
        }
    }

    /**
     * Rebuilds all children from the adapter in adapter order. Old children are kept by index so
     * the adapter can reuse them, then detached without a layout request because this runs inside
     * a measure pass.
     */
    private void rebuildChildren() {
        SparseArray<View> old = new SparseArray<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.put(i, getChildAt(i));
        }
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        int[] types = new int[count];
        int added = 0;
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            // The old child at index i is offered only when the item's type is non-negative and
            // equals the type recorded for that index; otherwise the adapter gets null and must
            // make a new view.
            View convert = type >= 0 && i < mChildTypes.length && mChildTypes[i] == type ? old.get(i) : null;
            View child = mAdapter.getView(i, convert, this);
            // A null view adds no child and no type entry, so each one shifts later children one
            // index lower than their adapter positions.
            if (child == null) {
                continue;
            }
            // Children without layout params get full width and wrap-content height; onMeasure
            // reads only the height.
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // A view still attached to another parent must be detached before addViewInLayout will
            // take it.
            if (child.getParent() instanceof ViewGroup && child.getParent() != this) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            addViewInLayout(child, -1, lp, true);
            types[added++] = type;
        }
        mChildTypes = types;
        mDataChanged = false;
    }

    /**
     * Inner width is split with integer division, so up to mColumnCount - 1 pixels stay empty at
     * the right: width 1000, no padding and 3 columns give 333 each.
     */
    private int getColumnWidth(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight();
        return Math.max(0, inner / mColumnCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rebuilding here rather than in the observer means several change notices lead to a
        // single rebuild at the next pass.
        if (mDataChanged) {
            rebuildChildren();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int columnWidth = getColumnWidth(width);
        int[] columnHeights = new int[mColumnCount];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A positive fixed height in the layout params is used exactly; MATCH_PARENT,
            // WRAP_CONTENT and 0 let the child choose its height.
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY), heightSpec);
            // Same placement rule as onLayout: with 2 columns and heights 100, 60 and 50, the
            // items go to columns 0, 1 and 1, so the columns reach 100 and 110 and the content is
            // 110 plus padding.
            int column = shortestColumn(columnHeights);
            columnHeights[column] += child.getMeasuredHeight();
        }
        int content = 0;
        for (int h : columnHeights) {
            content = Math.max(content, h);
        }
        mContentHeight = content + getPaddingTop() + getPaddingBottom();
        int height;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // UNSPECIFIED takes the whole content, AT_MOST caps it at the offered size, and EXACTLY
        // takes the offered size and leaves the rest to scrolling.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = mContentHeight;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(mContentHeight, MeasureSpec.getSize(heightMeasureSpec));
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mDataChanged) {
            // data changed between measure and layout
            measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        // Replays onMeasure's walk in the same child order with the same column width, so each
        // child lands in the column its height was counted in; positions are in content
        // coordinates and the scroll offset moves them all.
        int columnWidth = getColumnWidth(r - l);
        int[] columnHeights = new int[mColumnCount];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int column = shortestColumn(columnHeights);
            int left = getPaddingLeft() + column * columnWidth;
            int top = getPaddingTop() + columnHeights[column];
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            columnHeights[column] += child.getMeasuredHeight();
        }
        // Content may have shrunk since the last scroll, so the offset is pulled back inside
        // 0..getMaxScroll().
        int clamped = clampScroll(getScrollY());
        if (clamped != getScrollY()) {
            scrollTo(0, clamped);
        }
        reportScroll();
    }

    /**
     * The comparison is strict, so ties and the all-zero start go to the leftmost column.
     */
    private static int shortestColumn(int[] heights) {
        int index = 0;
        for (int i = 1; i < heights.length; i++) {
            if (heights[i] < heights[index]) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Zero when the content fits in the view, which stops both dragging and flinging from moving
     * it.
     */
    private int getMaxScroll() {
        return Math.max(0, mContentHeight - getHeight());
    }

    private int clampScroll(int y) {
        return Math.max(0, Math.min(y, getMaxScroll()));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        reportScroll();
    }

    /**
     * Scans every child for overlap with the window [scrollY, scrollY + height) and reports the
     * first and last such child index. With several columns the count spans every index from first
     * to last; with no visible child it reports 0 and 0.
     */
    private void reportScroll() {
        if (mOnScrollListener == null) {
            return;
        }
        int total = mAdapter == null ? 0 : mAdapter.getCount();
        int top = getScrollY();
        int bottom = top + getHeight();
        int first = -1;
        int last = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getBottom() > top && child.getTop() < bottom) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }
        if (first < 0) {
            mOnScrollListener.onScroll(this, 0, 0, total);
        } else {
            mOnScrollListener.onScroll(this, first, last - first + 1, total);
        }
    }

    /**
     * The listener is called only on an actual change, so the many moves of one drag report
     * TOUCH_SCROLL once.
     */
    private void setScrollState(int state) {
        if (mScrollState != state) {
            mScrollState = state;
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame moves to the scroller's clamped position and asks for
        // another frame; the first call after it ends returns the state to idle.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, clampScroll(mScroller.getCurrY()));
            postInvalidateOnAnimation();
        } else if (mScrollState == IOnScrollListener.SCROLL_STATE_FLING) {
            setScrollState(IOnScrollListener.SCROLL_STATE_IDLE);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        // Never less than the view height, so the scroll bar fills the whole track when everything
        // fits.
        return Math.max(mContentHeight, getHeight());
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // A negative direction asks about scrolling up (offset above 0); any other value asks
        // about scrolling down.
        return direction < 0 ? getScrollY() > 0 : getScrollY() < getMaxScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Decides whether to take the gesture from a child. A down during a fling stops the fling
        // and takes it at once; otherwise only a vertical move beyond the touch slop from the down
        // point does.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                mBeingDragged = !mScroller.isFinished();
                if (mBeingDragged) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mBeingDragged = true;
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // One tracker collects the whole gesture and is released in endTouch on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mDownY = ev.getY();
                mLastY = mDownY;
                mBeingDragged = false;
                // Returning true on down keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                if (!mBeingDragged && Math.abs(y - mDownY) > mTouchSlop) {
                    mBeingDragged = true;
                    mLastY = y;
                    // Once dragging, ancestors are asked not to steal the rest of the gesture.
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mBeingDragged) {
                    setScrollState(IOnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                    // A finger moving up by 10 px gives dy = 10 and scrolls 10 px further down the
                    // content.
                    int dy = (int) (mLastY - y);
                    scrollTo(0, clampScroll(getScrollY() + dy));
                    mLastY = y;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (mBeingDragged) {
                    // Velocity is in pixels per second, capped at the system maximum. It is
                    // negated for the scroller because a downward finger (positive velocity) means
                    // scrolling toward the top.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    // A fling needs speed above the system minimum and scrollable content;
                    // otherwise the drag simply ends idle.
                    if (Math.abs(velocity) > mMinFlingVelocity && getMaxScroll() > 0) {
                        setScrollState(IOnScrollListener.SCROLL_STATE_FLING);
                        mScroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, getMaxScroll());
                        postInvalidateOnAnimation();
                    } else {
                        setScrollState(IOnScrollListener.SCROLL_STATE_IDLE);
                    }
                } else {
                    // An up without a drag counts as a tap on whatever child lies under the
                    // finger.
                    clickAt(ev.getX(), ev.getY());
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Only a touch-scroll state is reset here; a fling state is returned to idle by
                // computeScroll.
                if (mScrollState == IOnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    setScrollState(IOnScrollListener.SCROLL_STATE_IDLE);
                }
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void endTouch() {
        mBeingDragged = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void clickAt(float x, float y) {
        // Touch coordinates are shifted by the scroll offset into the content space the children
        // were laid out in.
        int contentX = (int) x + getScrollX();
        int contentY = (int) y + getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (contentX >= child.getLeft() && contentX < child.getRight()
                    && contentY >= child.getTop() && contentY < child.getBottom()) {
                // The id comes from the adapter at the child index; without an adapter the index
                // itself is the id.
                long id = mAdapter != null ? mAdapter.getItemId(i) : i;
                performItemClick(child, i, id);
                return;
            }
        }
    }
}
