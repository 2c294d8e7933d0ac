/*
 * Saves a View's enabled state as a boolean in a Bundle and applies it again on restore. The key
 * is the field name plus a fixed suffix, and the field must hold the view on both calls; a null
 * view is only logged.
 */
package zct.hsgd.component.common.saveinstance.impl;

import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Field;

import zct.hsgd.component.common.saveinstance.annotation.ISaveViewEnable;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: View的Enable属性保存还原<br/>
 */
public class SaveViewEnable {

    /**
     * The suffix separates this entry from other keys built from the same field name, such as the
     * clickable and visibility ones.
     */
    static String suffix_enable = "_suffix_enable";

    /**
     * Description: setEnable保存<br/>
     *
     * @param fieldClass 持有Field的实体类对象
     * @param field      要保存的字段
     * @param outState   需要保存到的包
     */
    public static void save(Object fieldClass, Field field, Bundle outState) {
        ISaveViewEnable annotationDefine = field.getAnnotation(ISaveViewEnable.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);

            View view = (View) field.get(fieldClass);
            if (view != null) {
                WinLog.t("Field save ISaveViewEnable", field.getName(), view.isEnabled());
                // For a field named btnOk this writes btnOk_suffix_enable.
                outState.putBoolean(field.getName() + suffix_enable, view.isEnabled());
            } else
                WinLog.t("Field save ISaveViewEnable view is null", field.getName());

        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }

    /**
     * Description: setEnable还原<br/>
     *
     * @param fieldClass      持有Field的实体类对象
     * @param field           要还原的字段
     * @param savedInstanceState 保存的包
     */
    public static void restore(Object fieldClass, Field field, Bundle savedInstanceState) {
        ISaveViewEnable annotationDefine = field.getAnnotation(ISaveViewEnable.class);

        if (annotationDefine == null)
            return;
        try {
            field.setAccessible(true);

            View view = (View) field.get(fieldClass);
            if (view != null) {
                // An absent key reads as false, so restoring without an earlier save disables the
                // view.
                boolean enablevalue = savedInstanceState.getBoolean(field.getName() + suffix_enable);
                WinLog.t("Field restore ISaveViewEnable", field.getName(), enablevalue);
                view.setEnabled(enablevalue);

            } else
                WinLog.t("Field restore ISaveViewEnable view is null", field.getName());
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }
}
