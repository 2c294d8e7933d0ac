/*
 * Connects FV_DeliveryFragment's grid, title and root views to a view that is already inflated,
 * and clears them again on unbind. The constructor looks up each view id in source; a required
 * view that is missing makes the lookup fail. unbind clears its own target first, so a second call
 * throws.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_DeliveryFragment_ViewBinding implements Unbinder {
  private FV_DeliveryFragment target;

  @UiThread
  public FV_DeliveryFragment_ViewBinding(FV_DeliveryFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mLinRoot = Utils.findRequiredView(source, R.id.lin_root, "field 'mLinRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_DeliveryFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvTitle = null;
    target.mLinRoot = null;
  }
}
