/*
 * Maps plain Java objects to org.json values and back by reflection over annotated instance
 * fields. Writing goes through toJsonValue. It passes JSON-ready values through, turns lists,
 * other collections and arrays into a JSONArray, turns enums into their names, and turns any other
 * object into a JSONObject by recursing into toJSONObject. Reading goes through fromJsonValue,
 * which converts a raw value to the declared type and recurses through fromJSONArray and
 * fromJSONObjectByClass for element and nested types. getColumns rebuilds the field list on every
 * call.
 */
package zct.hsgd.winbase.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 按 {@link JsonColumn} 注解在对象与 org.json 之间映射：只处理带注解的字段（含父类的），
 * 键名取注解的 value，为空时取字段名。opt 为 false 的字段在解析时必须出现，否则抛 JSONException；
 * 生成 JSON 时值为 null 的字段不输出。字段类型支持字符串、基本类型及其包装类、JSONObject/JSONArray、
 * List/ArrayList（元素类型取泛型参数）以及同样用注解描述的嵌套对象。
 */
public class JsonMaper {

    private JsonMaper() {
    }

    private static List<Field> getColumns(Class<?> cls) {
        List<Field> fields = new ArrayList<Field>();
        // Walks from the class up to, but not including, Object, so subclass fields come first.
        // When a superclass field shares a key with a subclass field, it is put later and
        // overwrites the subclass value in the output.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields are skipped even when annotated.
                if (Modifier.isStatic(field.getModifiers()) || field.getAnnotation(JsonColumn.class) == null) {
                    continue;
                }
                // setAccessible lets private fields be read and written below.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String keyOf(Field field) {
        String key = field.getAnnotation(JsonColumn.class).value();
        // For example, an annotation with an empty value on a field named userName gives the key
        // "userName".
        return key == null || key.length() == 0 ? field.getName() : key;
    }

    // ---------------------------------------------------------------- object -> json

    /**
     * 把 jo 的注解字段写入 json。
     */
    public static void toJSONObject(Object jo, JSONObject json) throws Exception {
        if (jo == null || json == null) {
            return;
        }
        for (Field field : getColumns(jo.getClass())) {
            Object value = field.get(jo);
            if (value == null) {
                continue;
            }
            // The value goes through toJsonValue, so a field holding another annotated object
            // becomes a nested JSONObject.
            json.put(keyOf(field), toJsonValue(value));
        }
    }

    /**
     * 列表转为 JSONArray，元素按字段值同样的规则转换。
     */
    public static JSONArray toJSONArray(List jo) throws Exception {
        JSONArray array = new JSONArray();
        if (jo == null) {
            return array;
        }
        for (Object item : jo) {
            // A null element is kept as JSONObject.NULL so the positions stay aligned.
            array.put(item == null ? JSONObject.NULL : toJsonValue(item));
        }
        return array;
    }

