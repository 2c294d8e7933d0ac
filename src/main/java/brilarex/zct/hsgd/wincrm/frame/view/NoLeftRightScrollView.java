/*
 * Acts as a ScrollView that stops intercepting a touch once its total horizontal movement exceeds
 * its total vertical movement, so a horizontally dragging child keeps the gesture.
 */
package brilarex.zct.hsgd.wincrm.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * <可以禁止左右滑的ScrollView>
 */
public class NoLeftRightScrollView extends ScrollView {
    /**
     * Distances add up absolute moves since the last ACTION_DOWN; the last values hold the
     * previous touch point.
     */
    private float xDistance, yDistance, xLast, yLast;

    public NoLeftRightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoLeftRightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoLeftRightScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // Example: moves of (10, 2) then (8, 3) give x = 18 and y = 5, so the gesture is
                // left to the children; otherwise ScrollView decides as usual.
                if (xDistance > yDistance) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
