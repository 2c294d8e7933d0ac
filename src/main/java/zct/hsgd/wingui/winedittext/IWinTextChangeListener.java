package zct.hsgd.wingui.winedittext;

import android.text.Editable;

/**
 * Text-change callbacks of an IWinEditText, with the same arguments as TextWatcher.
 */
public interface IWinTextChangeListener {

    void beforeTextChanged(CharSequence s, int start, int count, int after);

    void onTextChanged(CharSequence s, int start, int before, int count);

    void afterTextChanged(Editable s);
}
