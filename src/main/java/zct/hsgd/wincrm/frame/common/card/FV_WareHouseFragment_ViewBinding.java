/*
 * Fills FV_WareHouseFragment's three view fields with views looked up by id in the given root, and
 * sets them back to null on unbind.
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

public class FV_WareHouseFragment_ViewBinding implements Unbinder {
  private FV_WareHouseFragment target;

  @UiThread
  public FV_WareHouseFragment_ViewBinding(FV_WareHouseFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mLinRoot = Utils.findRequiredView(source, R.id.lin_root, "field 'mLinRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_WareHouseFragment target = this.target;
    // Unbinding a second time throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvTitle = null;
    target.mLinRoot = null;
  }
}
