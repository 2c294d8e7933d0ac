package zct.hsgd.wincrm.api;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import zct.hsgd.wincrm.RetrofitConstant;

/**
 * Builds the Retrofit services behind the app's network helpers. Every service shares one
 * OkHttpClient; the API service of a base URL is created once and reused, a download service is
 * built per call because it carries its own byte range.
 */
public final class RetrofitUtils {

    private static final String RANGE = "Range";

    private static volatile OkHttpClient sOkHttpClient;
    private static final Map<String, IBaseApiServer> sApiServers = new ConcurrentHashMap<>();

    private RetrofitUtils() {
    }

    /**
     * The service for requests against baseUrl; the per-call URLs are resolved relative to it.
     */
    public static IBaseApiServer getApiServer(String baseUrl) {
        String url = withTrailingSlash(baseUrl);
        IBaseApiServer server = sApiServers.get(url);
        if (server == null) {
            server = create(url, getOkHttpClient());
            sApiServers.put(url, server);
        }
        return server;
    }

    /**
     * The service for downloading from baseUrl. With start and size both 0 the whole file is
     * requested; otherwise a Range header asks for size bytes from start (to the end of the file
     * when size is not positive).
     */
    public static IBaseApiServer getDownloadServer(String baseUrl, final long start, final long size) {
        OkHttpClient client = getOkHttpClient();
        if (start > 0 || size > 0) {
            final String range = "bytes=" + start + "-" + (size > 0 ? String.valueOf(start + size - 1) : "");
            client = client.newBuilder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request().newBuilder().header(RANGE, range).build();
                    return chain.proceed(request);
                }
            }).build();
        }
        return create(withTrailingSlash(baseUrl), client);
    }

    private static IBaseApiServer create(String baseUrl, OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .build();
        return retrofit.create(IBaseApiServer.class);
    }

    private static OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            synchronized (RetrofitUtils.class) {
                if (sOkHttpClient == null) {
                    sOkHttpClient = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(true)
                            .connectTimeout(RetrofitConstant.HTTP_REQUEST_TIMEOUT_MS, TimeUnit.SECONDS)
                            .readTimeout(RetrofitConstant.HTTP_REQUEST_TIMEOUT_MS, TimeUnit.SECONDS)
                            .writeTimeout(RetrofitConstant.HTTP_REQUEST_TIMEOUT_MS, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sOkHttpClient;
    }

    private static String withTrailingSlash(String baseUrl) {
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }
}
