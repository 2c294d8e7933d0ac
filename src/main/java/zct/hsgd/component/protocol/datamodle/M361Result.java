/*
 * Feedback query result: a type and the list of feedback records, with a helper for the first
 * record.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.utils.UtilsCollections;

public class M361Result implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonColumn
    public String type;
    @JsonColumn
    public ArrayList<M361ResponseItem> feedbacks;

    /**
     * Returns the first feedback, or null when UtilsCollections.isEmpty reports the list empty.
     */
    public M361ResponseItem firstItem() {
        if (!UtilsCollections.isEmpty(feedbacks))
            return feedbacks.get(0);
        return null;
    }
}
