/*
 * One generic response row of four string parameters, each marked opt=true.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import zct.hsgd.winbase.json.JsonColumn;

public class M365ResponseItem implements Serializable {
    private static final long serialVersionUID = 1L;
    @JsonColumn(opt=true)
    public String param1;
    @JsonColumn(opt=true)
    public String param2;
    @JsonColumn(opt=true)
    public String param3;
    @JsonColumn(opt=true)
    public String param4;
}
