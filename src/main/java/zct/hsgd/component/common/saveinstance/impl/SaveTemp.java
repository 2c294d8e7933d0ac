package zct.hsgd.component.common.saveinstance.impl;

import android.os.Bundle;

import java.lang.reflect.Field;

import zct.hsgd.component.common.saveinstance.annotation.ISaveTemp;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: 数据临时保存<br/>
 */
public class SaveTemp {

    /**
     * Description: 数据临时保存<br/>
     *
     * @param fieldClass 持有Field的实体类对象
     * @param field      要保存的字段
     * @param outState   保存到的对象
     */
    public static void save(Object fieldClass, Field field, Bundle outState) {
        // The value is held in TempData under the bare field name, not in the Bundle, so it is not
        // serialized; outState is not used here.
        ISaveTemp annotationDefine = field.getAnnotation(ISaveTemp.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);
            TempData.put(field.getName(), field.get(fieldClass));
            WinLog.t("Field save ISaveTemp", field.getName());
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }

    /**
     * Description: 数据临时还原<br/>
     *
     * @param fieldClass      持有Field的实体类对象
     * @param field           要还原的字段
     * @param savedInstanceState 保存的包
     */
    public static void restore(Object fieldClass, Field field, Bundle savedInstanceState) {
        ISaveTemp annotationDefine = field.getAnnotation(ISaveTemp.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);
            // Get and remove run together, so each saved value can be restored only once; a second
            // restore gets whatever TempData returns for an absent key.
            Object value = TempData.get(field.getName());
            TempData.remove(field.getName());
            WinLog.t("Field restore ISaveTemp", field.getName());
            // For a reference field, cast throws ClassCastException, which is not caught here, if
            // another object was stored under the same field name; a primitive field is unboxed by set.
            field.set(fieldClass, field.getType().isPrimitive() ? value : field.getType().cast(value));
            WinLog.t();
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }
}
