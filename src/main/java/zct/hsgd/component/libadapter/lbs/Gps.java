/*
 * Holds a latitude and longitude pair, the input to coordinateConverter, with a text form stamped
 * with the current time.
 */
package zct.hsgd.component.libadapter.lbs;

import zct.hsgd.winbase.utils.UtilsDate;

public class Gps {
    /**纬度*/
    private double mWgLat;
    /**经度*/
    private double mWgLon;

    public Gps(double lat, double lon) {
        setWgLat(lat);
        setWgLon(lon);
    }
    public double getWgLat() {
        return mWgLat;
    }

    public void setWgLat(double wgLat) {
        this.mWgLat = wgLat;
    }

    public double getWgLon() {
        return mWgLon;
    }

    public void setWgLon(double wgLon) {
        this.mWgLon = wgLon;
    }

    @Override
    public String toString() {
        // Longitude comes first, then latitude, then the time from UtilsDate.getNow, giving for
        // example 116.4,39.9 followed by the time.
        return mWgLon + "," + mWgLat + "," + UtilsDate.getNow();
    }
}
