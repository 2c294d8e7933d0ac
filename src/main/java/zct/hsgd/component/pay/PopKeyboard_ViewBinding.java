/*
 * Connects a PopKeyboard to its inflated content. It looks up the title, entry field, amount and
 * action views by id, stores them in the popup's fields, and routes clicks on the action button
 * and close icon to PopKeyboard.onClick through debouncing listeners. unbind reverses this by
 * clearing the fields and listeners.
 */
package zct.hsgd.component.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zct.hsgd.component.R;
import zct.hsgd.component.widget.richtexteditor.PwdEditText;

public class PopKeyboard_ViewBinding implements Unbinder {
  private PopKeyboard target;

  private View operateView;

  private View closeView;

  @UiThread
  public PopKeyboard_ViewBinding(final PopKeyboard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain each of these ids.
    target.mPayTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'mPayTitle'", TextView.class);
    target.mPwdEditText = Utils.findRequiredViewAsType(source, R.id.pwd_edit_text, "field 'mPwdEditText'", PwdEditText.class);
    target.mPrePayAmount = Utils.findRequiredViewAsType(source, R.id.prePayAmount, "field 'mPrePayAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.operate, "field 'mForgetPwd' and method 'onClick'");
    target.mForgetPwd = Utils.castView(view, R.id.operate, "field 'mForgetPwd'", TextView.class);
    operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopKeyboard target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayTitle = null;
    target.mPwdEditText = null;
    target.mPrePayAmount = null;
    target.mForgetPwd = null;

    operateView.setOnClickListener(null);
    operateView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
