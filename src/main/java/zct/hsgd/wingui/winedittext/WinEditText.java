/*
 * Builds a composite text input: a type value from the constructor or from XML attributes picks
 * one of several layouts, each holding an inner IWinEditText with id winedittext, and XML
 * attributes such as text, hint, sizes, colours and input type are applied to that inner view.
 * Nearly all IWinEditText calls on the wrapper are passed on to the inner view. The wrapper
 * registers itself as the inner view's status listener, and each reported status goes through
 * setStatus. setStatus swaps the background of a caller-supplied parent view and shows or hides a
 * caller-supplied message TextView; it does nothing until setWinMsgTextView has supplied that
 * TextView.
 */
package zct.hsgd.wingui.winedittext;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.R;

/**
 * WinEditText 封装，添加主题化，将使用改为XML配置
 * <p>
 * <p>
 * 1、代码使用方式
 * LayoutInflater.inflate(R.layout.xml,container);{
 * View view =;
 * winEditText.setWinParentView((ViewGroup) view);
 * winEditText.setWinMsgTextView((TextView) msgView);
 * winEditText.setStatus(STATUS_WARNING, msg);//选择状态（根据业务自行处理，会自动触发一次，后续业务调整调用此方法）
 * }
 */
public class WinEditText extends FrameLayout implements IStatuChangeListener, IWinEditText {

    /**
     * Values of the XML inputType attribute; initView maps each one to an android.text.InputType
     * combination, and any other value, including the -1 default, leaves the layout's own input
     * type in place.
     */
    private static final int INPUTTYPE_PHONE = 0x00;
    private static final int INPUTTYPE_TEXT_PASSWORD = 0x01;
    private static final int INPUTTYPE_NUMBER_DECIMAL = 0x02;
    private static final int INPUTTYPE_NUMBER = 0x03;
    /**
     * 普通类型状态:正常
     */
    public static final int STATUS_NORMAL = 1;
    /**
     * 普通类型状态：聚焦
     */
    public static final int STATUS_FOCUSED = 2;
    /**
     * 普通类型状态：警告
     */
    public static final int STATUS_WARNING = 3;
    /**
     * 普通类型状态：错误
     */
    public static final int STATUS_ERROR = 4;

    /**
     * type
     * 带标题
     */
    private static final int TYPE_HAS_TITLE = 0x01;
    /**
     * type
     * 带左侧标题
     */
    private static final int TYPE_HAS_TITLE_LEFT = 0x03;
    /**
     * type
     * 带左侧标题，无内边距
     */
    private static final int TYPE_HAS_TITLE_LEFT_NO_PADDING = 0x06;
    private static final int TYPE_HAS_TITLE_LEFT_NO_PADDING_PWD = 0x07;
    private static final int TYPE_HAS_TITLE_LEFT_NO_PADDING_NO_UNDERLINE = 0x08;
    /**
     * type
     * 带右边箭头
     */
    private static final int TYPE_HAS_ARROW = 0x02;
    /**
     * type
     * 默认类型，输入框
     */
    private static final int TYPE_DEFAULT = 0x00;

    /**
     * type
     * 输入框
     */
    private static final int TYPE_CONTENT = 0x05;

    /**
     * Type
     * 普通样式
     */
    private static final int TYPE_COMMON = 0x04;

    /**
     * Selects the inflated layout; it is read only once, in initView, so changing it later has no
     * effect on the views.
     */
    private int mType = TYPE_DEFAULT;
    /**
     * Caller-supplied container whose background setStatus replaces; it may stay null, and then
     * only the message view is updated.
     */
    private ViewGroup mVpParent;
    /**
     * Caller-supplied message view; while it is null, setStatus returns at once and neither the
     * message nor the parent background changes.
     */
    private TextView mTvMsg;
    /**
     * Inner view found in the inflated layout; every delegating method below needs it, so it must
     * be non-null after initView.
     */
    private IWinEditText mWinEditText;

    /**
     * Code-only construction with no attributes, which gives the default input layout.
     */
    public WinEditText(Context context) {
        super(context);
        this.mType = TYPE_DEFAULT;
        initView(context, null);
    }

    /**
     * The type is stored before initView, which reads the XML type with mType as its fallback, so
     * with null attrs this value picks the layout.
     */
    public WinEditText(Context context, int type) {
        super(context);
        mType = type;
        initView(context, null);
    }

