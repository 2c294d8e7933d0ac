/*
 * Result of a car model query: a message type plus a list of car model items.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.json.JsonColumn;

public class M354CarTypeResult implements Serializable {
    private static final long serialVersionUID = -2702776677412473733L;
    /**
     * Has no JsonColumn mark, starts false, and only code changes it.
     */
    public boolean success = false;
    @JsonColumn
    public String type;
    @JsonColumn
    public List<M354CarTypeItem> modelList = new ArrayList<M354CarTypeItem>(0);
}
