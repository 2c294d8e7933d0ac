/*
 * Holds a type string and a list of record id strings; both stay null until a caller sets them.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.List;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M339Recordids extends JsonModel {

    private static final long serialVersionUID = 1L;

    @JsonColumn
    public String type;

    @JsonColumn
    public List<String> recordids;

}
