/*
 * Shared base for a compound input row made of an EditText with optional left and right titles, a
 * password-visibility CheckBox and a clear button. The class never creates or assigns these views,
 * and most methods dereference them directly, so a subclass must set them, mEditText above all,
 * before those methods are called. The empty protected methods, together with onEditClick and
 * onWinEditorAction, are hooks with default bodies, named after the click, editor-action,
 * TextWatcher and focus callbacks, for subclasses to override.
 */
package zct.hsgd.wingui.winedittext.clearableedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class ClearableEditTextBase extends LinearLayout {
    protected EditText mEditText;

    protected TextView mTitleTV;       //左侧标题
    protected TextView mRightTitle;    //右侧标题

    protected CheckBox mCheckBox;     //密码小眼睛
    protected ImageView mClearButton; //清除按钮

    public ClearableEditTextBase(Context context) {
        super(context);
    }

    public ClearableEditTextBase(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableEditTextBase(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getSelectionEnd() {
        return mEditText.getSelectionEnd();
    }

    public int getSelectionStart() {
        return mEditText.getSelectionStart();
    }

    //View.OnClickListener
    public void onEditClick(View v) {

    }


    /**
     * The default returns true, which for an editor action means the action counts as handled.
     */
    public boolean onWinEditorAction(TextView v, int actionId, KeyEvent event) {
        return true;
    }


    //TextWatcher 回调
    protected void beforeWinTextChanged(CharSequence s, int start, int count, int after) {
    }

    protected void onWinTextChanged(CharSequence s, int start, int before, int count) {
    }

    protected void afterWinTextChanged(Editable s) {
    }

    //View.OnFocusChangeListener
    protected void onWinFocusChanged(boolean hasFocus) {
    }


    //输入框View操作方法
    @Override
    public void setFocusable(boolean focusable) {
        // Overrides the container's setFocusable without calling super, so only the inner field's
        // focusability changes.
        mEditText.setFocusable(focusable);
    }

    public void setTitleText(CharSequence text) {
        // A null mTitleTV makes the call do nothing, while the right-title setters below have no
        // such check.
        if (mTitleTV != null) {
            mTitleTV.setText(text);
        }
    }

    public void setTitleText(@StringRes int resId) {
        if (mTitleTV != null) {
            mTitleTV.setText(resId);
        }
    }

    public CharSequence getText() {
        // Returns the field's live Editable rather than a String, so edits made through the
        // returned object change the field.
        return mEditText.getText();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    public void setText(@StringRes int resid) {
        mEditText.setText(resid);
    }

    public CharSequence getHint() {
        return mEditText.getHint();
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public void setHint(@StringRes int resid) {
        mEditText.setHint(resid);
    }

    public void setFilters(@NonNull InputFilter[] filters) {
        mEditText.setFilters(filters);
    }

    public void setTextColor(@ColorInt int color) {
        mEditText.setTextColor(color);
    }

    public void setSelection(int index) {
        mEditText.setSelection(index);
    }

    public void setMaxLength(int maxLength) {
        // Replaces every filter, including any installed through setFilters, with a single
        // LengthFilter; a later setFilters call drops the length limit again.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setInputType(int type) {
        mEditText.setInputType(type);
    }

    public void setMaxLines(int maxlines) {
        mEditText.setMaxLines(maxlines);
    }

    public void setShowClearBtn(boolean show) {
        // The method can only hide the button: passing true leaves its current visibility as it
        // is.
        if (!show) {
            mClearButton.setVisibility(GONE);
        }
    }

    public void setImeOptions(int imeOptions) {
        mEditText.setImeOptions(imeOptions);
    }

    public void requestFocusOnEditText(){
        mEditText.requestFocus();
    }

    public void showKeyboard() {
        // Focus is requested first so that showSoftInput targets the field; SHOW_FORCED asks the
        // system to show the keyboard even when it was not explicitly requested.
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
    }

    public void hideKeyboard() {
        // Clears focus, then hides the keyboard through the field's window token with no flags.
        mEditText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public void setHintColor(int hintColor) {
        mEditText.setHintTextColor(hintColor);
    }

    public void setKeyListener(KeyListener keyListener) {
        mEditText.setKeyListener(keyListener);
    }

    public void setTransformationMethod(TransformationMethod method) {
        mEditText.setTransformationMethod(method);
    }

    public void setRightTitle(String title) {
        mRightTitle.setText(title);
    }

    public void setRightTitleSize(float textSize) {
        // The single-argument setTextSize interprets the value as sp, not pixels.
        mRightTitle.setTextSize(textSize);
    }

    public void setRightTextColor(int color) {
        mRightTitle.setTextColor(color);
    }

    public void setRightTitleEnable(boolean enable) {
        mRightTitle.setEnabled(enable);
    }

    public void setRightOnClickListener(OnClickListener l) {
        mRightTitle.setOnClickListener(l);
    }

    //设置监听器方法
    public void addTextChangedListener(TextWatcher watcher) {
        // Each call adds a further watcher rather than replacing earlier ones, so adding the same
        // watcher twice makes it receive every change twice.
        mEditText.addTextChangedListener(watcher);
    }


}
