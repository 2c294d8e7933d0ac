/*
 * Sends GET, POST and upload requests through the Retrofit service from RetrofitUtils and turns
 * the replies into ResponseData objects with Gson, reporting either by return value or through a
 * callback. The map and JsonObject overloads only flatten their input to a JSON string and hand
 * off to the string overloads, which do the real work. Parameters are wrapped by
 * ParserUtils.setPublicInfo and then base64-encoded, as an info query parameter for GET and as the
 * body for POST. Blocking calls run on the caller's thread and decrypt the reply, and async calls
 * enqueue a RetrofitCallback. webChatAsyGet sends its query unwrapped and hands raw text to an
 * IWebChatRequestCallback.
 */
package zct.hsgd.wincrm.newframe;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.IRequestApi;
import zct.hsgd.winbase.libadapter.newframe.IRequestCallback;
import zct.hsgd.winbase.libadapter.newframe.IWebChatRequestCallback;
import zct.hsgd.winbase.libadapter.newframe.NetworkHeaderUtils;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.api.RetrofitUtils;
import zct.hsgd.wincrm.utils.NetworkUtils;
import zct.hsgd.wincrm.winretrofit.R;

/**
 * 网络模组入口类
 */
@Keep
public class WinNetWorkHelper<T> implements IRequestApi<T> {
    /**
     * Compared both against the HTTP status in the blocking calls and against the code field
     * inside a parsed ResponseData.
     */
    private static final int CODE_OK = 200;
    /**
     * Content type of the single-part body built by upLoadImage; the same value is handed to its
     * RetrofitCallback.
     */
    private static final String IMAGE_UPLOAD = "application/octet-stream; charset=UTF-8";
    /**
     * Content type of POST bodies, although the body carries the base64 text of the wrapped JSON
     * rather than plain JSON.
     */
    private static final String POST_STRING = "application/json; charset=UTF-8";

