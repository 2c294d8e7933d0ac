/*
 * Builds the 883 request body from a POI code, a customer id and a type, each defaulting to an
 * empty string.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;

/**
 * 质量控制接口发给服务器的属性集(DataJSONObject)
 */
public class M883Request {
    @JsonColumn
    public String poiCode = "";

    @JsonColumn
    public String customerId = "";

    @JsonColumn
    public String type = "";


    /**
     * Copies its three arguments unchanged. It takes no coordinates, only the POI code, customer
     * id and type.
     */
    public static M883Request createByLocation(String poiCode, String customerId, String type) {
        M883Request result = new M883Request();
        result.poiCode = poiCode;
        result.customerId = customerId;
        result.type = type;
        return result;
    }
}
