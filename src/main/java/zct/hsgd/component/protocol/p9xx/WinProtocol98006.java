/*
 * Builds a POST request for a paged, filtered list sent to the
 * WinretailSrConstants.GET_VISIT_STORE_LIST address. The constructor keeps the request model, and
 * getPostBody copies its status, store name, customer and filter fields into JSON. getPojoType
 * makes the reply be read as ResponseData wrapping M98006Response.
 */
package zct.hsgd.component.protocol.p9xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.M98006Request;
import zct.hsgd.component.protocol.p9xx.model.M98006Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/** 巡店列表协议 */
public class WinProtocol98006 extends WinServiceAddressProtocolBase<M98006Response> {

    private M98006Request mRequest;

    public WinProtocol98006(M98006Request pMRequest) {
        mRequest = pMRequest;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<M98006Response>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // The model's getters run only here, so a null request fails with a NullPointerException
        // when the body is built rather than in the constructor.
        JsonObject body = new JsonObject();
        body.addProperty("status", mRequest.getStatus());
        body.addProperty("storeName", mRequest.getStoreName());
        body.addProperty("customerId", mRequest.getCustomerId());
        body.addProperty("filterType", mRequest.getFilterType());
        // The type is fixed at 1 and the page size at 20, so callers only pick the page through
        // getPageNo.
        body.addProperty("type", 1);
        body.addProperty("pageSize", 20);
        body.addProperty("pageNo", mRequest.getPageNo());
        return body;
    }

    @Override
    protected String getUrl() {
        return WinretailSrConstants.GET_VISIT_STORE_LIST;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
