/*
 * Request fields for a POI query. Location and city default to empty, range to "200" and page to
 * "1".
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;

public class M354CarTypeRequest {
    public static final String TYPE_HOSPITAL = "hospital";
    public static final String TYPE_EPIDEMICSTATION = "epidemicstation";
    public static final String TYPE_BEAUTYDATE = "beautydate";
    public static final String MODEL_ID = "modelId";
    @JsonColumn
    public String longitude = "";
    @JsonColumn
    public String latitude = "";
    @JsonColumn
    public String cityCode = "";
    @JsonColumn
    public String poiType = "";
    /**
     * Range and page are strings with numeric text, sent as "200" and "1" unless changed.
     */
    @JsonColumn
    public String range = "200";
    @JsonColumn
    public String page = "1";
    /**
     * Sets only poiType; longitude, latitude and cityCode keep their empty-string defaults.
     */
    public static M354CarTypeRequest createByLocation(String poiType) {
        M354CarTypeRequest req = new M354CarTypeRequest();
        req.poiType = poiType;

        return req;
    }
}
