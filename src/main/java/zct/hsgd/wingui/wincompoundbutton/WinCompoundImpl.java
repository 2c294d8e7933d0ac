/*
 * Compound button that registers itself as its own Android checked-change listener and relays each
 * change to one optional IOnWinCheckedChangeListener. As a result, setWinChecked calls and user
 * taps both reach the same callback.
 */
package zct.hsgd.wingui.wincompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class WinCompoundImpl extends CompoundButton implements IWinCompoundButton, CompoundButton.OnCheckedChangeListener {

    private WinCompoundBotton.IOnWinCheckedChangeListener mOnWinCheckedChangeListener;

    public WinCompoundImpl(Context context) {
        this(context, null);
    }

    public WinCompoundImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinCompoundImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Replacing this listener through setOnCheckedChangeListener would cut the relay to the
        // Win listener.
        setOnCheckedChangeListener(this);
    }


    @Override
    public void setWinChecked(boolean checked) {
        setChecked(checked);
    }

    @Override
    public boolean isWinChecked() {
        return isChecked();
    }

    @Override
    public void lsetWinOnCheckedChangeListener(WinCompoundBotton.IOnWinCheckedChangeListener listener) {
        // Holds a single listener; a new call replaces the old one, and null stops notifications.
        mOnWinCheckedChangeListener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mOnWinCheckedChangeListener != null) {
            mOnWinCheckedChangeListener.onStatusChange(this, isChecked);
        }
    }
}
