/*
 * Stores any object field as a JSON string in a Bundle, keyed by the field name. On restore it
 * parses that string back into a new instance of the field's declared type.
 */
package zct.hsgd.component.common.saveinstance.impl;

import android.os.Bundle;

import java.lang.reflect.Field;

import zct.hsgd.component.common.saveinstance.annotation.ISaveObject;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: 对象保存<br/>
 */
public class SaveObject {

    /**
     * Description: 保存对象<br/>
     *
     * @param fieldClass 持有Field的实体类对象
     * @param field      要保存的字段
     * @param outState   需要保存到的包
     */
    public static void save(Object fieldClass, Field field, Bundle outState) {
        ISaveObject annotationDefine = field.getAnnotation(ISaveObject.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);
            // With serialize-nulls, null members are written out explicitly rather than dropped
            // from the JSON.
            String json = UtilsGson.toJsonWithSerializeNulls(field.get(fieldClass));
            WinLog.t("Field save ISaveObject", field.getName(), json);
            outState.putString(field.getName(), json);
            WinLog.t();
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }

    /**
     * Description: 还原对象<br/>
     *
     * @param fieldClass      持有Field的实体类对象
     * @param field           要还原的字段
     * @param savedInstanceState 保存的包
     */
    public static void restore(Object fieldClass, Field field, Bundle savedInstanceState) {
        ISaveObject annotationDefine = field.getAnnotation(ISaveObject.class);

        if (annotationDefine == null)
            return;
        try {
            field.setAccessible(true);
            String json = savedInstanceState.getString(field.getName());
            WinLog.t("Field restore ISaveObject", field.getName(), json);
            // The target type is the declared field type, not the runtime class that was saved. A
            // field declared as Base that holds a Sub is therefore restored as a Base, and members
            // only Sub has are not carried over.
            field.set(fieldClass, UtilsGson.parseJsonWithGson(json, field.getType()));
            WinLog.t();
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }
}
