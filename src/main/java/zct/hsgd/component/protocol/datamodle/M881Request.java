/*
 * Builds the 881 request body of longitude, latitude and customer id, all strings that default to
 * empty.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;

public class M881Request {

    @JsonColumn
    public String longitude = "";

    @JsonColumn
    public String latitude = "";

    @JsonColumn
    public String customerId = "";

    /**
     * Takes longitude first. The doubles become strings by concatenation, so 116.4 gives "116.4".
     */
    public static M881Request createByLocation(double lon, double lat, String customerId) {
        M881Request result = new M881Request();
        result.latitude = "" + lat;
        result.longitude = "" + lon;
        result.customerId = customerId;
        return result;
    }
}
