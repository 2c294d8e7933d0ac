/*
 * Binding for FV_HS_GRID that looks up the title text and title row in the inflated view and
 * clears them again on unbind, on top of what the grid binding does.
 */
package zct.hsgd.wincrm.frame.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

/**
 * Extends the grid binding with the title text and the title row around it.
 */
public class FV_HS_GRID_ViewBinding extends FV_2000_GridFragment_ViewBinding {
  private FV_HS_GRID target;

  @UiThread
  public FV_HS_GRID_ViewBinding(FV_HS_GRID target, View source) {
    super(target, source);

    this.target = target;

    target.mGridTitle = Utils.findRequiredViewAsType(source, R.id.grid_title, "field 'mGridTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FV_HS_GRID target = this.target;
    // A second unbind throws, since target is set to null on the first. The subclass fields are
    // cleared before super.unbind clears the inherited ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridTitle = null;
    target.mTitleLayout = null;

    super.unbind();
  }
}
