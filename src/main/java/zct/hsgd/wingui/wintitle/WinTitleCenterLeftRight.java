/*
 * Title-bar container extending RelativeLayout; each constructor forwards to the matching platform
 * one, which reads any XML attributes and default style, and setStyle keeps the latest IWinTitle
 * style value.
 */
package zct.hsgd.wingui.wintitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WinTitleCenterLeftRight extends RelativeLayout implements IWinTitle {
    private int mStyle = 0;

    public WinTitleCenterLeftRight(Context context) {
        super(context);
    }

    public WinTitleCenterLeftRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinTitleCenterLeftRight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setStyle(int style) {
        mStyle = style;
    }
}
