/*
 * Map operations that LocationHelper forwards to an implementation loaded by reflection. They
 * cover geocoding, distance, the China check, the township lookup, navigation, coordinate
 * conversion and map views. Geocoding and township results arrive through callbacks, not return
 * values.
 */
package zct.hsgd.component.libadapter.lbs;

import android.app.Activity;
import android.content.Context;

public interface ILocationHelper {
    void getGpsPoint(Context context, String address, IGeocodeSearchCallBack callBack);

    String getCalculateLineDistance(double latitude, double longitude);

    boolean isInChina(LocationInfo locationInfo);

    float getDistance(LocationInfo startInfo, LocationInfo endInfo);

    void getTownship(Context context, IGetTownShip callBack);

    void navigationTo(Activity context, double latitude, double longitude, String address);

    void navigationTo(Activity context, String latitude, String longitude, String address);

    LocationInfo coordinateConverter(Gps gps);

    MapViewIF getMapView(Context context);
}
