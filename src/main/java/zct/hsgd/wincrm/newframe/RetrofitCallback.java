/*
 * Adapts Retrofit's raw-body callback into two abstract hooks: onSuccessful gets the response
 * text, and onFailure gets a ResponseData holding the request URL, a subcode and a message. A
 * non-200 HTTP status or a transport Throwable becomes a failure at once. A 200 response is read
 * fully into bytes and turned into text: plain UTF-8 for multipart/form-data, otherwise through
 * ParserUtils. That text is parsed with Gson, and only a body code of 200 or 1002 reaches
 * onSuccessful. The media type and URL given at construction are the only state.
 */
package zct.hsgd.wincrm.newframe;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.utils.NetworkUtils;
import zct.hsgd.wincrm.winretrofit.R;

/**
 * Description 自定义Callback
 */
abstract class RetrofitCallback implements Callback<ResponseBody> {

    private static final String TAG = RetrofitCallback.class.getSimpleName();

    protected static final int HTTP_SERVER_ERROR_CODE = -1;
    protected static final int OTHER_ERROR_CODE_EMPTY = -1;
    protected static final int OTHER_ERROR_CODE_DECRYPT = -2;
    protected static final int OTHER_ERROR_CODE = -3;
    protected static final int SERVER_OTHER_ERROR_CODE = 1;
    protected static final int HTTP_CODE_CONNECTION_OUT = 10000;
    protected static final int HTTP_CODE_OK = 200;
    protected static final int JSON_PARSER_ERROR = 10001;
    private static final int CODE_OK = 200;
    private static final int HTTP_TOKEN_FAIL = 1002;

    private static final int HTTP_CODE_BAD_GATEWAY = 502;
    private static final int HTTP_CODE_NOT_FOUND = 404;
    private static final int HTTP_CODE_INTERNAL_SERVER_ERROR = 500;

    /**
     * Only an exact match with "multipart/form-data" selects plain UTF-8 decoding; any other
     * value, null included, sends the bytes through ParserUtils.decryptWithoutBase64.
     */
    private String mMediaType; // 重要：判断请求是包含base64加解密,还是包含文件上传用的form-data

    /**
     * Copied into every failure ResponseData so the handler can tell which request failed.
     */
    private String mUrl; // 请求URL;

    public RetrofitCallback(String mediaType, String url) {
        this.mMediaType = mediaType;
        this.mUrl = url;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int code = response.code();
        // Only exactly 200 goes on; 204 or 3xx fail here too, with the status passed as text, so
        // 502 becomes "502".
        if (code != HTTP_CODE_OK) {
            logHttpCode(code, response.message());
            ResponseData info = NetworkUtils.getErrorResponseData(mUrl, HTTP_SERVER_ERROR_CODE, R.string.server_error, "" + code);
            onFailure(info);
            return;
        }

        // 拿到数据流 开始处理
        handleSuccessful(call, response);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        WinLog.e(t.getMessage());
        ResponseData info = new ResponseData<>();
        info.setSubCode(OTHER_ERROR_CODE);
        info.setmUrl(mUrl);
        info.setSubMessage(WinBase.getApplication().getResources().getString(R.string.connection_failure));
        if (t instanceof HttpException) {
            logHttpCode(0, "httpException");
            info.setSubMessage(WinBase.getApplication().getResources().getString(R.string.connection_failure));
        } else if (t instanceof ConnectException) {
            logHttpCode(HTTP_CODE_CONNECTION_OUT, WinBase.getApplication().getResources().getString(R.string.connection_out));
            info.setSubMessage(WinBase.getApplication().getResources().getString(R.string.connection_out));
        } else if (t instanceof IllegalStateException) {
            logHttpCode(JSON_PARSER_ERROR, WinBase.getApplication().getResources().getString(R.string.json_parser_error));
            info.setSubMessage(WinBase.getApplication().getResources().getString(R.string.json_parser_error));
        } else if (t instanceof SocketTimeoutException) {
            info.setSubMessage(WinBase.getApplication().getResources().getString(R.string.connected_timeout));
        }else if (t instanceof SSLHandshakeException){
            info.setSubMessage(WinBase.getApplication().getResources().getString(R.string.ssl_error));
        }
        onFailure(info);
    }

    private void handleSuccessful(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The whole body is read into memory before any decoding.
        byte[] by = NetworkUtils.inStreamToByte(response.body().byteStream());
        String result = null;
        int errorCode;
        if (TextUtils.equals("multipart/form-data", mMediaType)) {
            try {
                result = new String(by, "UTF-8");
                // errorCode only records which decoding path ran, so that an empty result can
                // later be reported as empty data rather than as a decrypt failure.
                errorCode = SERVER_OTHER_ERROR_CODE;
            } catch (UnsupportedEncodingException e) {
                result = null;
                errorCode = OTHER_ERROR_CODE_EMPTY;
                WinLog.e(e);
            }
        } else {
            result = ParserUtils.decryptWithoutBase64(by);
            // The result may be null or empty here; -2 marks this path for the branch at the end.
            errorCode = OTHER_ERROR_CODE_DECRYPT;
        }

        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type ResponseData<Object> for
            // Gson at runtime.
            Type type = new TypeToken<ResponseData<Object>>() {
            }.getType();
            ResponseData data = null;
            try {
                data = gson.fromJson(result, type);
            } catch (Exception e) {
                WinLog.e(e);
                data = null;
            }
            if (data != null) {
                int code = data.getCode();
                // A body code of 1002 is passed on as success so the subclass sees it. A body code
                // of 500 fails with server_code_error.
                if (code != CODE_OK && code != HTTP_TOKEN_FAIL) {
                    ResponseData info = NetworkUtils.getErrorResponseData(mUrl, OTHER_ERROR_CODE, R.string.server_code_error);
                    onFailure(info);
                } else {
                    // The raw text is handed on, not the parsed object, so the subclass parses it
                    // again with its own type.
                    onSuccessful(call, result);
                }
            } else {
                ResponseData info = NetworkUtils.getErrorResponseData(mUrl, JSON_PARSER_ERROR, R.string.json_parser_error);
                onFailure(info);
            }
        } else if (errorCode == OTHER_ERROR_CODE_DECRYPT) {
            ResponseData info = NetworkUtils.getErrorResponseData(mUrl, OTHER_ERROR_CODE_EMPTY, R.string.data_decrypt_error, SERVER_OTHER_ERROR_CODE + "");
            onFailure(info);
        } else {
            ResponseData info = NetworkUtils.getErrorResponseData(mUrl, OTHER_ERROR_CODE_EMPTY, R.string.data_empty, SERVER_OTHER_ERROR_CODE + "");
            onFailure(info);
        }
    }

    /**
     * Every branch of onResponse ends in exactly one call to either onSuccessful or onFailure.
     */
    abstract void onSuccessful(Call<ResponseBody> call, String resultData);

    abstract void onFailure(ResponseData info);

    private void logHttpCode(int code, String msg) {
        // Code and message are joined with no separator, for example "onFailure=502Bad Gateway".
        WinLog.t(TAG, "onFailure=" + code + msg);
    }
}
