/*
 * Implements the generic request API over Retrofit. Each request method builds a GET, POST or
 * multipart upload for a base URL plus path, attaches the shared headers from NetworkHeaderUtils,
 * and then either runs it on the calling thread (the deprecated block* methods return a
 * ResponseData) or enqueues it and answers through a callback. GET parameters travel encrypted in
 * an info query value, and POST parameters travel as an encrypted string body. The map and
 * JsonObject overloads only turn their argument into JSON text and delegate to the string
 * overloads. One Gson instance, created in the constructor, parses every reply.
 */
package zct.hsgd.wincrm.newframe;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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

@Keep
public class WinSimpleNetWorkHelper<T> implements IRequestApi<T> {
    /**
     * Media type for the raw upload body in upLoadImage, whether that body is one file's bytes or
     * a serialized map; it is also handed to that upload's RetrofitCallback.
     */
    private static final String IMAGE_UPLOAD = "application/octet-stream; charset=UTF-8";
    /**
     * Media type for POST bodies, although the body holds the output of
     * encryptWithBase64NoUrlEncode (or an empty string) rather than plain JSON.
     */
    private static final String POST_STRING = "application/json; charset=UTF-8";

    private Gson mGson;
    /**
     * Compared against two things: the HTTP status in the blocking calls, and the code field
     * inside a parsed ResponseData.
     */
    private static final int CODE_OK = 200;


    public WinSimpleNetWorkHelper() {
        mGson = new Gson();
    }

    /**
     * Turns each map entry into a string property of a JSON object and delegates, e.g. {id=7}
     * becomes {"id":"7"}. A null map gives an empty string, so no info query is sent, while an
     * empty map gives "{}" and still gets one.
     */
    @Override
    @Deprecated
    public ResponseData<T> blockGet(String baseUrl, String url, HashMap<String, String> params, Type dataType, Class<T> tClass) {

        // A null or empty base URL fails at once with code 4, before the map is read.
        if (TextUtils.isEmpty(baseUrl)) {
            WinLog.e("null args obj");
            return NetworkUtils.getErrorResponseData(baseUrl + url, 4, R.string.args_null_obj);
        }
        String jsonStr = "";
        if (params != null && params.size() >= 0) {
            JsonObject param = new JsonObject();
            for (Map.Entry<String, String> paramEntry : params.entrySet()) {
                param.addProperty(paramEntry.getKey(), paramEntry.getValue());
            }
            jsonStr = param.toString();
        }
        return blockGet(baseUrl, url, jsonStr, dataType, tClass);
    }

