/*
 * Connects an FV_ANALYSIS_Fragment to its inflated view. The constructor looks up each required
 * view by id and stores it in the fragment's field, then attaches click listeners that forward to
 * onViewClicked for rel and tv_warning. unbind reverses this by nulling the fields and detaching
 * the listeners, and it may run only once.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_ANALYSIS_Fragment_ViewBinding implements Unbinder {
  private FV_ANALYSIS_Fragment target;

  /**
   * Kept so unbind can detach the listener from rel.
   */
  private View relView;

  private View tvWarningView;

  @UiThread
  public FV_ANALYSIS_Fragment_ViewBinding(final FV_ANALYSIS_Fragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a different
    // type, so the layout must contain all ten views.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSellMoney = Utils.findRequiredViewAsType(source, R.id.tv_sellMoney, "field 'mTvSellMoney'", TextView.class);
    target.mTvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buyMoney, "field 'mTvBuyMoney'", TextView.class);
    target.mTvDiffMoney = Utils.findRequiredViewAsType(source, R.id.tv_diffMoney, "field 'mTvDiffMoney'", TextView.class);
    target.mTvSellNum = Utils.findRequiredViewAsType(source, R.id.tv_sellNum, "field 'mTvSellNum'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buyNum, "field 'mTvBuyNum'", TextView.class);
    target.mTvDiffNum = Utils.findRequiredViewAsType(source, R.id.tv_diffNum, "field 'mTvDiffNum'", TextView.class);
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", LinearLayout.class);
    target.mLinProd = Utils.findRequiredViewAsType(source, R.id.lin_prod, "field 'mLinProd'", LinearLayout.class);
    target.mLinWarning = Utils.findRequiredViewAsType(source, R.id.lin_warning, "field 'mLinWarning'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rel, "method 'onViewClicked'");
    relView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning, "method 'onViewClicked'");
    tvWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_ANALYSIS_Fragment target = this.target;
    // target is cleared before anything else, so a second unbind call hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvSellMoney = null;
    target.mTvBuyMoney = null;
    target.mTvDiffMoney = null;
    target.mTvSellNum = null;
    target.mTvBuyNum = null;
    target.mTvDiffNum = null;
    target.mLinRoot = null;
    target.mLinProd = null;
    target.mLinWarning = null;

    // The listener is removed so the view no longer keeps the listener, and through it the
    // fragment, reachable.
    relView.setOnClickListener(null);
    relView = null;
    tvWarningView.setOnClickListener(null);
    tvWarningView = null;
  }
}