    /**
     * Copies each map entry into a string property of a JsonObject and delegates to the string
     * overload. An empty map still yields "{}", which is not empty, so an info parameter is sent;
     * a null map leaves the string empty and the request goes out with no query. An empty
     * serverUrl returns an error ResponseData built from code 4 and args_null_obj without any
     * request.
     */
    @Override
    @Deprecated
    public ResponseData<T> blockGet(String serverUrl, String endUrl, HashMap<String, String> params, Type type, Class<T> cls) {

        String jsonString = "";
        if (!TextUtils.isEmpty(serverUrl)) {
            if (params != null && params.size() >= 0) {
                JsonObject jsonObject = new JsonObject();
                Set<Map.Entry<String, String>> set = params.entrySet();
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
                    jsonObject.addProperty(entry.getKey(), entry.getValue());
                }
                jsonString = jsonObject.toString();
            }
            return blockGet(serverUrl, endUrl, jsonString, type, cls);
        } else {
            WinLog.e("null args obj");
            return NetworkUtils.getErrorResponseData(serverUrl + endUrl, 4, R.string.args_null_obj);
        }
    }

    /**
     * Blocks the calling thread until the reply is read. Transport IOException gives -3 with
     * data_exception; a missing body or a status other than 200 gives -1 with server_error; an
     * empty decrypted text gives -1 with data_empty; a JSON parse failure gives 10001; a parsed
     * reply whose own code is not 200 is replaced by -3 with server_code_error.
     */
    @Override
    @Deprecated
    public ResponseData<T> blockGet(String serverUrl, String endUrl, String paramjsonstring, Type type, Class<T> cls) {
        ResponseData<T> receiveData;
        if (TextUtils.isEmpty(serverUrl)) {
            return NetworkUtils.getErrorResponseData(serverUrl + endUrl, 4, R.string.args_null_obj);
        }
        // Stays empty when there are no parameters, so endUrl is then requested as is.
        StringBuilder stringbuilder = new StringBuilder("");
        if (!TextUtils.isEmpty(paramjsonstring)) {
            stringbuilder.append("?info=");
            // A timestamped line with the full URL is written to the log file from UtilsDir before
            // the parameters are encrypted.
            String timeString = UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + serverUrl + endUrl + "\r\n";
            UtilsFile.writeToSDCardAsc(timeString, UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
            // The wrapper is added before encoding, so the base64 text covers both the caller's
            // JSON and the public info.
            String encryptStr = ParserUtils.setPublicInfo(WinBase.getApplicationContext(), paramjsonstring); //添加参数包装
            String base64Str = ParserUtils.encryptWithBase64(encryptStr);//网络加密
            stringbuilder.append(base64Str);
        }
        // The path and the query are passed together as one string to the service's get method,
        // along with the current headers.
        Call<ResponseBody> callback = RetrofitUtils.getApiServer(serverUrl).get(endUrl + stringbuilder.toString(), NetworkHeaderUtils.getHeaders());
        Response<ResponseBody> response;
        try {
            response = callback.execute();
        } catch (IOException e1) {
            WinLog.e(e1);
            return NetworkUtils.getErrorResponseData(serverUrl + endUrl, -3, R.string.data_exception);
        }
        // The body is not read at all when the status is wrong, so any error text from the server
        // is lost here.
        if (response == null || response.body() == null || response.code() != 200) {
            return NetworkUtils.getErrorResponseData(serverUrl + endUrl, -1, R.string.server_error);
        }
        InputStream inputstream = response.body().byteStream();
        byte[] result = NetworkUtils.inStreamToByte(inputstream);
        // The decryption key is derived from the salt held by NaviHelper, so that salt must be set
        // up before this call can decode a reply.
        String salt = NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt();
        byte[] infoKey = ParserUtils.getInfoKey(salt);
        //网络解密-----
        String xmlstr = ParserUtils.decryptWithoutBase64(result, infoKey);
        // An empty decrypted text and unparseable JSON are kept apart so that each gets its own
        // error code.
        if (!TextUtils.isEmpty(xmlstr)) {
            try {
                Gson gson = new Gson();
                receiveData = gson.fromJson(xmlstr, type);
            } catch (Exception e) {
                WinLog.e(e);
                receiveData = null;
            }
            if (receiveData != null) {
                // A reply that parses but carries a code other than 200 is swapped for a generic
                // error, which drops the server's own message and data.
                if (receiveData.getCode() != CODE_OK) {
                    receiveData = NetworkUtils.getErrorResponseData(serverUrl + endUrl, -3, R.string.server_code_error);
                }
            } else {
                receiveData = NetworkUtils.getErrorResponseData(serverUrl + endUrl, 10001, R.string.json_parser_error);
            }
        } else {
            receiveData = NetworkUtils.getErrorResponseData(serverUrl + endUrl, -1, R.string.data_empty, endUrl);
        }
        return receiveData;
    }

    /**
     * Flattens the map as the blocking overload does and forwards to the string overload. The lock
     * on this instance covers only building the string and enqueuing; the callback runs later,
     * outside it. With an empty serverUrl, onFailure is called at once on the caller's thread.
     */
    @Override
    public synchronized void asyGet(String serverUrl, String endUrl, final HashMap<String, String> paramsinfo, final Type type, IRequestCallback<T> myCallback) {
        if (!TextUtils.isEmpty(serverUrl)) {
            String paramjsonstring = "";
            if (paramsinfo != null && paramsinfo.size() >= 0) {
                JsonObject jsonObject = new JsonObject();
                Set<Map.Entry<String, String>> set = paramsinfo.entrySet();
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
                    jsonObject.addProperty(entry.getKey(), entry.getValue());
                }
                paramjsonstring = jsonObject.toString();
            }
            asyGet(serverUrl, endUrl, paramjsonstring, type, myCallback);
        } else {
            WinLog.e("baseUrl is null");
            myCallback.onFailure(NetworkUtils.getErrorResponseData(serverUrl + endUrl, 4, R.string.args_null_obj));
        }
    }

    /**
     * Unlike the map overload, this method does not check serverUrl itself. encryptStr keeps the
     * wrapped but unencoded JSON only for logging; with no parameters it stays equal to the
     * caller's string.
     */
    @Override
    public void asyGet(String serverUrl, String endUrl, final String paramjsonstring, final Type type, IRequestCallback<T> myCallback) {
        StringBuilder stringbuilder = new StringBuilder("");
        String encryptStr = paramjsonstring;
        if (!TextUtils.isEmpty(paramjsonstring)) {
            stringbuilder.append("?info=");
            String timeString = UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + serverUrl + endUrl + "\r\n";
            UtilsFile.writeToSDCardAsc(timeString, UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
            encryptStr = ParserUtils.setPublicInfo(WinBase.getApplicationContext(), paramjsonstring); //添加参数包装
            //网络加密
            String base64Str = ParserUtils.encryptWithBase64(encryptStr);
            stringbuilder.append(base64Str);
        }
        Call<ResponseBody> callback = RetrofitUtils.getApiServer(serverUrl).get(endUrl + stringbuilder.toString(), NetworkHeaderUtils.getHeaders());
        final String fullUrl = serverUrl + endUrl;
        WinLog.t("get address-------" + serverUrl + endUrl + stringbuilder.toString());
        WinLog.t("get params-------" + encryptStr);
        // The headers are captured as text only for the log lines; the call has already taken its
        // own getHeaders() result.
        final String headers = NetworkHeaderUtils.getHeaders().toString();
        final String finalEncryptStr = encryptStr;
        // GET passes a null content type. The anonymous subclass receives the reply text on
        // success or a ready-made error ResponseData on failure.
        RetrofitCallback JsonCallback = new RetrofitCallback(null, fullUrl) {
            @Override
            void onSuccessful(Call<ResponseBody> call, String result) {
                WinLog.t("newframe get\n\n" + "onSuccessful--" + "\n" + "url:" + fullUrl + "\n" + "param:" + paramjsonstring
                        + "\n" + "encrypt:" + finalEncryptStr + "\n" + "headers:" + headers + "\n\n" + "content:" + result + "\n\n");
                ResponseData<T> receiveData;
                try {
                    Gson gson = new Gson();
                    // Gson returns null for empty input and throws on malformed JSON; both cases
                    // fall through to the retry below.
                    receiveData = gson.fromJson(result, type);
                } catch (Exception e) {
                    WinLog.e(e.getMessage());
                    receiveData = null;
                }
                // Retries with ResponseData<Object>, so a reply whose data does not fit the
                // caller's type still delivers its code and message. Because of type erasure, the
                // result then reaches the callback typed as ResponseData<T> even though its data
                // is not a T.
                if (null == receiveData) {
                    try {
                        Gson gson = new Gson();
                        receiveData = gson.fromJson(result, new TypeToken<ResponseData<Object>>() {
                        }.getType());
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                }
                // Unlike blockGet, a reply whose code is not 200 is still passed to onSuccessful,
                // so callers must check getCode themselves.
                if (receiveData != null) {
                    myCallback.onSuccessful(receiveData);
                } else {
                    myCallback.onFailure(NetworkUtils.getErrorResponseData(serverUrl + endUrl, 10001, R.string.json_parser_error));
                }
            }

            @Override
            void onFailure(ResponseData errorData) {
                WinLog.t("newframe get\n\n" + "onFaulure--" + "\n" + "url:" + fullUrl + "\n" + "param:" + paramjsonstring
                        + "\n" + "encrypt:" + finalEncryptStr + "\n" + "headers:" + headers + "\n\n" + "result:" + errorData.getSubCode() + "\n" + errorData.getSubMessage() + "\n\n");
                // The error built by RetrofitCallback is forwarded unchanged after the request
                // details are logged.
                myCallback.onFailure(errorData);
            }
        };
        callback.enqueue(JsonCallback);
    }

    /**
     * The parameter string is appended raw after "?", without the public-info wrapper, encryption
     * or URL encoding, so the caller must supply a ready query such as a=1&b=2. The reply bypasses
     * RetrofitCallback and reaches the caller as plain text.
     */
    @Override
    public void webChatAsyGet(String serverUrl, String endUrl, String paramjsonstring, final Type type, final IWebChatRequestCallback myCallback) {
        StringBuilder stringbuilder = new StringBuilder("");
        if (!TextUtils.isEmpty(paramjsonstring)) {
            stringbuilder.append("?");
            stringbuilder.append(paramjsonstring);
        }

        Call<ResponseBody> callback = RetrofitUtils.getApiServer(serverUrl).get(endUrl + stringbuilder.toString(), NetworkHeaderUtils.getHeaders());
        WinLog.t("get address-------" + serverUrl + endUrl + stringbuilder.toString());
        WinLog.t("get params-------" + paramjsonstring);

        Callback retrofitCallback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String result = "";
                int code = response.code();
                try {
                    // a non-2xx answer has no body, only an error body
                    ResponseBody body = response.body() != null ? response.body() : response.errorBody();
                    // If inStreamToByte returns null, result stays "", and the caller still gets a
                    // callback with empty text.
                    byte[] datastr = NetworkUtils.inStreamToByte(body.byteStream());
                    if (datastr != null) {
                        result = new String(datastr, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Only exactly 200 counts as success; a 204 or 201, for example, goes to onFailure
                // with whatever body text was read.
                if (code != 200) {
                    myCallback.onFailure(result);
                } else {
                    myCallback.onSuccessful(result);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Each exception class maps to a localized message, with HttpException tested
                // first. Any other Throwable, or a null one, produces an empty message, and
                // onFailure is still called.
                String errMsg = "";
                if (t != null) {
                    if (t instanceof HttpException) {
                        errMsg = WinBase.getApplication().getResources().getString(R.string.connection_failure);
                    } else if (t instanceof ConnectException) {
                        errMsg = WinBase.getApplication().getResources().getString(R.string.connection_out);
                    } else if (t instanceof IllegalStateException) {
                        errMsg = WinBase.getApplication().getResources().getString(R.string.json_parser_error);
                    } else if (t instanceof SocketTimeoutException) {
                        errMsg = WinBase.getApplication().getResources().getString(R.string.connected_timeout);
                    }
                }
                myCallback.onFailure(errMsg);
            }
        };
        callback.enqueue(retrofitCallback);
    }

    /**
     * A null JsonObject becomes an empty string, so the string overload then posts an empty body
     * rather than failing.
     */
    @Override
    @Deprecated
    public ResponseData<T> blockPost(@NonNull String serverUrl, String endUrl, JsonObject obj, Type type, Class<T> cls) {
        if (!TextUtils.isEmpty(serverUrl)) {
            String paramjsonstring = "";
            if (obj != null) {
                paramjsonstring = obj.toString();
            }
            return blockPost(serverUrl, endUrl, paramjsonstring, type, cls);
        } else {
            WinLog.e("has null args");
            return NetworkUtils.getErrorResponseData(serverUrl + endUrl, 4, R.string.args_null_obj);
        }
    }

    /**
     * Wraps the JSON and encodes it with encryptWithBase64NoUrlEncode as the request body. Without
     * parameters, an empty body is still posted and only an error line is logged. The status,
     * parse and reply-code checks map to the same codes as blockGet, but the body is decrypted
     * with the one-argument decryptWithoutBase64 and no salt-derived key.
     */
    @Override
    @Deprecated
    public ResponseData<T> blockPost(String serverUrl, String endUrl, String paramjsonstring, Type type, Class<T> cls) {
        ResponseData<T> receiveData;
        if (!TextUtils.isEmpty(serverUrl)) {
            RequestBody body;
            String encryptString = "";
            if (!TextUtils.isEmpty(paramjsonstring)) {
                String timeString = UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + serverUrl + endUrl + "\r\n";
                UtilsFile.writeToSDCardAsc(timeString, UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
                //设置包装
                encryptString = ParserUtils.setPublicInfo(WinBase.getApplicationContext(), paramjsonstring);
                //网络加密
                encryptString = ParserUtils.encryptWithBase64NoUrlEncode(encryptString);
            } else {
                WinLog.e("jsonString is null obj");
            }
            // OkHttp encodes the string body with the charset named in the media type, here UTF-8.
            body = RequestBody.create(MediaType.parse(POST_STRING), encryptString);
            Call<ResponseBody> callback = RetrofitUtils.getApiServer(serverUrl).postWithJsonStringBody(endUrl, NetworkHeaderUtils.getHeaders(), body);

            Response<ResponseBody> response;
            try {
                response = callback.execute();
            } catch (IOException e1) {
                WinLog.e(e1);
                // Only IOException from execute is caught; the error carries the full URL without
                // the body.
                return NetworkUtils.getErrorResponseData(serverUrl + endUrl, -3, R.string.data_exception);
            }
            if (response == null || response.body() == null || response.code() != CODE_OK) {
                return NetworkUtils.getErrorResponseData(serverUrl + endUrl, -1, R.string.server_error);
            }

            InputStream inputstream = response.body().byteStream();
            byte[] result = NetworkUtils.inStreamToByte(inputstream);
            //网络解密-----
            String xmlstr = ParserUtils.decryptWithoutBase64(result);
            if (!TextUtils.isEmpty(xmlstr)) {
                try {
                    Gson gson = new Gson();
                    receiveData = gson.fromJson(xmlstr, type);
                } catch (Exception e) {
                    WinLog.e(e);
                    receiveData = null;
                }
                if (receiveData != null) {
                    if (receiveData.getCode() != CODE_OK) {
                        receiveData = NetworkUtils.getErrorResponseData(serverUrl + endUrl, -3, R.string.server_code_error);
                    }
                } else {
                    receiveData = NetworkUtils.getErrorResponseData(serverUrl + endUrl, 10001, R.string.json_parser_error);
                }
            } else {
                receiveData = NetworkUtils.getErrorResponseData(serverUrl + endUrl, -1, R.string.data_empty, endUrl);
            }

        } else {
            WinLog.e("baseUrl is null obj");
            receiveData = NetworkUtils.getErrorResponseData(serverUrl + endUrl, 4, R.string.args_null_obj);
        }
        return receiveData;
    }

    /**
     * Same flattening as blockPost; the lock covers only enqueuing, and an empty serverUrl reports
     * onFailure synchronously with code 4.
     */
    @Override
    public synchronized void asyPost(String serverUrl, String endUrl, JsonObject objects, Type type, IRequestCallback<T> callback) {
        if (!TextUtils.isEmpty(serverUrl)) {
            String paramjsonstring = "";
            if (objects != null) {
                paramjsonstring = objects.toString();
            }
            asyPost(serverUrl, endUrl, paramjsonstring, type, callback);
        } else {
            callback.onFailure(NetworkUtils.getErrorResponseData(serverUrl + endUrl, 4, R.string.args_null_obj));
        }
    }

    /**
     * postCopyStr stays empty when there are no parameters, so an empty body is posted. encryptStr
     * holds the wrapped plain JSON only for the log lines, while postCopyStr is what goes on the
     * wire.
     */
    @Override
    public void asyPost(String serverUrl, String endUrl, final String paramjsonstring, final Type type, IRequestCallback<T> myCallback) {
        RequestBody body;
        String encryptStr = paramjsonstring;
        String postCopyStr = "";
        WinLog.t("newframe post address-------" + serverUrl + endUrl);
        if (!TextUtils.isEmpty(paramjsonstring)) {
            String timeString = UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + serverUrl + endUrl + "\r\n";
            UtilsFile.writeToSDCardAsc(timeString, UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
            //设置包装
            encryptStr = ParserUtils.setPublicInfo(WinBase.getApplicationContext(), paramjsonstring);
            WinLog.t("newframe post params-------" + encryptStr);
            //网络加密
            postCopyStr = ParserUtils.encryptWithBase64NoUrlEncode(encryptStr);
        }
        body = RequestBody.create(MediaType.parse(POST_STRING), postCopyStr);
        Call<ResponseBody> callback = RetrofitUtils.getApiServer(serverUrl).postWithJsonStringBody(endUrl, NetworkHeaderUtils.getHeaders(), body);
        final String fullUrl = serverUrl + endUrl;

        WinLog.t("post params 加密-------" + postCopyStr);
        final String headers = NetworkHeaderUtils.getHeaders().toString();
        final String finalEncryptStr = encryptStr;
        final String finalPostCopyStr = postCopyStr;
        // Unlike GET, the POST content type is passed to RetrofitCallback together with the full
        // URL.
        RetrofitCallback JsonCallback = new RetrofitCallback(POST_STRING, fullUrl) {
            @Override
            void onSuccessful(Call<ResponseBody> call, String result) {
                WinLog.t("newframe " + finalEncryptStr);
                WinLog.t("newframe post\n\n" + "onSuccessful--" + "\n" + "url:" + fullUrl + "\n" + "param:" + paramjsonstring + "\n" + "encrypt:" + finalPostCopyStr
                        + "\n" + "headers:" + headers + "\n\n" + "content:" + result + "\n\n");
                ResponseData<T> receiveData = null;
                try {
                    Gson gson = new Gson();
                    receiveData = gson.fromJson(result, type);
                } catch (Exception e) {
                    WinLog.e(e);
                }
                if (null == receiveData) {
                    try {
                        Gson gson = new Gson();
                        receiveData = gson.fromJson(result, new TypeToken<ResponseData<Object>>() {
                        }.getType());
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                }
                // Of the success handlers here, only this one stamps the request URL onto the
                // parsed reply, and only when either parse attempt succeeded.
                if(receiveData != null) {
                    receiveData.setmUrl(serverUrl + endUrl);
                }
                // As in asyGet, a parsed reply with a non-200 code still goes to onSuccessful.
                if (receiveData != null) {
                    myCallback.onSuccessful(receiveData);
                } else {
                    myCallback.onFailure(NetworkUtils.getErrorResponseData(serverUrl + endUrl, 10001, R.string.json_parser_error));
                }
            }

            @Override
            void onFailure(ResponseData errorData) {
                WinLog.t("newframe " + finalEncryptStr);
                WinLog.t("newframe post\n\n" + "onFaulure--" + "\n" + "url:" + fullUrl + "\n" + "param:" + paramjsonstring + "\n" + "encrypt:" + finalPostCopyStr
                        + "\n" + "headers:" + headers + "\n\n" + "result:" + errorData.getSubCode() + "\n" + errorData.getSubMessage() + "\n\n");
                myCallback.onFailure(errorData);
            }
        };
        callback.enqueue(JsonCallback);
    }

    /**
     * Sends a single multipart part named file, with no parameters, wrapper or encryption. A
     * one-entry map is sent as its raw bytes, with the key as the file name. A larger map is
     * Java-serialized as a whole and named by its byte length; for example, a map that serializes
     * to 2048 bytes is sent with the file name "2048". A null or empty map fails at once with code
     * 4.
     */
    @Override
    public void upLoadImage(String serverUrl, String endUrl, Type type, Map<String, byte[]> upLoadMap, final IRequestCallback<T> myCallback) {
        if (null != upLoadMap && !upLoadMap.isEmpty()) {
            String fileName = null;
            byte[] dataBytes = null;
            // With exactly one entry, the loop runs once, so fileName and dataBytes come from that
            // entry.
            if (1 == upLoadMap.size()) {
                Set<Map.Entry<String, byte[]>> set = upLoadMap.entrySet();
                for (Map.Entry<String, byte[]> m : set) {
                    fileName = m.getKey();
                    dataBytes = m.getValue();
                }
            } else {
                ByteArrayOutputStream boas = new ByteArrayOutputStream();
                ObjectOutputStream oos = null;
                try {
                    oos = new ObjectOutputStream(boas);
                    oos.writeObject(upLoadMap);
                    oos.flush();
                    dataBytes = boas.toByteArray();
                    // The decimal byte count of the serialized map becomes the file name, since no
                    // single key applies.
                    fileName = Integer.toString(dataBytes.length);
                    oos.close();
                    boas.close();
                } catch (IOException e) {
                    // On a serialization error, both streams are closed, each close guarded on its
                    // own, and the caller gets code 4 with args_null_obj before returning without
                    // sending.
                    try {
                        boas.close();
                    } catch (IOException e1) {
                        WinLog.e(e1);
                    }
                    if (oos != null) {
                        try {
                            oos.close();
                        } catch (IOException e1) {
                            WinLog.e(e1);
                        }
                    }
                    WinLog.e(e);
                    myCallback.onFailure(NetworkUtils.getErrorResponseData(serverUrl + endUrl, 4, R.string.args_null_obj));
                    return;
                }
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse(IMAGE_UPLOAD), dataBytes);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestBody);
            Call<ResponseBody> callback = RetrofitUtils.getApiServer(serverUrl).upLoadImg(endUrl, NetworkHeaderUtils.getHeaders(), body);
            RetrofitCallback JsonCallback = new RetrofitCallback(IMAGE_UPLOAD, serverUrl + endUrl) {
                @Override
                void onSuccessful(Call<ResponseBody> call, String result) {
                    // There is no ResponseData<Object> retry here, so any reply that does not
                    // parse into the caller's type becomes a 10001 failure.
                    ResponseData<T> receiveData;
                    try {
                        Gson gson = new Gson();
                        receiveData = gson.fromJson(result, type);
                    } catch (Exception e) {
                        WinLog.e(e);
                        receiveData = null;
                    }
                    if (receiveData != null) {
                        myCallback.onSuccessful(receiveData);
                    } else {
                        myCallback.onFailure(NetworkUtils.getErrorResponseData(serverUrl + endUrl, 10001, R.string.json_parser_error));
                    }
                }

                @Override
                void onFailure(ResponseData errorData) {
                    WinLog.t("onFailure" + errorData.getSubCode() + errorData.getSubMessage());
                    myCallback.onFailure(errorData);
                }

            };
            callback.enqueue(JsonCallback);
        } else {
            myCallback.onFailure(NetworkUtils.getErrorResponseData(serverUrl + endUrl, 4, R.string.args_null_obj));
        }
    }

    /**
     * Builds a form whose text fields come from the top-level keys of the wrapped JSON, followed
     * by one part named file for each map entry, named key plus ".png". Fields are wrapped with
     * public info but not encrypted. A null or empty map fails at once with args_file_null_obj.
     */
    @Override
    public void upLoadFormImage(String serverUrl, String endUrl, Type type, JsonObject obj, Map<String, byte[]> upLoadMap, final IRequestCallback<T> myCallback) {
        if (null != upLoadMap && !upLoadMap.isEmpty()) {
            MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            String paramjsonstring = "";
            // With an empty serverUrl or a null obj, no fields are sent; new JSONObject("") then
            // throws JSONException, which is caught below, so only the file parts go out.
            if (!TextUtils.isEmpty(serverUrl) && obj != null) {
                paramjsonstring = obj.toString();
            }
            if (!TextUtils.isEmpty(paramjsonstring)) {
                String timeString = UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + serverUrl + endUrl + "\r\n";
                UtilsFile.writeToSDCardAsc(timeString, UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
                //设置包装
                paramjsonstring = ParserUtils.setPublicInfo(WinBase.getApplicationContext(), paramjsonstring);
                WinLog.t("newframe post params-------" + paramjsonstring);
            }
            try {
                // Field values are read with getString, and each is logged before it is added as a
                // text part.
                JSONObject ruleobj = new JSONObject(paramjsonstring);
                Iterator<String> se = ruleobj.keys();
                while (se.hasNext()) {
                    String key = se.next();
                    Log.i("TAG", key + ":" + ruleobj.getString(key));
                    requestBody.addFormDataPart(key, ruleobj.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Set<Map.Entry<String, byte[]>> set = upLoadMap.entrySet();
            for (Map.Entry<String, byte[]> m : set) {
                String fileName = m.getKey() + ".png";
                byte[] dataBytes = m.getValue();
                // Each image part carries the multipart/form-data type no matter what its bytes
                // contain.
                RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), dataBytes);
                requestBody.addFormDataPart("file", fileName, imgBody);
            }
            // Only the parts list of the built body is passed on, to the service's upLoadImgs
            // method together with the current headers.
            List<MultipartBody.Part> parts = requestBody.build().parts();
            WinLog.t("upload params -------" + serverUrl + endUrl);
            Call<ResponseBody> callback = RetrofitUtils.getApiServer(serverUrl).upLoadImgs(endUrl, NetworkHeaderUtils.getHeaders(), parts);
            RetrofitCallback JsonCallback = new RetrofitCallback("multipart/form-data", serverUrl + endUrl) {
                @Override
                void onSuccessful(Call<ResponseBody> call, String result) {
                    // As in upLoadImage, parsing tries only the caller's type, and a failure is
                    // reported as 10001 with json_parser_error.
                    ResponseData<T> receiveData;
                    try {
                        Gson gson = new Gson();
                        receiveData = gson.fromJson(result, type);
                    } catch (Exception e) {
                        WinLog.e(e);
                        receiveData = null;
                    }
                    if (receiveData != null) {
                        myCallback.onSuccessful(receiveData);
                    } else {
                        myCallback.onFailure(NetworkUtils.getErrorResponseData(serverUrl + endUrl, 10001, R.string.json_parser_error));
                    }
                }

                @Override
                void onFailure(ResponseData errorData) {
                    // This handler logs the main code and message, whereas the others log the sub
                    // code and sub message.
                    WinLog.t("onFailure=" + errorData.getCode() + errorData.getMessage());
                    myCallback.onFailure(errorData);
                }
            };
            callback.enqueue(JsonCallback);
        } else {
            myCallback.onFailure(NetworkUtils.getErrorResponseData(serverUrl + endUrl, 4, R.string.args_file_null_obj));
        }
    }

    /**
     * Delegates to NetworkUtils.getContentLength, whose result is returned unchanged.
     */
    @Override
    public long getContentLength(String url) {
        return NetworkUtils.getContentLength(url);
    }
}
