package zct.hsgd.component.libadapter.lbs;

import android.content.Context;

import zct.hsgd.component.poi.MapFragment;
import zct.hsgd.component.poi.RetailMapPoiInfoFragment;
import zct.hsgd.component.poi.RetailMarkerFragment;

/**
 * Hands out the map screens to modules that only know the location interfaces.
 */
public class MapHelper {

    private MapHelper() {
    }

    /**
     * The screen that marks one place (extras "latitude", "longitude" as double, "address",
     * optional "cortype" = "wgs84" when the point is in GPS coordinates).
     */
    public static Class<?> loadMapFragment() {
        return RetailMarkerFragment.class;
    }

    /**
     * The screen that shows the user's current location on the map.
     */
    public static Class<?> getLocationMapFragment() {
        return MapFragment.class;
    }

    /**
     * Lets the user pick a place near the current location; the choice goes to the callback.
     */
    public static void initInfoSdk(Context context, ILocationProvider.ICallback callback) {
        RetailMapPoiInfoFragment.start(context, callback);
    }
}
