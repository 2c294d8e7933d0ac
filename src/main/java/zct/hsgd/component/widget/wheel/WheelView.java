/*
 * Turns LoopView's hook methods into calls on three listener lists. mLastItem holds the last item
 * reported to change listeners, so changes from setCurrentItem and from settled drags both carry
 * an old and a new index. Scroll listeners get onScrollingFinished only after onScrollingStarted,
 * which the base view calls only when a drag begins, so the animation after a tap reports no
 * scrolling pair.
 */
package zct.hsgd.component.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.widget.timedialog.LoopView;

/**
 * Scroll wheel over texts that tells its listeners when the current item changes
 * ({@link OnWheelChangedListener}), when the user starts and stops moving it
 * ({@link OnWheelScrollListener}) and when an item is tapped ({@link OnWheelClickedListener}).
 */
public class WheelView extends LoopView {

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<>();
    private int mLastItem;
    private boolean mScrolling;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.remove(listener);
    }

    @Override
    public void setArrayList(List<String> items) {
        super.setArrayList(items);
        // A new list restarts at item 0 without telling change listeners.
        mLastItem = getCurrentItem();
    }

    @Override
    public void setCurrentItem(int index) {
        // The base setter calls no hook, so the change is reported here, and only when the clamped
        // index differs from the old one.
        int old = getCurrentItem();
        super.setCurrentItem(index);
        mLastItem = getCurrentItem();
        if (old != mLastItem) {
            // Each listener loop walks a copy, so a listener may add or remove listeners during
            // its callback.
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, mLastItem);
            }
        }
    }

    @Override
    protected void onScrollingStarted() {
        mScrolling = true;
        for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    @Override
    protected void onItemSelected(int index) {
        int old = mLastItem;
        mLastItem = index;
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onScrollingFinished() {
        finishScrolling();
    }

    @Override
    protected void onItemClicked(int index) {
        for (OnWheelClickedListener listener : new ArrayList<>(mClickingListeners)) {
            listener.onItemClicked(this, index);
        }
    }

    /**
     * Guarded by mScrolling so each finished call pairs with one started call.
     */
    private void finishScrolling() {
        if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
