/*
 * Holds the 440 pre-order management response: a required type, three fields flagged opt with
 * explicit JSON keys, and an unannotated success flag that starts false and is set outside the
 * mapping.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import zct.hsgd.winbase.json.JsonColumn;

public class M440PreOrderMgrResult implements Serializable {
    private static final long serialVersionUID = -2936330620263375080L;
    public boolean success = false;
    @JsonColumn(opt = true, value = "code")
    public String code;

    @JsonColumn
    public String type;

    @JsonColumn(opt = true, value = "description")
    public String description;

    @JsonColumn(opt = true, value = "itemId")
    public String itemId;
}
