/*
 * Keeps only the bottom system-window inset, such as the area taken by the soft keyboard, as this
 * layout's padding. The left, top and right insets are saved into mInsets and zeroed before the
 * framework applies them. Below API 20 this happens in fitSystemWindows; from API 20 it happens in
 * onApplyWindowInsets.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 解决键盘随着输入不断变化
 */
public class AdjustResizeRelativeLayout extends RelativeLayout {
    /**
     * Slots 0, 1 and 2 hold the last left, top and right insets; they are recorded only and never
     * applied as padding.
     */
    private int[] mInsets = new int[4];

    public AdjustResizeRelativeLayout(Context context) {
        super(context);
    }

    public AdjustResizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustResizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdjustResizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        // Below API 19 the rect passes through unchanged, so all four insets become padding.
        if (Build.VERSION.SDK_INT >= 19) {
            mInsets[0] = insets.left;// 左边
            mInsets[1] = insets.top;// 顶边
            mInsets[2] = insets.right;// 右边

            // 只保留底部的系统窗口空间
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        // The base class receives a rect whose left, top and right are zero, so only the bottom
        // value can turn into padding.
        return super.fitSystemWindows(insets);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Below API 20 the insets are returned without calling super, so this path applies
        // nothing.
        if (Build.VERSION.SDK_INT >= 20) {
            // 记录左边、顶边和右边内边距
            mInsets[0] = insets.getSystemWindowInsetLeft();
            WinLog.e("mInsets[0]", mInsets[0] + "");
            mInsets[1] = insets.getSystemWindowInsetTop();
            WinLog.e("mInsets[1]", mInsets[1] + "");
            mInsets[2] = insets.getSystemWindowInsetRight();
            WinLog.e("mInsets[2]", mInsets[2] + "");
            // For example, insets of (0, 63, 0, 800) become (0, 0, 0, 800) before the default
            // handling sees them.
            insets = insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom());
            insets = super.onApplyWindowInsets(insets);
        }
        return insets;
    }
}
