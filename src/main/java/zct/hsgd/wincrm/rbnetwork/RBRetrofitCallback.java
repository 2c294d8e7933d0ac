/*
 * Retrofit callback that turns every outcome of an enqueued call into one of two abstract hooks.
 * An HTTP status other than 200, an empty body, unparsable JSON, an envelope code other than 0 or
 * 200, and any transport exception all go to onFailure(RBResponseData). Only a body whose envelope
 * code is 0 or 200 reaches onSuccessful, which gets the raw text so each subclass can parse it
 * into its own type. The url given at construction is stamped on every error built here.
 */
package zct.hsgd.wincrm.rbnetwork;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.winretrofit.R;

abstract class RBRetrofitCallback implements Callback<ResponseBody> {

    private static final String TAG = "RBRetrofitCallback";

    /**
     * Reported as the url of each error object this class builds.
     */
    private String mUrl;

    public RBRetrofitCallback(String url) {
        this.mUrl = url;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only the exact status 200 goes on; other 2xx codes such as 204 are treated as server
        // errors with code -1.
        int serverState = response.code();
        if (serverState != HTTP_CODE_OK) {
            logHttpCode(serverState, response.message());
            onFailure(RBNetworkUtils.getErrorResponseData(mUrl, HTTP_SERVER_ERROR_CODE, R.string.server_error));
        } else {
            handleSuccessful(call, response);
        }
    }

    private void handleSuccessful(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The body is drained to text here, so onSuccessful receives a String and the stream is
        // already consumed.
        String resultData = ParserUtils.getString(RBNetworkUtils.inStreamToByte(response.body().byteStream()));
        if (!TextUtils.isEmpty(resultData)) {
            Gson gson = new Gson();
            // Parsed as RBResponseData<Object> only to read the envelope code; the payload type is
            // left to the subclass.
            Type type = new TypeToken<RBResponseData<Object>>() {
            }.getType();
            RBResponseData responseData = null;
            try {
                responseData = gson.fromJson(resultData, type);
            } catch (Exception e) {
                WinLog.e(e);
            }
            if (responseData != null) {
                int code = responseData.getCode();
                if (code == CODE_OK || code == HTTP_CODE_OK) {
                    onSuccessful(call, resultData);
                } else {
                    // The server's own envelope, with its code and message, is passed on
                    // unchanged.
                    onFailure(responseData);
                }
            } else {
                onFailure(RBNetworkUtils.getErrorResponseData(mUrl, JSON_PARSER_ERROR, R.string.json_parser_error));
            }
        } else {
            onFailure(RBNetworkUtils.getErrorResponseData(mUrl, HTTP_SERVER_ERROR_CODE, R.string.data_empty));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        WinLog.e(t.getMessage());
        // The code is -3 for every transport failure and only the message varies with the
        // exception type. The message stays connection_failure when none of the branches match.
        RBResponseData responseData = new RBResponseData();
        responseData.setCode(OTHER_ERROR_CODE);
        responseData.setmUrl(mUrl);
        responseData.setMessage(WinBase.getApplication().getResources().getString(R.string.connection_failure));
        if (t instanceof HttpException) {
            logHttpCode(0, "httpException");
            responseData.setMessage(WinBase.getApplication().getResources().getString(R.string.connection_failure));
        } else if (t instanceof ConnectException) {
            logHttpCode(HTTP_CODE_CONNECTION_OUT, WinBase.getApplication().getResources().getString(R.string.connection_out));
            responseData.setMessage(WinBase.getApplication().getResources().getString(R.string.connection_out));
        } else if (t instanceof IllegalStateException) {
            logHttpCode(JSON_PARSER_ERROR, WinBase.getApplication().getResources().getString(R.string.json_parser_error));
            responseData.setMessage(WinBase.getApplication().getResources().getString(R.string.json_parser_error));
        } else if (t instanceof SocketTimeoutException) {
            // Timeouts and handshake failures set a message but are not logged through
            // logHttpCode.
            responseData.setMessage(WinBase.getApplication().getResources().getString(R.string.connected_timeout));
        } else if (t instanceof SSLHandshakeException) {
            responseData.setMessage(WinBase.getApplication().getResources().getString(R.string.ssl_error));
        }
        onFailure(responseData);
    }

    //日志打印统一
    private void logHttpCode(int httpCode, String msg) {
        WinLog.t(TAG, "onFaulure" + httpCode + msg);
    }

    /**
     * Receives every failure, whether built locally or taken from the server's envelope.
     */
    abstract void onFailure(RBResponseData e);

    abstract void onSuccessful(Call<ResponseBody> call, String result);

    /**
     * Code put on locally built errors for a non-200 status or an empty body.
     */
    static final int HTTP_SERVER_ERROR_CODE = -1;//服务器有问题的情况
    /**
     * Used both as the HTTP status to accept and as one of the two accepted envelope codes.
     */
    static final int HTTP_CODE_OK = 200;//服务器返回的数据的code
    private static final int HTTP_CODE_BAD_GATEWAY = 502;//服务器返回的数据的code
    private static final int HTTP_CODE_INTERNAL_SERVER_ERROR = 500;//服务器返回的数据的code
    private static final int HTTP_CODE_NOT_FOUND = 404;//服务器返回的数据的code
    static final int OTHER_ERROR_CODE = -3;//其他错误（连接不上，网络没有连接--其中可能是JSON解析的问题）
    static final int JSON_PARSER_ERROR = 10001;//解析数据的错误
    private static final int HTTP_CODE_CONNECTION_OUT = 10000;//连接超时
    /**
     * The other envelope code taken as success here; the blocking methods in WinRBNetWorkHelper
     * accept only 200.
     */
    private static final int CODE_OK = 0;//baseData code
}
