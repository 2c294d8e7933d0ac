/*
 * Holds the 429 response type and its list of response items.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.utils.UtilsCollections;

public class M429Result implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean success = false;

    @JsonColumn
    public String type;

    @JsonColumn
    public ArrayList<M429ResponseItem> items;

    /**
     * Returns the first item only when success was set to true and items is neither null nor
     * empty. Otherwise it returns null, so callers must check the result.
     */
    public M429ResponseItem firstItem() {
        if (success && !UtilsCollections.isEmpty(items)) {
            return items.get(0);
        }
        return null;
    }
}
