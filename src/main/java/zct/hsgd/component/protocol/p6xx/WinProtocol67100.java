/*
 * Describes the brand-list call 67100 for the newer service-address base. The body carries only
 * the customer id and is sent by POST to a relative API path. getPojoType returns
 * ResponseData<M67100Response> through a TypeToken, because a plain class literal cannot express
 * that generic type.
 */
package zct.hsgd.component.protocol.p6xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p6xx.model.M67100Request;
import zct.hsgd.component.protocol.p6xx.model.M67100Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocol67100 extends WinServiceAddressProtocolBase<M67100Response> {

    private M67100Request mRequest;

    public WinProtocol67100(M67100Request request) {
        this.mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        // Gson's addProperty writes a null id as JSON null instead of leaving the key out;
        // mRequest must be non-null here.
        body.addProperty("customerId", mRequest.getCustomerId());
        return body;
    }

    @Override
    protected String getUrl() {
        return "api-hxdproduct/api/saler/brandCategory/67100/v1/getBrandList";
    }

    @Override
    protected byte getProtocolType() {
        // TYPE_POST, unlike the GET used by the older JSON-string protocols in this package.
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous subclass keeps the generic argument at runtime, and getType reads it back.
        return new TypeToken<ResponseData<M67100Response>>() {
        }.getType();
    }
}
