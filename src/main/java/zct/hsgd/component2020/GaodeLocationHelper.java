/*
 * Implements the location helper contract with the AMap SDK. It covers geocoding an address,
 * finding the township of the current position, distances between points, an AMap data check, GPS
 * coordinate conversion, map view creation and navigation. The current position comes from the
 * static LocationHelper getters, not from parameters. Address geocoding and the township lookup
 * answer through the caller's callback, while the other methods return their results directly.
 */
package zct.hsgd.component2020;

import android.app.Activity;
import android.content.Context;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import zct.hsgd.component.libadapter.lbs.Gps;
import zct.hsgd.component.libadapter.lbs.IGeocodeSearchCallBack;
import zct.hsgd.component.libadapter.lbs.IGetTownShip;
import zct.hsgd.component.libadapter.lbs.ILocationHelper;
import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.libadapter.lbs.LocationInfo;
import zct.hsgd.component.libadapter.lbs.MapViewIF;
import zct.hsgd.component.poi.WinGeocodeSearch;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

public class GaodeLocationHelper implements ILocationHelper {

    @Override
    public void getGpsPoint(Context context, String address, IGeocodeSearchCallBack callBack) {

        // A new search object per call; it delivers its result through callBack.
        WinGeocodeSearch geocodeSearch = new WinGeocodeSearch();
        geocodeSearch.query(context, address, callBack);
    }

    @Override
    public String getCalculateLineDistance(double latitude, double longitude) {

        LocationHelper.getLocInfo();

        double curLat = LocationHelper.getLatitude();
        double curLon = LocationHelper.getLongitude();
        LatLng startPoint = new LatLng(curLat, curLon);
        LatLng endPoint = new LatLng(latitude, longitude);
        // Straight-line distance from the stored current position to the target, in meters.
        float distance = AMapUtils.calculateLineDistance(startPoint, endPoint);

        String result;
        // Below 1000 m the distance is rounded to whole meters. Otherwise it is rounded to
        // hundreds of meters and shown in km with one decimal: 1234.5 gives round(12.345) = 12,
        // then 1.2km. A distance of 999.6 stays in this branch and prints 1000m.
        if (distance < 1000) {
            result = Math.round(distance) + "m";
        } else {
            int dis = Math.round(distance / 100);
            result = (dis / 10.0) + "km";
        }

        return result;
    }

    @Override
    public boolean isInChina(LocationInfo locationInfo) {
        // Returns the SDK's data-availability check for the point as the in-China result.
        return CoordinateConverter.isAMapDataAvailable(locationInfo.getLatitude(), locationInfo.getLongitude());
    }

    @Override
    public float getDistance(LocationInfo start, LocationInfo end) {
        // Straight-line distance between the two points as the SDK computes it, in meters.
        return CoordinateConverter.calculateLineDistance(new DPoint(start.getLatitude(), start.getLongitude()),
                new DPoint(end.getLatitude(), end.getLongitude()));
    }

    @Override
    public LocationInfo coordinateConverter(Gps wgs84) {
        // Converts a GPS point to AMap coordinates. An exception or a null result from convert
        // makes the method return null, so callers must handle null.
        try {
            CoordinateConverter converter = new CoordinateConverter(WinBase.getApplicationContext());
            // CoordType.GPS 待转换坐标类型
            converter.from(CoordinateConverter.CoordType.GPS);
            // sourceLatLng待转换坐标点
            converter.coord(new DPoint(wgs84.getWgLat(), wgs84.getWgLon()));
            // 执行转换操作
            DPoint desLatLng = converter.convert();
            if (desLatLng != null) {
                LocationInfo info = new LocationInfo();
                info.setLatitude(desLatLng.getLatitude());
                info.setLongitude(desLatLng.getLongitude());
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public MapViewIF getMapView(Context context) {
        return new GaoDeMapView(context);
    }

    @Override
    public void getTownship(Context context, IGetTownShip callback) {

        double cur_lat = LocationHelper.getLatitude();
        double cur_lon = LocationHelper.getLongitude();
        LatLonPoint latLonPoint = new LatLonPoint(cur_lat, cur_lon);
        // Searches within 200 meters of the stored current position, using AMap coordinates.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);

        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                String township = null;
                // On any code other than success, township stays null and the callback still runs,
                // so the caller receives null.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    RegeocodeAddress address = result.getRegeocodeAddress();
                    township = address.getTownship();
                }
                WinLog.t("township:", township);
                callback.getTownShip(township);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

            }
        });
        // Starts the asynchronous search; this method returns before the callback runs.
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    @Override
    public void navigationTo(Activity activity, String address, String city, String name) {

        // Each call creates a new NavigationTo bound to the given activity.
        NavigationTo navigationTo = new NavigationTo(activity);
        navigationTo.naviAddress(address, city, name);
    }

    @Override
    public void navigationTo(Activity activity, double lat, double lon, String name) {

        // Same as the address overload, but starts from coordinates instead of an address and
        // city.
        NavigationTo navigationTo = new NavigationTo(activity);
        navigationTo.naviAddress(lat, lon, name);
    }
}
