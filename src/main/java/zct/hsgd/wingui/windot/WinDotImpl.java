/*
 * Plain TextView used as the inner IWinDot; setWinCount leaves it unchanged, so only the WinDot
 * container's visibility reflects the count.
 */
package zct.hsgd.wingui.windot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 按钮点点
 */
public class WinDotImpl extends TextView implements IWinDot {

    public WinDotImpl(Context context) {
        this(context, null);
    }

    public WinDotImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinDotImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setWinCount(int count) {

    }
}
