/*
 * Adds the binding for the grid title view on top of the parent binding, and clears that view
 * before delegating the rest of the unbind.
 */
package zct.hsgd.wincrm.frame.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_2000_GridTitleFragment_ViewBinding extends FV_2000_GridFragment_ViewBinding {
  private FV_2000_GridTitleFragment target;

  @UiThread
  public FV_2000_GridTitleFragment_ViewBinding(FV_2000_GridTitleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mGridTitle = Utils.findRequiredViewAsType(source, R.id.grid_title, "field 'mGridTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FV_2000_GridTitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridTitle = null;

    // The parent's unbind then clears the grid and root fields and makes its own double-unbind
    // check.
    super.unbind();
  }
}
