/*
 * Static helpers for the RetroBus network layer: reading a stream fully into a byte array,
 * building an error RBResponseData whose message comes from an app string resource, and asking a
 * server for a file's content length with a blocking download call.
 */
package zct.hsgd.wincrm.rbnetwork;

import android.net.Uri;

import androidx.annotation.StringRes;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Description : Http 工具
 */
public class RBNetworkUtils {

    //Stream to bytes[]
    public static byte[] inStreamToByte(InputStream in) {
        // A null stream gives null, the same result as a failed read, so callers must handle null
        // either way.
        if (in == null) {
            return null;
        }
        try {
            BufferedInputStream bis = new BufferedInputStream(in);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // an empty buffer would make read() return 0 forever when nothing is buffered yet
            byte[] temp = new byte[Math.max(in.available(), 1024)];
            int size;
            // read() may fill less than the whole buffer, so only the first size bytes of each
            // pass are copied; the loop ends when read() returns -1.
            while ((size = bis.read(temp, 0, temp.length)) != -1) {
                out.write(temp, 0, size);
            }
            return out.toByteArray();
        } catch (Exception e) {
            // Any exception is logged and the method falls through to return null, discarding
            // bytes already read.
            WinLog.t(e);
        }
        return null;
    }

    /**
     * Builds a reply that only carries an error: info goes into the url field, errorCode into
     * code, and the message is the resolved text of msgId.
     */
    public static RBResponseData getErrorResponseData(String info, int errorCode, @StringRes int msgId) {
        RBResponseData responseData = new RBResponseData();
        responseData.setCode(errorCode);
        responseData.setmUrl(info);
        responseData.setMessage(WinBase.getApplication().getResources().getString(msgId));
        return responseData;
    }

    public static long getContentLength(String url) {

        Uri uri = Uri.parse(url);
        // The URL is split into a base of scheme plus authority (host and port) ending in "/" and
        // a path for the download service; getPath() leaves out any query string, so query
        // parameters are not sent.
        String baseUrl = uri.getScheme() + "://" + uri.getAuthority() + "/";
        String fileNameOfPath = uri.getPath();

        Call<ResponseBody> call = RBRetrofitUtils.getDownloadServer(baseUrl, 0L, 0L).downloadFileWithDynamicUrlSync(fileNameOfPath);

        long size = 0;
        try {
            // execute() runs the request on the calling thread and blocks until the response
            // arrives.
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                // contentLength() is -1 when the server sends no length; a failed status or an
                // exception leaves size at 0.
                size = response.body().contentLength();
                // Closing the unread body releases the connection, since only the header length is
                // needed.
                response.body().close();
            } else if (response.errorBody() != null) {
                response.errorBody().close();
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        return size;
    }
}
