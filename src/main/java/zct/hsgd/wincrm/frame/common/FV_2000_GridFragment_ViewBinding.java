/*
 * Connects FV_2000_GridFragment's grid and root layout fields to views found in the given source
 * view, and clears them again on unbind.
 */
package zct.hsgd.wincrm.frame.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_2000_GridFragment_ViewBinding implements Unbinder {
  private FV_2000_GridFragment target;

  @UiThread
  public FV_2000_GridFragment_ViewBinding(FV_2000_GridFragment target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mGridView'", RecyclerView.class);
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_2000_GridFragment target = this.target;
    // A second unbind throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mLinRoot = null;
  }
}
