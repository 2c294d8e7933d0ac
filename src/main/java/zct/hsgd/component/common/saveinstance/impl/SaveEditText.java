/*
 * Saves the text of an EditText held in an annotated field into a Bundle, under the field's name,
 * and puts it back on restore. Only the text moves, not the view, so the field must already hold a
 * view on both calls.
 */
package zct.hsgd.component.common.saveinstance.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import java.lang.reflect.Field;

import zct.hsgd.component.common.saveinstance.annotation.ISaveEditText;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: 编辑框的保存与还原<br/>
 */
public class SaveEditText {

    /**
     * Description: 编辑框保存<br/>
     *
     * @param fieldClass 持有Field的实体类对象
     * @param field      要保存的字段
     * @param outState   需要保存到的包
     */
    public static void save(Object fieldClass, Field field, Bundle outState) {
        ISaveEditText annotationDefine = field.getAnnotation(ISaveEditText.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);
            // If the field holds something other than an EditText, the cast throws
            // ClassCastException, which is not caught here.
            EditText editText = (EditText) field.get(fieldClass);
            if (editText != null) {
                if (!TextUtils.isEmpty(editText.getText())) {
                    WinLog.t("Field save ISaveEditText", field.getName(), editText.getText().toString());
                    outState.putString(field.getName(), editText.getText().toString());
                } else {
                    // Empty text is still written, as an empty string, so the key exists for
                    // restore.
                    outState.putString(field.getName(), "");
                }
            } else
                WinLog.t("Field save ISaveEditText view is null", field.getName());

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Description: 编辑框还原<br/>
     *
     * @param fieldClass      持有Field的实体类对象
     * @param field           要还原的字段
     * @param savedInstanceState 保存的包
     */
    public static void restore(Object fieldClass, Field field, Bundle savedInstanceState) {
        ISaveEditText annotationDefine = field.getAnnotation(ISaveEditText.class);

        if (annotationDefine == null)
            return;
        try {
            field.setAccessible(true);
            EditText editText = (EditText) field.get(fieldClass);

            // A null view is only logged; the Bundle is not read and nothing changes.
            if (editText != null) {
                // getString gives null for an absent key, and TextUtils.isEmpty treats null and ""
                // alike.
                String value = savedInstanceState.getString(field.getName());
                if (!TextUtils.isEmpty(value)) {
                    WinLog.t("Field restore ISaveEditText", field.getName(), value);
                    editText.setText(value);
                } else {
                    // An absent or empty saved value clears the view, overwriting any text set
                    // before restore.
                    editText.setText("");
                }

            } else
                WinLog.t("Field restore ISaveEditText view is null", field.getName());
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }
}