    /**
     * Inflation from XML; the winedittext_type attribute, or TYPE_DEFAULT if it is absent, picks
     * the layout.
     */
    public WinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public WinEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        // With null attrs the returned array still yields defaults, so the current mType is used
        // as the type default to keep the type passed to WinEditText(Context, int).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WinEditText);
        String text = null;
        String title = null;
        String hint = null;
        int inputType = -1;
        int maxlines = -1;
        float textSize = 15;
        float titleSize = 15;
        int textColor = 14;
        int titleColor = 14;
        int hintColor = 14;
        boolean showClearBtn = true;
        boolean focusable = true;
        int maxLength = -1;
        // obtainStyledAttributes returns an array even for null attrs, so this branch normally
        // runs and the resource and dp defaults replace the literal starting values above.
        if (typedArray != null) {
            this.mType = typedArray.getInteger(R.styleable.WinEditText_winedittext_type, mType);
            text = typedArray.getString(R.styleable.WinEditText_text);
            hint = typedArray.getString(R.styleable.WinEditText_hint);
            maxLength = typedArray.getInt(R.styleable.WinEditText_maxLength, -1);
            inputType = typedArray.getInt(R.styleable.WinEditText_inputType, -1);
            maxlines = typedArray.getInt(R.styleable.WinEditText_maxLines, -1);
            showClearBtn = typedArray.getBoolean(R.styleable.WinEditText_showClearBtn, true);
            focusable = typedArray.getBoolean(R.styleable.WinEditText_focusable, true);
            title = typedArray.getString(R.styleable.WinEditText_titleText);
            // getDimension returns pixels, so the 15dp default scales with density, e.g. 30.0 at
            // density 2.0; the later int cast truncates 22.5 at density 1.5 to 22.
            textSize = typedArray.getDimension(R.styleable.WinEditText_winTextSize, UtilsScreen.dp2px(context, 15));
            titleSize = typedArray.getDimension(R.styleable.WinEditText_winTitleSize, UtilsScreen.dp2px(context, 15));
            // Colour attributes are read as plain integers, with defaults resolved from colour
            // resources of this context.
            textColor = typedArray.getInteger(R.styleable.WinEditText_winTextColor, ContextCompat.getColor(context, R.color.C11));
            titleColor = typedArray.getInteger(R.styleable.WinEditText_winTitleColor, ContextCompat.getColor(context, R.color.C10));
            hintColor = typedArray.getInteger(R.styleable.WinEditText_winHintColor, ContextCompat.getColor(context, R.color.C12));
            mType = typedArray.getInteger(R.styleable.WinEditText_winedittext_type, mType);
            typedArray.recycle();
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = null;
        // The layout comes from the type value, e.g. 0x07 inflates
        // gui_et_has_title_left_no_padding_pwd; TYPE_DEFAULT and any unknown value both fall
        // through to gui_et_default.
        switch (mType) {
            case TYPE_HAS_TITLE:

                view = layoutInflater.inflate(R.layout.gui_et_has_title, this, true);

                break;
            case TYPE_HAS_ARROW:
                view = layoutInflater.inflate(R.layout.gui_et_has_arrow, this, true);
                break;
            case TYPE_HAS_TITLE_LEFT:
                view = layoutInflater.inflate(R.layout.gui_et_has_title_left, this, true);

                break;

            case TYPE_HAS_TITLE_LEFT_NO_PADDING:
                view = layoutInflater.inflate(R.layout.gui_et_has_title_left_no_padding, this, true);
                break;
            case TYPE_HAS_TITLE_LEFT_NO_PADDING_PWD:
                view = layoutInflater.inflate(R.layout.gui_et_has_title_left_no_padding_pwd, this, true);
                break;
            case TYPE_HAS_TITLE_LEFT_NO_PADDING_NO_UNDERLINE:
                view = layoutInflater.inflate(R.layout.gui_et_has_title_left_no_padding_no_underline, this, true);
                break;
            case TYPE_CONTENT:
                view = layoutInflater.inflate(R.layout.gui_et_content, this, true);

                break;
            case TYPE_COMMON:
                view = layoutInflater.inflate(R.layout.gui_et_common, this, true);
                break;
            case TYPE_DEFAULT:

            default:
                view = layoutInflater.inflate(R.layout.gui_et_default, this, true);
                break;
        }

        // Each layout has to contain a view with id winedittext that implements IWinEditText, or
        // later calls on mWinEditText fail on null.
        mWinEditText = view.findViewById(R.id.winedittext);

        mWinEditText.setText(text);
        // The -1 defaults are skipped, so only a positive XML value replaces the layout's own
        // length and line limits.
        if (maxLength > 0) {
            mWinEditText.setMaxLength(maxLength);
        }
        if (maxlines > 0) {
            mWinEditText.setMaxLines(maxlines);
        }
        mWinEditText.setShowClearBtn(showClearBtn);
        mWinEditText.setFocusable(focusable);
        mWinEditText.setTitleText(title);
        mWinEditText.setText(text);
        mWinEditText.setHint(hint);
        mWinEditText.setTextColor(textColor);
        mWinEditText.setTitleColor(titleColor);
        mWinEditText.setHintColor(hintColor);
        // A zero size is skipped, keeping the size set by the layout.
        if (textSize != 0) {
            mWinEditText.setTextSize((int) textSize);
        }
        if (titleSize != 0) {
            mWinEditText.setTitleSize((int) titleSize);
        }
        switch (inputType) {

            case INPUTTYPE_PHONE:

                // 输入手机号：）
                mWinEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case INPUTTYPE_TEXT_PASSWORD:
                mWinEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case INPUTTYPE_NUMBER_DECIMAL:
                // 输入数字类型(带小数点)
                mWinEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case INPUTTYPE_NUMBER:
                // 输入纯数字（不带小数点）
                mWinEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                break;
        }
        // Done last, after all attributes are applied, so that later status reports from the inner
        // view arrive at onStatusChange on this wrapper.
        mWinEditText.lsetOnStatusChagerListener(this);
    }

