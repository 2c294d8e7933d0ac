/*
 * Bridges the hook methods of ClearableEditText to listeners supplied through IWinEditText. Each
 * listener lives in a single field; setting it again replaces the old one, and every hook returns
 * early when its field is null. Focus changes become STATUS_FOCUSED or STATUS_NORMAL calls on the
 * status listener, text hooks go to the text-change listener, and editor actions go to the
 * editor-action listener. Clicks on the editor reach the click listener under a caller-chosen id,
 * and styling setters pass straight to the parent class.
 */
package zct.hsgd.wingui.winedittext;

import android.content.Context;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import zct.hsgd.wingui.winedittext.clearableedittext.ClearableEditText;

/**
 * WinClearableEditTextImpl
 */
public class WinClearableEditTextImpl extends ClearableEditText implements IWinEditText {

    /**
     * Receives focus-based status changes; WinEditText registers itself here, so focus drives its
     * background and message.
     */
    private IStatuChangeListener mOnStatusChagerListener;
    private IWinTextChangeListener mOnTextChangeListener;
    /**
     * Kept in this field rather than on a view; only onWinEditorAction consults it.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener;
    private View.OnClickListener mOnClickListener;
    /**
     * Id written onto the clicked view before mOnClickListener runs, letting one listener tell
     * several editors apart.
     */
    private int mViewId;


    @Override
    public void setMinLines(int line) {
    }

    public WinClearableEditTextImpl(Context context) {
        super(context);
    }

    public WinClearableEditTextImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinClearableEditTextImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void lsetOnStatusChagerListener(IStatuChangeListener onStatusChagerListener) {
        mOnStatusChagerListener = onStatusChagerListener;
    }

    @Override
    public void lsetOnTextChangeListener(IWinTextChangeListener onTextChangeListener) {
        mOnTextChangeListener = onTextChangeListener;
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        mOnEditorActionListener = onEditorActionListener;
    }

    @Override
    public void setOnEditTextClickListener(View.OnClickListener onClickListener, int editTextViewId) {
        mOnClickListener = onClickListener;
        mViewId = editTextViewId;
    }

    @Override
    protected void onWinFocusChanged(boolean hasFocus) {
        super.onWinFocusChanged(hasFocus);
        // The parent hook has already run. Status messages sent from here are always null, so a
        // listener that shows messages clears them on every focus change.
        if (mOnStatusChagerListener == null) {
            return;
        }
        if (hasFocus) {
            mOnStatusChagerListener.onStatusChange(WinEditText.STATUS_FOCUSED, null);
        } else {
            mOnStatusChagerListener.onStatusChange(WinEditText.STATUS_NORMAL, null);
        }
    }


    @Override
    public boolean isOnFocus() {
        // mEditText comes from the parent class and may be absent; having no editor counts as not
        // focused.
        if (mEditText == null) {
            return false;
        }
        return mEditText.isFocused();
    }

    @Override
    public void setTitleColor(int color) {
        super.setTitleColor(color);
    }

    @Override
    public void setHintColor(int color) {
        super.setHintColor(color);
    }

    @Override
    public void setTitleSize(int size) {
        super.setTitleSize(size);
    }

    @Override
    public void setKeyListener(KeyListener keyListener) {
        super.setKeyListener(keyListener);
    }

    @Override
    public void setRightTitle(String text) {
        super.setRightTitle(text);
    }

    @Override
    public void setRightTitleSize(float size) {
        super.setRightTitleSize(size);
    }

    @Override
    public void setRightTitleEnable(boolean enable) {
        super.setRightTitleEnable(enable);
    }

    @Override
    public void setRightTextColor(int color) {
        super.setRightTextColor(color);
    }

    @Override
    public void setRightOnClickListener(View.OnClickListener listener) {
        super.setRightOnClickListener(listener);
    }

    @Override
    protected void onWinTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each text hook forwards its arguments unchanged; with no listener set, the change is
        // simply not reported.
        if (mOnTextChangeListener == null) {
            return;
        }
        mOnTextChangeListener.onTextChanged(charSequence, start, before, count);

    }

    @Override
    protected void afterWinTextChanged(Editable editable) {
        if (mOnTextChangeListener == null) {
            return;
        }
        mOnTextChangeListener.afterTextChanged(editable);
    }

    @Override
    protected void beforeWinTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (mOnTextChangeListener == null) {
            return;
        }
        mOnTextChangeListener.beforeTextChanged(charSequence, start, count, after);
    }

    @Override
    public boolean onWinEditorAction(TextView v, int actionId, KeyEvent event) {
        // Without a listener, the action is reported as not handled by returning false.
        if (mOnEditorActionListener == null) {
            return false;
        }
        return mOnEditorActionListener.onEditorAction(v, actionId, event);
    }

    @Override
    public void onEditClick(View v) {
        super.onEditClick(v);
        if (mOnClickListener == null) {
            return;
        }
        // Overwrites the clicked view's id with the one given to setOnEditTextClickListener so the
        // listener can switch on it; the new id stays on the view afterward.
        v.setId(mViewId);
        mOnClickListener.onClick(v);
    }
}
