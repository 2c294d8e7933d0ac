/*
 * One feedback record with dealer, activity and state, price, sku, expiry date, code, and scan and
 * confirm counts, all as strings. It is Serializable so it can be passed whole.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import zct.hsgd.winbase.json.JsonColumn;

public class M361ResponseItem implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonColumn
    public String dealername;
    @JsonColumn
    public String activename;
    @JsonColumn
    public String activestate;
    @JsonColumn
    public String price;
    @JsonColumn
    public String sku;
    @JsonColumn
    public String expirydate;
    @JsonColumn
    public String code;
    @JsonColumn
    public String instore;
    @JsonColumn
    public String scannum;
    @JsonColumn
    public String confirmnum;


}