    /**
     * Synchronous GET, so it blocks the calling thread, and Android rejects network I/O on the
     * main thread. It returns -3 on I/O failure, -1 on a non-200 status, a missing body or an
     * empty decryption, and 10001 when the JSON does not parse. A parsed reply whose own code is
     * not 200 also gives -3; only a parsed reply with code 200 comes back, stamped with the full
     * URL.
     */
    @Override
    @Deprecated
    public ResponseData<T> blockGet(String baseUrl, String url, String params, Type dataType, Class<T> tClass) {

        if (TextUtils.isEmpty(baseUrl)) {
            return NetworkUtils.getErrorResponseData(baseUrl+url, 4,R.string.args_null_obj);
        }
        StringBuilder edit = new StringBuilder();
        // Non-empty params become ?info= followed by the encrypted, Base64 form of the JSON text.
        // Before that, a timestamped line with the full URL is appended to the log file on
        // storage.
        if (!TextUtils.isEmpty(params)) {
            edit.append("?info=");
            UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + baseUrl + url + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
            edit.append(ParserUtils.encryptWithBase64(params));
        }
        // The path and the info query are joined into one relative URL and sent to the service
        // built for baseUrl.
        Call<ResponseBody> call = RetrofitUtils.getApiServer(baseUrl).
                get(url + edit.toString(), NetworkHeaderUtils.getHeaders());
        Response<ResponseBody> response ;
        try {
            response = call.execute();
        } catch (IOException e) {
            WinLog.e(e);
            return NetworkUtils.getErrorResponseData(baseUrl+url, -3,R.string.data_exception);
        }
        ResponseData<T> data = null;
        String paramStr;
        // Only exactly 200 with a body goes on to decryption; any other status, including other
        // 2xx codes, falls to the server_error branch.
        if (response != null && response.body() != null && response.code() == CODE_OK) {
            // The decryption key is derived from the salt held by NaviHelper; blockPost decrypts
            // without passing a key.
            String salt = NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt();
            byte[] aesKey = ParserUtils.getInfoKey(salt);
            byte[] paramsByte = NetworkUtils.inStreamToByte(response.body().byteStream());
            paramStr = ParserUtils.decryptWithoutBase64(paramsByte, aesKey);
            if (TextUtils.isEmpty(paramStr)) {
                return NetworkUtils.getErrorResponseData(baseUrl+url,-1,R.string.data_empty, url);
            } else {
                // A parse exception is only logged, which leaves data null so the method falls
                // through to the 10001 error.
                try {
                    data = mGson.fromJson(paramStr, dataType);
                } catch (Exception e) {
                    WinLog.e(e);
                }
                if (data != null) {
                    // The payload's own code is checked here, not the HTTP status: e.g. an HTTP
                    // 200 whose JSON says code 500 becomes a -3 error.
                    if (data.getCode() != CODE_OK) {
                        return NetworkUtils.getErrorResponseData(baseUrl+url, -3,R.string.server_code_error);
                    }
                    data.setmUrl(baseUrl+url);
                    return data;
                }
                return NetworkUtils.getErrorResponseData(baseUrl+url, 10001,R.string.json_parser_error);
            }
        }else {
            return NetworkUtils.getErrorResponseData(baseUrl+url,-1,R.string.server_error);
        }
    }

    /**
     * Same JSON flattening as the blocking map overload, then delegates. The callback must be
     * non-null, since it is called directly; an empty base URL sends nothing and reports code 4.
     * synchronized covers only this setup and the enqueue, not the later reply.
     */
    @Override
    public synchronized void asyGet(String baseUrl, String url, final HashMap<String, String> params, final Type dataType, final IRequestCallback<T> callback) {
        if (TextUtils.isEmpty(baseUrl)) {
            WinLog.e("baseUrl is null");
            callback.onFailure(NetworkUtils.getErrorResponseData(baseUrl+url, 4,R.string.args_null_obj));
            return;
        }
        String paramjsonstring = "";
        if (params != null && params.size() >= 0) {
            JsonObject param = new JsonObject();
            for (Map.Entry<String, String> paramEntry : params.entrySet()) {
                param.addProperty(paramEntry.getKey(), paramEntry.getValue());
            }
            paramjsonstring = param.toString();
        }
        asyGet(baseUrl, url, paramjsonstring, dataType, callback);
    }

