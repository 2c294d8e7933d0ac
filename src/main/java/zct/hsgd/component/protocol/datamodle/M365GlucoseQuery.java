/*
 * Glucose query request for a customer, type, time description and data type, serialized through
 * JsonModel.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M365GlucoseQuery extends JsonModel {
    private static final long serialVersionUID = 1L;
    @JsonColumn
    public String customerid;
    /**
     * An int, unlike the string ctype in the response model, so it defaults to 0.
     */
    @JsonColumn
    public int ctype;
    @JsonColumn
    public String timedesc;
    @JsonColumn
    public String datatype;

    /**
     * Only customerid and timedesc are set to ""; ctype stays 0 and datatype stays null.
     */
    public M365GlucoseQuery() {
        customerid = "";
        timedesc = "";
    }

    public M365GlucoseQuery(int ctype, String timedesc, String datatype, String customerid) {
        this.customerid = customerid;
        this.ctype = ctype;
        this.timedesc = timedesc;
        this.datatype = datatype;
    }
}
