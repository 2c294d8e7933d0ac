/*
 * Outward location source: requestLocation reports through ICallback, and openMap hands a point
 * and an address to a map app.
 */
package zct.hsgd.component.libadapter.lbs;

import android.content.Context;

/**
 * function:获取定位信息的对外提供器
 */

public interface ILocationProvider {

    /**
     * Declares only a success method, so it has no way to pass on an error.
     */
    interface ICallback {
        void onSuccess(double latitude, double longitude, String address);
    }

    /**
     * 获取定位信息
     *
     * @param icallback 成功回调
     */
    void requestLocation(Context context, ICallback icallback);

    /**
     * 唤起第三方地图打开定位位置
     */
    void openMap(Context context, double latitude, double longitude, String address);
}