    /**
     * Builds the same encrypted info query as blockGet and enqueues the call. It does not check
     * baseUrl here, and no decryption happens in this method: the body string that
     * RetrofitCallback hands to onSuccessful goes straight to Gson.
     */
    @Override
    public void asyGet(String baseUrl, String url, final String paramjsonstring, final Type dataType, final IRequestCallback<T> callback) {
        StringBuilder edit = new StringBuilder();
        if (!TextUtils.isEmpty(paramjsonstring)) {
            edit.append("?info=");
            UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + baseUrl + url + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
            edit.append(ParserUtils.encryptWithBase64(paramjsonstring));
        }
        Call<ResponseBody> call = RetrofitUtils.getApiServer(baseUrl).
                get(url + edit.toString(), NetworkHeaderUtils.getHeaders());

        // Captured for the callback's log lines, which run after this method has returned.
        final String geturl = baseUrl + url;
        WinLog.t("get address-------" + baseUrl + url + edit.toString());
        WinLog.t("get params-------" + paramjsonstring);
        // The headers are fetched again only for logging; the request used the map passed above.
        final String headers = NetworkHeaderUtils.getHeaders().toString();

        // RetrofitCallback receives no media type for a GET, plus the full URL, and calls back
        // onSuccessful with the body text or onFailure with an error ResponseData.
        call.enqueue(new RetrofitCallback(null, baseUrl + url) {
            @Override
            void onSuccessful(Call<ResponseBody> call, String bodystr) {
                WinLog.t("newframe get"+"\n\n"+"onSuccessful--"+"\nurl:"+geturl
                        +"\nparam:"+paramjsonstring +"\nencrypt:"+paramjsonstring +"\nheaders:"+headers
                        +"\n\n"+"content:"+bodystr+"\n\n");
                ResponseData<T> data = null;

                try {
                    data = mGson.fromJson(bodystr, dataType);
                } catch (Exception e) {
                    WinLog.e(e.getMessage());
                }
                // If the body does not fit dataType, it is parsed again as ResponseData<Object>,
                // so the caller still gets the code and messages. Its data then holds Gson's
                // generic types rather than a T. Only when both parses fail does the callback get
                // 10001.
                if(data == null){
                    try {
                        Type type = new TypeToken<ResponseData<Object>>(){}.getType();
                        data = mGson.fromJson(bodystr, type);
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                }
                // Unlike blockGet, the payload's code field is not checked here: any parsed reply
                // goes to onSuccessful with the full URL set.
                if (data != null) {
                    data.setmUrl(baseUrl + url);
                    callback.onSuccessful(data);

                } else {
                    callback.onFailure(NetworkUtils.getErrorResponseData(baseUrl + url, 10001,R.string.json_parser_error));
                }
            }

            @Override
            void onFailure(ResponseData data) {
                WinLog.t("newframe get"+"\n\n"+"onFaulure--"+"\nurl:"+geturl
                        +"\nparam:"+paramjsonstring +"\nencrypt:"+paramjsonstring +"\nheaders:"+headers
                        +"\n\n"+"result:"+data.getSubCode()+"\n"+data.getSubMessage()+"\n\n");

                callback.onFailure(data);

            }
        });
    }

    /**
     * Appends params as a plain query string, with no JSON or encryption step: e.g. a=1&b=2
     * becomes url?a=1&b=2. The caller gets raw text rather than a ResponseData.
     */
    @Override
    public void webChatAsyGet(String baseUrl, String url, final String params, final Type dataType, final IWebChatRequestCallback callback) {
        StringBuilder edit = new StringBuilder();
        if (!TextUtils.isEmpty(params)) {
            edit.append("?");
            edit.append(params);
        }
        Call<ResponseBody> call = RetrofitUtils.getApiServer(baseUrl).get(url + edit.toString(), NetworkHeaderUtils.getHeaders());
        WinLog.t("get address-------" + baseUrl + url + edit.toString());
        WinLog.t("get params-------" + params);
        // A plain Retrofit Callback is used instead of RetrofitCallback, so every HTTP status
        // reaches onResponse and is sorted below.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                String result = "";
                int code = response.code();
                try {
                    // a non-2xx answer has no body, only an error body
                    ResponseBody body = response.body() != null ? response.body() : response.errorBody();
                    // The body is read fully into memory and decoded as UTF-8; if the read yields
                    // null, result stays empty.
                    byte[] data = NetworkUtils.inStreamToByte(body.byteStream());
                    if(data!=null){
                        result = new String(data, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Only exactly 200 counts as success. Either way the callback gets the body text,
                // e.g. the text of a 404 error body goes to onFailure.
                if (code != CODE_OK) {
                    callback.onFailure(result);
                } else {
                    callback.onSuccessful(result);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String error = "";
                if (t instanceof HttpException) {
                    error = WinBase.getApplication().getResources().getString(R.string.connection_failure);
                } else if (t instanceof ConnectException) {
                    error = WinBase.getApplication().getResources().getString(R.string.connection_out);
                } else if (t instanceof IllegalStateException) {
                    error = WinBase.getApplication().getResources().getString(R.string.json_parser_error);
                } else if (t instanceof SocketTimeoutException) {
                    error = WinBase.getApplication().getResources().getString(R.string.connected_timeout);
                }
                callback.onFailure(error);

            }
        });
    }

    /**
     * A null JsonObject becomes an empty string, which the string overload sends as an empty body
     * rather than rejecting.
     */
    @Override
    @Deprecated
    public ResponseData<T> blockPost(@NonNull String baseUrl, String url, JsonObject params, Type dataType, Class<T> tClass) {
        if (TextUtils.isEmpty(baseUrl)) {
            WinLog.e("has null args");
            return NetworkUtils.getErrorResponseData(baseUrl+url,4,R.string.args_null_obj);
        }
        return blockPost(baseUrl, url, params != null ? params.toString() : "", dataType, tClass);
    }

    /**
     * Synchronous POST. The JSON text is encrypted to Base64 without URL encoding, because it
     * travels in the body rather than in a query. The reply is decrypted without a key argument
     * and parsed, with the same error codes as blockGet: -3, -1 and 10001.
     */
    @Override
    @Deprecated
    public ResponseData<T> blockPost(String baseUrl, String url, String jsonString, Type dataType, Class<T> tClass) {
        if (TextUtils.isEmpty(baseUrl)) {
            WinLog.e("baseUrl is null obj");
            return NetworkUtils.getErrorResponseData(baseUrl+url,4,R.string.args_null_obj);

        }
        String strjs = "";
        if (!TextUtils.isEmpty(jsonString)) {
            UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + baseUrl + url + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
            strjs = ParserUtils.encryptWithBase64NoUrlEncode(jsonString);
        } else {
            WinLog.e("jsonString is null obj");
        }
        // When jsonString is empty, strjs stays empty and the request still goes out with an empty
        // body.
        RequestBody body = RequestBody.create(MediaType.parse(POST_STRING), strjs);
        Call<ResponseBody> call = RetrofitUtils.getApiServer(baseUrl).postWithJsonStringBody(url, NetworkHeaderUtils.getHeaders(), body);
        Response<ResponseBody> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            WinLog.e(e);
            return NetworkUtils.getErrorResponseData(baseUrl+url,-3, R.string.data_exception);
        }
        ResponseData<T> data = null;
        // Same acceptance rule as blockGet: exactly HTTP 200 with a body.
        if (response != null && response.body() != null && response.code() == CODE_OK) {
            byte[] datas =  NetworkUtils.inStreamToByte(response.body().byteStream());
            String paramStr = ParserUtils.decryptWithoutBase64(datas);
            if (TextUtils.isEmpty(paramStr)) {
                return NetworkUtils.getErrorResponseData(baseUrl+url,-1,R.string.data_empty, url);
            } else {
                try {
                    data = mGson.fromJson(paramStr, dataType);
                } catch (Exception e) {
                    WinLog.e(e);
                }
                if (data != null) {
                    if (data.getCode() != CODE_OK) {
                        return NetworkUtils.getErrorResponseData(baseUrl+url, -3, R.string.server_code_error);
                    }
                    data.setmUrl(baseUrl+url);
                    return data;
                }
                return NetworkUtils.getErrorResponseData(baseUrl+url, 10001, R.string.json_parser_error);
            }
        } else {
            return NetworkUtils.getErrorResponseData(baseUrl+url, -1, R.string.server_error);
        }
    }

    /**
     * Rejects an empty base URL with code 4 through the callback. Otherwise it converts the object
     * to text, with null becoming an empty string, and delegates.
     */
    @Override
    public synchronized void asyPost(String baseUrl, String url, JsonObject params, Type dataType, IRequestCallback<T> callback) {
        if (TextUtils.isEmpty(baseUrl)) {
            callback.onFailure(NetworkUtils.getErrorResponseData(baseUrl+url, 4, R.string.args_null_obj));
            return;
        }
        asyPost(baseUrl, url, params != null ? params.toString() : "", dataType, callback);
    }

    /**
     * Encrypts the JSON text as the POST body like blockPost, and parses the reply with the same
     * two-step fallback as asyGet. baseUrl is not checked at this level.
     */
    @Override
    public void asyPost(String baseUrl, String url, final String paramjsonstring, final Type dataType, final IRequestCallback<T> callback) {
        WinLog.t("post address-------" + baseUrl + url);
        String encryptstring = "";
        if (!TextUtils.isEmpty(paramjsonstring)) {
            UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + baseUrl + url + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
            WinLog.t("post params-------" + paramjsonstring);
            encryptstring = ParserUtils.encryptWithBase64NoUrlEncode(paramjsonstring);
        }
        RequestBody body = RequestBody.create(MediaType.parse(POST_STRING), encryptstring);
        Call<ResponseBody> call = RetrofitUtils.getApiServer(baseUrl).postWithJsonStringBody(url, NetworkHeaderUtils.getHeaders(), body);

        final String geturl = baseUrl + url;
        WinLog.t("post params 加密-------" + encryptstring);
        final String headers = NetworkHeaderUtils.getHeaders().toString();
        // A final copy is needed because encryptstring is reassigned above, so the anonymous
        // callback cannot capture it directly.
        final String finalEncryptstring = encryptstring;

        // The POST media type is handed to RetrofitCallback together with the full URL.
        call.enqueue(new RetrofitCallback(POST_STRING, baseUrl + url) {
            @Override
            void onSuccessful(Call<ResponseBody> call, String bodystr) {
                WinLog.t("newframe post" + "\n\n" + "onSuccessful--" + "\nurl:" + geturl
                        + "\nparam:" + paramjsonstring + "\nencrypt:" + finalEncryptstring + "\nheaders:" + headers
                        + "\n\n" + "content:" + bodystr + "\n\n");
                ResponseData<T> data = null;
                try {
                    data = mGson.fromJson(bodystr, dataType);
                } catch (Exception e) {
                    WinLog.e(e);
                }

                if(data == null){
                    try {
                        Type type = new TypeToken<ResponseData<Object>>(){}.getType();
                        data = mGson.fromJson(bodystr, type);
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                }
                if (data != null) {
                    data.setmUrl(baseUrl + url);
                    callback.onSuccessful(data);
                } else {
                    callback.onFailure(NetworkUtils.getErrorResponseData(baseUrl + url, 10001, R.string.json_parser_error));
                }

            }

            @Override
            void onFailure(ResponseData data) {
                WinLog.t("newframe post" + "\n\n" + "onFaulure--" + "\nurl:" + geturl
                        + "\nparam:" + paramjsonstring + "\nencrypt:" + finalEncryptstring + "\nheaders:" + headers
                        + "\n\n" + "result:" + data.getSubCode() + "\n" + data.getSubMessage() + "\n\n");
                callback.onFailure(data);
            }
        });
    }

    /**
     * Sends a single multipart part named file, and fails with code 4 on a null or empty map
     * before any request. With one entry, the key becomes the part's filename and the bytes become
     * the body. With more entries, the whole map is Java-serialized, and the filename is that
     * stream's byte length, e.g. 2048 bytes gives "2048".
     */
    @Override
    public void upLoadImage(String baseUrl, String url, final Type dataType, Map<String, byte[]> map, final IRequestCallback<T> callback) {
        RequestBody body = null;
        String typeName = null;
        byte[] fileByte;
        if (map == null || map.isEmpty()) {
            callback.onFailure(NetworkUtils.getErrorResponseData(baseUrl+url, 4, R.string.args_null_obj));
            return;
        }
        if (1 == map.size()) {
            String fileName = null;
            // The loop runs exactly once, since the map holds one entry.
            for (Map.Entry<String, byte[]> entry : map.entrySet()) {
                fileName = entry.getKey();
                fileByte = entry.getValue();
                body = RequestBody.create(MediaType.parse(IMAGE_UPLOAD), fileByte);
            }
            typeName = fileName;
        } else {
            // 上传byte[]类型文件
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            try {
                oos = new ObjectOutputStream(baos);
                // writeObject needs the map instance to be Serializable. A
                // NotSerializableException is an IOException, so it lands in the catch and is
                // reported as code 4.
                oos.writeObject(map);
                oos.flush();
                byte[] bfile = baos.toByteArray();
                RequestBody requestFile = RequestBody.create(MediaType.parse(IMAGE_UPLOAD), bfile);
                typeName = Integer.toString(bfile.length);
                body = requestFile;
                oos.close();
                baos.close();
            } catch (IOException e) {
                // Both streams are also closed on the failure path before the callback is told;
                // each close error is only logged.
                try {
                    baos.close();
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
                callback.onFailure(NetworkUtils.getErrorResponseData(baseUrl+url, 4, R.string.args_null_obj));
                return;
            }
        }
        // typeName is the filename of the one part sent under form field name file.
        MultipartBody.Part header = MultipartBody.Part.createFormData("file", typeName, body);
        Call<ResponseBody> call = RetrofitUtils.getApiServer(baseUrl).upLoadImg(url, NetworkHeaderUtils.getHeaders(), header);
        call.enqueue(new RetrofitCallback(IMAGE_UPLOAD, baseUrl + url) {
            @Override
            void onSuccessful(Call<ResponseBody> call, String bodystr) {
                // Upload replies get a single parse against dataType, with no ResponseData<Object>
                // fallback, so a mismatched shape yields 10001.
                ResponseData<T> data = null;
                try {
                    data = mGson.fromJson(bodystr, dataType);
                } catch (Exception e) {
                    WinLog.e(e);
                }
                if (data != null) {
                    data.setmUrl(baseUrl + url);
                    callback.onSuccessful(data);
                } else {
                    callback.onFailure(NetworkUtils.getErrorResponseData(baseUrl + url,
                                    10001, R.string.json_parser_error));
                }

            }

            @Override
            void onFailure(ResponseData data) {
                WinLog.t("onFailure" + data.getSubCode() + data.getSubMessage());
                callback.onFailure(data);
            }
        });
    }

    /**
     * Builds one form part per map entry, all under field name file, each named by its key plus
     * .png (e.g. key avatar becomes avatar.png). The parts are taken from a built MultipartBody
     * and handed to the service as a list.
     */
    @Override
    public void upLoadFormImage(String baseUrl, String url, final Type dataType, JsonObject jsonobj, Map<String, byte[]> map, final IRequestCallback<T> callback) {
        if (map == null || map.isEmpty()) {
            // A null or empty map fails at once with the file-specific code 4 message.
            callback.onFailure(NetworkUtils.getErrorResponseData(baseUrl+url, 4, R.string.args_file_null_obj));
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, byte[]> entry : map.entrySet()) {
            String fileName = entry.getKey() + ".png";
            byte[] fileByte = entry.getValue();
            // Each part's body is typed multipart/form-data whatever the image bytes contain.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), fileByte);
            builder.addFormDataPart("file", fileName, body);

        }
        List<MultipartBody.Part> header = builder.build().parts();
        WinLog.t("upload params -------" + baseUrl + url);
        Call<ResponseBody> call = RetrofitUtils.getApiServer(baseUrl).upLoadImgs(url, NetworkHeaderUtils.getHeaders(), header);
        call.enqueue(new RetrofitCallback("multipart/form-data", baseUrl + url) {
            @Override
            void onSuccessful(Call<ResponseBody> call, String bodystr) {
                ResponseData<T> data = null;
                try {
                    data = mGson.fromJson(bodystr, dataType);
                } catch (Exception e) {
                    WinLog.e(e);
                }
                if (data != null) {
                    data.setmUrl(baseUrl + url);
                    callback.onSuccessful(data);
                } else {
                    callback.onFailure(NetworkUtils.getErrorResponseData(baseUrl + url,
                            10001, R.string.json_parser_error));
                }
            }

            @Override
            void onFailure(ResponseData data) {
                // This path logs getCode and getMessage, where upLoadImage logs the sub-code and
                // sub-message.
                WinLog.t("onFailure=" + data.getCode() + data.getMessage());
                callback.onFailure(data);
            }
        });
    }

    /**
     * Only delegates to NetworkUtils; no request is made here.
     */
    @Override
    public long getContentLength(String filepath) {
        return NetworkUtils.getContentLength(filepath);
    }
}
