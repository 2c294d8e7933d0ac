/*
 * Fills the fragment's tab layout and pager fields from the given view on construction and clears
 * them on unbind; a second unbind throws, because the first one drops the target.
 */
package zct.hsgd.wincrm.frame.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

/**
 * Binds the tab strip and the pager of the horizontally scrolled pages.
 */
public class HorizontalScrollPageFragment_ViewBinding implements Unbinder {
  private HorizontalScrollPageFragment target;

  @UiThread
  public HorizontalScrollPageFragment_ViewBinding(HorizontalScrollPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or of another view
    // type, so a layout without both views cannot bind.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.crm_indicator, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.crm_viewpage, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalScrollPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
