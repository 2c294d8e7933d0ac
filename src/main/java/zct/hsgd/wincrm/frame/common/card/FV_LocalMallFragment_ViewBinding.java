/*
 * Connects FV_LocalMallFragment's root layout, "more" text, product list and bottom blank space to
 * an inflated view, and clears all four on unbind. Each id is looked up in source, and a missing
 * required view makes the lookup fail. unbind nulls its own target before clearing the fields, so
 * a second call throws. mBlankSpace is bound as a plain View because the fragment only changes its
 * visibility.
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

public class FV_LocalMallFragment_ViewBinding implements Unbinder {
  private FV_LocalMallFragment target;

  @UiThread
  public FV_LocalMallFragment_ViewBinding(FV_LocalMallFragment target, View source) {
    this.target = target;

    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", ConstraintLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRvProdList = Utils.findRequiredViewAsType(source, R.id.rvProdList, "field 'mRvProdList'", RecyclerView.class);
    target.mBlankSpace = Utils.findRequiredView(source, R.id.blank_space, "field 'mBlankSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_LocalMallFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinRoot = null;
    target.mTvMore = null;
    target.mRvProdList = null;
    target.mBlankSpace = null;
  }
}
