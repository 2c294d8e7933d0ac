package zct.hsgd.wincrm.rbnetwork;

import zct.hsgd.wincrm.api.IBaseApiServer;
import zct.hsgd.wincrm.api.RetrofitUtils;

/**
 * Retrofit services for the RB network helpers. They talk to the same kind of server as the app's
 * other helpers, so the services and their shared client come from RetrofitUtils.
 */
public final class RBRetrofitUtils {

    private RBRetrofitUtils() {
    }

    public static IBaseApiServer getApiServer(String baseUrl) {
        return RetrofitUtils.getApiServer(baseUrl);
    }

    /**
     * With start and size both 0 the whole file is requested, otherwise size bytes from start.
     */
    public static IBaseApiServer getDownloadServer(String baseUrl, long start, long size) {
        return RetrofitUtils.getDownloadServer(baseUrl, start, size);
    }
}
