/*
 * Declares a generic request API in which T is the payload type carried by RBResponseData. Four
 * asynchronous GET/POST variants report their outcome through IRBRequestCallback. Four blocking
 * variants return the RBResponseData directly. It also offers an image upload and a content-length
 * query. Parameters arrive as a single key/value pair, a HashMap for GET or a JsonObject for POST,
 * and every request call also takes a Type.
 */
package zct.hsgd.winbase.libadapter.rbnetwork;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public interface IRBRequestApi<T>
{

	void asyGet(String uri, String key, String value, Type type,
                IRBRequestCallback<T> callback);

	void asyGet(String uri, String key, HashMap<String, String> params,
                Type type, IRBRequestCallback<T> callback);

	void asyPost(String uri, String key, String value, Type type,
                 IRBRequestCallback<T> callback);

	void asyPost(String uri, String key, JsonObject params, Type type,
                 IRBRequestCallback<T> callback);

	RBResponseData<T> blockGet(String uri, String key, HashMap<String, String> params,
                          Type type, Class<T> resultClazz);

	RBResponseData<T> blockGet(String uri, String key, String value, Type type,
                               Class<T> resultClazz);

	RBResponseData<T> blockPost(String uri, String key, String value, Type type,
                                Class<T> resultClazz);

	RBResponseData<T> blockPost(String uri, String key, JsonObject params,
                                Type type, Class<T> resultClazz);

	void upLoadImage(String uri, String jsonName, Type type,
                     Map<String, byte[]> files, IRBRequestCallback<T> callback);

	long getContentLength(String url);
}
