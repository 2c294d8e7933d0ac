package zct.hsgd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {

	public ListViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Measure with the largest AT_MOST height so every item is laid out inside a ScrollView
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 536870911 is 2^29 - 1 (Integer.MAX_VALUE >> 2), a height no list reaches, so with AT_MOST
		// the list measures to the full height of its items.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
	}
}
