/*
 * Builds an on/off switch view whose look depends on a type: initView inflates either the thumb
 * layout or the system layout into this view, then returns the inner switch found by its id. The
 * type comes from a layout attribute or from the type constructor, which hands it to initView
 * through a per-thread slot.
 */
package zct.hsgd.wingui.winswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import zct.hsgd.wingui.R;
import zct.hsgd.wingui.wincompoundbutton.IWinCompoundButton;
import zct.hsgd.wingui.wincompoundbutton.WinCompoundBotton;

/**
 * 开关组件，两种样式实现：
 * 	(1)拇指式（默认），实现类 ThumbSwitchImpl
 * 	(2)系统样式，实现类 SystemSwitchImpl
 */
public class WinSwitch extends WinCompoundBotton implements IWinSwitch {

	private static final int TYPE_SAMPLE = 1;
	private static final int TYPE_DEFAULT = 0;
	private IWinSwitch mWinSwitchImpl;
	private int mType = TYPE_DEFAULT;
	/**
	 * Holds a type from the type constructor for initView on the same thread; initView clears it
	 * after reading it.
	 */
	private static final ThreadLocal<Integer> sPendingType = new ThreadLocal<Integer>();

	/**
	 * Stores the type and returns the context unchanged, so the store runs inside the super(...)
	 * argument, before the superclass constructor.
	 */
	private static Context withType(Context context, int type) {
		sPendingType.set(type);
		return context;
	}
	
    public WinSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinSwitch(Context context, int type) {
    	super(withType(context, type));
    	mType = type;
    }
    
    public WinSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	@Override
	protected IWinCompoundButton initView(Context context, AttributeSet attrs) {
		Integer pendingType = sPendingType.get();
		sPendingType.remove();
		// With nothing pending, as after the attribute constructors, the type falls back to
		// TYPE_DEFAULT.
		mType = null != pendingType ? pendingType : TYPE_DEFAULT;
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.winswitch);
		boolean isOn = false;
		if (null != a) {
			isOn = a.getBoolean(R.styleable.winswitch_winswitch_status, false);
			// A type set in the layout replaces one passed to the type constructor; with no
			// attributes set it keeps the type passed in, or TYPE_DEFAULT.
			mType = a.getInteger(R.styleable.winswitch_winswitch_type, mType);
			a.recycle();
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		// Any value other than TYPE_SAMPLE (1), such as 0 or 5, gets the thumb layout.
		if (TYPE_SAMPLE != mType) {
			// 拇指式
			inflater.inflate(R.layout.gui_wgt_winswitch_thumb, this, true);
		} else {
			// 系统样式
			inflater.inflate(R.layout.gui_wgt_winswitch_system, this, true);
		}
	    mWinSwitchImpl = (IWinSwitch) this.findViewById(R.id.win_switch);
	    mWinSwitchImpl.setWinChecked(isOn);
	    return mWinSwitchImpl;
	}
}
