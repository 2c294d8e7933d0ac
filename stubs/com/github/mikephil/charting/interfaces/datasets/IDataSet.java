// Stand-in for MPAndroidChart's IDataSet: the common view of a data set of entries.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {

    List<T> getEntries();

    /**
     * The data set's first colour.
     */
    int getColor();

    void setHighlightEnabled(boolean enabled);
}
