/*
 * Saves the displayed text of a TextView held in an annotated field into a Bundle, under the
 * field's name, and sets it back on restore. Only the text is kept, so the field must already hold
 * the view when either method runs.
 */
package zct.hsgd.component.common.saveinstance.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.lang.reflect.Field;

import zct.hsgd.component.common.saveinstance.annotation.ISaveTextView;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: 文本控件<br/>
 */
public class SaveTextView {

    /**
     * Description: 文本保存<br/>
     *
     * @param fieldClass 持有Field的实体类对象
     * @param field      要保存的字段
     * @param outState   需要保存到的包
     */
    public static void save(Object fieldClass, Field field, Bundle outState) {
        ISaveTextView annotationDefine = field.getAnnotation(ISaveTextView.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);
            // If the field holds a non-TextView, the cast throws ClassCastException, which is not
            // caught here.
            TextView textView = (TextView) field.get(fieldClass);
            if (textView != null) {
                if (!TextUtils.isEmpty(textView.getText())) {
                    WinLog.t("Field save ISaveTextView", field.getName(), textView.getText().toString());
                    outState.putString(field.getName(), textView.getText().toString());
                } else {
                    // Empty text is written as "" so the key is present for restore.
                    outState.putString(field.getName(), "");
                }
            } else
                WinLog.t("Field save ISaveTextView view is null", field.getName());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Description: 文本还原<br/>
     *
     * @param fieldClass      持有Field的实体类对象
     * @param field           要还原的字段
     * @param savedInstanceState 保存的包
     */
    public static void restore(Object fieldClass, Field field, Bundle savedInstanceState) {
        ISaveTextView annotationDefine = field.getAnnotation(ISaveTextView.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);
            TextView textView = (TextView) field.get(fieldClass);

            if (textView != null) {
                // An absent key gives null, which the check below handles the same way as an empty
                // string.
                String value = savedInstanceState.getString(field.getName());
                if (!TextUtils.isEmpty(value)) {
                    WinLog.t("Field restore ISaveTextView", field.getName(), value);
                    textView.setText(value);
                } else {
                    // An absent or empty saved value clears any text the view already shows.
                    textView.setText("");
                }

            } else
                WinLog.t("Field restore ISaveTextView view is null", field.getName());
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }
}
