// Stand-in for the NetEase IM UIKit DropFake: the unread-count bubble that can be dragged away.
package com.netease.nim.uikit.common.ui.drop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the count as text; touches on it are reported to the ITouchListener, with screen
 * coordinates while moving.
 */
public class DropFake extends AppCompatTextView {

    /** What a drag of the bubble does. */
    public interface ITouchListener {
        void onDown();

        void onMove(float curX, float curY);

        void onUp();
    }

    private ITouchListener mTouchListener;

    public DropFake(Context context) {
        super(context);
    }

    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(ITouchListener listener) {
        mTouchListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mTouchListener.onDown();
                return true;
            case MotionEvent.ACTION_MOVE:
                mTouchListener.onMove(event.getRawX(), event.getRawY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                mTouchListener.onUp();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
