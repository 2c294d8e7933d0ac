/*
 * Static helpers for network handling: one reads an InputStream to its end into a byte array, one
 * builds a ResponseData error from a code, URL and localized message, and one asks the download
 * server synchronously for the body length of a URL. The helpers share no state. Failures are
 * logged and returned as null or 0 rather than thrown.
 */
package zct.hsgd.wincrm.utils;

import android.net.Uri;

import androidx.annotation.StringRes;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.api.RetrofitUtils;

/**
 * 网络请求工具类
 */
public class NetworkUtils {

    /**
     * 输入流转为字节数组
     * @param in  输入流
     * @return    字节数组
     */
    public static byte[] inStreamToByte(InputStream in){
        // A null stream returns null, the same result as a read failure, so callers cannot tell
        // the two apart.
        if(null == in){
            return null;
        }

        BufferedInputStream bis = null;
        byte[] b =null;
        ByteArrayOutputStream byteBuffer = null;
        try {
            bis = new BufferedInputStream(in);
            byteBuffer = new ByteArrayOutputStream();
            // 缓冲区不能为0，否则read一直返回0
            b = new byte[Math.max(in.available(), 1024)];
            int len = 0;
            // The buffer is at least 1024 bytes: available() of 300 gives 1024, while 5000 gives
            // 5000. Each read appends only the len bytes actually filled.
            while((len = bis.read(b, 0, b.length)) != -1){
                byteBuffer.write(b, 0, len);
            }
        } catch (Exception e) {
            WinLog.t(e);
            return null;
        }

        return byteBuffer.toByteArray();
    }

    /**
     * 构造正规的报错
     *
     * @param errCode 错误码
     * @param errMsgRes 错误文字信息资源id
     * @return {@link ResponseData}
     */
    public static ResponseData getErrorResponseData(String url, int errCode, @StringRes int errMsgRes, String... errMsgs) {
        ResponseData responseData = new ResponseData();
        responseData.setSubCode(errCode);
        responseData.setmUrl(url);
        String message = "";
        // Only the first extra message is used, wrapped in brackets in front of the resource text:
        // {"timeout"} plus "Network error" gives "[timeout]Network error"; with no extras it is
        // just the resource text.
        if (errMsgs.length > 0) {
            message = "[" + errMsgs[0] + "]";
        }
        message = message + WinBase.getApplication().getResources().getString(errMsgRes);
        responseData.setSubMessage(message);

        return responseData;
    }

    /**
     * 获取URL代表数据长度
     *
     * @param url 要获取长度的URL
     * @return 结果
     */
    public static long getContentLength(String url) {
        long length = 0;
        Uri uri = Uri.parse(url);
        String baseUrl = uri.getScheme() + "://" + uri.getAuthority() + "/";
        String path = uri.getPath();
        Call<ResponseBody> call = RetrofitUtils.getDownloadServer(baseUrl, 0L, 0L).downloadFileWithDynamicUrlSync(path);
        try {
            // execute() is synchronous and blocks the calling thread until the response or an
            // exception arrives.
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                // OkHttp reports -1 when the server sends no length. The result is therefore -1 in
                // that case, and 0 when the request fails or is unsuccessful.
                length = response.body().contentLength();
                response.body().close();
            } else if (response.errorBody() != null) {
                response.errorBody().close();
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        return length;
    }
}
