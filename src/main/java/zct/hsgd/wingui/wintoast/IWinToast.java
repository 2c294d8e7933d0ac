/*
 * Defines a configure-then-show contract for toasts: callers set appearance, text and dismissal
 * options, may register a listener, then call show with a FragmentManager. WinToast forwards each
 * call to a WinBaseToast subclass.
 */
package zct.hsgd.wingui.wintoast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentManager;

public interface IWinToast {
    void setBackground(@ColorRes int resId);

    void setShowMode(int mode);

    void setGravity(WinToast.WinToastGravity gravity);

    void setIcon(@DrawableRes int resId);

    void setText(String text);

    void isCancelable(boolean cancelable);

    void setOnDismissListener(WinBaseToast.ToastDismissListener listener) throws Throwable;

    void unRegistListener();

    void show(FragmentManager manager);
}
