/*
 * Shows a row with a left label, up to two right labels and an optional icon, inflated into this
 * RelativeLayout. The XML constructors read the label texts and icon resource from the item_view
 * styleable attributes into fields. initItemView then inflates the layout and pushes those fields
 * into the child views. After that, setters update both the stored field and the matching view,
 * except setSrc, which only stores the id.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemView extends RelativeLayout {
	private CharSequence leftStr;
	private CharSequence rightStr1;
	private String rightStr2;
	private int src;
	private TextView leftItem;
	private TextView rightItem1, rightItem2;
	private ImageView mImageView;
	private LayoutInflater mInflater;
	private View layout_2;

	public ItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);

	}

	public ItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Skips attribute parsing, so leftStr and rightStr1 stay null and src keeps its default 0.
	 * Because 0 is not -1, initItemView takes the setImageResource branch instead of hiding the
	 * icon.
	 */
	public ItemView(Context context) {
		super(context);
		initItemView(context);
	}

	private void init(Context context, AttributeSet attrs) {

		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.item_view);
		// -1 marks an absent iconSrc attribute, which initItemView treats as no icon and answers
		// by hiding the image with GONE.
		src = mTypedArray.getResourceId(R.styleable.item_view_iconSrc, -1);
		leftStr = mTypedArray.getString(R.styleable.item_view_leftStr);
		rightStr1 = mTypedArray.getString(R.styleable.item_view_rightStr);

		// Recycling before inflation works because the three values are already copied into
		// fields.
		mTypedArray.recycle();
		initItemView(context);
	}

	private void initItemView(Context context) {
		mInflater = LayoutInflater.from(context);
		layout_2 = mInflater.inflate(R.layout.component_item_view, this);
		leftItem = (TextView) layout_2.findViewById(R.id.leftItem_tv);
		rightItem1 = (TextView) layout_2.findViewById(R.id.rightItem_tv1);
		rightItem2 = (TextView) layout_2.findViewById(R.id.rightItem_tv2);
		mImageView = (ImageView) layout_2.findViewById(R.id.item_src);
		leftItem.setText(leftStr);
		rightItem1.setText(rightStr1);
		if (src != -1) {
			mImageView.setImageResource(src);
		} else {
			mImageView.setVisibility(GONE);
		}
	}

	public int getSrc() {
		return src;
	}

	/**
	 * Only records the id, which getSrc then returns; the image view itself is not changed here.
	 */
	public void setSrc(int src) {
		this.src = src;
	}

	public CharSequence getLeftStr() {
		return leftStr;
	}

	public void setLeftStr(CharSequence str) {
		this.leftStr = str;
		leftItem.setText(str);
	}

	public CharSequence getRightOneStr() {
		return rightStr1;
	}

	public void setRightOneStr(CharSequence str) {
		this.rightStr1 = str;
		rightItem1.setText(rightStr1);
	}

	/**
	 * Makes the second right label visible each time text is set on it, alongside storing the
	 * string.
	 */
	public void setRightTwoStr(String str) {
		this.rightStr2 = str;
		rightItem2.setVisibility(VISIBLE);
		rightItem2.setText(rightStr2);
	}

	/**
	 * Expects View.VISIBLE, INVISIBLE or GONE, and can bring back an icon hidden because no
	 * iconSrc attribute was given.
	 */
	public void setImageVisibility(int visibility) {
		mImageView.setVisibility(visibility);
	}

	public void setImageBitmap(Bitmap bitmap) {
		mImageView.setImageBitmap(bitmap);

	}
}
