/*
 * Title bar on a RelativeLayout base whose only state is the style integer set through IWinTitle,
 * which stays 0 until setStyle is called.
 */
package zct.hsgd.wingui.wintitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WinTitleCenterRight extends RelativeLayout implements IWinTitle {
	private int mStyle = 0;

	public WinTitleCenterRight(Context context) {
		super(context);
	}

	public WinTitleCenterRight(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WinTitleCenterRight(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setStyle(int style) {
		mStyle = style;
	}
}
