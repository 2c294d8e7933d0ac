/*
 * Binds MyDepositFragment's amount field, radio group and submit button from a root view and sends
 * submit clicks to its onClick. unbind clears these fields and the listener; a second unbind
 * throws.
 */
package zct.hsgd.wincrm.frame.deposit;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zct.hsgd.component.widget.NewRadioGroup;
import zct.hsgd.wincrm.R;

public class MyDepositFragment_ViewBinding implements Unbinder {
  private MyDepositFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's field is cleared.
   */
  private View view7f0b00a3;

  @UiThread
  public MyDepositFragment_ViewBinding(final MyDepositFragment target, View source) {
    this.target = target;

    View view;
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mRgMoney = Utils.findRequiredViewAsType(source, R.id.rg_money, "field 'mRgMoney'", NewRadioGroup.class);
    // Required lookups throw if the id is missing or, for the typed lookups, is of the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = view;
    view7f0b00a3 = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDepositFragment target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMoney = null;
    target.mRgMoney = null;
    target.mSubmitBtn = null;

    view7f0b00a3.setOnClickListener(null);
    view7f0b00a3 = null;
  }
}
