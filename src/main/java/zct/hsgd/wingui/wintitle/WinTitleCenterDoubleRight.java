/*
 * RelativeLayout-based title bar; the constructors defer entirely to RelativeLayout, and setStyle
 * from IWinTitle only records the given number in a field, with no change to children or drawing.
 */
package zct.hsgd.wingui.wintitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WinTitleCenterDoubleRight extends RelativeLayout implements IWinTitle {
    private int mStyle = 0;

    public WinTitleCenterDoubleRight(Context context) {
        super(context);
    }

    public WinTitleCenterDoubleRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinTitleCenterDoubleRight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setStyle(int style) {
        mStyle = style;
    }
}
