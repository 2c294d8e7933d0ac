/*
 * A RelativeLayout used as a title bar that adds only the IWinTitle style hook.
 */
package zct.hsgd.wingui.wintitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WinTitleCenterLeftOperationWord extends RelativeLayout implements IWinTitle {
    private int mStyle = 0;

    public WinTitleCenterLeftOperationWord(Context context) {
        super(context);
    }

    public WinTitleCenterLeftOperationWord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinTitleCenterLeftOperationWord(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps the style number as given, with no range check and no invalidate or relayout call.
     */
    @Override
    public void setStyle(int style) {
        mStyle = style;
    }
}
