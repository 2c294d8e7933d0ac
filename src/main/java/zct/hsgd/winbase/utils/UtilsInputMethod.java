/*
 * Hides the soft keyboard by asking the input method service to close input for the window that
 * owns either a given view or an activity's focused view.
 */
package zct.hsgd.winbase.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘控制。
 */
public class UtilsInputMethod {

    private UtilsInputMethod() {
    }

    /**
     * 收起 activity 当前窗口的软键盘。
     */
    public static void hideInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still carries the window token the input method
            // manager needs, so hiding still works.
            view = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        }
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 收起 view 所在窗口的软键盘。
     */
    public static void hideKeyBoard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
