/*
 * Holds the shared settings of a toast dialog fragment and calls an optional listener when it is
 * dismissed. The setters only store values in protected fields. A subclass reads those fields when
 * it builds and shows its views, so they must be set before show. The defaults are top gravity,
 * disappear mode, colour C5 and not cancelable.
 */
package zct.hsgd.wingui.wintoast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.DialogFragment;

import zct.hsgd.wingui.R;

public abstract class WinBaseToast extends DialogFragment implements IWinToast {
    protected WinToast.WinToastGravity mGravity = DEFAULT_GRAVIRY;
    protected int mShowMode = DEFAULT_SHOW_MODE;
    protected @ColorRes
    int mBackground = DEFAULT_BACKGROUND;
    /**
     * Stays 0 when setIcon is never called; WinNormalToast passes 0 to setBackgroundResource,
     * which leaves the button with no background.
     */
    protected @DrawableRes
    int mResid;
    protected String mText;
    protected boolean mIsCancelable = DEFAULT_CANCELABLE;
    protected ToastDismissListener mListener;
    public static final boolean DEFAULT_CANCELABLE = false;
    public static final int DEFAULT_SHOW_MODE = WinToast.LENGTH_DISAPPEAR;
    public static final int DEFAULT_BACKGROUND = R.color.C5;
    public static final WinToast.WinToastGravity DEFAULT_GRAVIRY = WinToast.WinToastGravity.TOP;

    public interface ToastDismissListener {
        public void onToastDismiss();
    }

    public void setBackground(@ColorRes int background) {
        mBackground = background;
    }

    public void setShowMode(int mode) {
        mShowMode = mode;
    }

    public void setGravity(WinToast.WinToastGravity gravity) {
        mGravity = gravity;
    }

    public void setIcon(@DrawableRes int resId) {
        mResid = resId;
    }

    public void setText(String text) {
        mText = text;
    }

    public void isCancelable(boolean cancelable) {
        mIsCancelable = cancelable;
    }

    @Override
    public void setOnDismissListener(ToastDismissListener listener) throws Throwable {
        // A null listener fails this instanceof test, so it throws instead of being stored. Use
        // unRegistListener to clear it.
        if (listener instanceof ToastDismissListener) {
            mListener = listener;
        } else {
            throw new Throwable(getString(R.string.interface_type_wrong));
        }
    }

    @Override
    public void unRegistListener() {
        mListener = null;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // The listener runs after the dismissal starts and only from this method, for example from
        // the close button or the timer.
        if (mListener != null) {
            mListener.onToastDismiss();
        }
    }
}
