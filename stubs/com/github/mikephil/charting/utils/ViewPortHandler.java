// Stand-in for MPAndroidChart's ViewPortHandler: keeps the content rectangle left inside the chart
// after its offsets.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    /**
     * Sets the chart size and the offsets kept free on each side; the content rectangle is what
     * remains, never smaller than zero.
     */
    public void setChartDimens(float width, float height, float offsetLeft, float offsetTop,
                               float offsetRight, float offsetBottom) {
        float right = Math.max(offsetLeft, width - offsetRight);
        float bottom = Math.max(offsetTop, height - offsetBottom);
        mContentRect.set(offsetLeft, offsetTop, right, bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
