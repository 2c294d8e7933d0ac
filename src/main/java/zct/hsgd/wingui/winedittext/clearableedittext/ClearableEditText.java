/*
 * Builds a horizontal input row from a layout resource and wires the inner EditText's text, focus,
 * editor-action and click events to this class, which does its own work and then hands each event
 * to the matching base class hook. The clear button's visibility is recomputed on every text
 * change and focus change from the enabled flag, focus, enabled state and text. As a result it
 * appears only while the field is focused, enabled and non-empty. The password eye switches the
 * transformation method between masked and plain text.
 */
package zct.hsgd.wingui.winedittext.clearableedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import zct.hsgd.wingui.R;

/**
 * Input row: optional left title, the EditText, a clear button shown while the focused field has
 * text, an optional password eye and an optional right title. Text, focus, editor-action and click
 * events of the EditText are handed to the hooks of ClearableEditTextBase.
 */
public class ClearableEditText extends ClearableEditTextBase implements TextWatcher,
        View.OnFocusChangeListener, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * False once setShowClearBtn(false) was called: the clear button then stays hidden.
     */
    private boolean mClearBtnEnabled = true;

    public ClearableEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Attributes default to false, so a view created in code (attrs null) shows only the field,
     * with title, right title and eye hidden.
     */
    private void init(Context context, AttributeSet attrs) {
        boolean showTitle = false;
        boolean showPwdEye = false;
        boolean showRightTitle = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText);
            showTitle = a.getBoolean(R.styleable.ClearableEditText_cetShowTitle, false);
            showPwdEye = a.getBoolean(R.styleable.ClearableEditText_cetShowPwdEye, false);
            showRightTitle = a.getBoolean(R.styleable.ClearableEditText_cetShowRightTitle, false);
            a.recycle();
        }
        setOrientation(HORIZONTAL);
        // Inflated with attachToRoot true, so the layout's views become children of this row and
        // the findViewById lookups below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.gui_wgt_clearable_edittext, this, true);
        mTitleTV = (TextView) findViewById(R.id.cet_title);
        mEditText = findViewById(R.id.cet_edit);
        mClearButton = findViewById(R.id.cet_clear);
        mCheckBox = findViewById(R.id.cet_eye);
        mRightTitle = (TextView) findViewById(R.id.cet_right_title);

        mTitleTV.setVisibility(showTitle ? VISIBLE : GONE);
        mRightTitle.setVisibility(showRightTitle ? VISIBLE : GONE);
        mCheckBox.setVisibility(showPwdEye ? VISIBLE : GONE);
        // Starts hidden; updateClearButton is the only place that shows it again.
        mClearButton.setVisibility(GONE);

        mEditText.addTextChangedListener(this);
        mEditText.setOnFocusChangeListener(this);
        mEditText.setOnEditorActionListener(this);
        mEditText.setOnClickListener(this);

        mClearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires onTextChanged, whose updateClearButton call hides the
                // button again.
                mEditText.setText("");
            }
        });

        if (showPwdEye) {
            // The field starts masked, which matches the unchecked state the listener below
            // assumes.
            mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked shows the password in plain text; the cursor stays at the end.
                    mEditText.setTransformationMethod(isChecked
                            ? HideReturnsTransformationMethod.getInstance()
                            : PasswordTransformationMethod.getInstance());
                    mEditText.setSelection(mEditText.getText().length());
                }
            });
        }
    }

    private void updateClearButton() {
        // All four conditions must hold; for example, a focused but disabled field with text keeps
        // the button hidden.
        boolean show = mClearBtnEnabled && mEditText.isFocused() && mEditText.isEnabled()
                && !TextUtils.isEmpty(mEditText.getText());
        mClearButton.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setShowClearBtn(boolean show) {
        // Stored before the base call so that every later updateClearButton call hides the button
        // while it is false. Only true triggers an immediate refresh here.
        mClearBtnEnabled = show;
        super.setShowClearBtn(show);
        if (show) {
            updateClearButton();
        }
    }

    public void setTitleColor(int color) {
        mTitleTV.setTextColor(color);
    }

    /**
     * Size in pixels, like the sizes WinEditText reads from its attributes.
     */
    public void setTitleSize(int size) {
        mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextSize(int size) {
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextGravity(int gravity) {
        mEditText.setGravity(gravity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeWinTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button is refreshed before the base hook runs, so a hook that reads its visibility
        // sees the state for the new text.
        updateClearButton();
        onWinTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterWinTextChanged(s);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus hides the button; regaining focus with text shows it.
        updateClearButton();
        onWinFocusChanged(hasFocus);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return onWinEditorAction(v, actionId, event);
    }

    @Override
    public void onClick(View v) {
        onEditClick(v);
    }
}
