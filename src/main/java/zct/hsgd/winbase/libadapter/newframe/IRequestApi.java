package zct.hsgd.winbase.libadapter.newframe;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public interface IRequestApi<T> {

    /**
     * 异步 get 请求
     *
     * @param tag       tag
     * @param url       url
     * @param suffixUrl 后缀
     * @param cls       泛型class
     * @param callback  结果回调监听
     */
    void asyGet(String tag, String url, String suffixUrl, Type cls, IRequestCallback<T> callback);

    /**
     * 异步 get 请求,以map的形式传参
     *
     * @param tag       tag
     * @param url       url
     * @param suffixUrl 后缀
     * @param params    param
     * @param type      泛型type
     * @param callback  结果回调监听
     */
    void asyGet(String tag, String url, HashMap<String, String> params, Type type, IRequestCallback<T> callback);

    /**
     * 同步 get 请求
     *
     * @param tag       tag
     * @param url       url
     * @param suffixUrl 后缀
     * @param type      泛型type
     * @param clazz     泛型class
     * @return ResponseData<T>
     */
    ResponseData<T> blockGet(String tag, String url, String suffixUrl, Type type, Class<T> clazz);

    /**
     * 同步get请求，以map的形式传参
     *
     * @param tag       tag
     * @param url       url
     * @param suffixUrl 后缀
     * @param param     param
     * @param type      泛型type
     * @param clazz     泛型class
     * @return ResponseData<T>
     */
    ResponseData<T> blockGet(String tag, String url, HashMap<String, String> param, Type type, Class<T> clazz);

    /**
     * 异步 post 请求
     *
     * @param tag       tag
     * @param url       url
     * @param suffixUrl 后缀
     * @param cls       泛型class
     * @param callback  结果回调监听
     */
    void asyPost(String tag, String url, String suffixUrl, Type cls, IRequestCallback<T> callback);

    /**
     * 异步 post 请求
     *
     * @param tag       tag
     * @param url       url
     * @param suffixUrl 后缀
     * @param param     param
     * @param cls       泛型class
     * @param callback  结果回调监听
     */
    void asyPost(String tag, String url, JsonObject param, Type cls, IRequestCallback<T> callback);

    /**
     * 同步 post 请求
     *
     * @param tag       tag
     * @param url       url
     * @param suffixUrl 后缀
     * @param type      泛型type
     * @param clazz     泛型class
     * @return ResponseData<T>
     */
    ResponseData<T> blockPost(String tag, String url, String suffixUrl, Type type, Class<T> clazz);


    /**
     * Synchronous post with a JSON body; the caller's thread waits for the response.
     */
    ResponseData<T> blockPost(String tag, String url, JsonObject param, Type type, Class<T> clazz);

    /**
     * Image bytes are keyed by name in the map.
     */
    void upLoadImage(String tag, String url, Type type, Map<String, byte[]> imgs, IRequestCallback<T> callback);

    void upLoadFormImage(String tag, String url, Type type, JsonObject json, Map<String, byte[]> imgs, IRequestCallback<T> callback);

    /**
     * Returns the content length reported for the url.
     */
    long getContentLength(String url);

    /**
     * Callback receives raw strings rather than a parsed ResponseData.
     */
    void webChatAsyGet(String tag, String url, String SuffixUrl, Type cls, IWebChatRequestCallback callback);
}
