/*
 * A Scroller that forces every scroll to run for a fixed duration, 2000 ms unless changed. It
 * installs itself into a ViewPager by reflection, so page changes animate at that speed.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
	private int mScrollDuration = 2000;

	public ViewPagerScroller(Context context) {
		super(context);
	}

	public ViewPagerScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
		super(context, interpolator, flywheel);
	}

    /**
     * set duration
     */
    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The duration the caller asked for is ignored; both overloads use mScrollDuration.
		super.startScroll(startX, startY, dx, dy, mScrollDuration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, mScrollDuration);
	}

	/**
	 * init ViewPager scroller
	 */
	public void initViewPagerScroll(ViewPager viewPager) {
		try {
			// Writes ViewPager's private mScroller field. If the field is missing or inaccessible,
			// the exception is printed and the pager keeps its own scroller.
			Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			mScroller.set(viewPager, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
