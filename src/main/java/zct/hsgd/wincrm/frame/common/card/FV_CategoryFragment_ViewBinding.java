/*
 * Connects FV_CategoryFragment's content container and root layout to the views with matching ids
 * inside a source view. Unbind clears both fields and the target. Each lookup requires that its
 * view exists and has the declared type.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_CategoryFragment_ViewBinding implements Unbinder {
  private FV_CategoryFragment target;

  @UiThread
  public FV_CategoryFragment_ViewBinding(FV_CategoryFragment target, View source) {
    this.target = target;

    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.constRoot = Utils.findRequiredViewAsType(source, R.id.const_root, "field 'constRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_CategoryFragment target = this.target;
    // Unbinding twice throws, because the first unbind set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linContent = null;
    target.constRoot = null;
  }
}
