// Stand-in for MPAndroidChart's ChartHighlighter: keeps the highlights of the chart's last highlight
// request in a reusable buffer.
package com.github.mikephil.charting.highlight;

import java.util.ArrayList;
import java.util.List;

public class ChartHighlighter {

    protected List<Highlight> mHighlightBuffer = new ArrayList<Highlight>();

    public List<Highlight> getHighlightBuffer() {
        return mHighlightBuffer;
    }
}
