/*
 * Uses reflection to reach the private tab strip inside a TabLayout and lay out its tabs again.
 * Each tab gets equal width, the given left and right margins, no padding, and wider line spacing
 * for its label. It depends on the private field names mTabStrip and mTextView. If the tab strip
 * field is absent, the error is logged and nothing changes.
 */
package zct.hsgd.winbase.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import zct.hsgd.winbase.winlog.WinLog;

public class UtilsTabLayout {

    /**
     * 反射TabLayout得到mTabStrip，设置TabLayout中Tab的Indicator
     *
     * @param mTabLayout    TabLayout 实例
     * @param paddingLeftDp 间距 (dp)
     * @param paddingRightDp 间距 (dp)
     */

    public static void setIndicator(Object mTabLayout, int paddingLeftDp, int paddingRightDp) {
        Class<?> tabLayoutClazz = mTabLayout.getClass();
        try {
            // getDeclaredField looks only at the exact runtime class and not its superclasses, so
            // the field must be declared on the object's own class.
            Field tabStrip = tabLayoutClazz.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);

            LinearLayout layout = null;
            try {
                layout = (LinearLayout) tabStrip.get(mTabLayout);
            } catch (IllegalAccessException e) {
                WinLog.e(e);
            }

            // applyDimension converts dp to pixels with the system display density, and the cast
            // then truncates; at density 3, 10 dp becomes 30 px.
            int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeftDp,
                    Resources.getSystem().getDisplayMetrics());

            int dp20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingRightDp,
                    Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 makes every tab share the strip width equally, whatever
                // the length of its text.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = dp10;
                params.rightMargin = dp20;

                Field textViewField = null;
                try {
                    textViewField = child.getClass().getDeclaredField("mTextView");
                    textViewField.setAccessible(true);
                    TextView mTextView = (TextView) textViewField.get(child);
                    // A line spacing multiplier of 1.5 spreads out a wrapped two-line tab title. A
                    // tab without this field keeps its text as is but still gets the new layout
                    // params below.
                    mTextView.setLineSpacing(0, 1.5f);//TextView第二行间隔
                } catch (NoSuchFieldException e) {
                    WinLog.e(e);
                } catch (IllegalAccessException e) {
                    WinLog.e(e);
                }

                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            WinLog.e(e);
        }
    }
}
