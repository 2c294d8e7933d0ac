/*
 * Adapts the SwitchButton library widget to the IWinSwitch contract. During construction it
 * registers itself as its own checked-change listener, so each change of checked state is
 * forwarded to the single stored win listener when one is set.
 */
package zct.hsgd.wingui.winswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import zct.hsgd.wingui.wincompoundbutton.WinCompoundBotton;
import com.kyleduo.switchbutton.SwitchButton;

public class ThumbSwitchImpl extends SwitchButton implements IWinSwitch, CompoundButton.OnCheckedChangeListener {
	
	/**
	 * Holds at most one listener: a later lsetWinOnCheckedChangeListener call replaces it, and
	 * passing null stops forwarding.
	 */
	private WinCompoundBotton.IOnWinCheckedChangeListener mOnWinCheckedChangeListener;
	
	public ThumbSwitchImpl(Context context) {
		this(context, null);
	}

	public ThumbSwitchImpl(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ThumbSwitchImpl(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs);
		this.setOnCheckedChangeListener(this);
	}
	
	@Override
	public void setWinChecked(boolean isChecked) {
		this.setChecked(isChecked);
	}

	@Override
	public boolean isWinChecked() {
		return this.isChecked();
	}

	@Override
	public void lsetWinOnCheckedChangeListener(WinCompoundBotton.IOnWinCheckedChangeListener listener) {
		mOnWinCheckedChangeListener = listener;
	}

	@Override
	public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
		// State changes made while no listener is set are simply not reported.
		if (null != mOnWinCheckedChangeListener) {
			mOnWinCheckedChangeListener.onStatusChange(this, isChecked);
		}
	}
}
