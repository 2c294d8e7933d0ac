package brilarex.zct.hsgd.wincrm.frame.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.widget.adapters.WheelViewAdapter;

/**
 * A vertical wheel that shows a few rows of an adapter with the current row in the middle. Dragging
 * or flinging moves the rows; when the wheel stops, the nearest row snaps to the middle and becomes
 * the current item, and every change of the current item is reported to the changing listeners.
 * Item views are built once per index by the adapter and drawn from that cache, so styling that is
 * applied to them later stays in place.
 */
public class WheelView extends View {

    /**
     * Rows shown at once; the middle one is the current item.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int JUSTIFY_DURATION = 200;
    private static final int MIN_DELTA_FOR_SCROLLING = 1;

    private WheelViewAdapter mViewAdapter;
    private int mCurrentItem = 0;
    private int mVisibleItems = DEF_VISIBLE_ITEMS;
    private int mItemHeight = 0;
    /**
     * How far the rows are moved from the rest position of the current item, in pixels; positive
     * moves them down.
     */
    private int mScrollingOffset;
    private boolean mIsScrollingPerformed;

    private final SparseArray<View> mItemViews = new SparseArray<>();
    private View mEmptyItemView;
    /**
     * Parent handed to the adapter so inflated rows get layout params; never attached.
     */
    private FrameLayout mItemsParent;

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    private Scroller mScroller;
    private int mLastScrollerY;
    private VelocityTracker mVelocityTracker;
    private float mLastTouchedY;
    private int mMinFlingVelocity;
    private int mMaxFlingVelocity;

