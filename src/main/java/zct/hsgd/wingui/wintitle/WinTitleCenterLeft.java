/*
 * Title-bar view that is a plain RelativeLayout plus one stored style value; its children are
 * positioned by the RelativeLayout rules they carry, not by code in this class.
 */
package zct.hsgd.wingui.wintitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WinTitleCenterLeft extends RelativeLayout implements IWinTitle {
    private int mStyle = 0;

    public WinTitleCenterLeft(Context context) {
        super(context);
    }

    public WinTitleCenterLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinTitleCenterLeft(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setStyle(int style) {
        mStyle = style;
    }
}
