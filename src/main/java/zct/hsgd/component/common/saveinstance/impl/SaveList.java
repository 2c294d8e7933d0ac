/*
 * Serializes a List field to JSON in a Bundle together with the class name of its first element.
 * Restore loads that class and rebuilds the list from the JSON, so every element comes back as the
 * first element's type. A null or empty list stores JSON but no class name, and restore then
 * leaves the field as it is.
 */
package zct.hsgd.component.common.saveinstance.impl;

import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.List;

import zct.hsgd.component.common.saveinstance.annotation.ISaveList;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: list<br/>
 */
public class SaveList {

    /**
     * Description: 保存<br/>
     *
     * @param fieldClass 持有Field的实体类对象
     * @param field      要保存的字段
     * @param outState   需要保存到的包
     */
    public static void save(Object fieldClass, Field field, Bundle outState) {
        ISaveList annotationDefine = field.getAnnotation(ISaveList.class);

        if (annotationDefine == null)
            return;

        try {
            field.setAccessible(true);
            Object entityobj = field.get(fieldClass);
            // Serialize-nulls writes null entries explicitly, so a null element keeps its position
            // in the JSON array.
            String json = UtilsGson.toJsonWithSerializeNulls(entityobj);
            WinLog.t("Field save ISaveList", field.getName(), json);
            outState.putString(field.getName(), json);
            // The value is read again as a List; a value of another type throws ClassCastException
            // here, after the JSON entry has already been written.
            List<?> entityList = (List<?>) field.get(fieldClass);
            if (null != entityList && entityList.size() > 0) {
                String className = entityList.get(0).getClass().getName();
                // For a field named items holding two a.b.Item objects, this writes key
                // itemsclsname with value a.b.Item, next to the JSON under key items.
                outState.putString(field.getName() + "clsname", className);
            } else {
                WinLog.t("Field save ISaveList list is empty", field.getName(), json);
            }
            outState.putString(field.getName(), json);
            WinLog.t();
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
        ISaveList annotationDefine = field.getAnnotation(ISaveList.class);

        if (annotationDefine == null)
            return;
        try {
            field.setAccessible(true);
            Object entityobj;

            String json = savedInstanceState.getString(field.getName());

            String className = savedInstanceState.getString(field.getName() + "clsname");

            if (!TextUtils.isEmpty(className)) {
                // If the named class cannot be loaded, Class.forName throws
                // ClassNotFoundException; it is logged and the field is not set.
                Class<?> clazz = Class.forName(className);
                WinLog.t("Field restore ISaveList", field.getName(), json);
                entityobj = UtilsGson.parseJsonArrayWithGson(json, clazz);
                field.set(fieldClass, entityobj);
            } else {
                WinLog.t("Field restore ISaveList list is empty", field.getName(), json);
            }
            WinLog.t();
        } catch (IllegalAccessException | ClassNotFoundException e) {
            WinLog.e(e);
        }
    }

}
