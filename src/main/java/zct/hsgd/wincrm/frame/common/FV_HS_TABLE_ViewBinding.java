/*
 * Butter Knife binding for FV_HS_TABLE. The constructor looks up the required recycler view and
 * description text view in the source view and assigns them to the target's fields. unbind clears
 * those fields and the stored target, so a second unbind call throws IllegalStateException.
 */
package zct.hsgd.wincrm.frame.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_HS_TABLE_ViewBinding implements Unbinder {
  private FV_HS_TABLE target;

  @UiThread
  public FV_HS_TABLE_ViewBinding(FV_HS_TABLE target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_HS_TABLE target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDesc = null;
  }
}
