/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime; canScrollVertically
 * reads the flag that setScrollEnabled sets.
 */
package zct.hsgd.component.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** 
 * @Title NoScrollGridLayoutManager
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {

	public NoScrollGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	/**
	 * Defaults to true, so the grid scrolls normally until disabled.
	 */
	private boolean mIsScrollEnabled = true;

	public void setScrollEnabled(boolean flag) {
		this.mIsScrollEnabled = flag;
	}

	@Override
	public boolean canScrollVertically() {
		// 滚动开关关闭时禁止垂直滚动
		return mIsScrollEnabled && super.canScrollVertically();
	}
}
