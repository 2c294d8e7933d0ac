/*
 * Carries a View's tag object across save and restore through the TempData store rather than a
 * Bundle: a tag can be any object, while a Bundle holds only certain types. The key is the field
 * name plus a fixed suffix. Neither method takes a Bundle.
 */
package zct.hsgd.component.common.saveinstance.impl;

import android.view.View;

import java.lang.reflect.Field;

import zct.hsgd.component.common.saveinstance.annotation.ISaveViewTag;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description:View的Tag还原保存<br/>
 */
public class SaveViewTag {

    /**
     * For a field named title the TempData key is title_suffix_tag.
     */
    static String suffix_tag = "_suffix_tag";

    /**
     * Description: 保存tag（可以承载对象）<br/>
     *
     * @param fieldClass 持有Field的实体类对象
     * @param field      要保存的字段
     */
    public static void save(Object fieldClass, Field field) {
        ISaveViewTag annotationDefine = field.getAnnotation(ISaveViewTag.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);
            View view = (View) field.get(fieldClass);
            if (view != null) {
                // Only a non-null tag is stored. With a null tag nothing is written, so an entry
                // left under this key by an earlier save stays in TempData.
                if (view.getTag() != null) {
                    WinLog.t("Field save ISaveViewTag", field.getName(), view.getTag());
                    TempData.put(field.getName() + suffix_tag, view.getTag());
                }

            } else
                WinLog.t("Field save ISaveViewTag view is null", field.getName());
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }

    /**
     * Description: 还原tag<br/>
     *
     * @param fieldClass      持有Field的实体类对象
     * @param field           要还原的字段
     */
    public static void restore(Object fieldClass, Field field) {
        ISaveViewTag annotationDefine = field.getAnnotation(ISaveViewTag.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);

            View view = (View) field.get(fieldClass);
            if (view != null) {
                Object tag = TempData.get(field.getName() + suffix_tag);
                // With no stored tag, the view keeps its current tag.
                if (tag != null) {
                    WinLog.t("Field restore ISaveViewTag", field.getName(), tag.toString());
                    view.setTag(tag);
                    // The entry is removed only after the tag is set, so each saved tag is applied
                    // once.
                    TempData.remove(field.getName() + suffix_tag);
                }
            } else
                WinLog.t("Field save ISaveViewTag view is null", field.getName());
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }
}
