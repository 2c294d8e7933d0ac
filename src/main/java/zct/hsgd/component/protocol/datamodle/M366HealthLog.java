/*
 * Health log query for a customer, with type and time description all as strings, serialized
 * through JsonModel.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M366HealthLog extends JsonModel {
    private static final long serialVersionUID = 1L;
    @JsonColumn
    public String customerid;
    @JsonColumn
    public String ctype;
    @JsonColumn
    public String timedesc;

    /**
     * Sets customerid and timedesc to ""; ctype stays null.
     */
    public M366HealthLog() {
        customerid = "";
        timedesc = "";
    }

    /**
     * The argument order is ctype, timedesc, customerid, which differs from the field order.
     */
    public M366HealthLog(String ctype, String timedesc, String customerid) {
        this.customerid = customerid;
        this.ctype = ctype;
        this.timedesc = timedesc;
    }
}
