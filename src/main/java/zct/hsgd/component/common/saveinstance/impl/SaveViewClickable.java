/*
 * Saves whether a View held in an annotated field is clickable, as a boolean in a Bundle, and
 * applies that flag again on restore. The key is the field name plus a fixed suffix. Both calls
 * need the field to already hold the view, and a null view is only logged.
 */
package zct.hsgd.component.common.saveinstance.impl;

import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Field;

import zct.hsgd.component.common.saveinstance.annotation.ISaveViewClickable;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: setClickable保存还原<br/>
 */
public class SaveViewClickable {

    /**
     * The suffix keeps this key apart from the plain field-name key used by the text savers, so
     * both entries can sit in one Bundle for the same field.
     */
    static String suffix_clickable = "_suffix_clickable";

    /**
     * Description: setClickable保存<br/>
     *
     * @param fieldClass 持有Field的实体类对象
     * @param field      要保存的字段
     * @param outState   需要保存到的包
     */
    public static void save(Object fieldClass, Field field, Bundle outState) {
        ISaveViewClickable annotationDefine = field.getAnnotation(ISaveViewClickable.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);

            View view = (View) field.get(fieldClass);
            if (view != null) {
                WinLog.t("Field save ISaveViewClickable", field.getName(), view.isClickable());
                // For a field named btnOk the key is btnOk_suffix_clickable.
                outState.putBoolean(field.getName() + suffix_clickable, view.isClickable());
            } else
                WinLog.t("Field save ISaveViewClickable view is null", field.getName());

        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }

    /**
     * Description: setClickable还原<br/>
     *
     * @param fieldClass      持有Field的实体类对象
     * @param field           要还原的字段
     * @param savedInstanceState 保存的包
     */
    public static void restore(Object fieldClass, Field field, Bundle savedInstanceState) {
        ISaveViewClickable annotationDefine = field.getAnnotation(ISaveViewClickable.class);

        if (annotationDefine == null)
            return;
        try {
            field.setAccessible(true);

            View view = (View) field.get(fieldClass);
            if (view != null) {
                // getBoolean returns false for an absent key, so restoring without an earlier save
                // makes the view non-clickable.
                boolean enablevalue = savedInstanceState.getBoolean(field.getName() + suffix_clickable);
                WinLog.t("Field restore ISaveViewClickable", field.getName(), enablevalue);
                view.setClickable(enablevalue);

            } else
                WinLog.t("Field restore ISaveViewClickable view is null", field.getName());
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }
}