    /**
     * 对象（或列表）转为 JSON 文本，indent 为缩进空格数。
     */
    public static String toJSONString(Object jo, int indent) throws Exception {
        Object value = toJsonValue(jo);
        if (value instanceof JSONObject) {
            return ((JSONObject) value).toString(indent);
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).toString(indent);
        }
        // A top-level string or number comes back as plain text, not quoted JSON: "abc" returns
        // abc.
        return value == null ? null : String.valueOf(value);
    }

    /**
     * 对象（或列表）转为紧凑的 JSON 文本。
     */
    public static String toJSONString(Object jo) throws Exception {
        Object value = toJsonValue(jo);
        return value == null ? null : value.toString();
    }

    private static Object toJsonValue(Object value) throws Exception {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof JSONObject || value instanceof JSONArray) {
            // org.json has no char type, so a Character becomes a one-character string.
            return value instanceof Character ? value.toString() : value;
        }
        // List is checked before Collection to avoid a copy; other collections, such as sets, are
        // copied in iteration order.
        if (value instanceof List) {
            return toJSONArray((List) value);
        }
        if (value instanceof Collection) {
            return toJSONArray(new ArrayList((Collection) value));
        }
        // Arrays, primitive ones included, are read element by element through reflection, so an
        // int[] of {1, 2} becomes [1,2].
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            int length = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < length; i++) {
                Object item = java.lang.reflect.Array.get(value, i);
                array.put(item == null ? JSONObject.NULL : toJsonValue(item));
            }
            return array;
        }
        if (value instanceof Enum) {
            return ((Enum) value).name();
        }
        // Any other object is treated as an annotated model; one without annotated fields becomes
        // {}.
        JSONObject json = new JSONObject();
        toJSONObject(value, json);
        return json;
    }

    // ---------------------------------------------------------------- json -> object

    /**
     * 用 json 填充 model 的注解字段。
     */
    public static void fromJSONObject(JSONObject json, Object model) throws Exception {
        if (json == null || model == null) {
            return;
        }
        for (Field field : getColumns(model.getClass())) {
            String key = keyOf(field);
            boolean opt = field.getAnnotation(JsonColumn.class).opt();
            // A missing key and an explicit null are treated alike. For a non-opt field either one
            // throws, and fields set earlier in this loop stay changed.
            if (!json.has(key) || json.isNull(key)) {
                if (!opt) {
                    throw new JSONException("No value for " + key + " in " + model.getClass().getSimpleName());
                }
                continue;
            }
            Object value = fromJsonValue(json.get(key), field.getType(), field.getGenericType());
            // A char read from an empty string comes back as null; a primitive field then keeps
            // its current value, because Field.set would reject null.
            if (value == null && field.getType().isPrimitive()) {
                continue;
            }
            field.set(model, value);
        }
    }

    /**
     * JSONArray 转为 cls 元素的列表。
     */
    public static ArrayList fromJSONArray(JSONArray arr, Class cls) throws Exception {
        ArrayList list = new ArrayList();
        if (arr == null) {
            return list;
        }
        for (int i = 0; i < arr.length(); i++) {
            // cls serves as both the class and the generic type, so the inner lists of a list of
            // lists get Object elements and hold the raw JSON values.
            Object item = arr.isNull(i) ? null : fromJsonValue(arr.get(i), cls, cls);
            list.add(item);
        }
        return list;
    }

    /**
     * 新建一个 cls 实例（需要无参构造方法）并用 json 填充。
     */
    public static Object fromJSONObjectByClass(JSONObject json, Class cls) throws Exception {
        if (json == null || cls == null) {
            return null;
        }
        Object model = newInstance(cls);
        fromJSONObject(json, model);
        return model;
    }

    private static Object newInstance(Class<?> cls) throws Exception {
        // Needs a no-argument constructor, private allowed; a non-static inner class has none and
        // fails with NoSuchMethodException.
        java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static Object fromJsonValue(Object raw, Class<?> type, Type genericType) throws Exception {
        if (raw == null || raw == JSONObject.NULL) {
            return null;
        }
        if (type == String.class || type == CharSequence.class) {
            // Any raw value becomes text for a string field, so the number 12 gives "12".
            return raw.toString();
        }
        if (type == char.class || type == Character.class) {
            String text = raw.toString();
            return text.length() == 0 ? null : Character.valueOf(text.charAt(0));
        }
        if (type == int.class || type == Integer.class) {
            // Numbers are narrowed with the Number conversions, so 3.9 gives 3. Strings are
            // trimmed and parsed, so " 42 " gives 42, while "abc" throws NumberFormatException.
            return raw instanceof Number ? ((Number) raw).intValue() : Integer.valueOf(Integer.parseInt(raw.toString().trim()));
        }
        if (type == long.class || type == Long.class) {
            return raw instanceof Number ? ((Number) raw).longValue() : Long.valueOf(Long.parseLong(raw.toString().trim()));
        }
        if (type == double.class || type == Double.class) {
            return raw instanceof Number ? ((Number) raw).doubleValue() : Double.valueOf(Double.parseDouble(raw.toString().trim()));
        }
        if (type == float.class || type == Float.class) {
            return raw instanceof Number ? ((Number) raw).floatValue() : Float.valueOf(Float.parseFloat(raw.toString().trim()));
        }
        if (type == short.class || type == Short.class) {
            return raw instanceof Number ? ((Number) raw).shortValue() : Short.valueOf(Short.parseShort(raw.toString().trim()));
        }
        if (type == byte.class || type == Byte.class) {
            return raw instanceof Number ? ((Number) raw).byteValue() : Byte.valueOf(Byte.parseByte(raw.toString().trim()));
        }
        if (type == boolean.class || type == Boolean.class) {
            if (raw instanceof Boolean) {
                return raw;
            }
            String text = raw.toString().trim();
            // Only "true" in any case, or exactly "1", means true; a raw 1 gives "1" and true, but
            // 1.0 gives "1.0" and false.
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
        if (type == JSONObject.class || type == JSONArray.class || type == Object.class) {
            return raw;
        }
        if (List.class.isAssignableFrom(type) || Collection.class.isAssignableFrom(type)) {
            if (!(raw instanceof JSONArray)) {
                throw new JSONException("Expected an array for " + type.getSimpleName());
            }
            Class<?> itemCls = Object.class;
            if (genericType instanceof ParameterizedType) {
                // The element type comes from the first type argument; a wildcard or type variable
                // leaves Object, and the items stay raw.
                Type arg = ((ParameterizedType) genericType).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    itemCls = (Class<?>) arg;
                } else if (arg instanceof ParameterizedType) {
                    itemCls = (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
            return fromJSONArray((JSONArray) raw, itemCls);
        }
        if (type.isEnum()) {
            // Matches the constant by its exact name, as toJsonValue writes it; an unknown name
            // throws IllegalArgumentException.
            return Enum.valueOf((Class<Enum>) type, raw.toString());
        }
        if (raw instanceof JSONObject) {
            // A nested model must arrive as a JSON object and have a no-argument constructor.
            return fromJSONObjectByClass((JSONObject) raw, type);
        }
        throw new JSONException("Cannot map " + raw.getClass().getSimpleName() + " to " + type.getSimpleName());
    }
}
