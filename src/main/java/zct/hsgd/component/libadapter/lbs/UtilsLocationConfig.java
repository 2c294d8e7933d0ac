/*
 * Fetches the location-dependent configuration through protocol 271. On a successful, non-empty
 * reply it stores the config in private preferences together with the coordinates that produced
 * it. One instance holds the context, and each getLocationConfig call builds its own protocol
 * object and callback, so calls share no request state.
 */
package zct.hsgd.component.libadapter.lbs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import zct.hsgd.component.protocol.p2xx.WinProtocol271;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 按当前经纬度向服务器取配置(协议 271), 成功后缓存到本地.
 */
public class UtilsLocationConfig {

    private static final String SP_NAME = "win_location_config";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LON = "lon";

    private final Context mContext;

    public UtilsLocationConfig(Context context) {
        // Uses the application context when there is one and falls back to the given context when
        // it is null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 按经纬度取配置.
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param userId    用户 id
     * @param callback  结果回调, 可为空
     */
    public void getLocationConfig(final String latitude, final String longitude, String userId,
                                  final IOnResultCallback callback) {
        // When either coordinate is missing nothing is sent and the callback is never called, so
        // callers must not wait on it in that case.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            WinLog.t("no location, skip location config");
            return;
        }
        final WinProtocol271 protocol = new WinProtocol271(mContext, latitude, longitude, userId);
        protocol.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response result, String content) {
                // The listener is detached on the first reply, before anything is cached or
                // forwarded.
                protocol.removeCallback();
                // Only a reply with error 0 and non-empty content replaces the cache; config, lat
                // and lon go into one edit so they stay paired, and apply writes them
                // asynchronously.
                if (result != null && result.mError == 0 && !TextUtils.isEmpty(result.mContent)) {
                    getPreferences().edit()
                            .putString(KEY_CONFIG, result.mContent)
                            .putString(KEY_LAT, latitude)
                            .putString(KEY_LON, longitude)
                            .apply();
                }
                // The caller's callback gets every reply, failed ones included.
                if (callback != null) {
                    callback.onProtocolResult(requestId, result, content);
                }
            }
        });
        protocol.sendRequest(true);
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
