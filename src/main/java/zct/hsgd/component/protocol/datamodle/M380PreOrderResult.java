/*
 * List response for appointments: a type, the items, and the total record count as a string.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.List;

import zct.hsgd.winbase.json.JsonColumn;

public class M380PreOrderResult implements Serializable {
    private static final long serialVersionUID = 6842876947797749255L;
    @JsonColumn
    public String type;//报文类型
    /**
     * Has no JsonColumn mark and starts false.
     */
    public boolean success = false;
    @JsonColumn
    public List<M380PreOrderItem> items;
    @JsonColumn
    public String totalRecord;//预约总条数

    public int getTotal() {
        // Parses totalRecord as a decimal int, so "35" gives 35. A null or non-numeric value makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(totalRecord);
    }
}
