/*
 * Fills PopPermissionTip's two TextView fields by looking up their ids in the inflated view, and
 * throws if a required view is missing or has another type. unbind nulls those fields and its own
 * target, so a second unbind throws IllegalStateException.
 */
package zct.hsgd.component.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.component.R;

public class PopPermissionTip_ViewBinding implements Unbinder {
    private PopPermissionTip target;

    @UiThread
    public PopPermissionTip_ViewBinding(PopPermissionTip target, View source) {
        this.target = target;
        target.mTipTitle = Utils.findRequiredViewAsType(source, R.id.tip_title, "field 'mTipTitle'", TextView.class);
        target.mTipContent = Utils.findRequiredViewAsType(source, R.id.tip_content, "field 'mTipContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopPermissionTip target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTipTitle = null;
        target.mTipContent = null;
    }
}
