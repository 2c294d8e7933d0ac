package zct.hsgd.wincrm.frame.mall.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 根据文字内容重新计算高度的TextView
 */
@SuppressLint("FloatMath")
public class TextViewInListview extends TextView {
	public TextViewInListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TextViewInListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextViewInListview(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getLayout() != null) {
			// The height comes from an estimated line count, not from the laid-out text: the full
			// text width divided by the max width (or the available width when none is set),
			// rounded up, times one line's ascent-to-descent
			// height, plus the top and bottom padding.
			int height = (int) Math.ceil(getMaxLineHeight(this.getText()
					.toString()))
					+ getCompoundPaddingTop() + getCompoundPaddingBottom();
			int width = getMeasuredWidth();
			setMeasuredDimension(width, height);
		}
	}

	@SuppressLint("NewApi")
	private float getMaxLineHeight(String str) {
		float height = 0.0f;
		float maxWidth = getMaxWidth();
		// With no max width set, the measured width minus the side padding is used instead;
		// empty text gives zero lines.
		float available = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		if (maxWidth == Integer.MAX_VALUE && available > 0) {
			maxWidth = available;
		}
		int i = (int) Math.ceil(getPaint().measureText(str) / maxWidth);
		height = (getPaint().getFontMetrics().descent - getPaint()
				.getFontMetrics().ascent) * i;
		return height;

	}
}
