// Stand-in for MPAndroidChart's BaseDataSet: a labelled list of entries with the styling a chart
// would draw them with (colours, value text, axis side).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mEntries;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected int mValueTextColor = Color.BLACK;
    protected float mValueTextSize = 17f;
    protected boolean mDrawValues = true;
    protected boolean mHighlightEnabled = true;
    protected IValueFormatter mValueFormatter;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected float mFormLineWidth = Float.NaN;
    protected float mFormSize = Float.NaN;

    public BaseDataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<T>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(64, 137, 255));
    }

    @Override
    public List<T> getEntries() {
        return mEntries;
    }

    /**
     * Replaces all colours with this one.
     */
    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    /**
     * Colours used in turn, one per entry; an empty or null list keeps the current colours.
     */
    public void setColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            mColors = new ArrayList<>(colors);
        }
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    /**
     * The size in dp, kept between 6 and 24.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = Math.max(6f, Math.min(24f, size));
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public void setFormLineWidth(float formLineWidth) {
        mFormLineWidth = formLineWidth;
    }

    public void setFormSize(float formSize) {
        mFormSize = formSize;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }
}
