/*
 * Request body holding a single business license value, serialized through JsonModel.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M361AttendFeedback extends JsonModel {
    private static final long serialVersionUID = 1L;
    @JsonColumn
    public String businessLicense = "";

    /**
     * Replaces the "" default with the argument, so a null argument stays null.
     */
    public M361AttendFeedback(String businessLicense) {
        this.businessLicense = businessLicense;
    }
}
