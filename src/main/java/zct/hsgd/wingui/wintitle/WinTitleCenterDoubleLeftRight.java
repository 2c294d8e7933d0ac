/*
 * A RelativeLayout title bar whose three constructors pass straight to the platform ones, so it
 * can be created in code or inflated from XML, and which keeps the IWinTitle style number.
 */
package zct.hsgd.wingui.wintitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WinTitleCenterDoubleLeftRight extends RelativeLayout implements IWinTitle {
    private int mStyle = 0;

    public WinTitleCenterDoubleLeftRight(Context context) {
        super(context);
    }

    public WinTitleCenterDoubleLeftRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinTitleCenterDoubleLeftRight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setStyle(int style) {
        mStyle = style;
    }
}
