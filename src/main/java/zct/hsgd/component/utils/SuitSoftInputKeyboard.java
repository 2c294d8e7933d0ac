/*
 * Resizes an activity's content view so that its visible part stays above the soft keyboard.
 * assistActivity builds an instance that registers a global layout listener on the first child of
 * android.R.id.content, and that listener keeps the instance reachable. On each layout pass where
 * the visible window height differs from the last one, the child's height is set either to the
 * full height recorded at the first change or to that height minus the covered part.
 */
package zct.hsgd.component.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import zct.hsgd.component.R;
import zct.hsgd.winbase.utils.UtilsScreen;

public class SuitSoftInputKeyboard {

    private View mChildOfContent;
    /**
     * Visible height seen at the last resize. It starts at 0, so the first layout pass always
     * counts as a change.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Height of the background view at the first change, used as the height without a keyboard.
     */
    private int maxHeight = 0;

    public static void assistActivity (Activity activity) {
        new SuitSoftInputKeyboard(activity);
    }

    private SuitSoftInputKeyboard(Activity activity) {
        // The content view must be a FrameLayout with at least one child, otherwise this
        // constructor throws.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent
                .getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        // Nothing is resized unless the layout contains fcfragmentactivity_background.
        View view = mChildOfContent.findViewById(R.id.fcfragmentactivity_background);
        if (view == null) {
            return;
        }
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            //变化了
            if (maxHeight == 0) {
                //保存最大的高度值
                maxHeight = view.getHeight();
            }
            int maxHeight = this.maxHeight;
            int heightDifference = maxHeight - usableHeightNow;
            if (Build.VERSION.SDK_INT > 19) {
                heightDifference -= UtilsScreen.getStatusBarHeight();
            }
            // The keyboard counts as shown when the difference exceeds a quarter of the full
            // height. With maxHeight 1800, visible 1100 and status bar 60, the difference 640
            // exceeds 450, so the height becomes 1160. With visible 1860 the difference is -120,
            // so the height returns to 1800.
            if (heightDifference > (maxHeight / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = maxHeight - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = this.maxHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 计算窗口可见区域的高度
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        //获取整个窗口的显示区域
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

}
