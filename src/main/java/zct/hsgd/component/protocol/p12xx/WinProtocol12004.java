/*
 * Describes a POST request to a fixed relative path whose body is an empty JSON object, and tells
 * the base class to parse the reply as ResponseData wrapping M12004Response. The base class
 * combines getProtocolType, getUrl, getPojoType and getPostBody; none of them keep any state.
 */
package zct.hsgd.component.protocol.p12xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p12xx.model.M12004Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocol12004 extends WinServiceAddressProtocolBase<M12004Response>{
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        // The path becomes part of the URL as written.
        return "api-customer/api/pst/12004/v1/findPstListByDealerId";
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson parses
        // into ResponseData<M12004Response> rather than a raw ResponseData.
        return new TypeToken<ResponseData<M12004Response>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // A new empty object is built on every call, so the request carries no fields.
        return new JsonObject();
    }
}
