/*
 * Maps failures from Retrofit network calls to user-facing text. handleException shows the text as
 * a toast through the application context from WinBase, and getMessage returns the text instead.
 * Both log the throwable first and test the same types in the same order, so a change to one
 * branch should be mirrored in the other. HTTP errors are reported by their status code, a
 * ServerException by its message joined to its code, and connection and socket timeouts by their
 * own Chinese texts.
 */
package zct.hsgd.wincrm;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

public class ExceptionHandle {
    private static final int UNAUTHORIZED = 401; //token过期
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static void handleException(Throwable e) {
        WinLog.t("tag", "e.toString = " + e.toString());
        // HttpException is tested first. Every status code, listed or not, reaches the default
        // branch, so the toast shows only the number, for example "404".
        if (e instanceof HttpException) { //HTTP错误
            HttpException httpException = (HttpException) e;
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    WinToast.showNormal(WinBase.getApplicationContext(),
                            httpException.code()+"");
                    break;
            }
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Message and code are joined with no separator, so message "fail" with code 7 shows
            // "fail7".
            WinToast.showNormal(WinBase.getApplicationContext(),
                    resultException.message+resultException.code);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException ) {
            WinToast.showNormal(WinBase.getApplicationContext(),
                    "");
        } else if (e instanceof ConnectException) {
            WinToast.showNormal(WinBase.getApplicationContext(),
                    "服务器请求超时");
        } else if (e instanceof SSLHandshakeException) {
            WinToast.showNormal(WinBase.getApplicationContext(),
                    "");
        } else if(e instanceof SocketTimeoutException){
            WinToast.showNormal(WinBase.getApplicationContext(),
                    "服务器响应超时");
        }else {
            WinToast.showNormal(WinBase.getApplicationContext(),
                    "");
        }
    }


    public static String getMessage(Throwable e) {
        WinLog.t("tag", "e.toString = " + e.toString());
        if (e instanceof HttpException) { //HTTP错误
            HttpException httpException = (HttpException) e;
            // Unlike handleException, an HTTP error does not yield its code here; every status
            // returns the same text as the parse and SSL branches.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    return "";
            }
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            return resultException.message+resultException.code;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException ) {
            return "";
        } else if (e instanceof ConnectException) {
            return "服务器请求超时";
        } else if (e instanceof SSLHandshakeException) {
            return "";
        } else if(e instanceof SocketTimeoutException){
            return "服务器响应超时";
        }else {
            return "";
        }
    }


    /**
     * A non-static inner class, so a ServerException can only be created through an
     * ExceptionHandle instance. Both methods read its package-private fields directly.
     */
    class ServerException extends RuntimeException {
        int code;
        String message;
    }

}
