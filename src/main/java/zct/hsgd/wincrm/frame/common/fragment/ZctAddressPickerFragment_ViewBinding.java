/*
 * Binds the picker fragment's recycler view from the lv_areaList id in the given source view, and
 * clears it again on unbind.
 */
package zct.hsgd.wincrm.frame.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winlistview.WinRecyclerView;

public class ZctAddressPickerFragment_ViewBinding implements Unbinder {
  private ZctAddressPickerFragment target;

  @UiThread
  public ZctAddressPickerFragment_ViewBinding(ZctAddressPickerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_areaList, "field 'mRecyclerView'", WinRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZctAddressPickerFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
