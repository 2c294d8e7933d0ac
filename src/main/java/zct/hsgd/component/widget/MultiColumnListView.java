/*
 * Staggered list built on PLA_AbsListView; every constructor sets it to two columns, so items of
 * different heights fill two columns side by side.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.util.AttributeSet;

import zct.hsgd.component.widget.plalistview.PLA_AbsListView;

/**
 * Two column staggered list (waterfall of pictures of different heights).
 */
public class MultiColumnListView extends PLA_AbsListView {

    /**
     * Column count that each constructor passes to setColumnCount.
     */
    private static final int DEFAULT_COLUMNS = 2;

    public MultiColumnListView(Context context) {
        super(context);
        setColumnCount(DEFAULT_COLUMNS);
    }

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(DEFAULT_COLUMNS);
    }

    public MultiColumnListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setColumnCount(DEFAULT_COLUMNS);
    }
}
