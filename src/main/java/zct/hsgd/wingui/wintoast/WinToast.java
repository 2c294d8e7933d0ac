/*
 * Wraps a concrete toast chosen by WinToastType and forwards every IWinToast call to it. The
 * no-argument constructor picks NORMAL, the only type, which creates a WinNormalToast. Configure
 * the toast with the setters, then call show. The class also defines the show-mode codes and
 * gravity values that the toast classes read.
 */
package zct.hsgd.wingui.wintoast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentManager;

public class WinToast implements IWinToast {
    public static final WinToastType DEFAULT_TOAST_TYPE = WinToastType.NORMAL;
    private IWinToast mToast;
    /**
     * Show mode 0: no close button, and the toast dismisses itself after two seconds.
     */
    public static final int LENGTH_DISAPPEAR = 0;
    /**
     * Show mode 1: the close button is shown and the toast stays until it is tapped.
     */
    public static final int LENGTH_STAY = 1;

    public WinToast() {
        this(DEFAULT_TOAST_TYPE);
    }

    public WinToast(WinToastType type) {
        switch (type) {
            case NORMAL:
                mToast = new WinNormalToast();
                break;
            default:
        }
    }

    @Override
    public void setBackground(@ColorRes int background) {
        mToast.setBackground(background);
    }

    @Override
    public void setShowMode(int showMode) {
        mToast.setShowMode(showMode);
    }

    @Override
    public void setGravity(WinToastGravity gravity) {
        mToast.setGravity(gravity);
    }

    @Override
    public void setIcon(@DrawableRes int resId) {
        mToast.setIcon(resId);
    }

    @Override
    public void setText(String text) {
        mToast.setText(text);
    }

    @Override
    public void isCancelable(boolean cancelable) {
        mToast.isCancelable(cancelable);
    }

    @Override
    public void setOnDismissListener(WinBaseToast.ToastDismissListener listener) throws Throwable {
        // Passes the checked exception through; a null listener makes this call throw.
        mToast.setOnDismissListener(listener);
    }

    @Override
    public void unRegistListener() {
        mToast.unRegistListener();
    }

    @Override
    public void show(FragmentManager manager) {
        mToast.show(manager);
    }

    public enum WinToastType {
        NORMAL
    }

    public enum WinToastGravity {
        TOP, BOTTOM, CENTER
    }
}
