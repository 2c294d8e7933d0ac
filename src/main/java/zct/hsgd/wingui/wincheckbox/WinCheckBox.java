/*
 * Check box wrapper that, while it is being constructed, reads its initial checked state and size
 * type from XML attributes and inflates one of two layouts into itself. It then takes the inner
 * view with id checkbox as the delegate, and WinCompoundBotton forwards every state call to that
 * delegate.
 */
package zct.hsgd.wingui.wincheckbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import zct.hsgd.wingui.R;
import zct.hsgd.wingui.wincompoundbutton.IWinCompoundButton;
import zct.hsgd.wingui.wincompoundbutton.WinCompoundBotton;

public class WinCheckBox extends WinCompoundBotton implements IWinCheckBox {
    private static final int TYPE_SMALL = 1;

    private static final int TYPE_DEFAULT = 0;

    private IWinCheckBox mCheckBoxImpl;
    private int mType = TYPE_DEFAULT;

    public WinCheckBox(Context context, int type) {
        super(context);
        mType = type;
    }

    public WinCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public WinCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the WinCompoundBotton constructor, so it runs before this class's constructor
     * bodies and field initializers.
     */
    @Override
    protected IWinCompoundButton initView(Context context, AttributeSet attrs) {
        boolean status = false;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.wincheckbox);
        if (typedArray != null) {
            status = typedArray.getBoolean(R.styleable.wincheckbox_wincheckbox_status, false);
            mType = typedArray.getInteger(R.styleable.wincheckbox_wincheckbox_type, TYPE_DEFAULT);
            typedArray.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only TYPE_SMALL (1) picks the small layout; 0 or any other value, say 5, gets the
        // standard one.
        if (mType != TYPE_SMALL) {
            inflater.inflate(R.layout.gui_checkbox_system, this, true);
        } else {
            inflater.inflate(R.layout.gui_checkbox_small_system, this, true);
        }
        // The view with id checkbox in either layout must implement IWinCheckBox, or this cast
        // throws.
        mCheckBoxImpl = (IWinCheckBox) findViewById(R.id.checkbox);
        mCheckBoxImpl.setWinChecked(status);
        return mCheckBoxImpl;
    }


}
