/*
 * Shows a name, a phone number and an address with OK and cancel buttons. The constructor sets a
 * fixed layout, binds its views and wires both buttons to a listener that only dismisses; outside
 * touches do not cancel it. Callers fill the values through setText and may relabel the buttons.
 */
package zct.hsgd.wingui.windialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import zct.hsgd.wingui.R;

public class WinScoreDialog extends Dialog{

	public Context mContext;
	public LayoutInflater mInflater;

	private Button mBtnOk;
	private Button mBtnCancel;

	private TextView mNameValue;
	private TextView mPhoneValue;
	private TextView mAddressValue;
	/**
	 * Shared by both buttons, so either one simply closes the dialog.
	 */
	View.OnClickListener defaultlistener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	public WinScoreDialog(Context context) {
		// setContentView must come before the findViewById calls, which search the content just
		// set.
		super(context, R.style.dialog);
		setContentView(R.layout.gui_dlg_score_layout);
		this.mContext = context;

		this.mInflater = getLayoutInflater();
		
		mNameValue = (TextView)findViewById(R.id.name_value);
		mPhoneValue = (TextView)findViewById(R.id.phone_value);
		mAddressValue = (TextView)findViewById(R.id.address_value);

		mBtnOk = (Button) findViewById(R.id.gdialog_btn_ok);
		mBtnCancel = (Button) findViewById(R.id.gdialog_btn_cancel);
		setButtonOnClickListener(defaultlistener, defaultlistener);
		this.setCanceledOnTouchOutside(false);
		
	}

	//设置确认、取消的按钮事件
	private void setButtonOnClickListener(View.OnClickListener oklistener, View.OnClickListener cancellistener) {
		mBtnOk.setOnClickListener(oklistener);
		mBtnCancel.setOnClickListener(cancellistener);
	}

	/**
	 * Each field is updated only for a non-null, non-empty argument; passing null or "" leaves the
	 * text the view already shows.
	 */
	public void setText(String name, String phone, String address){

		if (name != null && !name.equals(""))
			mNameValue.setText(name);
		if (phone != null && !phone.equals(""))
			mPhoneValue.setText(phone);
		if (address != null && !address.equals(""))
			mAddressValue.setText( address);

	}

	public void setOkBtnTitle(String title){
		mBtnOk.setText(title);
	}
	public void setCancelBtnTitle(String title){
		mBtnCancel.setText(title);
	}
	

	/**
	 * Requires an Activity context because of the cast; a 1080-pixel display gives a width of
	 * 1020.
	 */
	private void setDefaultWidth() {
		Display d = ((Activity)mContext).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		p.width = d.getWidth()-60; // 宽度设置为屏幕宽度减60
		getWindow().setAttributes(p); // 设置生效
	}

}
