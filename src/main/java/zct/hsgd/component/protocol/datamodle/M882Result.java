/*
 * Holds the 882 response: a required type, an optional stores list of M882Records, and an
 * unannotated success flag that starts false.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M882Result extends JsonModel{
    private static final long serialVersionUID = -270145615512473731L;

    public boolean success = false;

    @JsonColumn
    public String type;

    @JsonColumn(opt = true)
    public ArrayList<M882Records> stores;
}
