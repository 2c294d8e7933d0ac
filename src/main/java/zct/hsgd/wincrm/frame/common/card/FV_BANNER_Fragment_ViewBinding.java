/*
 * Connects FV_BANNER_Fragment to its layout. The constructor finds each required view in the
 * source view by id and stores it, cast to its type, in the fragment's field. unbind nulls those
 * fields and drops the target, so a second unbind throws.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;
import com.flyco.tablayout.CommonTabLayout;

public class FV_BANNER_Fragment_ViewBinding implements Unbinder {
  private FV_BANNER_Fragment target;

  @UiThread
  public FV_BANNER_Fragment_ViewBinding(FV_BANNER_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another type, and the field name
    // string is used in that error.
    target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'mHomeViewPager'", ViewPager.class);
    target.mHomeIndicatorCPI = Utils.findRequiredViewAsType(source, R.id.homeIndicatorCPI, "field 'mHomeIndicatorCPI'", CommonTabLayout.class);
    target.mHomeContainerRL = Utils.findRequiredViewAsType(source, R.id.homeContainerRL, "field 'mHomeContainerRL'", LinearLayout.class);
    target.mRelRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'mRelRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_BANNER_Fragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeViewPager = null;
    target.mHomeIndicatorCPI = null;
    target.mHomeContainerRL = null;
    target.mRelRoot = null;
  }
}
