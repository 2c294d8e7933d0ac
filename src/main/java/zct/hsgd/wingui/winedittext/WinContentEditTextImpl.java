/*
 * Plain EditText adapted to IWinEditText. Interface methods that EditText already has, such as
 * setText, setHint, setInputType, setMaxLines and addTextChangedListener, come straight from
 * EditText. The remaining methods are empty, so status and text-change listeners are never called,
 * and title, right-label, max-length and clear-button settings change nothing.
 */
package zct.hsgd.wingui.winedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.StringRes;

/**
 * WinContentEditTextImpl
 */
public class WinContentEditTextImpl extends EditText implements IWinEditText {
    public WinContentEditTextImpl(Context context) {
        super(context);
    }

    public WinContentEditTextImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinContentEditTextImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void lsetOnStatusChagerListener(IStatuChangeListener onStatusChagerListener) {
    }

    @Override
    public void lsetOnTextChangeListener(IWinTextChangeListener onTextChangeListener) {
    }

    @Override
    public boolean isOnFocus() {
        // Reports false whatever the real focus is, so WinEditText.setWinParentView always starts
        // this editor in STATUS_NORMAL.
        return false;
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

    @Override
    public void setMaxLength(int maxLength) {
    }

    @Override
    public void setShowClearBtn(boolean show) {
    }

    @Override
    public void setTitleText(CharSequence title) {
    }

    /**
     * Calls with an int argument resolve to this empty overload rather than
     * TextView.setTextSize(float), so the int pixel size that WinEditText passes is not applied.
     */
    @Override
    public void setTextSize(int size) {
    }

    @Override
    public void setTextGravity(int gravity) {
    }

    @Override
    public void setTitleText(@StringRes int title) {
    }

    @Override
    public void setRightTitle(String text) {
    }

    @Override
    public void setRightTitleSize(float size) {
    }

    @Override
    public void setRightTitleEnable(boolean enable) {
    }

    @Override
    public void setRightTextColor(int color) {
    }

    @Override
    public void setRightOnClickListener(View.OnClickListener listener) {
    }

    @Override
    public void setOnEditTextClickListener(View.OnClickListener onClickListener, int editTextViewId) {
    }
}
