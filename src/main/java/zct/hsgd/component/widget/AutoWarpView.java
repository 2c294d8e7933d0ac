/*
 * Flow layout that places children left to right and wraps to a new row when the next child would
 * pass the right padding edge. onMeasure counts rows with the same wrap rule that onLayout uses,
 * and onLayout then positions each child by its bottom-right corner. Row height is taken from the
 * child heights, with no per-row maximum, so uneven children can overlap. Both spacing values are
 * in pixels: the constructor converts the dp defaults, setSpacingHorizontal takes pixels and the
 * Dp setters convert through the application context.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsScreen;

public class AutoWarpView extends ViewGroup {

    private static final String TAG = "MyViewGroup";

    private float spacingVertical = 20f;
    private float spacingHorizontal = 30f;

    /**
     * Creates a new empty ViewGroup.
     *
     * @param context
     */
    public AutoWarpView(Context context) {
        super(context);
        spacingHorizontal = UtilsScreen.dp2px(context, spacingHorizontal);
        spacingVertical = UtilsScreen.dp2px(context, spacingVertical);
    }

    /**
     * The value is taken as pixels; nothing requests a relayout, so it takes effect on the next
     * layout pass.
     */
    public void setSpacingHorizontal(float spacingHorizontal) {
        this.spacingHorizontal = spacingHorizontal;
    }

    public void setSpacingHorizontalDp(int value) {
        spacingHorizontal = UtilsScreen.dp2px(WinBase.getApplicationContext(), value);
    }

    public void setSpacingVerticalDp(int value) {
        spacingVertical = UtilsScreen.dp2px(WinBase.getApplicationContext(), value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);//拿到宽
        int width = widthSize - getPaddingLeft() - getPaddingRight();//需要显示的宽
        int lc = getChildCount();
        int row = 1;//行
        int lw = 0;//行长（在行中已经占用的宽）
        int maxH = 0;//最大高度
        for (int i = 0; i < lc; i++) {
            View child = getChildAt(i);

            // Spec 0 is UNSPECIFIED, so each child reports its natural size whatever the parent
            // width.
            child.measure(0, 0);
            int mw = child.getMeasuredWidth();
            int mh = child.getMeasuredHeight();

            // With width 300, spacing 30 and children 100 wide: lw goes 0→130→260, then 260+100 >
            // 300 wraps and lw becomes 100+30 = 130.
            if (lw + mw > width) {//放不下
                row++;//需要换行
                lw = mw;//更新行长
            } else {//放的下
                lw += mw;//更新当前行的宽度
            }
            lw += spacingHorizontal;
            // Uses the height of the child measured last; with no children maxH stays 0.
            maxH = row * mh + (row - 1) * (int) spacingVertical + getPaddingTop() + getPaddingBottom();//如果要考虑边距，这里也要+
        }

        setMeasuredDimension(widthSize, maxH);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lc = getChildCount();
        int pr = r - l - getPaddingRight();//右边界
        // One-based row index, matching row in onMeasure.
        int top = 1;//行
        int lw = getPaddingLeft();//行长（在本行已经占用的宽），预留左边距
        int layL, layT;//要放置的右下角
        for (int i = 0; i < lc; i++) {
            View child = getChildAt(i);

            int mw = child.getMeasuredWidth();
            int mh = child.getMeasuredHeight();
            layL = lw + mw;
            if (layL > pr) {//当前行放不下，换行
                layL = getPaddingLeft() + mw;//x
                top++;
            }
            // For row 2, mh 40 and spacing 20, the bottom edge is 80 + 20 + paddingTop.
            layT = top * mh + (top - 1) * (int) spacingVertical + getPaddingTop();//底边
            child.layout(layL - mw, layT - mh, layL, layT);//child必须在这里设置位置，否则没有效果
            // The left edge of the next child includes the horizontal gap.
            lw = (int) (layL + spacingHorizontal);
        }
    }
}
