/*
 * Extends the parent binding to also bind the pay label. unbind clears the label first, then runs
 * the parent unbind for the shared views and listener.
 */
package zct.hsgd.wincrm.frame.deposit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;

public class MyDepositNoEditableFragment_ViewBinding extends MyDepositFragment_ViewBinding {
  /**
   * Separate from the parent's private target, typed to reach mLabelPay.
   */
  private MyDepositNoEditableFragment target;

  @UiThread
  public MyDepositNoEditableFragment_ViewBinding(MyDepositNoEditableFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mLabelPay = Utils.findRequiredViewAsType(source, R.id.label_pay, "field 'mLabelPay'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDepositNoEditableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the parent call so a repeat unbind fails here.
    this.target = null;

    target.mLabelPay = null;

    super.unbind();
  }
}
