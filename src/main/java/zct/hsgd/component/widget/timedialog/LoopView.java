/*
 * Draws a list of texts as a vertical wheel centred on one item and lets the user drag, fling or
 * tap it. All motion changes one pixel offset, mScrollPos, from which both drawing and the current
 * item are derived. Releasing a drag either flings through an OverScroller or snaps to the nearest
 * item. A fling that stops between items is snapped again in computeScroll. Only when the offset
 * lands on a multiple of the item height does settle fix the current item and call the protected
 * hooks that subclasses override.
 */
package zct.hsgd.component.widget.timedialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll wheel for picking one text out of a list: the texts roll vertically, the one in the
 * middle (between the two lines) is the current item. It can be dragged and flung and always
 * comes to rest on an item.
 */
public class LoopView extends View {

    /**
     * Height of the wheel in items when the layout lets it choose.
     */
    private static final int VISIBLE_ITEMS = 7;
    private static final int SNAP_DURATION = 250;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    /**
     * Fixed at 40 dp in the constructor; every position maps through it.
     */
    private int mItemHeight;
    /** Scroll position in pixels: item i is centred at i * mItemHeight. */
    private int mScrollPos;
    /**
     * Item nearest the middle; it is updated on every animation frame and fixed by settle.
     */
    private int mCurrentItem;
    /** Last item reported to {@link #onItemSelected(int)} (or set from code). */
    private int mReportedItem;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    /**
     * True from the start of a fling, snap or tap animation until settle runs, so settling happens
     * once after the scroller finishes rather than on every later computeScroll.
     */
    private boolean mSettling;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        mCenterPaint.setTextSize(18 * scaled);
        mCenterPaint.setColor(Color.parseColor("#FF333333"));
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(16 * scaled);
        mOuterPaint.setColor(Color.parseColor("#FFAFAFAF"));
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#FFE0E0E0"));
        mLinePaint.setStrokeWidth(density);
        mItemHeight = (int) (40 * density);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** The texts to pick from; the first one becomes current. */
    public void setArrayList(List<String> items) {
        // Resetting to the first item calls no hook; mReportedItem is set to match, so a later
        // settle on item 0 reports nothing.
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mScroller.forceFinished(true);
        mCurrentItem = 0;
        mReportedItem = 0;
        mScrollPos = 0;
        invalidate();
    }

