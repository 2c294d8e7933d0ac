/*
 * Base Dialog for the GUI package. The key, show and cancel listeners go through
 * WinWeakReferenceHelper's `getWRP` before reaching Dialog, while the dismiss listener passes
 * through unchanged. `dismiss()` calls the helper's `onDestroy` after the framework dismiss, so
 * each dialog owns its helper.
 */
package zct.hsgd.wingui.windialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import zct.hsgd.wingui.winactivity.WinWeakReferenceHelper;

@Keep
public class WinDialog extends Dialog {

	private WinWeakReferenceHelper mHelper;

	public WinDialog(Context context) {
		super(context);
		mHelper = new WinWeakReferenceHelper();
	}

	public WinDialog(Context context, int theme) {
		super(context, theme);
		mHelper = new WinWeakReferenceHelper();
	}

	@Override
	public void setOnKeyListener(@Nullable DialogInterface.OnKeyListener onKeyListener) {
		super.setOnKeyListener(mHelper.getWRP(onKeyListener));
	}

	@Override
	public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
		super.setOnDismissListener(listener);
	}

	@Override
	public void setOnShowListener(@Nullable DialogInterface.OnShowListener listener) {
		super.setOnShowListener(mHelper.getWRP(listener));
	}

	@Override
	public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
		super.setOnCancelListener(mHelper.getWRP(listener));
	}

	@Override
	public void dismiss() {
		super.dismiss();
		mHelper.onDestroy();
	}

	@Keep
	public interface IWinDialogOnClick {
		public void onClick(WinDialog dialog);
	}
}
