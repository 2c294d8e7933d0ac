/*
 * Confirmation dialog built on WinDialog that works in one of two modes: a single confirm button,
 * or an OK/cancel pair. The constructor sets the layout, binds its views and starts in two-button
 * mode with both buttons dismissing. Outside touches are off and the back key is swallowed, so
 * neither of them closes the dialog. setButtonOnClickListener switches the mode, and the remaining
 * setters restyle text, colours and the inner layout's size.
 */
package zct.hsgd.wingui.windialog;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import zct.hsgd.wingui.R;

public class WinSpecialDialog extends WinDialog {

	public Context mContext;
	public LayoutInflater mInflater;
	private LinearLayout mDialogLinearLayout;
	private ViewGroup mButtonContainer;
	private TextView mTitle;
	private TextView mMessage;
	private Button mBtnOk;
	private Button mBtnCancel;
	private Button mConfirm;
	private TextView mSplitLine;

	/**
	 * Default for both buttons; it only dismisses.
	 */
	View.OnClickListener defaultlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	public WinSpecialDialog(Context context) {
		super(context, R.style.dialog);
		setContentView(R.layout.gui_dlg_special_layout);
		this.mContext = context;

		this.mInflater = getLayoutInflater();

		mDialogLinearLayout = (LinearLayout) findViewById(R.id.dialog_linearlayout);

		mButtonContainer = (ViewGroup) findViewById(R.id.two_button_container);
		
		mTitle = (TextView) findViewById(R.id.title);
		mMessage = (TextView) findViewById(R.id.message);
		mBtnOk = (Button) findViewById(R.id.gdialog_btn_ok);
		mBtnCancel = (Button) findViewById(R.id.gdialog_btn_cancel);
		mConfirm = (Button) findViewById(R.id.btn_confirm);
		mSplitLine = (TextView) findViewById(R.id.split_line);

		// Because the cancel listener here is non-null, the dialog starts with the two-button row
		// shown and the confirm button hidden.
		setButtonOnClickListener(defaultlistener, defaultlistener);
		this.setCanceledOnTouchOutside(false);

	}

	// 设置确认、取消的按钮事件
	public void setButtonOnClickListener(View.OnClickListener oklistener,
			View.OnClickListener cancellistener) {

		// A null cancel listener selects single-button mode, where the OK listener goes on the
		// confirm button. Otherwise the pair is shown and the confirm button is hidden.
		if (cancellistener == null) {
			mButtonContainer.setVisibility(View.GONE);
			mConfirm.setVisibility(View.VISIBLE);
			mConfirm.setOnClickListener(oklistener);
		} else {
			mButtonContainer.setVisibility(View.VISIBLE);
			mConfirm.setVisibility(View.GONE);
			mBtnOk.setOnClickListener(oklistener);
			mBtnCancel.setOnClickListener(cancellistener);
		}
	}

	/**
	 * An empty override replaces Dialog's default of cancelling on back.
	 */
	@Override
	public void onBackPressed(){
		
	}
	
	public void setTitle(String title) {
		mTitle.setText(title);
	}

	public void setMessage(String message) {
		mMessage.setText(message);
	}

	/**
	 * Affects only the single confirm button, which is visible only in single-button mode.
	 */
	public void setConfirm(String confirm) {
		mConfirm.setText(confirm);
	}

	/**
	 * Takes a colour value, not a colour resource id.
	 */
	public void setConfirmColor(int confirmcolor) {
		mConfirm.setTextColor(confirmcolor);
	}

	/**
	 * Replaces any background drawable with a flat colour.
	 */
	public void setConfirmBackground(int confirmbackgroundcolor) {
		mConfirm.setBackgroundColor(confirmbackgroundcolor);
	}

	public void setDialogBackground(int dialogBackgroundcolor) {
		mDialogLinearLayout.setBackgroundColor(dialogBackgroundcolor);
	}
	
	public void setSplitLineVisibility(int visibility) {
		mSplitLine.setVisibility(visibility);
	}
	

	public LinearLayout getDialogView(){
		return mDialogLinearLayout;
	}
	
	/**
	 * Resizes the inner layout, not the window; the values are pixels or the
	 * MATCH_PARENT/WRAP_CONTENT constants.
	 */
	public void setDialogWidthAndHeight(int w, int h) {
		ViewGroup.LayoutParams layoutParams = mDialogLinearLayout.getLayoutParams();
		layoutParams.width = w;
		layoutParams.height = h;
		mDialogLinearLayout.setLayoutParams(layoutParams);
	}

	/**
	 * "Left" is the OK button and "right" is the cancel button; both are visible only in
	 * two-button mode.
	 */
	public void setLeftButtonBackground(int leftbuttonbackgroundcolor) {
		mBtnOk.setBackgroundColor(leftbuttonbackgroundcolor);
	}

	public void setRightButtonBackground(int rightbuttonbackgroundcolor) {
		mBtnCancel.setBackgroundColor(rightbuttonbackgroundcolor);
	}

	public void setTitleColor(int titlecolor) {
		mTitle.setTextColor(titlecolor);
	}

	public void setMessageColor(int messagecolor) {
		mMessage.setTextColor(messagecolor);
	}

	public void setOkBtnTitle(String title) {
		mBtnOk.setText(title);
	}

	public void setCancelBtnTitle(String title) {
		mBtnCancel.setText(title);
	}

	/**
	 * Requires an Activity context; the width is display width minus 60, e.g. 720 gives 660.
	 */
	private void setDefaultWidth() {
		Display d = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		p.width = d.getWidth() - 60; // 宽度设置为屏幕宽度减60
		getWindow().setAttributes(p); // 设置生效
	}

}
