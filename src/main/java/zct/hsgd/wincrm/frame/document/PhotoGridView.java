/*
 * A GridView that measures itself at full content height rather than a bounded, scrolling height.
 */
package zct.hsgd.wincrm.frame.document;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class PhotoGridView extends GridView {

	public PhotoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PhotoGridView(Context context) {
		super(context);
	}

	public PhotoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The top two bits of a MeasureSpec hold the mode, so Integer.MAX_VALUE >> 2 is the largest
	 * size that fits without corrupting the AT_MOST mode.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measure with the largest possible height so every row is laid out
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}
}
