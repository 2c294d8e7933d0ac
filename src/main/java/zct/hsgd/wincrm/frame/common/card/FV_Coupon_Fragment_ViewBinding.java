/*
 * Connects FV_Coupon_Fragment's view fields to the inflated layout and routes clicks on tv_more
 * and tv_use to the fragment's onClick. Each view is looked up by id in source. The two clickable
 * views are also kept in fields so that unbind can detach their listeners. unbind clears the
 * fragment's fields and these listeners, and it throws if called a second time.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_Coupon_Fragment_ViewBinding implements Unbinder {
  private FV_Coupon_Fragment target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View tvMoreView;
  private View tvUseView;

  @UiThread
  public FV_Coupon_Fragment_ViewBinding(final FV_Coupon_Fragment target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvTypeValue'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.constRoot = Utils.findRequiredViewAsType(source, R.id.const_root, "field 'constRoot'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession before forwarding a
    // click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onClick'");
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_Coupon_Fragment target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTypeValue = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.constRoot = null;

    // The listeners are removed before the references are dropped, so these views stop calling
    // into the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
  }
}
