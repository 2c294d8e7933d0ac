/*
 * Connects FV_SELL_ORDER_Fragment's four view fields to the views under a root and clears them
 * again. The constructor finds tv_more, rv_order_app, tv1 and lin_root under source and casts each
 * to its field's type. findRequiredViewAsType fails there if a view is missing or has the wrong
 * type. unbind sets those fields and the stored target to null.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_SELL_ORDER_Fragment_ViewBinding implements Unbinder {
  private FV_SELL_ORDER_Fragment target;

  @UiThread
  public FV_SELL_ORDER_Fragment_ViewBinding(FV_SELL_ORDER_Fragment target, View source) {
    this.target = target;

    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRvOrderApp = Utils.findRequiredViewAsType(source, R.id.rv_order_app, "field 'mRvOrderApp'", RecyclerView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_SELL_ORDER_Fragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMore = null;
    target.mRvOrderApp = null;
    target.mTv1 = null;
    target.mLinRoot = null;
  }
}
