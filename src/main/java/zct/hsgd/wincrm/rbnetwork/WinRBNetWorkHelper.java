/*
 * Implements IRBRequestApi on Retrofit: blocking and asynchronous GET and POST with JSON
 * parameters, multipart image upload, and a content-length lookup. The HashMap and JsonObject
 * overloads turn their parameters into a JSON string and pass it to the String overloads. Before
 * sending, those overloads append a log line to a file, pass the JSON through
 * ParserUtils.setRBPublicInfo, and send it as the "info" query parameter (GET) or as a JSON body
 * (POST). The reply is parsed with Gson into RBResponseData of dataType. Failures become
 * RBResponseData from RBNetworkUtils.getErrorResponseData, returned by the blocking methods or
 * passed to callBack.onFailure by the async ones.
 */
package zct.hsgd.wincrm.rbnetwork;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.rbnetwork.IRBRequestApi;
import zct.hsgd.winbase.libadapter.rbnetwork.IRBRequestCallback;
import zct.hsgd.winbase.libadapter.rbnetwork.RBNetworkHeaderUtils;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.winretrofit.R;

/**
 * Description : RetroBus网络请求
 */
@Keep
public class WinRBNetWorkHelper<T> implements IRBRequestApi<T> {

    /**
     * Every map value is added as a JSON string property. A null map sends no info parameter, but
     * an empty map gives "{}", which is non-empty and is still sent as info={...}.
     */
    @Override
    @Deprecated
    public RBResponseData<T> blockGet(String baseUrl, String url, HashMap<String, String> params, Type dataType, Class<T> mClass) {
        RBResponseData<T> data;
        if (!TextUtils.isEmpty(baseUrl)) {
            String stringJson = "";
            if (params != null && params.size() >= 0) {
                JsonObject jsonObject = new JsonObject();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    jsonObject.addProperty(entry.getKey(), entry.getValue());
                }
                stringJson = jsonObject.toString();
            }
            data = blockGet(baseUrl, url, stringJson, dataType, mClass);
        } else {
            WinLog.e("null args obj");
            // With an empty baseUrl no request is made; the reply carries HTTP_CLIENT_ERROR and
            // the args_null_obj message.
            data = RBNetworkUtils.getErrorResponseData(baseUrl + url, HTTP_CLIENT_ERROR, R.string.args_null_obj);
        }
        return data;
    }

    /**
     * Sends a GET synchronously and walks a chain of checks: HTTP 200 with a body, a non-empty
     * body string, a successful Gson parse, and an envelope code of 200. Each check that fails
     * gives its own error code and message.
     */
    @Override
    @Deprecated
    public RBResponseData<T> blockGet(String baseUrl, String url, String stringJson, Type dataType, Class<T> mClass) {
        RBResponseData<T> data;
        if (!TextUtils.isEmpty(baseUrl)) {
            Call<ResponseBody> call;
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(stringJson)) {
                // The processed JSON follows "?info=" directly, so the query string travels inside
                // the relative path given to get(). For example, url "list" with parameters
                // becomes "list?info=" plus the JSON returned by setRBPublicInfo.
                builder.append("?info=");
                // Appends one line, "timestamp:baseUrl+url", to the log file under the system
                // directory, and only when there are parameters.
                UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + baseUrl + url + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
                stringJson = ParserUtils.setRBPublicInfo(WinBase.getApplicationContext(), stringJson);
                builder.append(stringJson);
            }
            call = RBRetrofitUtils.getApiServer(baseUrl).get(url + builder.toString(), RBNetworkHeaderUtils.getHeaders());
            try {
                Response<ResponseBody> response = call.execute();
                if (response != null) {
                    // Only HTTP 200 with a non-null body goes on; any other status gives
                    // HTTP_SERVER_ERROR_CODE with server_error.
                    if (response.body() != null && response.code() == CODE_OK) {
                        // NaviHelper.getInstance is called before the body is parsed; its return
                        // value is not used here.
                        NaviHelper.getInstance(WinBase.getApplicationContext());
                        String result = ParserUtils.getString(RBNetworkUtils.inStreamToByte(response.body().byteStream()));
                        if (!TextUtils.isEmpty(result)) {
                            RBResponseData<T> responseData = null;
                            try {
                                // A Gson exception is logged and leaves responseData null, which
                                // the branch below turns into JSON_PARSER_ERROR.
                                responseData = new Gson().fromJson(result, dataType);
                            } catch (Exception e) {
                                WinLog.e(e);
                            }
                            if (responseData != null) {
                                // CODE_OK is used again, here for the envelope's code field. A
                                // parsed reply with any other code is replaced by OTHER_ERROR_CODE
                                // and server_code_error, so the server's own message is not
                                // returned.
                                if (responseData.getCode() != CODE_OK) {
                                    data = RBNetworkUtils.getErrorResponseData(baseUrl + url, RBRetrofitCallback.OTHER_ERROR_CODE, R.string.server_code_error);
                                } else {
                                    // On success the reply is stamped with baseUrl + url so
                                    // callers can tell which request it answers.
                                    responseData.setmUrl(baseUrl + url);
                                    data = responseData;
                                }
                            } else {
                                data = RBNetworkUtils.getErrorResponseData(baseUrl + url, RBRetrofitCallback.JSON_PARSER_ERROR, R.string.json_parser_error);
                            }
                        } else {
                            data = RBNetworkUtils.getErrorResponseData(baseUrl + url, RBRetrofitCallback.HTTP_SERVER_ERROR_CODE, R.string.data_empty);
                        }
                    } else {
                        data = RBNetworkUtils.getErrorResponseData(baseUrl + url, RBRetrofitCallback.HTTP_SERVER_ERROR_CODE, R.string.server_error);
                    }
                } else {
                    data = RBNetworkUtils.getErrorResponseData(baseUrl + url, RBRetrofitCallback.HTTP_SERVER_ERROR_CODE, R.string.server_error);
                }
            } catch (IOException e) {
                WinLog.e(e);
                data = RBNetworkUtils.getErrorResponseData(baseUrl + url, RBRetrofitCallback.OTHER_ERROR_CODE, R.string.data_exception);
            }
        } else {
            data = RBNetworkUtils.getErrorResponseData(baseUrl + url, HTTP_CLIENT_ERROR, R.string.args_null_obj);
        }
        return data;
    }


    /**
     * Synchronized on this helper instance. It builds the JSON the same way as the map form of
     * blockGet, and with an empty baseUrl it calls onFailure at once on the calling thread without
     * queuing a request.
     */
    @Override
    public synchronized void asyGet(String baseUrl, String url, HashMap<String, String> params, Type dataType, final IRBRequestCallback<T> callBack) {
        if (!TextUtils.isEmpty(baseUrl)) {
            String stringJson = "";
            if (params != null && params.size() >= 0) {
                JsonObject jsonObject = new JsonObject();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    jsonObject.addProperty(entry.getKey(), entry.getValue());
                }
                stringJson = jsonObject.toString();
            }
            asyGet(baseUrl, url, stringJson, dataType, callBack);
        } else {
            WinLog.e("baseUrl is null");
            callBack.onFailure(RBNetworkUtils.getErrorResponseData(baseUrl + url, HTTP_CLIENT_ERROR, R.string.args_null_obj));
        }

    }

    /**
     * Has no baseUrl check of its own and queues the GET with enqueue(), so it returns at once.
     * The reply reaches the anonymous RBRetrofitCallback, which hands over the body string or an
     * error RBResponseData.
     */
    @Override
    public void asyGet(String baseUrl, String url, String stringJson, final Type dataType, final IRBRequestCallback<T> callBack) {
        Call<ResponseBody> call;
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(stringJson)) {
            builder.append("?info=");
            UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + baseUrl + url + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
            stringJson = ParserUtils.setRBPublicInfo(WinBase.getApplicationContext(), stringJson);
            builder.append(stringJson);
        }

        call = RBRetrofitUtils.getApiServer(baseUrl).get(url + builder.toString(), RBNetworkHeaderUtils.getHeaders());
        // These are captured as finals so the anonymous callback can log the full request when it
        // fails.
        final String errorUrl = baseUrl + url + builder.toString();
        final String errorParams = stringJson;
        WinLog.t("get address-------" + baseUrl + url + builder.toString());
        WinLog.t("get params-------" + stringJson);
        call.enqueue(new RBRetrofitCallback(baseUrl + url) {
            @Override
            void onSuccessful(Call<ResponseBody> call, String result) {
                WinLog.t("\nget content-------" + result + "\n");

                RBResponseData<T> data = null;
                //第一次解析
                try {
                    // The first parse uses the caller's dataType, so the data field is typed as T.
                    data = new Gson().fromJson(result, dataType);
                } catch (Exception e) {
                    WinLog.e(e.getMessage());
                }
                //第二次解析
                if (data == null) {
                    // If the typed parse fails or yields null, the reply is parsed again as
                    // RBResponseData<Object> so code and message still reach the caller. Gson then
                    // fills data with generic maps or lists, not T.
                    try {
                        data = new Gson().fromJson(result, new TypeToken<RBResponseData<Object>>() {
                        }.getType());
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                }
                // The envelope code is not checked here: every reply that parses goes to
                // onSuccessful, whatever its code.
                if (data != null) {
                    data.setmUrl(baseUrl + url);
                    callBack.onSuccessful(data);
                } else {
                    // This is reached only when both parses give null. Gson returns null for an
                    // empty string, so an empty body ends here.
                    callBack.onFailure(RBNetworkUtils.getErrorResponseData(baseUrl + url, JSON_PARSER_ERROR, R.string.json_parser_error));
                }
            }

            @Override
            void onFailure(RBResponseData e) {
                WinLog.t("onFaulure--\n" + "url:" + errorUrl + "\nparam:" + errorParams + "\nresult:" + e.getCode() + e.getMessage());
                // Errors produced by RBRetrofitCallback reach the caller unchanged after being
                // logged.
                callBack.onFailure(e);
            }
        });
    }

    /**
     * A null paramsObj becomes an empty string, so the request is sent with an empty body rather
     * than "{}".
     */
    @Override
    @Deprecated
    public RBResponseData<T> blockPost(@NonNull String baseUrl, String url, JsonObject paramsObj, Type dataType, Class<T> clazz) {
        RBResponseData<T> data;
        if (!TextUtils.isEmpty(baseUrl)) {
            String stringJson = paramsObj != null ? paramsObj.toString() : "";
            //发起请求
            data = blockPost(baseUrl, url, stringJson, dataType, clazz);
        } else {
            WinLog.e("has null args");
            data = RBNetworkUtils.getErrorResponseData(baseUrl + url, HTTP_CLIENT_ERROR, R.string.args_null_obj);
        }
        return data;
    }

    /**
     * Same check chain as blockGet, but the JSON goes in the request body and NaviHelper is not
     * touched. Empty JSON is sent as an empty body without logging or setRBPublicInfo.
     */
    @Override
    @Deprecated
    public RBResponseData<T> blockPost(String baseUrl, String url, String stringJson, Type dataType, Class<T> mClass) {
        RBResponseData<T> data;
        //处理参数
        if (!TextUtils.isEmpty(baseUrl)) {
            if (!TextUtils.isEmpty(stringJson)) {
                UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + baseUrl + url + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
                stringJson = ParserUtils.setRBPublicInfo(WinBase.getApplicationContext(), stringJson);
            } else {
                WinLog.e("jsonString is null obj");
                stringJson = "";
            }
            // The body is the processed JSON string, labelled application/json with UTF-8.
            RequestBody body = RequestBody.create(MediaType.parse(POST_STRING), stringJson);
            Call<ResponseBody> responseBodyCall = RBRetrofitUtils.getApiServer(baseUrl).postWithJsonStringBody(url, RBNetworkHeaderUtils.getHeaders(), body);
            try {
                // execute() blocks the calling thread until the POST completes or throws.
                Response<ResponseBody> responses = responseBodyCall.execute();
                if (responses != null) {
                    if (responses.body() != null && responses.code() == CODE_OK) {
                        String result = ParserUtils.getString(RBNetworkUtils.inStreamToByte(responses.body().byteStream()));
                        if (!TextUtils.isEmpty(result)) {
                            RBResponseData<T> responseData = null;
                            try {
                                responseData = new Gson().fromJson(result, dataType);
                            } catch (Exception e) {
                                WinLog.e(e);
                            }
                            if (responseData != null) {
                                if (responseData.getCode() != CODE_OK) {
                                    data = RBNetworkUtils.getErrorResponseData(baseUrl + url, RBRetrofitCallback.OTHER_ERROR_CODE, R.string.server_code_error);
                                } else {
                                    responseData.setmUrl(baseUrl + url);
                                    data = responseData;
                                }
                            } else {
                                data = RBNetworkUtils.getErrorResponseData(baseUrl + url, RBRetrofitCallback.JSON_PARSER_ERROR, R.string.json_parser_error);
                            }
                        } else {
                            data = RBNetworkUtils.getErrorResponseData(baseUrl + url, RBRetrofitCallback.HTTP_SERVER_ERROR_CODE, R.string.data_empty);
                        }
                    } else {
                        data = RBNetworkUtils.getErrorResponseData(baseUrl + url, RBRetrofitCallback.HTTP_SERVER_ERROR_CODE, R.string.server_error);
                    }
                } else {
                    data = RBNetworkUtils.getErrorResponseData(baseUrl + url, RBRetrofitCallback.HTTP_SERVER_ERROR_CODE, R.string.server_error);
                }
            } catch (IOException e) {
                WinLog.e(e);
                data = RBNetworkUtils.getErrorResponseData(baseUrl + url, RBRetrofitCallback.OTHER_ERROR_CODE, R.string.data_exception);
            }
        } else {
            WinLog.e("baseUrl is null obj");
            data = RBNetworkUtils.getErrorResponseData(baseUrl + url, HTTP_CLIENT_ERROR, R.string.args_null_obj);
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized void asyPost(String baseUrl, String url, JsonObject paramsObj, Type dataType, final IRBRequestCallback<T> callBack) {
        if (!TextUtils.isEmpty(baseUrl)) {
            String stringJson = paramsObj != null ? paramsObj.toString() : "";
            asyPost(baseUrl, url, stringJson, dataType, callBack);
        } else {
            callBack.onFailure(RBNetworkUtils.getErrorResponseData(baseUrl + url, HTTP_CLIENT_ERROR, R.string.args_null_obj));
        }
    }

    @Override
    public void asyPost(String baseUrl, String url, String stringJson, final Type dataType, final IRBRequestCallback<T> callBack) {
        // The full URL is kept in a local so the anonymous callback can use it in its error reply
        // and log.
        String posturl = baseUrl + url;
        WinLog.t("post address-------" + baseUrl + url);
        String errorstring;
        if (!TextUtils.isEmpty(stringJson)) {
            UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + baseUrl + url + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
            stringJson = ParserUtils.setRBPublicInfo(WinBase.getApplicationContext(), stringJson);
            // errorstring is both the body that is sent and the parameter text logged on failure;
            // it stays "" when no JSON was given.
            errorstring = stringJson;
        } else {
            errorstring = "";
        }
        RequestBody body = RequestBody.create(MediaType.parse(POST_STRING), errorstring);
        boolean isCert = false;
        // When url equals the literal checked here, headers come from getHeaders1 instead of
        // getHeaders; every other url uses getHeaders.
        isCert = TextUtils.equals(url, "xxx") ? true : isCert;
        Call<ResponseBody> call = RBRetrofitUtils.getApiServer(baseUrl).postWithJsonStringBody(url, isCert ? RBNetworkHeaderUtils.getHeaders1() : RBNetworkHeaderUtils.getHeaders(), body);
        WinLog.t("post params 加密-------" + errorstring);
        call.enqueue(new RBRetrofitCallback(baseUrl + url) {
            @Override
            void onSuccessful(Call<ResponseBody> call, String result) {
                WinLog.t("post content-------" + result);

                RBResponseData<T> data = null;
                //第一次解析
                try {
                    // Same two-step parse as asyGet: typed first, then RBResponseData<Object> as a
                    // fallback.
                    data = new Gson().fromJson(result, dataType);
                } catch (Exception e) {
                    WinLog.e(e);
                }
                //第二次解析
                if (data == null) {
                    try {
                        data = new Gson().fromJson(result, new TypeToken<RBResponseData<Object>>() {
                        }.getType());
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                }
                // Unlike asyGet, the url field is not set here, and the envelope code is not
                // checked before onSuccessful.
                if (data != null) {
                    callBack.onSuccessful(data);
                } else {
                    callBack.onFailure(RBNetworkUtils.getErrorResponseData(posturl, JSON_PARSER_ERROR, R.string.json_parser_error));
                }
            }

            //工具错误的接口回调
            @Override
            void onFailure(RBResponseData e) {
                WinLog.t("onFaulure---\n" + "url:" + posturl + "\nparam:" + errorstring + "\nresult:" + e.getCode() + "  " + e.getMessage());
                callBack.onFailure(e);
            }
        });
    }

    //图片上传
    @Override
    public void upLoadImage(String baseUrl, String url, final Type dataType, Map<String, byte[]> map, final IRBRequestCallback<T> callBack) {
        if (map != null && !map.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, byte[]> entry : map.entrySet()) {
                String fileName = entry.getKey() + ".jpeg";
                byte[] data = entry.getValue();
                // Each image part is labelled multipart/form-data, whatever its byte content.
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), data);
                builder.addFormDataPart("file", fileName, body);
            }
            // The built multipart body is split back into its parts so upLoadImgs receives them as
            // a list.
            List<MultipartBody.Part> partsList = builder.build().parts();
            WinLog.t("post params -------" + (baseUrl + url));
            RBRetrofitUtils.getApiServer(baseUrl).upLoadImgs(url, RBNetworkHeaderUtils.getHeaders(), partsList).enqueue(new RBRetrofitCallback(baseUrl + url) {
                @Override
                void onSuccessful(Call<ResponseBody> call, String result) {
                    RBResponseData<T> data = null;
                    try {
                        // There is only one parse here, with no RBResponseData<Object> fallback,
                        // so a reply that does not fit dataType ends in JSON_PARSER_ERROR.
                        data = new Gson().fromJson(result, dataType);
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                    if (data != null) {
                        data.setmUrl(baseUrl + url);
                        callBack.onSuccessful(data);
                    } else {
                        callBack.onFailure(RBNetworkUtils.getErrorResponseData(baseUrl + url, JSON_PARSER_ERROR, R.string.json_parser_error));
                    }
                }

                //工具错误的接口回调
                @Override
                void onFailure(RBResponseData e) {
                    WinLog.t("onFaulure=" + e.getCode() + e.getMessage());
                    callBack.onFailure(e);
                }
            });
        } else {
            // A null or empty map fails at once with HTTP_CLIENT_ERROR, and no request is sent.
            callBack.onFailure(RBNetworkUtils.getErrorResponseData(baseUrl + url, HTTP_CLIENT_ERROR, R.string.args_null_obj));
        }
    }

    @Override
    public long getContentLength(String url) {
        // Blocks on a network call; see RBNetworkUtils.getContentLength for the 0 and -1 results.
        return RBNetworkUtils.getContentLength(url);
    }

    /**
     * Compared both with the HTTP status and with the code field inside the parsed reply.
     */
    private static final int CODE_OK = 200;//baseData code
    /**
     * Set as the code of error replies when baseUrl is empty or the upload map is empty; it is a
     * reply code, not an HTTP status.
     */
    private static final int HTTP_CLIENT_ERROR = 4;//参数为空
    /**
     * Media type for JSON POST bodies in blockPost and asyPost.
     */
    private static final String POST_STRING = "application/json; charset=UTF-8";
    private static final String IMAG_UPLOAD = "multipart/form-data";
}
