/*
 * Holds the appearance of a button that a subclass draws by hand: text, text size, normal, pressed
 * and border colours, border width, corner radius, a clickable flag and a target size. Fields
 * start from colour and dimension resources, and setAttrs can overwrite them from the WinButton
 * XML attributes. Each IWinButton setter stores one value and calls invalidate so the next draw
 * picks it up. Drawing and touch handling are left to subclasses such as WinNormalButton, which
 * read these protected fields.
 */
package zct.hsgd.wingui.winbutton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.ColorInt;

import zct.hsgd.wingui.R;

@SuppressLint("AppCompatCustomView")
public class WinBaseButton extends Button implements IWinButton {

    /**
     * Zero width means no border, because WinNormalButton skips the stroke pass when the width
     * equals 0f.
     */
    private static final float DEFAULT_BUTTON_STROKEN_WIDTH = 0f;
    private static final int DEFAULT_TEXT_COLOR = R.color.C0;
    private static final int DEFAULT_BUTTON_BG = R.color.C16;
    private static final int DEFAULT_STROKEN_COLOR = R.color.C16;
    private static final int DEFAULT_TOUCH_BG = R.color.C15;
    /**
     * Target size set through setWidth/setHeight; both stay 0 until the WinButton wrapper's
     * measure pass sets them, and WinNormalButton reports them as its measured size.
     */
    protected int mWidth;
    protected int mHeight;
    /**
     * Java runs field initialisers in textual order after the Button constructor returns, so these
     * two must stay above mTextSize and mCorners, which copy them.
     */
    private final float mDefaultButtonCorner = getResources().getDimension(R.dimen.conner_button);
    private final float mDefaultTextSize = getResources().getDimension(R.dimen.button_T36);

    protected float mTextSize = mDefaultTextSize;
    /**
     * Kept non-empty-safe as an empty string so the subclass can call length() on it while
     * drawing; setAttrs turns a missing or empty attribute back into an empty string.
     */
    protected String mStrText = "";

    /**
     * The defaults below are resolved from resource ids to ARGB values during field initialisation.
     */
    @ColorInt
    protected int mTextColor = getResources().getColor(DEFAULT_TEXT_COLOR);
    @ColorInt
    protected int mButtonBg = getResources().getColor(DEFAULT_BUTTON_BG);
    @ColorInt
    protected int mTouchBackground = getResources().getColor(DEFAULT_TOUCH_BG);
    @ColorInt
    protected int mStrokeColor = getResources().getColor(DEFAULT_STROKEN_COLOR);
    protected float mStrokeWidth = DEFAULT_BUTTON_STROKEN_WIDTH;
    protected float mCorners = mDefaultButtonCorner;
    /**
     * Starts true, like the XML default in setAttrs; isCanClickable(false) turns touches off.
     */
    protected boolean mIsCanClickable = true;
    protected Rect mBounds;

    public WinBaseButton(Context context) {
        super(context);
    }

    public WinBaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinBaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(String strText) {
        // Stores the text only and does not hand it to Button's own text, so it appears only
        // through a subclass that draws mStrText.
        mStrText = strText;
        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    @Override
    public void setTextSize(float size) {
        mTextSize = size;
        invalidate();
    }

    @Override
    public void setBackground(int background) {
        // Takes a colour int, overloading View.setBackground(Drawable); the view's own background
        // drawable is left as it is.
        mButtonBg = background;
        invalidate();
    }

    @Override
    public void setTouchBackground(int color) {
        mTouchBackground = color;
        invalidate();
    }

    @Override
    public void setStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
    }

    @Override
    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
        invalidate();
    }

    @Override
    public void setCorner(float corner) {
        mCorners = corner;
        invalidate();
    }

    @Override
    public void isCanClickable(boolean isCanClickable) {
        mIsCanClickable = isCanClickable;
        invalidate();
    }

    @Override
    public void setAttrs(AttributeSet attrs) {
        // Null attrs leave every field at its field default, including a clickable button.
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WinButton);
            // 获取自定义文字样式以及样式集合
            mTextSize = typedArray.getFloat(R.styleable.WinButton_winButtonTextSize, mDefaultTextSize);
            mStrText = typedArray.getString(R.styleable.WinButton_winButtonText);
            if (TextUtils.isEmpty(mStrText)) {
                mStrText = "";
            }
            // 文字颜色
            mTextColor = typedArray.getColor(R.styleable.WinButton_winButtonTextColor, getResources().getColor(DEFAULT_TEXT_COLOR));
            // 背景颜色
            mButtonBg = typedArray.getColor(R.styleable.WinButton_winButtonBackground, getResources().getColor(DEFAULT_BUTTON_BG));
            // 触摸背景颜色
            mTouchBackground = typedArray.getColor(R.styleable.WinButton_winButtonTouchBackground, getResources().getColor(DEFAULT_TOUCH_BG));
            // 边框颜色
            mStrokeColor = typedArray.getColor(R.styleable.WinButton_winButtonStrokeColor, getResources().getColor(DEFAULT_STROKEN_COLOR));
            // 边框宽度
            mStrokeWidth = typedArray.getFloat(R.styleable.WinButton_winButtonStrokeWidth, DEFAULT_BUTTON_STROKEN_WIDTH);
            // 圆角
            mCorners = typedArray.getFloat(R.styleable.WinButton_winButtonCorner, mDefaultButtonCorner);
            // 是否可点击
            mIsCanClickable = typedArray.getBoolean(R.styleable.WinButton_winButtonClickable, true);
            typedArray.recycle();
            invalidate();
        }
    }

    @Override
    public void setHeight(int height) {
        // Overrides TextView.setHeight(int) and only stores the value, with no invalidate or
        // layout request, so it takes effect at the subclass's next onMeasure; setWidth works the
        // same way.
        mHeight = height;
    }

    @Override
    public void setWidth(int width) {
        mWidth = width;
    }
}