    /**
     * 设置当前业务逻辑的Parent，Parent业务逻辑中可能会由于编辑框左侧有图标，而并非全部是输入框，所以此处设置时，必须是到包括左侧图标的范围
     *
     * @param parent viewgroup
     */
    public void setWinParentView(ViewGroup parent) {
        // Stored before setStatus runs so that the first status can set this parent's background;
        // the status chosen depends on whether the inner view holds focus.
        mVpParent = parent;
        //提示文案样式
        setStatus(mWinEditText.isOnFocus() ? STATUS_FOCUSED : STATUS_NORMAL, null);
    }

    /**
     * 设置提示文案
     *
     * @param textView textview
     */
    public void setWinMsgTextView(TextView textView) {
        mTvMsg = textView;
    }

    /**
     * 设置状态，此控件需要先配置 {@link #setWinMsgTextView(TextView)}，
     * 并通过 {@link #setWinParentView(ViewGroup)} 配置背景切换
     * {@link #STATUS_NORMAL}
     * {@link #STATUS_FOCUSED}
     * {@link #STATUS_WARNING}
     * {@link #STATUS_ERROR}
     *
     * @param status status
     * @param msg    提示信息
     */
    public void setStatus(int status, String msg) {
        // Without a message view no status is applied, so setWinMsgTextView has to be called
        // before setWinParentView for the initial background to appear.
        if (mTvMsg == null) {
            return;
        }
        boolean showMsg = false;
        // Normal, focused and any unknown status show the normal or focused background and hide
        // the message; colour stays 0 for them because the message is hidden.
        int drawable = R.drawable.gui_shape_bg_tablerow_normal;
        int color = 0;
        switch (status) {
            case STATUS_FOCUSED:
                showMsg = false;
                drawable = R.drawable.gui_shape_bg_tablerow_focused;
                break;
            // Warning and error both show the message, using different background shapes and text
            // colours C3 and C4; e.g. setStatus(STATUS_ERROR, "x") shows "x" in C4 over the error
            // background.
            case STATUS_WARNING:
                showMsg = true;
                drawable = R.drawable.gui_shape_bg_tablerow_warning;
                color = getContext().getResources().getColor(R.color.C3);
                break;
            case STATUS_ERROR:
                showMsg = true;
                drawable = R.drawable.gui_shape_bg_tablerow_error;
                color = getContext().getResources().getColor(R.color.C4);//相关的颜色需要后续进行Style化
                break;
            case STATUS_NORMAL:
            default:
                break;
        }
        if (mVpParent != null) {
            mVpParent.setBackgroundResource(drawable);
        }
        if (mTvMsg != null) {
            if (showMsg) {
                mTvMsg.setVisibility(VISIBLE);
                mTvMsg.setTextColor(color);
            } else {
                mTvMsg.setVisibility(GONE);
            }
            // The message text is set even when the view is hidden, so a focused status still
            // stores msg in it.
            mTvMsg.setText(msg);
        }
    }

