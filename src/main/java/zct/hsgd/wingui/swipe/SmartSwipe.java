package zct.hsgd.wingui.swipe;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Entry point of the swipe framework: wraps a view (or an activity's window content) into a
 * {@link SmartSwipeWrapper} so that {@link SwipeConsumer}s can be added to it.
 */
public final class SmartSwipe {

    private SmartSwipe() {
    }

    /**
     * Wraps the view in a SmartSwipeWrapper. The wrapper takes the view's place (same index and
     * layout params) in its parent; a view that is already wrapped returns its existing wrapper.
     */
    public static SmartSwipeWrapper wrap(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof SmartSwipeWrapper) {
            return (SmartSwipeWrapper) parent;
        }
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext());
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            group.removeViewAt(index);
            if (lp != null) {
                group.addView(wrapper, index, lp);
            } else {
                group.addView(wrapper, index);
            }
        }
        wrapper.setContentView(view);
        return wrapper;
    }

    /**
     * Wraps the root of the activity's window content (the first child of the decor view), so
     * swipes anywhere in the window reach the consumers. Returns null when the window has no
     * content root yet.
     */
    public static SmartSwipeWrapper wrap(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View decorView = activity.getWindow().getDecorView();
        if (decorView instanceof ViewGroup) {
            ViewGroup decor = (ViewGroup) decorView;
            if (decor.getChildCount() > 0) {
                View contentRoot = decor.getChildAt(0);
                if (contentRoot instanceof SmartSwipeWrapper) {
                    return (SmartSwipeWrapper) contentRoot;
                }
                return wrap(contentRoot);
            }
        }
        return null;
    }

    /**
     * Returns the wrapper already installed on the activity's window, or null.
     */
    public static SmartSwipeWrapper peekWrapperFor(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View decorView = activity.getWindow().peekDecorView();
        if (decorView instanceof ViewGroup && ((ViewGroup) decorView).getChildCount() > 0) {
            View contentRoot = ((ViewGroup) decorView).getChildAt(0);
            if (contentRoot instanceof SmartSwipeWrapper) {
                return (SmartSwipeWrapper) contentRoot;
            }
        }
        return null;
    }

    public static int dp2px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
