/*
 * Copies one primitive field of an object into an Android Bundle and back, using reflection. Both
 * methods act only when the field carries the ISaveBasicType annotation. Each picks a branch from
 * the name of the field's declared type and uses the field's own name as the Bundle key, so save
 * and restore must see the same field name. Only the eight primitive types are handled: boxed
 * types such as Integer fall through to a log line. Access failures are logged and swallowed, so a
 * failed call leaves the Bundle or the field as it was.
 */
package zct.hsgd.component.common.saveinstance.impl;

import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Field;

import zct.hsgd.component.common.saveinstance.annotation.ISaveBasicType;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: 基本类型
 */
public class SaveBasicType {

    /**
     * Description: 保存，基本类型<br/>
     *
     * @param fieldClass 持有Field的实体类对象
     * @param field      要保存的字段
     * @param outState   需要保存到的包
     */
    public static void save(Object fieldClass, Field field, Bundle outState) {
        // A field without the marker annotation returns at once, so this method does nothing for
        // any other field it is handed.
        ISaveBasicType annotationDefine = field.getAnnotation(ISaveBasicType.class);

        if (annotationDefine == null)
            return;

        Class<?> objClz = field.getType();
        try {
            // Needed for private or otherwise inaccessible fields; without it the typed getters
            // below throw IllegalAccessException.
            field.setAccessible(true);

            // Class.getName returns the bare keyword for a primitive type, so an int field matches
            // "int" here. An Integer field yields "java.lang.Integer" and matches no branch.
            if (TextUtils.equals("byte", objClz.getName())) {
                byte typevalue = field.getByte(fieldClass);
                WinLog.t("Field save byte", field.getName(), typevalue);
                outState.putByte(field.getName(), typevalue);
            } else if (TextUtils.equals("short", objClz.getName())) {
                short typevalue = field.getShort(fieldClass);
                WinLog.t("Field save short", field.getName(), typevalue);
                outState.putShort(field.getName(), typevalue);
            } else if (TextUtils.equals("int", objClz.getName())) {
                int typevalue = field.getInt(fieldClass);
                WinLog.t("Field save int", field.getName(), typevalue);
                outState.putInt(field.getName(), typevalue);
            } else if (TextUtils.equals("long", objClz.getName())) {
                long typevalue = field.getLong(fieldClass);
                WinLog.t("Field save long", field.getName(), typevalue);
                outState.putLong(field.getName(), typevalue);
            } else if (TextUtils.equals("float", objClz.getName())) {
                float typevalue = field.getFloat(fieldClass);
                WinLog.t("Field save float", field.getName(), typevalue);
                outState.putFloat(field.getName(), typevalue);
            } else if (TextUtils.equals("double", objClz.getName())) {
                double typevalue = field.getDouble(fieldClass);
                WinLog.t("Field save double", field.getName(), typevalue);
                outState.putDouble(field.getName(), typevalue);
            } else if (TextUtils.equals("boolean", objClz.getName())) {
                boolean typevalue = field.getBoolean(fieldClass);
                WinLog.t("Field save boolean", field.getName(), typevalue);
                outState.putBoolean(field.getName(), typevalue);
            } else if (TextUtils.equals("char", objClz.getName())) {
                char typevalue = field.getChar(fieldClass);
                WinLog.t("Field save char", field.getName(), typevalue);
                outState.putChar(field.getName(), typevalue);
            } else {
                // Any other type is only logged and the Bundle gets no entry. A later restore of
                // this field takes the same fallback branch and leaves the field untouched.
                WinLog.t("Field save type not implement", field.getName(), "gettype:" + objClz.getName());
                return;
            }

        } catch (IllegalAccessException e) {
            // Only IllegalAccessException is caught, and the put for this field is skipped; any
            // other runtime exception reaches the caller.
            WinLog.e(e);
        }
    }

    /**
     * Description: 还原，基本类型<br/>
     *
     * @param fieldClass      持有Field的实体类对象
     * @param field           要还原的字段
     * @param savedInstanceClass 保存的包
     */
    public static void restore(Object fieldClass, Field field, Bundle savedInstanceClass) {
        ISaveBasicType annotationDefine = field.getAnnotation(ISaveBasicType.class);

        if (annotationDefine == null)
            return;

        Class<?> objClz = field.getType();
        try {
            field.setAccessible(true);
            // The dispatch mirrors save, so each value is read with the Bundle getter that matches
            // the putter that stored it.
            if (TextUtils.equals("byte", objClz.getName())) {
                // Bundle returns zero for an absent key, so a field that was never saved is set to
                // 0 here rather than left alone; in the boolean branch it becomes false.
                byte typevalue = savedInstanceClass.getByte(field.getName());
                field.setByte(fieldClass, typevalue);
                WinLog.t("Field restore byte", field.getName(), typevalue);
            } else if (TextUtils.equals("short", objClz.getName())) {
                short typevalue = savedInstanceClass.getShort(field.getName());
                field.setShort(fieldClass, typevalue);
                WinLog.t("Field restore short", field.getName(), typevalue);
            } else if (TextUtils.equals("int", objClz.getName())) {
                int typevalue = savedInstanceClass.getInt(field.getName());
                field.setInt(fieldClass, typevalue);
                WinLog.t("Field restore int", field.getName(), typevalue);
            } else if (TextUtils.equals("long", objClz.getName())) {
                long typevalue = savedInstanceClass.getLong(field.getName());
                field.setLong(fieldClass, typevalue);
                WinLog.t("Field restore long", field.getName(), typevalue);
            } else if (TextUtils.equals("float", objClz.getName())) {
                float typevalue = savedInstanceClass.getFloat(field.getName());
                field.setFloat(fieldClass, typevalue);
                WinLog.t("Field restore float", field.getName(), typevalue);
            } else if (TextUtils.equals("double", objClz.getName())) {
                double typevalue = savedInstanceClass.getDouble(field.getName());
                field.setDouble(fieldClass, typevalue);
                WinLog.t("Field restore double", field.getName(), typevalue);
            } else if (TextUtils.equals("boolean", objClz.getName())) {
                boolean typevalue = savedInstanceClass.getBoolean(field.getName());
                field.setBoolean(fieldClass, typevalue);
                WinLog.t("Field restore boolean", field.getName(), typevalue);
            } else if (TextUtils.equals("char", objClz.getName())) {
                char typevalue = savedInstanceClass.getChar(field.getName());
                field.setChar(fieldClass, typevalue);
                WinLog.t("Field restore char", field.getName(), typevalue);
            } else {
                // Unsupported types keep the field's current value.
                WinLog.t("Field restore type not implement", field.getName(), "gettype:" + objClz.getName());
            }

        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }
}
