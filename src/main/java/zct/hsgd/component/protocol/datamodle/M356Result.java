/*
 * Result of a count query carrying a type, a status and two counts, all kept as strings, plus a
 * success flag with no JsonColumn mark.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import zct.hsgd.winbase.json.JsonColumn;

public class M356Result implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean success = false;
    @JsonColumn
    public String type;
    @JsonColumn
    public String status;
    @JsonColumn
    public String count;
    @JsonColumn
    public String leftCount;
}
