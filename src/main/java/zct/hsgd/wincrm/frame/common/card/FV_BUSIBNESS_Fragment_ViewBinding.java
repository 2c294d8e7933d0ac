/*
 * Connects FV_BUSIBNESS_Fragment to its layout. The constructor finds the two text views and the
 * root layout by id and assigns them to the fragment's fields; unbind nulls them and clears the
 * target, so a second call throws.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_BUSIBNESS_Fragment_ViewBinding implements Unbinder {
  private FV_BUSIBNESS_Fragment target;

  @UiThread
  public FV_BUSIBNESS_Fragment_ViewBinding(FV_BUSIBNESS_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another type.
    target.mTvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'mTvOut'", TextView.class);
    target.mTvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'mTvIn'", TextView.class);
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_BUSIBNESS_Fragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOut = null;
    target.mTvIn = null;
    target.mLinRoot = null;
  }
}
