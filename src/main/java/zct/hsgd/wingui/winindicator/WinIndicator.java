/*
 * Hosts one concrete indicator view chosen by a type code and passes every indicator call on to
 * it. The type comes from the int constructor or, when attributes are given, from the
 * indicator_type attribute. init then builds the matching child, hands it the same attributes and
 * adds it as the only child. Only TYPE_NORMAL has a matching child; any other type leaves the
 * layout empty and GONE.
 */
package zct.hsgd.wingui.winindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

import zct.hsgd.wingui.R;

public class WinIndicator extends LinearLayout implements IWinIndicator {

    public static final String TAG = WinIndicator.class.getSimpleName();

    private IWinIndicator mIndicator;
    private Context mContext;
    /**
     * Set before init by the type constructor, and overwritten in init by the indicator_type
     * attribute whenever attributes are present, which defaults to TYPE_NORMAL.
     */
    private int mType = DEFAULT_TYPE;

    public static final int TYPE_NORMAL = 0x0;
    public static final int DEFAULT_TYPE = TYPE_NORMAL;


    /**
     * Builds with no attributes, so the given type survives init and the child keeps its own
     * defaults.
     */
    public WinIndicator(Context context,int type) {
        super(context);
        mType = type;
        mContext = context;
        init(context,null);
    }

    public WinIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public WinIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.winIndicatorStyle);
            mType = typedArray.getInteger(R.styleable.winIndicatorStyle_indicator_type, DEFAULT_TYPE);
            typedArray.recycle();
        }

        // Clears any earlier child so the layout holds at most the one indicator added below.
        removeAllViews();

        if (mType == TYPE_NORMAL) {
            mIndicator = new WinNormalIndicator(context);
        }

        // The child reads the same winIndicatorStyle attributes itself for colours, sizes and page
        // count; a null set leaves its defaults in place.
        if (mIndicator != null) {
            /* set attrs */
            mIndicator.setAttrs(attrs);
            /* add indicator view */
            addView((View) mIndicator);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * This and every later setter forward to the child built in init, which exists only when the
     * type matched TYPE_NORMAL.
     */
    @Override
    public void setCurIndex(int curIndex) {
        mIndicator.setCurIndex(curIndex);
    }

    @Override
    public void setPageScroll(int curPosition, float curOffset) {
        mIndicator.setPageScroll(curPosition,curOffset);
    }

    @Override
    public void setDotbg(@ColorRes int bgId) {
        mIndicator.setDotbg(bgId);
    }

    @Override
    public void setStripebg(@ColorRes int bgId) {
        mIndicator.setStripebg(bgId);
    }

    @Override
    public void setStripeWidth(float stripeWidth) {
        mIndicator.setStripeWidth(stripeWidth);
    }

    @Override
    public void setDotRadius(int dotRadius) {
        mIndicator.setDotRadius(dotRadius);
    }

    @Override
    public void setDotMargin(int dotMargin) {
        mIndicator.setDotMargin(dotMargin);
    }

    @Override
    public void setPageSize(int pageSize) {
        mIndicator.setPageSize(pageSize);
    }

    @Override
    public void setAttrs(AttributeSet attrs) {
        // The given attributes are applied to the inner indicator.
        mIndicator.setAttrs(attrs);
    }

    @Override
    public void lsetOnDotClickListener(WinNormalIndicator.IOnDotClickListener listener) {
        mIndicator.lsetOnDotClickListener(listener);
    }

    @Override
    public void unRegisterOnDocClickListener() {
        mIndicator.unRegisterOnDocClickListener();
    }



}
