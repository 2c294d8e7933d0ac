/*
 * Fetches a group tree as a list of AreaModel through a POST to a fixed path, built on the
 * service-address protocol base, so no mServer is assigned here. An optional RequestPara supplies
 * the target customer id. Without it the body is an empty JSON object.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetJoinArea extends WinServiceAddressProtocolBase<List<AreaModel>> {

    private RequestPara mRequestPara;

    /**
     * Plain holder whose customerId is sent under the key trgCustomerId, not customerId.
     */
    public static class RequestPara {
        public String customerId;

        public JsonObject toJson() {
            JsonObject body = new JsonObject();
            body.addProperty("trgCustomerId", customerId);
            return body;
        }

    }

    public GetJoinArea() {
        super();
    }

    public GetJoinArea(RequestPara para) {
        super();
        mRequestPara = para;

    }

    @Override
    protected JsonObject getPostBody() {
        // The no-argument constructor leaves mRequestPara null, so the body falls back to an empty
        // object instead of throwing.
        if (null != mRequestPara) {
            return mRequestPara.toJson();
        }
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<AreaModel>>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/srGroup/13201/v5/findCrmSrGroupTree";
    }

}
