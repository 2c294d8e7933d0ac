/*
 * Helpers that style EditText hints and switch whether fields accept input. The hint overloads
 * wrap the text in a span that sets its size, and the editable toggles change both focus flags
 * together.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

public class UtilsEditText {
    /**
     * Loads the hint from the string resource strId, then applies the same sizing as the String
     * overload.
     */
    public static void SetEditTextHintFontSize(Context context, EditText edtName, int pxSize,int strId){
        String hint = context.getString(strId);
        SpannableString ss = new SpannableString(hint);//定义hint的值
        // Despite the parameter name, pxSize is read as dp here, so 14 gives a 14dp hint.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(pxSize,true);//设置字体大小 true表示单位是dp
        // The span covers the whole hint, from 0 to its length; EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading over text inserted at either end.
        ss.setSpan(ass, 0, ss.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The hint is set as an immutable SpannedString built from the styled text.
        edtName.setHint(new SpannedString(ss));
    }

    public static void SetEditTextHintFontSize(Context context, EditText edtName, int pxSize,String hint){
        SpannableString ss = new SpannableString(hint);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(pxSize,true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        edtName.setHint(new SpannedString(ss));
    }

    /**
     * 设置editText是否可以获取焦点变为可以输入状态
     * @param editText
     * @param isEditable
     */
    public static void setEditTextEditable(final EditText editText, boolean isEditable) {
        // Both focus flags always change together; requestFocus is called only when enabling.
        if (isEditable) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
        } else {
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
        }
    }

    /**
     * 设置editable状态
     * @param isEditable
     * @param editTexts
     */
    public static void setEditTextEditable(boolean isEditable,EditText... editTexts){
        // Applies the same change to each field in order; when enabling, each field requests focus
        // in turn, so a later field can take focus from an earlier one.
        for (EditText editText:editTexts) {
            if (isEditable) {
                editText.setFocusableInTouchMode(true);
                editText.setFocusable(true);
                editText.requestFocus();
            } else {
                editText.setFocusableInTouchMode(false);
                editText.setFocusable(false);
            }
        }
    }

}
