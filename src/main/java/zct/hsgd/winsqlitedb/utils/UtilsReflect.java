/*
 * Reflection helpers that decide which entity fields become table columns, which SQLite type each
 * column gets, and how a field's value is turned into a storable value and back. getDeclaredFields
 * walks the class hierarchy once per class and caches the result in a static concurrent map.
 * getFieldValue and fromText are the two directions of the value conversion, with one shared Gson
 * instance handling any type that is not a number, string, boolean, char, enum or byte[].
 */
package zct.hsgd.winsqlitedb.utils;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import zct.hsgd.winbase.libadapter.windb.DBIgnoreKey;
import zct.hsgd.winbase.libadapter.windb.DBPrimaryKey;

/**
 * 实体类的反射工具：哪些字段对应表的列、列的类型、字段写入数据库时的值。
 */
public class UtilsReflect {

    /**
     * 列的 SQLite 类型；名字就是建表语句里的类型名，和 pragma table_info 读回的 type 一致。
     */
    public enum FieldType {
        INTEGER, REAL, TEXT, BLOB
    }

    private static final ConcurrentHashMap<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<Class<?>, Field[]>();
    private static final Gson GSON = new Gson();

    /**
     * 实体中对应表列的字段：本类及父类（父类在前）声明的非 static、非 transient、非编译器生成的字段，
     * 都已设为可访问。结果按类缓存，顺序固定。
     */
    public static Field[] getDeclaredFields(Class<?> clazz) {
        // The check and the put are not one atomic step, so two threads may both build the array
        // for a new class; both arrays hold the same fields in the same order and the last put is
        // kept.
        Field[] cached = FIELDS.get(clazz);
        if (cached != null) {
            return cached;
        }
        List<Class<?>> hierarchy = new ArrayList<Class<?>>();
        // Inserting at the front builds the list from the topmost superclass down to clazz: for B
        // extends A the order is A, B, so superclass columns come first.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        List<Field> result = new ArrayList<Field>();
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Synthetic fields, such as an inner class's reference to its outer instance, are
                // skipped along with static and transient ones, so they never become columns.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                // Done once here so callers can read and set private fields through the cached
                // Field objects.
                field.setAccessible(true);
                result.add(field);
            }
        }
        Field[] fields = result.toArray(new Field[result.size()]);
        FIELDS.put(clazz, fields);
        return fields;
    }

    /**
     * Java 类型对应的列类型：整数和布尔为 INTEGER，浮点为 REAL，byte[] 为 BLOB，
     * 字符串及其它类型（存为 json 文本）为 TEXT。
     */
    public static FieldType getFieldDataType(Class<?> type) {
        // Types not listed, including Character, String, enums and arbitrary objects, fall to
        // TEXT, matching getFieldValue, which stores those as strings or json.
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return FieldType.INTEGER;
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return FieldType.REAL;
        }
        if (type == byte[].class) {
            return FieldType.BLOB;
        }
        return FieldType.TEXT;
    }

    /** 标了 DBIgnoreKey 的字段不存入数据库 */
    public static boolean isIgnoreField(Field field) {
        return field.isAnnotationPresent(DBIgnoreKey.class);
    }

    /** 是否主键 */
    public static boolean isPrimaryKey(Field field) {
        return field.isAnnotationPresent(DBPrimaryKey.class);
    }

    /** 是否自增主键（插入时不写入，由数据库生成） */
    public static boolean isAutoAddPrimaryKey(Field field) {
        DBPrimaryKey key = field.getAnnotation(DBPrimaryKey.class);
        // A field without DBPrimaryKey is never auto-increment; with it, the annotation's
        // isAutoAdd decides.
        return key != null && key.isAutoAdd();
    }

    /**
     * 字段写入数据库的值：布尔转为 1/0，char 转为字符串，枚举取名字，数字、字符串和 byte[] 原样，
     * 其它对象转成 json 文本；null 仍为 null。
     */
    public static Object getFieldValue(Object obj, Field field) throws IllegalAccessException {
        Object value = field.get(obj);
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            // Boolean is checked on its own because it is not a Number; true is stored as 1 and
            // the cursor code reads any non-zero back as true.
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Character) {
            return String.valueOf(value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // Returned unchanged; the insert and bind code pick the SQLite type from the runtime
        // class.
        if (value instanceof Number || value instanceof String || value instanceof byte[]) {
            return value;
        }
        // Anything else, such as a List or a nested object, becomes Gson json text, which fromText
        // parses back with the field's generic type.
        return GSON.toJson(value);
    }

    /**
     * 把从数据库读出的文本还原成字段类型的对象（用于 TEXT 列中的 json、枚举和 char）。
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object fromText(Field field, String text) {
        if (text == null) {
            return null;
        }
        Class<?> type = field.getType();
        if (type == String.class) {
            return text;
        }
        if (type == char.class || type == Character.class) {
            // An empty string gives '\0' for a primitive char, which cannot be null, and null for
            // a Character field; otherwise only the first character is kept.
            return text.isEmpty() ? (type == char.class ? Character.valueOf('\0') : null) : text.charAt(0);
        }
        if (type.isEnum()) {
            // Enum.valueOf throws IllegalArgumentException when the stored name matches no
            // constant.
            return Enum.valueOf((Class<Enum>) type, text);
        }
        // getGenericType keeps type arguments, so a List<Foo> field is parsed into Foo elements
        // rather than generic maps.
        return GSON.fromJson(text, field.getGenericType());
    }
}
