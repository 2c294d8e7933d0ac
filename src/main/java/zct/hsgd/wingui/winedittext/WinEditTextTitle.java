/*
 * Builds a one-row form field: a title label on the left and a borderless text input beside it,
 * both inflated from gui_et_titletext into this horizontal LinearLayout. Every constructor hands
 * off to initView. initView reads the WinEditTextTitle XML attributes and then applies them, first
 * to the input (text, hint, length limit, colors, size, keyboard type, line count) and then to the
 * title (margin, text, color, size). After that, setText and getText only read or write the
 * input's content.
 */
package zct.hsgd.wingui.winedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.R;

/**
 * 带标题的编辑框
 */

public class WinEditTextTitle extends LinearLayout {

    private TextView mTitle;
    private EditText mEditText;

    /**
     * These codes are matched against the ttinputType value in initView's switch. Any other value
     * leaves the input type that the inflated layout set.
     */
    private static final int INPUTTYPE_PHONE = 0x00000000;
    private static final int INPUTTYPE_TEXT_PASSWORD = 0x00000001;
    private static final int INPUTTYPE_NUMBER_DECIMAL = 0x00000002;
    private static final int INPUTTYPE_NUMBER = 0x00000003;
    private static final int INPUTTYPE_TEXT = 0x00000004;

    public WinEditTextTitle(Context context) {
        super(context);
        initView(context, null);
    }

    public WinEditTextTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WinEditTextTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WinEditTextTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        // The height of 48 is passed as raw pixels, not dp. A parent may replace these params when
        // it adds the view.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 48));
        setGravity(Gravity.CENTER_VERTICAL);

        String text = null, hint = null, titleText = null;
        // A value of -1 means "not set". For example, maxLength stays -1 without the attribute, so
        // no length filter is installed.
        int maxLength = -1, inputType = -1, maxLines = -1;
        // These starting values last only when no typed array is obtained. Otherwise each one is
        // replaced by its attribute or by the default given below.
        float textSize = 15, titleSize = 15;
        int textColor = 0X0E, titleColor = 0X0E, hintColor = 0X0E;
        int titleMarginRight = 0;
        //xml配置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WinEditTextTitle);
        if (typedArray != null) {
            text = typedArray.getString(R.styleable.WinEditTextTitle_ttText);
            hint = typedArray.getString(R.styleable.WinEditTextTitle_tthint);
            maxLength = typedArray.getInt(R.styleable.WinEditTextTitle_ttmaxLength, -1);
            // The default of 0 equals INPUTTYPE_PHONE, so a field without ttinputType gets a phone
            // keyboard.
            inputType = typedArray.getInt(R.styleable.WinEditTextTitle_ttinputType, 0);
            // The default of 1 means setMaxLines(1) and setLines(1) run below, while the
            // multi-line branch is skipped.
            maxLines = typedArray.getInt(R.styleable.WinEditTextTitle_ttmaxLines, 1);

            titleText = typedArray.getString(R.styleable.WinEditTextTitle_ttTitleText);
            textSize = typedArray.getDimension(R.styleable.WinEditTextTitle_ttTextSize, UtilsScreen.dp2px(context, 15));
            titleSize = typedArray.getDimension(R.styleable.WinEditTextTitle_ttTitleSize, UtilsScreen.dp2px(context, 15));
            textColor = typedArray.getInteger(R.styleable.WinEditTextTitle_ttTextColor, ContextCompat.getColor(context, R.color.C11));
            titleColor = typedArray.getInteger(R.styleable.WinEditTextTitle_ttTitleColor, ContextCompat.getColor(context, R.color.C10));
            hintColor = typedArray.getInteger(R.styleable.WinEditTextTitle_ttHintColor, ContextCompat.getColor(context, R.color.C12));
            titleMarginRight = typedArray.getDimensionPixelSize(R.styleable.WinEditTextTitle_tttitleMarginRight, UtilsScreen.dp2px(context, 20));
            typedArray.recycle();
        }

        // Because attachToRoot is true, the layout's children are added inside this view and the
        // returned view is this, so the findViewById calls below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.gui_et_titletext, this, true);

        ///////////////////输入框//////////////////
        mEditText = view.findViewById(R.id.id_titletext_et);
        mEditText.setText(text);

        // A positive limit replaces every existing filter with a single LengthFilter. For example,
        // 11 caps input at 11 characters.
        if (maxLength > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        mEditText.setHint(hint);
        mEditText.setTextColor(textColor);
        mEditText.setHintTextColor(hintColor);
        if (textSize != 0) {
            // The size is applied in pixels. The int cast truncates, so 15.75px becomes 15px. A
            // size of 0 is skipped, which keeps the layout's own size.
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) textSize);
        }
        // Removing the background drops the input's default underline, so only the title and the
        // text are shown.
        mEditText.setBackground(null);
        //输入类型
        switch (inputType) {
            case INPUTTYPE_NUMBER:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUTTYPE_NUMBER_DECIMAL:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case INPUTTYPE_TEXT_PASSWORD:
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case INPUTTYPE_PHONE:
                mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case INPUTTYPE_TEXT:
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            default:

                break;
        }

        if (maxLines > 0) {
            mEditText.setMaxLines(maxLines);
            // setLines fixes the height at exactly maxLines rows. For example, 3 reserves three
            // rows even while the field is empty.
            mEditText.setLines(maxLines);
        }

        // Single-line mode is turned off only above one line. With a value of 1, the layout's own
        // setting stays.
        if (maxLines > 1) {
            mEditText.setSingleLine(false);
        }

        /////////////////////标题////////////////////
        mTitle = view.findViewById(R.id.id_titletext_title);
        //标题与输入框间距
        LayoutParams params = (LayoutParams) mTitle.getLayoutParams();
        params.rightMargin = titleMarginRight;
        mTitle.setLayoutParams(params);

        mTitle.setText(titleText);
        mTitle.setTextColor(titleColor);
        if (titleSize != 0) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) titleSize);
        }


    }

    /**
     * Replaces only the input's content; the title is left unchanged.
     */
    public void setText(String text) {
        mEditText.setText(text);
    }

    /**
     * Returns a String copy of the current input made through toString, so later typing does not
     * change the returned value.
     */
    public Object getText() {
        return mEditText.getText().toString();
    }
}
