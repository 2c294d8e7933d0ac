/*
 * Wraps one hand-drawn button in a centred LinearLayout and exposes the same IWinButton interface.
 * init reads a type code from XML or the constructor, creates the matching child (only type 0 maps
 * to WinNormalButton), adds it, and hands it the wrapper's AttributeSet so the child's look comes
 * from the wrapper's XML. onMeasure pushes a size to the child before measuring it, and every
 * setter forwards to the child. On release the child calls the wrapper's performClick when it has
 * no listener of its own, so a click listener works on either view.
 */
package zct.hsgd.wingui.winbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import zct.hsgd.wingui.R;

public class WinButton extends LinearLayout implements IWinButton {
    public static final String TAG = "WinButton";
    public static final int DEFAULT_TYPE = 0;
    public static final int TYPE_NORMAL = 0;

    private int mType = DEFAULT_TYPE;
    private IWinButton mButton;

    /**
     * Programmatic path: attrs is null, so the passed type is kept and the child keeps its
     * resource defaults.
     */
    public WinButton(Context context, int type) {
        super(context);
        mType = type;
        init(context, null);
    }

    public WinButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WinButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void init(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        // 样式处理
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WinLoading);
            // An XML value replaces any type set earlier; when the attribute is absent the type
            // falls back to 0, the normal button.
            mType = typedArray.getInteger(R.styleable.WinLoading_winLoadingType, DEFAULT_TYPE);
            typedArray.recycle();
        }
        // 移除原有子类
        removeAllViews();
        // 添加自定义
        switch(mType) {
            case TYPE_NORMAL:
                // Created without attrs, so the child's constructor sees no XML; setAttrs below
                // supplies it instead.
                mButton = new WinNormalButton(context);
                break;
            default:
                break;
        }

        if (mButton != null) {
            addView((View) mButton);
            mButton.setAttrs(attrs);
        } else {
            // Any other type code leaves no child and hides the wrapper.
            setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exact spec sizes are handed to the child; otherwise the child gets its minimum size and
        // the measured content size is used.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            // Child size must be set before super.onMeasure, because WinNormalButton reports
            // mWidth/mHeight when LinearLayout measures it. Example: an EXACTLY 300px spec gives
            // the child 300; an AT_MOST spec gives it its minimum width, and the wrapper then
            // takes its own width from that measurement.
            mButton.setWidth(width);
        } else {
            mButton.setWidth(((View) mButton).getMinimumWidth());
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mButton.setHeight(height);
        } else {
            mButton.setHeight(((View) mButton).getMinimumHeight());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            width = getMeasuredWidth();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void setTextSize(float size) {
        // Each forwarder acts on the single child created in init; the wrapper keeps no appearance
        // state of its own.
        mButton.setTextSize(size);
    }

    @Override
    public void setText(String strText) {
        mButton.setText(strText);
    }

    @Override
    public void setTextColor(int color) {
        mButton.setTextColor(color);
    }

    @Override
    public void setBackground(int background) {
        mButton.setBackground(background);
    }

    @Override
    public void setTouchBackground(int color) {
        mButton.setTouchBackground(color);
    }

    @Override
    public void setStrokeColor(int color) {
        mButton.setStrokeColor(color);
    }

    @Override
    public void setStrokeWidth(float width) {
        mButton.setStrokeWidth(width);
    }

    @Override
    public void setCorner(float corner) {
        mButton.setCorner(corner);
    }

    @Override
    public void isCanClickable(boolean isCanClickable) {
        mButton.isCanClickable(isCanClickable);
    }

    @Override
    public void setAttrs(AttributeSet attrs) {
        mButton.setAttrs(attrs);
    }

    @Override
    public void setHeight(int height) {
        mButton.setHeight(height);
    }

    @Override
    public void setWidth(int width) {
        mButton.setWidth(width);
    }
}
