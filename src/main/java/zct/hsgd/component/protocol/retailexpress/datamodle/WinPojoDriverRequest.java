/*
 * Builds the JSON body for driver add or modify requests from public fields that callers set
 * directly before calling toJson.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.JsonObject;

public class WinPojoDriverRequest {
    public String mDistributorId;
    public String mName;
    public String mPhone;
    public String mIdNo;
    public String mIdNoPath;
    public String mOperator;
    public String mUserName;
    public String mPassword;

    /**
     * Writes six keys, one per field up to mOperator, with each key equal to the field name
     * without its prefix. A new object is built on each call.
     */
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        object.addProperty("distributorId", mDistributorId);
        object.addProperty("name", mName);
        object.addProperty("phone", mPhone);
        object.addProperty("idNo", mIdNo);
        object.addProperty("idNoPath", mIdNoPath);
        object.addProperty("operator", mOperator);
        return object;
    }
}
