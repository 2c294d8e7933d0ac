package zct.hsgd.winarouter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 打开服务传来的参数的包装类
 *
 * 比如有些情况下，打开方式是 open 传字符串，open 字符串的内容为json 对象字符串
 * 可能传入的参数 key 是不固定的，键值对是写在字符串中。在 JSONObject 或者 JSONArray
 * 没有办法事先声明时候，可以用这种方式获取参数；
 *
 * ParamsWrapper params = (ParamsWrapper)argObj;
 * Map map = (Map)params.get(ParamsWrapper.PARAMS);
 */
public class ParamsWrapper {

    public final static String PARAMS = "_params_"; //参数名字

    /**
     * Holds every parameter; the reserved key PARAMS is kept for whole list or array arguments.
     */
    private Map mResult = new HashMap();

    /**
     *
     * 构造函数
     *
     * @param data 输入的数据
     * @throws JSONException json 处理异常
     */
    public ParamsWrapper(Object data) throws JSONException {
        mResult = parseToMap(data);
    }

    /**
     * 获取值
     * @param key 若是字符串且为 PARAMS 则返回全部参数的 Map
     *            否则获取 Map 中键值等于 key 的值
     * @return 反回指定的上下文参数
     */
    public Object get(Object key) {
        if (key instanceof String) {
            // The key PARAMS returns the whole map, so a value stored under PARAMS by a list or
            // array argument is only reachable through mResult.get from other keys.
            if (PARAMS.equals(key)) {
                return mResult;
            }
        }
        return mResult.get(key);
    }

    /**
     * 附加更多的参数
     * @param data 输入的数据
     * @throws JSONException json 处理异常
     */
    public void append(Object data) throws JSONException {
        // Later values replace earlier ones under the same key.
        mResult.putAll(parseToMap(data));
    }

    /**
     * 新增一个键值对
     *
     * @param key 按键名字
     * @param value 值对象
     */
    public void put(String key, Object value) {
        mResult.put(key, value);
    }

    private Map parseToMap(Object data) throws JSONException {
        Map mapRet = new HashMap();
        if (data instanceof Map) {
            // A Map argument is used as is, not copied, so later put and append calls change the
            // caller's map.
            mapRet = (Map) data;
        } else if (data instanceof List) {
            mapRet.put(PARAMS, data);
        } else if (data instanceof String) {
            String dataStr = data.toString();
            // An empty string throws StringIndexOutOfBoundsException at charAt(0).
            if (dataStr.charAt(0) == '[' && dataStr.charAt(dataStr.length() -1) == ']') {
                mapRet.put(PARAMS, new JSONArray(dataStr));
            } else {
                JSONObject obj = new JSONObject(dataStr);
                Iterator keys = obj.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object val = obj.get(key);
                    // Floating values become strings, e.g. 1.5 is stored as "1.5", while integers
                    // keep their numeric type.
                    if (val instanceof Double || val instanceof Float) {
                        val = val.toString();
                    }
                    mapRet.put(key, val);
                }
            }

        }
        return mapRet;
    }
}
