/*
 * Lays children out left to right and wraps to a new row whenever the next child would pass the
 * available width, with 10 px gaps. onMeasure and onLayout walk the children with the same
 * row-breaking rule: the first only works out the height, the second places each child using the
 * sizes the first measured. Row height comes from the current child, so rows line up only when
 * children share one height.
 */
package brilarex.zct.hsgd.wincrm.frame.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AutoWarpView extends ViewGroup {
    private static final String TAG = "MyViewGroup";
    /*
    子view之间的水平间隔，垂直间隔
     */
    private float spacingHorizontal = 10;
    private float spacingVertical = 10;

    public AutoWarpView(Context context) {
        super(context);
    }

    /*
    测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int desireWidth = widthSize - getPaddingLeft() - getPaddingRight();//期望宽度
        int x = 0;// 每个view的定位坐标
        int y = 0;

        int row = 1; //总行数
        int childCount = this.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = this.getChildAt(index);
            // Both specs are 0, i.e. UNSPECIFIED, so children take their wanted size regardless of
            // the parent's width.
            child.measure(0, 0);
            // 子view占位总宽
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // E.g. room 300, children 100 wide: x goes 110, then 220, then 220 + 100 > 300 starts
            // row two with x = 100.
            if (x + childWidth > desireWidth) {//另起一行
                x = childWidth;
                ++row;
            } else {
                x += childWidth;
            }
            x += spacingHorizontal;
            // With no children y stays 0, so the measured height then ignores padding.
            y = row * childHeight + (row - 1) * (int) spacingVertical + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(widthSize, y);
    }

    @Override
    protected void onLayout(boolean b, int l, int t, int r, int b2) {
        int x = getPaddingLeft();// 每个view的定位坐标
        int y;

        int row = 1; //总行数
        int childCount = this.getChildCount();
        int desireWidth = r - l - getPaddingRight(); //期望宽度

        for (int index = 0; index < childCount; index++) {
            View child = this.getChildAt(index);
            // 子view占位总宽
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // x starts at the left padding and is checked against width minus right padding, the
            // same room onMeasure checks starting from 0.
            if (x + childWidth > desireWidth) {
                x = getPaddingLeft() + childWidth;
                ++row;
            } else {
                x += childWidth;
            }

            // 父view高 = 上下边距 + 实际高度 both + spacing
            y = row * childHeight + (row - 1) * (int) spacingVertical + getPaddingTop();
            child.layout(x - childWidth, y - childHeight, x, y);
            x += spacingHorizontal;

        }
    }
}