    @Override
    public void lsetOnStatusChagerListener(IStatuChangeListener onStatusChagerListener) {
    }

    /**
     * Called through the listener registered at the end of initView, so each status the inner view
     * reports passes through the same path as a direct setStatus call.
     */
    @Override
    public void onStatusChange(int status, String msg) {
        setStatus(status, msg);
    }

    /**
     * This and the delegating methods below pass straight through to the inner view and depend on
     * initView having set mWinEditText.
     */
    @Override
    public void lsetOnTextChangeListener(IWinTextChangeListener onTextChangeListener) {
        mWinEditText.lsetOnTextChangeListener(onTextChangeListener);
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        mWinEditText.setOnEditorActionListener(onEditorActionListener);
    }

    @Override
    public void setOnEditTextClickListener(View.OnClickListener onClickListener, int editTextViewId) {
        mWinEditText.setOnEditTextClickListener(onClickListener, editTextViewId);
    }

    @Override
    public boolean isOnFocus() {
        return mWinEditText.isOnFocus();
    }

    @Override
    public void setTitleColor(int color) {
    }

    @Override
    public void setHintColor(int color) {
    }

    @Override
    public void setTitleSize(int size) {
    }

    /**
     * Returns the inner view's text, not any text of this FrameLayout.
     */
    @Override
    public CharSequence getText() {
        return mWinEditText.getText();
    }

    @Override
    public void setText(CharSequence text) {
        mWinEditText.setText(text);
    }

    @Override
    public void setText(@StringRes int text) {
        mWinEditText.setText(text);
    }

    @Override
    public void setHint(CharSequence hint) {
        mWinEditText.setHint(hint);
    }

    @Override
    public void setHint(@StringRes int hint) {
        mWinEditText.setHint(hint);
    }

    @Override
    public void setMaxLength(int length) {
        mWinEditText.setMaxLength(length);
    }

    @Override
    public void setInputType(int type) {
        mWinEditText.setInputType(type);
    }

    @Override
    public void setMaxLines(int maxLine) {
        mWinEditText.setMaxLines(maxLine);
    }

    @Override
    public void setShowClearBtn(boolean show) {
        mWinEditText.setShowClearBtn(show);
    }

    /**
     * The index is handed unchanged to the inner view, so range checks against the current text
     * length are left to it.
     */
    @Override
    public void setSelection(int index) {
        mWinEditText.setSelection(index);
    }

    @Override
    public void setFocusable(boolean focusable) {
        mWinEditText.setFocusable(focusable);
    }

    @Override
    public int getSelectionEnd() {
        return mWinEditText.getSelectionEnd();
    }

    @Override
    public int getSelectionStart() {
        return mWinEditText.getSelectionStart();
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        mWinEditText.setTextColor(color);
    }

    @Override
    public void setTitleText(CharSequence title) {
        mWinEditText.setTitleText(title);
    }

    @Override
    public void setTitleText(@StringRes int title) {
        mWinEditText.setTitleText(title);
    }

    @Override
    public void setMinLines(int minLine) {
        mWinEditText.setMinLines(minLine);
    }

    @Override
    public void setTextSize(int textSize) {
        mWinEditText.setTextSize(textSize);
    }

    @Override
    public void setTextGravity(int gravity) {
        mWinEditText.setTextGravity(gravity);
    }

    @Override
    public void setKeyListener(KeyListener keyListener) {
        mWinEditText.setKeyListener(keyListener);
    }

    @Override
    public void setTransformationMethod(TransformationMethod method) {
        mWinEditText.setTransformationMethod(method);
    }

    /**
     * The right-title calls only have a visible effect when the chosen layout includes a right
     * title in its inner view.
     */
    @Override
    public void setRightTitle(String text) {
        mWinEditText.setRightTitle(text);
    }

    @Override
    public void setRightTitleSize(float size) {
        mWinEditText.setRightTitleSize(size);
    }

    @Override
    public void setRightTitleEnable(boolean enable) {
        mWinEditText.setRightTitleEnable(enable);
    }

    @Override
    public void setRightTextColor(int color) {
        mWinEditText.setRightTextColor(color);
    }

    @Override
    public void setRightOnClickListener(View.OnClickListener listener) {
        mWinEditText.setRightOnClickListener(listener);
    }


    /**
     * Watchers are added to the inner view and so receive its text changes; the wrapper itself
     * holds no text.
     */
    @Override
    public void addTextChangedListener(TextWatcher textWatcher) {

        mWinEditText.addTextChangedListener(textWatcher);
    }

}
