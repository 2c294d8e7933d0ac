/*
 * Passes the whole JSON object to MProductBaseResponse and adds no fields.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONObject;

public class M790Response extends MProductBaseResponse {
    public M790Response(JSONObject jsonObject) {
        super(jsonObject);
    }
}
