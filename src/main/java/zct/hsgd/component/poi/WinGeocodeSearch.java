/*
 * Looks up an address string asynchronously with the AMap geocoder and reports the first match's
 * coordinates, converted by PositionUtil.gcj_To_Gps84, to an IGeocodeSearchCallBack. The instance
 * keeps only the latest callback, so a new query redirects any pending result to the new callback.
 */
package zct.hsgd.component.poi;

import android.content.Context;

import androidx.annotation.Keep;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

import zct.hsgd.component.libadapter.lbs.Gps;
import zct.hsgd.component.libadapter.lbs.IGeocodeSearchCallBack;
import zct.hsgd.component.libadapter.lbs.PositionUtil;
import zct.hsgd.winbase.winlog.WinLog;

@Keep
public class WinGeocodeSearch implements GeocodeSearch.OnGeocodeSearchListener {
    private IGeocodeSearchCallBack mCallBack;

    public void query(Context context, String address, IGeocodeSearchCallBack callBack) {
        GeocodeSearch search = new GeocodeSearch(context);
        search.setOnGeocodeSearchListener(this);
        search.getFromLocationNameAsyn(new GeocodeQuery(address, null));

        mCallBack = callBack;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Without a stored callback, a result is dropped.
        if (mCallBack == null) {
            return;
        }

        List<GeocodeAddress> addressList = geocodeResult == null ? null : geocodeResult.getGeocodeAddressList();
        WinLog.t(geocodeResult);
        // A null result or an empty match list is reported as (0, 0); otherwise only the first
        // match is used.
        if (addressList == null || addressList.isEmpty()) {
            mCallBack.onGeocodeSearched(0, 0);
        } else {
            LatLonPoint point = addressList.get(0).getLatLonPoint();
            Gps gps = PositionUtil.gcj_To_Gps84(point.getLatitude(), point.getLongitude());
            mCallBack.onGeocodeSearched(gps.getWgLat(), gps.getWgLon());
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

}
