/*
 * Concrete check box view built directly on WinCompoundImpl. Its shorter constructors chain to the
 * three-argument one, with a null attribute set and a zero style attribute as the defaults.
 */
package zct.hsgd.wingui.wincheckbox;

import android.content.Context;
import android.util.AttributeSet;

import zct.hsgd.wingui.wincompoundbutton.WinCompoundImpl;

public class SystemCheckBoxImpl extends WinCompoundImpl implements IWinCheckBox {

    public SystemCheckBoxImpl(Context context) {
        this(context, null);
    }

    public SystemCheckBoxImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SystemCheckBoxImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
