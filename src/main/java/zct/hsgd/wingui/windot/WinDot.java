package zct.hsgd.wingui.windot;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.R;

/**
 * Win提示点
 */
public class WinDot extends FrameLayout implements IWinDot {

    /**
     * Inner view inflated from the chosen layout; every count is forwarded to it after visibility
     * is set.
     */
    private IWinDot mWinDot;
    /**
     * type
     * 默认类型
     */
    private static final int TYPE_DEFAULT = 0;
    /**
     * type
     * 数字类型
     */
    private static final int TYPE_TEXT = 1;
    /**
     * Only TYPE_TEXT selects the text layout; any other value, including unknown ones, falls back
     * to the plain dot layout.
     */
    private int mType = TYPE_DEFAULT;

    public WinDot(Context context, int type) {
        super(context);
        // Kept by initView unless an XML attribute sets the type; with null attrs none does.
        mType = type;
        initView(context, null);
    }

    public WinDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public WinDot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        // With null attrs this still yields an array holding defaults, so the current type is used
        // as the default to keep the type passed to the constructor.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WinDot);
        int count = 0;
        if (typedArray != null) {
            this.mType = typedArray.getInteger(R.styleable.WinDot_windot_type, mType);
            // Default -1 means a badge with no count attribute starts hidden.
            count = typedArray.getInteger(R.styleable.WinDot_windot_count, -1);
            typedArray.recycle();
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        if (mType != TYPE_TEXT) {
            layoutInflater.inflate(R.layout.gui_wgt_windot_dot, this, true);
        } else {
            layoutInflater.inflate(R.layout.gui_wgt_windot_text, this, true);
        }

        // The inflated layout must contain a view with id win_dot that implements IWinDot,
        // otherwise setWinCount below fails.
        mWinDot = this.findViewById(R.id.win_dot);
        // Applies the initial count so visibility matches it from the first frame.
        setWinCount(count);
    }

    @Override
    public void setWinCount(int count) {
        // Zero and negative counts hide the whole badge; the count is still passed on to the inner
        // view.
        if (count <= 0) {
            if (this.getVisibility() == VISIBLE) {
                this.setVisibility(GONE);
            }
        } else {
            if (this.getVisibility() != VISIBLE) {
                this.setVisibility(VISIBLE);
            }
        }
        // Logs every count, including hidden ones.
        WinLog.t(count);
        mWinDot.setWinCount(count);
    }
}
