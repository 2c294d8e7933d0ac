/*
 * Wraps a concrete loading view picked by a type, centers it and forwards each IWinLoading call to
 * it. The type comes either from the constructor or from the winLoadingType XML attribute. init
 * then builds the child and passes the same attributes on so the child can read its tip and
 * drawable.
 */
package zct.hsgd.wingui.winloading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import zct.hsgd.wingui.R;

public class WinLoading extends LinearLayout implements IWinLoading{
    public static final String TAG = WinLoading.class.getSimpleName();
    public static final int DEFAULT_TYPE = 0x0;
    public static final int TYPE_NORMAL = 0x0;
    private IWinLoading mLoading;
    private int mType = 0;

    public WinLoading(Context context, int type) {
        super(context);
        // Must be set before init, which reads mType to choose the child when no attributes are
        // given.
        mType = type;
        init(context,null);
    }
    public WinLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public WinLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        this.setGravity(Gravity.CENTER);
        if(attrs != null){
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.WinLoading);
            // An absent attribute yields DEFAULT_TYPE, which selects the normal loading view.
            mType = a.getInteger(R.styleable.WinLoading_winLoadingType,DEFAULT_TYPE);
            a.recycle();
        }
        // Clears earlier children so that calling init again replaces the loading view instead of
        // stacking a second one.
        this.removeAllViews();
        if(mType == TYPE_NORMAL){
            mLoading = new WinNormalLoading(context);
        }
        if(mLoading != null) {
            this.addView((View) mLoading);
            mLoading.setAttrs(attrs);
        } else {
            // Any type other than TYPE_NORMAL leaves mLoading null, so the wrapper hides itself.
            this.setVisibility(GONE);
        }
    }

    @Override
    public void setTipMsg(String msg) {
        mLoading.setTipMsg(msg);
    }

    @Override
    public void setLoadingDrawable(Drawable d) {
        mLoading.setLoadingDrawable(d);
    }

    @Override
    public void setAttrs(AttributeSet attrs) {
        mLoading.setAttrs(attrs);
    }
}