    private Paint mCenterLinePaint;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    public WheelView(Context context) {
        super(context);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    private void initData(Context context) {
        mScroller = new Scroller(context);
        mItemsParent = new FrameLayout(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mCenterLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterLinePaint.setColor(Color.parseColor("#FFE5E5E5"));
        mCenterLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    /**
     * Sets the adapter; the rows are rebuilt from it and the wheel stays on its current index.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        if (mViewAdapter != null) {
            mViewAdapter.registerDataSetObserver(mDataObserver);
        }
        invalidateWheel(true);
        buildVisibleItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Makes the index the current item without animation. An index outside the adapter's range is
     * ignored; a change is reported to the changing listeners.
     */
    public void setCurrentItem(int index) {
        if (mViewAdapter == null || mViewAdapter.getItemsCount() == 0) {
            return;
        }
        if (index < 0 || index >= mViewAdapter.getItemsCount()) {
            return;
        }
        mScroller.forceFinished(true);
        mScrollingOffset = 0;
        int old = mCurrentItem;
        mCurrentItem = index;
        buildVisibleItems();
        if (old != index) {
            notifyChangingListeners(old, index);
        }
        invalidate();
    }

    /**
     * Drops the built rows; with clearCaches false only the rows are rebuilt, otherwise the height
     * is measured again too.
     */
    private void invalidateWheel(boolean clearCaches) {
        mItemViews.clear();
        mEmptyItemView = null;
        mScrollingOffset = 0;
        if (clearCaches) {
            mItemHeight = 0;
            requestLayout();
        }
        invalidate();
    }

    private int getItemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    /**
     * The row view of an index, built by the adapter the first time; rows outside the range use the
     * adapter's empty item, which may be null.
     */
    private View getItemView(int index) {
        if (mViewAdapter == null) {
            return null;
        }
        if (index < 0 || index >= getItemsCount()) {
            if (mEmptyItemView == null) {
                mEmptyItemView = mViewAdapter.getEmptyItem(null, mItemsParent);
            }
            return mEmptyItemView;
        }
        View view = mItemViews.get(index);
        if (view == null) {
            view = mViewAdapter.getItem(index, null, mItemsParent);
            if (view != null) {
                mItemViews.put(index, view);
            }
        }
        return view;
    }

    /**
     * Builds the rows around the current item now rather than at the next draw, so a listener that
     * restyles the adapter's rows already finds them.
     */
    private void buildVisibleItems() {
        int half = mVisibleItems / 2 + 1;
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            getItemView(i);
        }
    }

    private void measureItem(View view, int width) {
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int heightSpec;
        if (params != null && params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
    }

    /**
     * The height of one row, taken from the current item's view; 0 while there is nothing to show.
     */
    private int getItemHeight() {
        if (mItemHeight != 0) {
            return mItemHeight;
        }
        View view = getItemView(mCurrentItem);
        if (view != null) {
            measureItem(view, getWidth());
            mItemHeight = view.getMeasuredHeight();
        }
        return mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            int maxWidth = 0;
            for (int i = 0; i < getItemsCount(); i++) {
                View view = getItemView(i);
                if (view != null) {
                    measureItem(view, 0);
                    maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
                }
            }
            width = maxWidth + getPaddingLeft() + getPaddingRight();
            width = Math.max(width, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        mItemHeight = 0;
        View current = getItemView(mCurrentItem);
        if (current != null) {
            measureItem(current, width - getPaddingLeft() - getPaddingRight());
            mItemHeight = current.getMeasuredHeight();
        }
        int desiredHeight = mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
        desiredHeight = Math.max(desiredHeight, getSuggestedMinimumHeight());
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        if (mViewAdapter == null || itemHeight == 0) {
            return;
        }
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerTop = (getHeight() - itemHeight) / 2f;
        int half = mVisibleItems / 2 + 1;
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            View view = getItemView(i);
            if (view == null) {
                continue;
            }
            measureItem(view, contentWidth);
            view.layout(0, 0, contentWidth, itemHeight);
            float top = centerTop + (i - mCurrentItem) * itemHeight + mScrollingOffset;
            if (top + itemHeight < 0 || top > getHeight()) {
                continue;
            }
            int saveId = canvas.save();
            canvas.translate(getPaddingLeft(), top);
            canvas.clipRect(0, 0, contentWidth, itemHeight);
            view.draw(canvas);
            canvas.restoreToCount(saveId);
        }
        if (isEnabled()) {
            canvas.drawLine(0, centerTop, getWidth(), centerTop, mCenterLinePaint);
            canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, mCenterLinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mViewAdapter == null || getItemHeight() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastTouchedY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - mLastTouchedY);
                if (Math.abs(delta) >= MIN_DELTA_FOR_SCROLLING) {
                    mLastTouchedY = event.getY();
                    mIsScrollingPerformed = true;
                    doScroll(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity && event.getAction() == MotionEvent.ACTION_UP) {
                    mLastScrollerY = 0;
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the rows by delta pixels. Every full row passed changes the current item; at either end
     * the rows stop at the first or last item.
     */
    private void doScroll(int delta) {
        int itemHeight = getItemHeight();
        if (itemHeight == 0 || getItemsCount() == 0) {
            return;
        }
        mScrollingOffset += delta;
        int count = mScrollingOffset / itemHeight;
        int pos = mCurrentItem - count;
        int itemsCount = getItemsCount();
        boolean atEdge = false;
        if (pos < 0) {
            count = mCurrentItem;
            pos = 0;
            atEdge = true;
        } else if (pos >= itemsCount) {
            count = mCurrentItem - itemsCount + 1;
            pos = itemsCount - 1;
            atEdge = true;
        }
        int offset = mScrollingOffset - count * itemHeight;
        // Past the first item the rows may not move further down, past the last not further up.
        if ((pos == 0 && offset > 0) || (pos == itemsCount - 1 && offset < 0)) {
            offset = 0;
            atEdge = true;
        }
        if (atEdge) {
            mScroller.forceFinished(true);
        }
        mScrollingOffset = offset;
        if (pos != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = pos;
            buildVisibleItems();
            notifyChangingListeners(old, mCurrentItem);
        }
        invalidate();
    }

    /**
     * Snaps the nearest row to the middle.
     */
    private void justify() {
        int itemHeight = getItemHeight();
        if (itemHeight == 0 || mScrollingOffset == 0) {
            mScrollingOffset = 0;
            mIsScrollingPerformed = false;
            invalidate();
            return;
        }
        int target = 0;
        if (Math.abs(mScrollingOffset) > itemHeight / 2) {
            if (mScrollingOffset > 0 && mCurrentItem > 0) {
                target = itemHeight;
            } else if (mScrollingOffset < 0 && mCurrentItem < getItemsCount() - 1) {
                target = -itemHeight;
            }
        }
        mLastScrollerY = 0;
        mScroller.startScroll(0, 0, 0, target - mScrollingOffset, JUSTIFY_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int currY = mScroller.getCurrY();
            int delta = currY - mLastScrollerY;
            mLastScrollerY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            if (mScroller.isFinished()) {
                justify();
            } else {
                invalidate();
            }
        } else if (mIsScrollingPerformed && mScrollingOffset != 0 && mScroller.isFinished()
                && mVelocityTracker == null) {
            justify();
        }
    }
}
