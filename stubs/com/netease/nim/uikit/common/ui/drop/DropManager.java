// Stand-in for the NetEase IM UIKit DropManager: follows the drag of an unread-count bubble.
package com.netease.nim.uikit.common.ui.drop;

import android.view.View;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * A bubble let go far enough from where it was picked up counts as dropped ("exploded"); its
 * item then stays the current id until the next drag, so the list can clear its unread count.
 */
public class DropManager {

    private static final DropManager INSTANCE = new DropManager();
    /** how far the bubble must be dragged to be dropped, dp */
    private static final int DROP_DISTANCE_DP = 60;

    private Object mCurrentId;
    private View mFakeView;
    private float mStartX;
    private float mStartY;
    private float mLastX;
    private float mLastY;
    private boolean mDropped;

    public static DropManager getInstance() {
        return INSTANCE;
    }

    private DropManager() {
    }

    /** the item whose bubble is or was last dragged */
    public Object getCurrentId() {
        return mCurrentId;
    }

    public void setCurrentId(Object currentId) {
        mCurrentId = currentId;
        mDropped = false;
    }

    /** Starts a drag of fakeView's bubble, which shows text, from the view's place on screen. */
    public void down(View fakeView, CharSequence text) {
        mFakeView = fakeView;
        int[] location = new int[2];
        fakeView.getLocationOnScreen(location);
        mStartX = location[0] + fakeView.getWidth() / 2f;
        mStartY = location[1] + fakeView.getHeight() / 2f;
        mLastX = mStartX;
        mLastY = mStartY;
        fakeView.setVisibility(View.INVISIBLE);
    }

    public void move(float x, float y) {
        mLastX = x;
        mLastY = y;
    }

    /** Ends the drag; a bubble not dragged far enough shows again. */
    public void up() {
        float dx = mLastX - mStartX;
        float dy = mLastY - mStartY;
        int limit = ScreenUtil.dip2px(DROP_DISTANCE_DP);
        mDropped = dx * dx + dy * dy > (float) limit * limit;
        if (mFakeView != null && !mDropped) {
            mFakeView.setVisibility(View.VISIBLE);
        }
        mFakeView = null;
    }
}
