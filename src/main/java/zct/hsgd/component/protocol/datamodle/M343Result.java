/*
 * Holds a success flag that starts false with no JsonColumn mark, and two marked strings, status
 * and type.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import zct.hsgd.winbase.json.JsonColumn;

public class M343Result implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean success = false;

    @JsonColumn
    public String status;

    @JsonColumn
    public String type;

}
