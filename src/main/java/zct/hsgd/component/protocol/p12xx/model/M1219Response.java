/*
 * Passes the JSON object unchanged to the M1211Response constructor and adds nothing.
 */
package zct.hsgd.component.protocol.p12xx.model;

import org.json.JSONObject;

public class M1219Response extends M1211Response {
    public M1219Response(JSONObject jsonObject) {
        super(jsonObject);
    }
}
