/*
 * Abstract FrameLayout that keeps no check state of its own. Each constructor asks the subclass,
 * through initView, for an inner button, and then forwards setting, reading and listener
 * registration to it.
 */
package zct.hsgd.wingui.wincompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 *  Wincheckbox的代理实现类
 */
public abstract class WinCompoundBotton extends FrameLayout implements IWinCompoundButton {
    /**
     * Assigned in every constructor from initView's result; if initView returns null, the
     * forwarding methods below throw a NullPointerException.
     */
    private IWinCompoundButton mWinCompoundButton;

    public WinCompoundBotton(Context context) {
        super(context);
        mWinCompoundButton = initView(context, null);
    }

    public WinCompoundBotton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWinCompoundButton = initView(context, attrs);
    }

    public WinCompoundBotton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWinCompoundButton = initView(context, attrs);

    }


    @Override
    public void setWinChecked(boolean checked) {
        mWinCompoundButton.setWinChecked(checked);
    }

    @Override
    public boolean isWinChecked() {
        return mWinCompoundButton.isWinChecked();
    }

    @Override
    public void lsetWinOnCheckedChangeListener(IOnWinCheckedChangeListener listener) {
        mWinCompoundButton.lsetWinOnCheckedChangeListener(listener);
    }

    protected abstract IWinCompoundButton initView(Context context, AttributeSet attrs);

    /**
     * When the inner button is a WinCompoundImpl, callbacks receive that inner button, not this
     * wrapper.
     */
    public interface IOnWinCheckedChangeListener {
        public void onStatusChange(IWinCompoundButton compoundButton, boolean isChecked);
    }
}
