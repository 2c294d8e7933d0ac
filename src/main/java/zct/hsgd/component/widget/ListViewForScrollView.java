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
		// 536870911 is 2^30 - 1, the largest size a MeasureSpec can hold. Integer.MIN_VALUE is
		// AT_MOST's mode bits, so the list measures to the full height of its items.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
	}
}
