/*
 * Callback that receives the latitude and longitude found for an address.
 */
package zct.hsgd.component.libadapter.lbs;

/**
 * function：地址转经纬度
 */

public interface IGeocodeSearchCallBack {
    void onGeocodeSearched(double lat, double lon);
}
