/*
 * Row view pairing a gray label with a single-line gray edit box, inflated from a layout into this
 * RelativeLayout. The two-argument constructor and setShow fill label and text, skipping any null
 * or empty value so existing text stays. Other methods toggle editability and expose or style the
 * edit box.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** 
 * @Title PInfoLayout
 * @Description 描述: 自定义布局  标签+EditText
 */
public class PInfoLayout extends RelativeLayout {

	private LayoutInflater mInflater;
	private View mLayout;

	private TextView lable_tv;
	private EditText content_et;

	public PInfoLayout(Context context ) {
		super(context);
		initView(context);
	}
	public PInfoLayout(Context context , String lable ,String content ) {
		super(context);
		initView(context);

		if(!TextUtils.isEmpty(lable))
			lable_tv.setText(lable);
		if(!TextUtils.isEmpty(content))
			content_et.setText(content);
	}

	/**功能描述：load数据展示*/
	public void setShow(String lable ,String content ) {
		if(!TextUtils.isEmpty(lable))
			lable_tv.setText(lable);
		if(!TextUtils.isEmpty(content))
			content_et.setText(content);
	}
	/**功能描述：设置edit是不是可编辑状态*/
	public void setEditable(boolean isEdit) {
		// Enabling also sets touch-mode focusability so a tap can focus the box, then requests
		// focus right away.
		if (isEdit){
			content_et.setFocusableInTouchMode(true);
			content_et.setFocusable(true);
			content_et.requestFocus();
		}else{
			content_et.setFocusable(false);
		}
	}
	/**功能描述：获取输入框内容*/
	public String getEditString() {
		return content_et.getText().toString();
	}

	/**
	 * Takes a string resource id, not a number to show; an int that is no resource id fails at
	 * lookup.
	 */
	public void setEditString(int resid) {
		content_et.setText(resid);
	}

	/**功能描述：获取中间输入框对象*/
	public EditText  getEditWidget() {
		return content_et;
	}

	/**功能描述：设置背景*/
	public void setEditBackground(int back) {
		content_et.setBackgroundResource(back);
	}

	/**功能描述：设置点击监听*/
	public void setEditOnClickListener(View.OnClickListener onclick) {
		content_et.setOnClickListener(onclick);
	}
	
	private void initView(Context context) {
		mInflater = LayoutInflater.from(context);
		// Passing this as root attaches the inflated children here, so the returned view is this
		// layout and the lookups search those children.
		mLayout = mInflater.inflate(R.layout.component_bg_cmmn_info_item , this);
		lable_tv = (TextView) mLayout.findViewById(R.id.item_lable_tv);
		content_et = (EditText) mLayout.findViewById(R.id.item_content_et);

		content_et.setSingleLine();

		lable_tv.setTextColor( Color.GRAY);
		content_et.setTextColor( Color.GRAY);
	}

}
