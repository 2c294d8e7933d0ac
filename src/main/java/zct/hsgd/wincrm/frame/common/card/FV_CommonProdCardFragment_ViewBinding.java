/*
 * Connects FV_CommonProdCardFragment's annotated view fields to views in the inflated layout and
 * releases them again. The constructor looks up each id in source and assigns it to the matching
 * field, cast where the field has a specific view class. unbind nulls the same fields and may run
 * only once per binding.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_CommonProdCardFragment_ViewBinding implements Unbinder {
  private FV_CommonProdCardFragment target;

  @UiThread
  public FV_CommonProdCardFragment_ViewBinding(FV_CommonProdCardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another view type, and names the
    // field in its message.
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", ConstraintLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mRelTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'mRelTitle'", RelativeLayout.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mRvProdList = Utils.findRequiredViewAsType(source, R.id.rvProdList, "field 'mRvProdList'", RecyclerView.class);
    // mBlankSpace is declared as a plain View, so no cast is needed.
    target.mBlankSpace = Utils.findRequiredView(source, R.id.blank_space, "field 'mBlankSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_CommonProdCardFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinRoot = null;
    target.mTvMore = null;
    target.mTvTitle1 = null;
    target.mRelTitle = null;
    target.mTvTitle2 = null;
    target.mRvProdList = null;
    target.mBlankSpace = null;
  }
}
