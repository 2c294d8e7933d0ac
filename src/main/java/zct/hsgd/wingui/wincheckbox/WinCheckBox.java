/*
 * A checkbox widget that picks one of two inflated layouts by type and hands the inflated child
 * back to its compound-button base as the implementation. The type can come from the two-argument
 * constructor, which passes it through a per-thread slot to initView during the super call, or
 * from the XML attribute, which takes precedence. The initial checked state comes only from XML.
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
    private static final ThreadLocal<Integer> sPendingType = new ThreadLocal<Integer>();

    /**
     * Stores the type in the calling thread's slot and returns the same context unchanged, so this
     * can run inside the super(...) argument list before any field exists.
     */
    private static Context withType(Context context, int type) {
        sPendingType.set(type);
        return context;
    }

    /**
     * super runs initView before this body, so the type reaches initView through sPendingType and
     * chooses the inflated layout.
     */
    public WinCheckBox(Context context, int type) {
        super(withType(context, type));
        mType = type;
    }

    public WinCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public WinCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected IWinCompoundButton initView(Context context, AttributeSet attrs) {
        Integer pendingType = sPendingType.get();
        // Clearing the slot right away stops a later XML-inflated checkbox on the same thread from
        // picking up this type.
        sPendingType.remove();
        mType = null != pendingType ? pendingType : TYPE_DEFAULT;
        boolean status = false;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.wincheckbox);
        if (typedArray != null) {
            status = typedArray.getBoolean(R.styleable.wincheckbox_wincheckbox_status, false);
            // Overwrites mType with the XML value; when the attribute is absent it keeps the type
            // passed in, or TYPE_DEFAULT.
            mType = typedArray.getInteger(R.styleable.wincheckbox_wincheckbox_type, mType);
            typedArray.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any value other than TYPE_SMALL, for example 2, falls back to the default layout.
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
