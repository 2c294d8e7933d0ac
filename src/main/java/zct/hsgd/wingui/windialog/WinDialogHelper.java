/*
 * Static helpers around dialogs: guarded show and dismiss for any Dialog, a factory that maps
 * WinDialogParam.type to a WinDialog subclass, a custom-layout AlertDialog with one action and a
 * close icon, and quick list and date picker dialogs. Each show helper builds and shows the dialog
 * in one call.
 */
package zct.hsgd.wingui.windialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zct.hsgd.wingui.R;

public class WinDialogHelper {

	/**
	 * Does nothing for a null context or dialog, or when the dialog is already showing, so
	 * repeated calls show it once.
	 */
	public static void showDialog(Context context, Dialog dialog){
		if(null != context && null != dialog)
			if(!dialog.isShowing()){
				if (context instanceof Activity) {
					// isDestroyed exists only from API 17, so older versions check isFinishing
					// alone; showing on a finishing or destroyed Activity is skipped.
					if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
						Activity activity = (Activity)context;
						if(activity.isFinishing()||activity.isDestroyed()){
							return;
						}
					}else if(((Activity)context).isFinishing()){
						return;
					}
				}
				// Any exception from show is printed and swallowed, so callers get no signal that
				// the dialog did not appear.
				try {
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	}
	
	/**
	 * Dismisses even when the Activity is finishing or destroyed, so a dialog is also closed from
	 * its teardown callbacks (isDestroyed is already true in onDestroy); any exception from dismiss
	 * is caught and printed.
	 */
	public static void dismissDialog(Context context, Dialog dialog){
		if(null != context && null != dialog)
			if(dialog.isShowing()){
				try {
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	}
	
	/**
	 * BLANK_NORMAL gives a dialog without buttons, the four MESSAGE_ types give a
	 * WinMessageDialog, and every other type, including unknown values, falls to WinConfirmDialog.
	 */
	public static WinDialog create(Context context, WinDialogParam dialogParam) {
		WinDialog commondialog;
		switch (dialogParam.type) {
		case WinDialogParam.BLANK_NORMAL:
			// no button
			commondialog = new WinNoButtonDialogNormal(context, dialogParam.layoutResid, dialogParam);
			break;
		case WinDialogParam.MESSAGE_NORMAL:
		case WinDialogParam.MESSAGE_SCROLLABLE_MSG:
		case WinDialogParam.MESSAGE_SCROLLABLE_MSG_CANCEL_BTN_PLACED_ON_RIGHTTOP:
		case WinDialogParam.MESSAGE_NORMAL_HXD_SIMPLE:
			commondialog = new WinMessageDialog(context, dialogParam.layoutResid, dialogParam);
			break;
		default:
			commondialog = new WinConfirmDialog(context, dialogParam.layoutResid, dialogParam);
		}

		return commondialog;
	}

	/**
	 * 特殊的dlg,继续，取消啥的
	 * 
	 * @param context
	 * @param text
	 */
	private static void showSpecDlg(Context context, String text, String sureBtn, int topPaddingPx, int imgRes, boolean isCancelOutside,
			float dlgAlpha, final View.OnClickListener listener) {
		// The action button runs the listener, if any, then cancels; the close icon only cancels.
		final Dialog sDialog = new AlertDialog.Builder(context).create();
		final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.gui_dlg_spec_layout, null);
		ImageView close = (ImageView) layout.findViewById(R.id.dlg_close);
		TextView title = (TextView) layout.findViewById(R.id.dlg_title_tv);
		TextView content = (TextView) layout.findViewById(R.id.dlg_content_tv);
		ImageView titleIv = (ImageView) layout.findViewById(R.id.dlg_title_iv);
		Button share = (Button) layout.findViewById(R.id.dlg_share_btn);

		content.setText(text);
		titleIv.setImageResource(imgRes);
		share.setText(sureBtn);

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.onClick(v);
				}
				sDialog.cancel();
			}
		});
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sDialog.cancel();
			}
		});

		// A padding of 0 keeps the layout's own content padding.
		if (0 != topPaddingPx) {
			content.setPadding(0, topPaddingPx, 0, 0);
		}
		// isCancelOutside makes the close icon INVISIBLE, keeping its space, and below feeds
		// setCancelable, which controls back-key cancelling.
		if (!isCancelOutside) {
			close.setVisibility(View.INVISIBLE);
		}
		// With no title image, the content gets 20 px margins on all sides and the text title is
		// shown.
		if (0 == imgRes) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(20, 20, 20, 20);
			content.setLayoutParams(lp);
			title.setVisibility(View.VISIBLE);
		}

		sDialog.setCancelable(isCancelOutside);

		Window dlgWindow = sDialog.getWindow();
		WindowManager.LayoutParams lp = dlgWindow.getAttributes();
		// dlgAlpha sets the dialog's own opacity; the screen behind is dimmed to 0.6.
		lp.alpha = dlgAlpha;
		lp.dimAmount = 0.6f;
		dlgWindow.setAttributes(lp);
		dlgWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// AlertDialog installs its default content while showing, so the custom layout is set on
		// the window afterwards to replace it.
		sDialog.show();
		dlgWindow.setContentView(layout);
	}

	public static void showSpecialDlg(Context context, String text, String sureBtn, int imgRes, final View.OnClickListener listener) {
		// The context is cast to Activity, so a non-Activity Context throws; a finishing Activity
		// shows nothing. This overload is cancelable and fully opaque.
		if (!((Activity) context).isFinishing()) {
			showSpecDlg(context, text, sureBtn, 0, imgRes, true, 1f, listener);
		}
	}

	public static void showSpecialDlg(Context context, String text, String sureBtn, int imgRes, boolean isCancelOutside, float dlgAlpha,
			final View.OnClickListener listener) {
		if (!((Activity) context).isFinishing()) {
			showSpecDlg(context, text, sureBtn, 0, imgRes, isCancelOutside, dlgAlpha, listener);
		}
	}

	/**
	 * 选择类型的dialog，使用AlertDialog.Builder
	 * 
	 */
	@SuppressWarnings("ConstantConditions")
	public static Dialog showSelectDialog(Context context, CharSequence[] items, DialogInterface.OnClickListener listener) {
		// The list dialog is shown at once and returned so the caller can dismiss it; the listener
		// receives the index of the tapped item.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		String title = "";
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}

		builder.setItems(items, listener);

		Dialog dlg = builder.create();
		dlg.show();
		return dlg;
	}

	/**
	 * 选择日期dialog，使用DatePickerDialog
	 * 
	 * @param context
	 * @param listener
	 * @param year
	 * @param monthOfYear
	 * @param dayOfMonth
	 * @param title
	 * @return
	 */
	@SuppressWarnings("ConstantConditions")
	public static Dialog showDataDialog(Context context, DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth,
			String title) {
		// Follows DatePickerDialog, whose monthOfYear is zero-based; the dialog is shown at once
		// and returned.
		Dialog dialog = new DatePickerDialog(context, listener, year, monthOfYear, dayOfMonth);
		dialog.setTitle(title);
		dialog.show();
		return dialog;
	}

}
