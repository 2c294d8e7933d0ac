/*
 * A title-bar container built on RelativeLayout that adds no layout logic of its own; its one
 * extra behavior is keeping the style number passed in through IWinTitle.
 */
package zct.hsgd.wingui.wintitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WinTitleCenter extends RelativeLayout implements IWinTitle {

    private int mStyle = 0;

    public WinTitleCenter(Context context) {
        super(context);
    }

    public WinTitleCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinTitleCenter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stores the style without redrawing anything.
     */
    @Override
    public void setStyle(int style) {
        mStyle = style;
    }
}
