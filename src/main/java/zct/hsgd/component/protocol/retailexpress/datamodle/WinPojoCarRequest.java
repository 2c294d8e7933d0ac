/*
 * Builds the JSON body for adding or changing a car. Callers fill the public fields directly and
 * then call toJson.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.JsonObject;

public class WinPojoCarRequest {
    public String mUserId;
    public String mCarId;
    public String mCarNo;
    public String mCarLen;
    public String mCarWidth;
    public String mCarHeight;
    public String mRemark;
    public String mCount;
    public String mCarType;
    public String mSpecial;

    /**
     * Several keys differ from the field names: mCarId is written as "id" (not "carId" as in
     * WinPojoCarInfo), mCarLen as "carLong", mCount as "teuCount", and mUserId as "operator". A
     * new object is built on each call.
     */
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        object.addProperty("id", mCarId);
        object.addProperty("carNo", mCarNo);
        object.addProperty("carLong", mCarLen);
        object.addProperty("carWide", mCarWidth);
        object.addProperty("carHigh", mCarHeight);
        object.addProperty("type", mCarType);
        object.addProperty("remark", mRemark);
        object.addProperty("special", mSpecial);
        object.addProperty("teuCount", mCount);
        object.addProperty("operator", mUserId);
        return object;
    }
}
