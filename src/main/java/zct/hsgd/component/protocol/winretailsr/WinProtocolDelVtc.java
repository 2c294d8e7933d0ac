/*
 * Same pattern as WinProtocolDelPartnerSr, but for the dealer v1 delPartnerWhiteList path.
 * setUserId and setId fill fields that are read when the body is built and sent as customerId and
 * id. The reply type is left to the base class.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;

public class WinProtocolDelVtc extends WinServiceAddressProtocolBase<String>{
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
        // Fields that are never set go out as JSON null.
        o.addProperty("customerId", mUserId);
        o.addProperty("id", mId);
        return o;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/recruitingPartners/15206/v1/delPartnerWhiteList";
    }
}
