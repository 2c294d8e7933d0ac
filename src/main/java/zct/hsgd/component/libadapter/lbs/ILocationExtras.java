/*
 * Shared keys for location extras, plus the wgs84 coordinate type value.
 */
package zct.hsgd.component.libadapter.lbs;

/**
 * function:定位信息的KEY
 */
public interface ILocationExtras {
    String ADDRESS="address";
    String CORTYPE="cortype";
    String COR_TYPE_VALUE="wgs84";
    String LATITUDE="latitude";
    String LONGITUDE="longitude";
}
