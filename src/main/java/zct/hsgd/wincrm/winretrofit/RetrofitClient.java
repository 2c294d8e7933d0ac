/*
 * Issues GET and multipart POST calls for full URLs over one shared OkHttp client that retries on
 * connection failure and waits up to 40 seconds to connect, read or write. Each request splits its
 * URL at the last slash into a base and a relative part. It then rebuilds a Retrofit instance with
 * that base and asks IBaseApiServer for a Call, which is returned unexecuted so the caller chooses
 * to run it synchronously or enqueue it.
 */
package zct.hsgd.wincrm.winretrofit;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

import zct.hsgd.winbase.winlog.WinLog;

public class RetrofitClient {
    private String mBaseUrl;
    private Retrofit mRetrofit;
    private OkHttpClient mOkHttpClient;

    private Retrofit.Builder mRetrofitBuilder;

    public RetrofitClient() {
        mOkHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .build();

        mRetrofitBuilder = new Retrofit.Builder();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Call<ResponseBody> get(String url) {
        mBaseUrl = url.substring(0, url.lastIndexOf("/") + 1);
        String relativeUrl = url.substring(url.lastIndexOf("/") + 1, url.length());
        IBaseApiServer server = createServer(mBaseUrl);
        return server.get(relativeUrl);
    }

    public Call<ResponseBody> post(String url, Map<String, String> headers, MultipartBody.Part ctx) {
        WinLog.t("post request url:", url);
        mBaseUrl = url.substring(0, url.lastIndexOf("/") + 1);
        String relativeUrl = url.substring(url.lastIndexOf("/") + 1, url.length());
        IBaseApiServer server = createServer(mBaseUrl);
        return server.post(relativeUrl, headers, ctx);
    }

    private IBaseApiServer createServer(String baseUrl) {
        // The one builder is reused, so every call replaces its base URL; mRetrofit holds only the
        // instance built for the latest request.
        mRetrofit = mRetrofitBuilder.baseUrl(baseUrl).client(mOkHttpClient).build();
        return mRetrofit.create(IBaseApiServer.class);
    }
}
