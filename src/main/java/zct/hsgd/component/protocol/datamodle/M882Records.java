/*
 * Holds one store record from the 882 response, with every field flagged opt: POI code and name,
 * type, region code, address and coordinates, all kept as strings. M882Result collects these in
 * its stores list.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M882Records extends JsonModel{
    private static final long serialVersionUID = 2408043943596964240L;

    @JsonColumn(opt = true)
    public String poiCode;
    @JsonColumn(opt = true)
    public String poiName;
    @JsonColumn(opt = true)
    public String type;
    @JsonColumn(opt = true)
    public String regionCode;
    @JsonColumn(opt = true)
    public String address;
    @JsonColumn(opt = true)
    public String longitude;
    @JsonColumn(opt = true)
    public String latitude;
}
