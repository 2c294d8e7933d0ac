/*
 * Fills FV_WeekSuggestFragment's six view fields with views found by id in the given root, and
 * clears them on unbind. These fields must be set before initFragment touches them, since the
 * fragment uses them directly without null checks.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class FV_WeekSuggestFragment_ViewBinding implements Unbinder {
  private FV_WeekSuggestFragment target;

  @UiThread
  public FV_WeekSuggestFragment_ViewBinding(FV_WeekSuggestFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws with the field
    // name in the message. lin_root must be a ConstraintLayout to match the field.
    target.mLinProd = Utils.findRequiredViewAsType(source, R.id.lin_prod, "field 'mLinProd'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mTvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'mTvDisplay'", TextView.class);
    target.mRvMark = Utils.findRequiredViewAsType(source, R.id.rv_mark, "field 'mRvMark'", RecyclerView.class);
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FV_WeekSuggestFragment target = this.target;
    // A second unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinProd = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvDisplay = null;
    target.mRvMark = null;
    target.mLinRoot = null;
  }
}
