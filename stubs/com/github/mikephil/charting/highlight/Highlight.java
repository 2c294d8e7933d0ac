// Stand-in for MPAndroidChart's Highlight: which value of which data set is highlighted, and where it
// was drawn.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;
    private final int mDataSetIndex;
    private final int mStackIndex;
    private float mYPx;

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
        mStackIndex = stackIndex;
    }

    public float getX() {
        return mX;
    }

    /**
     * The y pixel at which the highlighted value was drawn; 0 until a chart has placed it.
     */
    public float getYPx() {
        return mYPx;
    }
}
