/*
 * Saves a View's visibility value as an int in a Bundle and applies it again on restore. The key
 * is the field name plus a fixed suffix, and the field must hold the view on both calls; a null
 * view is only logged.
 */
package zct.hsgd.component.common.saveinstance.impl;

import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Field;

import zct.hsgd.component.common.saveinstance.annotation.ISaveViewVisibility;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: View的Visibility属性保存还原<br/>
 */
public class SaveViewVisibility {

    /**
     * The suffix separates this int entry from other keys built from the same field name.
     */
    static String suffix_visibility = "_suffix_visibility";

    /**
     * Description: setVisibility保存<br/>
     *
     * @param fieldClass 持有Field的实体类对象
     * @param field      要保存的字段
     * @param outState   需要保存到的包
     */
    public static void save(Object fieldClass, Field field, Bundle outState) {
        ISaveViewVisibility annotationDefine = field.getAnnotation(ISaveViewVisibility.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);

            View view = (View) field.get(fieldClass);
            if (view != null) {
                // A view set to View.GONE, whose value is 8, held in field panel, stores 8 under
                // panel_suffix_visibility.
                outState.putInt(field.getName() + suffix_visibility, view.getVisibility());
                WinLog.t("Field save ISaveViewVisibility", field.getName(), view.getVisibility());
            } else
                WinLog.t("Field save ISaveViewVisibility view is null", field.getName());

        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }

    /**
     * Description: setVisibility还原<br/>
     *
     * @param fieldClass      持有Field的实体类对象
     * @param field           要还原的字段
     * @param savedInstanceState 保存的包
     */
    public static void restore(Object fieldClass, Field field, Bundle savedInstanceState) {
        ISaveViewVisibility annotationDefine = field.getAnnotation(ISaveViewVisibility.class);

        if (annotationDefine == null)
            return;
        try {
            field.setAccessible(true);

            View view = (View) field.get(fieldClass);
            if (view != null) {
                // getInt returns 0 for an absent key, and 0 is View.VISIBLE, so restoring without
                // an earlier save makes the view visible.
                int i = savedInstanceState.getInt(field.getName() + suffix_visibility);
                view.setVisibility(i);
                WinLog.t("Field restore ISaveViewVisibility", field.getName(), i);
            } else
                WinLog.t("Field restore ISaveViewVisibility view is null", field.getName());
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }
}
