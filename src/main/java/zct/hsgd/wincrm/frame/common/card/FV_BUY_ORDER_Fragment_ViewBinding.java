/*
 * Connects the four view fields of FV_BUY_ORDER_Fragment to the views with matching ids inside a
 * source view, and sets them back to null on unbind.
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

public class FV_BUY_ORDER_Fragment_ViewBinding implements Unbinder {
  private FV_BUY_ORDER_Fragment target;

  @UiThread
  public FV_BUY_ORDER_Fragment_ViewBinding(FV_BUY_ORDER_Fragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is missing or the view is of the wrong
    // type, so the layout must contain all four ids.
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRvOrderApp = Utils.findRequiredViewAsType(source, R.id.rv_order_app, "field 'mRvOrderApp'", RecyclerView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_BUY_ORDER_Fragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMore = null;
    target.mRvOrderApp = null;
    target.mTv1 = null;
    target.mLinRoot = null;
  }
}
