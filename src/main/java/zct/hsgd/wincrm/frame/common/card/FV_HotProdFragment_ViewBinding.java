/*
 * Connects FV_HotProdFragment's root layout, "more" text and product list to an inflated view, and
 * clears them again on unbind. Each view id is looked up in source and cast to the field's type,
 * and a missing required view makes the lookup fail. unbind clears target before nulling the
 * fields, so calling it twice throws and not silently.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_HotProdFragment_ViewBinding implements Unbinder {
  private FV_HotProdFragment target;

  @UiThread
  public FV_HotProdFragment_ViewBinding(FV_HotProdFragment target, View source) {
    this.target = target;

    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", ConstraintLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRvProdList = Utils.findRequiredViewAsType(source, R.id.rvProdList, "field 'mRvProdList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_HotProdFragment target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinRoot = null;
    target.mTvMore = null;
    target.mRvProdList = null;
  }
}