    /** Moves the wheel (without animation) to the item at index. */
    public void setCurrentItem(int index) {
        if (mItems.isEmpty()) {
            return;
        }
        // Out-of-range indexes are clamped to the first or last item.
        int clamped = Math.max(0, Math.min(index, mItems.size() - 1));
        mScroller.forceFinished(true);
        mScrollPos = clamped * mItemHeight;
        mCurrentItem = clamped;
        mReportedItem = clamped;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Text of the current item, null when the wheel is empty. */
    public String getCurrentItemValue() {
        if (mItems.isEmpty()) {
            return null;
        }
        return mItems.get(mCurrentItem);
    }

    protected int getItemsCount() {
        return mItems.size();
    }

    /**
     * The wheel has come to rest on a new item (after a drag or fling).
     */
    protected void onItemSelected(int index) {
    }

    /** The user has started moving the wheel. */
    protected void onScrollingStarted() {
    }

    /** The wheel has come to rest after a drag, fling or tap, on a new item or the same one. */
    protected void onScrollingFinished() {
    }

    /** The user tapped the item at index. */
    protected void onItemClicked(int index) {
    }

    /**
     * Offset that centres the last item; 0 for an empty or one-item list.
     */
    private int maxScroll() {
        return Math.max(0, (mItems.size() - 1) * mItemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps this 7-item height unless the parent's spec is exact or smaller.
        int desiredHeight = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // An unspecified width falls back to six times the centre text size.
            width = (int) (mCenterPaint.getTextSize() * 6);
        }
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float centerY = height / 2f;
        float centerX = getWidth() / 2f;
        float halfItem = mItemHeight / 2f;
        // The two lines mark the middle slot, half an item above and below the view's centre; they
        // are drawn even when the list is empty.
        canvas.drawLine(0, centerY - halfItem, getWidth(), centerY - halfItem, mLinePaint);
        canvas.drawLine(0, centerY + halfItem, getWidth(), centerY + halfItem, mLinePaint);
        if (mItems.isEmpty()) {
            return;
        }
        // Only items near the window are drawn, with one spare on each side. With item height 40,
        // view height 280 and offset 200 (item 5 centred), first = (200 - 140) / 40 - 1 = 0 and
        // last = 340 / 40 + 1 = 9, clamped to the last index.
        int first = Math.max(0, (mScrollPos - height / 2) / mItemHeight - 1);
        int last = Math.min(mItems.size() - 1, (mScrollPos + height / 2) / mItemHeight + 1);
        for (int i = first; i <= last; i++) {
            // Item i sits i item heights below item 0, shifted up by the offset; item 5 at offset
            // 200 lands at 140 + 200 - 200, the centre.
            float itemCenter = centerY + i * mItemHeight - mScrollPos;
            float distance = Math.abs(itemCenter - centerY);
            Paint paint = distance < halfItem ? mCenterPaint : mOuterPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent puts the glyphs'
            // middle on itemCenter.
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2f;
            // Opacity falls linearly with distance from the centre, down to a floor of 20 percent
            // at half the view height or beyond.
            int alpha = (int) (255 * Math.max(0.2f, 1f - distance / (height / 2f)));
            paint.setAlpha(alpha);
            canvas.drawText(mItems.get(i), centerX, baseline, paint);
            // The paints are shared by all items, so the opacity is put back for the next one.
            paint.setAlpha(255);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel leaves touches to the base view.
        if (mItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mSettling = false;
                mDownY = event.getY();
                mLastY = mDownY;
                mDragging = false;
                if (getParent() != null) {
                    // The parent is told not to intercept from the down on, so an enclosing
                    // scroller keeps off the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    onScrollingStarted();
                }
                if (mDragging) {
                    // A finger moving up raises the offset, which stays between the first and last
                    // item.
                    mScrollPos = Math.max(0, Math.min(maxScroll(), mScrollPos + (int) (mLastY - y)));
                    invalidate();
                }
                // Updated on every move, even before the slop is passed, so the drag starts from
                // the finger's position without jumping by the slop distance.
                mLastY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        // The velocity is negated because a downward finger (positive velocity)
                        // rolls toward smaller offsets. The fling is bounded by the first and last
                        // item but not aligned to one; computeScroll snaps it afterward.
                        mScroller.fling(0, mScrollPos, 0, -velocity, 0, 0, 0, maxScroll());
                        mSettling = true;
                        postInvalidateOnAnimation();
                    } else {
                        snap();
                    }
                } else {
                    // a tap above or below the middle moves that item to the middle
                    int offset = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    int target = Math.max(0, Math.min(mItems.size() - 1, mCurrentItem + offset));
                    onItemClicked(target);
                    // When the target is already centred the animation covers zero pixels but
                    // still ends in settle, so onScrollingFinished still follows the tap.
                    mScroller.startScroll(0, mScrollPos, 0, target * mItemHeight - mScrollPos, SNAP_DURATION);
                    mSettling = true;
                    postInvalidateOnAnimation();
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag never flings; it is brought to the nearest item.
                snap();
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseTracker() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void snap() {
        // Nearest item by rounding: offset 130 with item height 40 rounds 3.25 to 3, giving target
        // 120.
        int target = Math.round(mScrollPos / (float) mItemHeight) * mItemHeight;
        target = Math.max(0, Math.min(maxScroll(), target));
        if (target != mScrollPos) {
            mScroller.startScroll(0, mScrollPos, 0, target - mScrollPos, SNAP_DURATION);
            mSettling = true;
            postInvalidateOnAnimation();
        } else {
            // Already aligned, so the wheel settles at once with no animation.
            settle();
        }
    }

    private void settle() {
        mSettling = false;
        // The current item is recomputed from the offset. onItemSelected fires only when it
        // differs from the last reported item, while onScrollingFinished fires every time.
        int index = Math.max(0, Math.min(mItems.size() - 1, Math.round(mScrollPos / (float) mItemHeight)));
        mCurrentItem = index;
        if (index != mReportedItem) {
            mReportedItem = index;
            onItemSelected(index);
        }
        onScrollingFinished();
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mScrollPos = mScroller.getCurrY();
            // The current item follows the animation frame by frame, so getCurrentItem reflects
            // the item passing the middle.
            mCurrentItem = Math.max(0, Math.min(mItems.size() - 1, Math.round(mScrollPos / (float) mItemHeight)));
            postInvalidateOnAnimation();
        } else if (mSettling) {
            // A fling usually stops between items, which needs one more snap before settling.
            if (mScrollPos % mItemHeight != 0) {
                snap();
            } else {
                settle();
            }
        }
    }
}
