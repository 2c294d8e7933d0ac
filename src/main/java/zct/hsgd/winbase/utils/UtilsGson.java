/*
 * Holds three preconfigured Gson instances: default, null-serializing and @Expose-only. It offers
 * conversions between objects, JSON trees and text. Gson instances are thread-safe, so the static
 * ones are shared by all callers. Parse errors are logged and mapped to null instead of being
 * thrown.
 */
package zct.hsgd.winbase.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Gson 的常用封装。
 */
public class UtilsGson {

    private static final Gson GSON = new Gson();
    private static final Gson GSON_SERIALIZE_NULLS = new GsonBuilder().serializeNulls().create();
    private static final Gson GSON_EXPOSE = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private UtilsGson() {
    }

    /**
     * 对象 → JsonObject；null 或不是 JSON 对象时返回空的 JsonObject。
     */
    public static JsonObject toJsonObject(Object obj) {
        if (obj == null) {
            return new JsonObject();
        }
        JsonElement element = GSON.toJsonTree(obj);
        // Strings, numbers and collections serialize to elements that are not objects, so they are
        // replaced by an empty JsonObject.
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /**
     * 对象 → JSON 文本，null 字段也输出。
     */
    public static String toJsonWithSerializeNulls(Object obj) {
        return GSON_SERIALIZE_NULLS.toJson(obj);
    }

    /**
     * 列表 → JSON 数组文本，null 字段也输出。
     */
    public static String toJsonArrayWithSerializeNulls(List<?> list) {
        // A null list is serialized as "[]" rather than "null".
        return GSON_SERIALIZE_NULLS.toJson(list == null ? new ArrayList<Object>() : list);
    }

    /**
     * 列表 → JSON 数组文本，只输出带 @Expose 注解的字段。
     */
    public static String toJsonArrayWithExpose(List<?> list) {
        return GSON_EXPOSE.toJson(list == null ? new ArrayList<Object>() : list);
    }

    /**
     * JSON 文本 → type 对象；文本为空或无法解析时返回 null。
     */
    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        try {
            // Gson returns null for null or empty input. Malformed text raises
            // JsonSyntaxException, a subclass of JsonParseException caught here.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            WinLog.e(e);
            return null;
        }
    }

    /**
     * JSON 数组文本 → ArrayList&lt;T&gt;；文本为空或不是该类型的数组时返回 null。
     */
    public static <T> ArrayList<T> parseJsonArrayWithGson(String json, Class<T> type) {
        try {
            // getParameterized builds ArrayList<type> at runtime, so elements become instances of
            // type instead of generic maps.
            return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
        } catch (JsonParseException e) {
            WinLog.e(e);
            return null;
        }
    }
}
