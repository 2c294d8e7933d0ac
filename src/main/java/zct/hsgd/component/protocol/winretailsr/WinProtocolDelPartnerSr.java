/*
 * Posts a customerId and id pair to the v1 delBusinessWhite path. Both values come from setters
 * and are read when the body is built, and the reply type is left to the base class.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;

public class WinProtocolDelPartnerSr extends WinServiceAddressProtocolBase<String>{
    private String mUserId;
    private String mId;

    @Override
    protected Type getPojoType() {
        return super.getPojoType();
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject o = new JsonObject();
        // A setter that is never called leaves its value null, which addProperty writes as JSON
        // null.
        o.addProperty("customerId", mUserId);
        o.addProperty("id", mId);
        return o;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/partnerRecruitment/130105/v1/delBusinessWhite";
    }
}
