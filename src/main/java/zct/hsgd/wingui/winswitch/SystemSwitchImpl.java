/*
 * Provides the system-style switch implementation, taking all of its behaviour from
 * WinCompoundImpl; its constructors only chain down to the two-argument superclass constructor.
 */
package zct.hsgd.wingui.winswitch;

import android.content.Context;
import android.util.AttributeSet;

import zct.hsgd.wingui.wincompoundbutton.WinCompoundImpl;

public class SystemSwitchImpl extends WinCompoundImpl implements IWinSwitch {

	public SystemSwitchImpl(Context context) {
		this(context, null);
	}

	public SystemSwitchImpl(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SystemSwitchImpl(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs);
	}
}
