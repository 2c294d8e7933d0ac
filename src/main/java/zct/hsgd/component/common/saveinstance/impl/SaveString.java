/*
 * Copies a String field into a Bundle under the field's name and back, with no conversion.
 */
package zct.hsgd.component.common.saveinstance.impl;

import android.os.Bundle;

import java.lang.reflect.Field;

import zct.hsgd.component.common.saveinstance.annotation.ISaveString;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: 字符串<br/>
 */
public class SaveString {

    /**
     * Description: 保存<br/>
     *
     * @param fieldClass 持有Field的实体类对象
     * @param field      要保存的字段
     * @param outState   需要保存到的包
     */
    public static void save(Object fieldClass, Field field, Bundle outState) {
        ISaveString annotationDefine = field.getAnnotation(ISaveString.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);
            // The field must hold a String or null. A value of another type throws
            // ClassCastException, which is not caught here.
            String stringValue = (String) field.get(fieldClass);
            WinLog.t("Field save ISaveString", field.getName(), stringValue);
            // A null value is stored as is, so restore brings back null.
            outState.putString(field.getName(), stringValue);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }

    /**
     * Description: 还原<br/>
     *
     * @param fieldClass      持有Field的实体类对象
     * @param field           要还原的字段
     * @param savedInstanceState 保存的包
     */
    public static void restore(Object fieldClass, Field field, Bundle savedInstanceState) {
        ISaveString annotationDefine = field.getAnnotation(ISaveString.class);

        if (annotationDefine == null)
            return;
        try {
            field.setAccessible(true);
            // getString yields null for an absent key, so restoring without an earlier save sets
            // the field to null.
            String value = savedInstanceState.getString(field.getName());
            WinLog.t("Field restore ISaveString", field.getName(), value);
            // The field's previous value is overwritten in every case.
            field.set(fieldClass, value);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }

}
