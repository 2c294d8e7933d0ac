/*
 * Connects FV_SuggestOrderFragment's tv_count and const_root fields to views found under the given
 * root, typed as TextView and ConstraintLayout. findRequiredViewAsType fails if a view is missing
 * or has the wrong type. unbind nulls both fields and the stored target, and a second unbind
 * throws IllegalStateException.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_SuggestOrderFragment_ViewBinding implements Unbinder {
  private FV_SuggestOrderFragment target;

  @UiThread
  public FV_SuggestOrderFragment_ViewBinding(FV_SuggestOrderFragment target, View source) {
    this.target = target;

    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mConstRoot = Utils.findRequiredViewAsType(source, R.id.const_root, "field 'mConstRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_SuggestOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCount = null;
    target.mConstRoot = null;
  }
}
