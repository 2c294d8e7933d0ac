/*
 * Builds the POST request for a paged, filterable list of frequently bought products for one
 * customer and store, parsing the reply as ResponseData wrapping M11907Response. The constructor
 * keeps the request model, and getPostBody copies five of its values into the body.
 */
package zct.hsgd.component.protocol.p11xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p11xx.model.M11907Request;
import zct.hsgd.component.protocol.p11xx.model.M11907Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 获取常买产品 过滤搜索列表
 */
public class WinProtocol11907 extends WinServiceAddressProtocolBase<M11907Response> {

    private M11907Request mRequest;

    public WinProtocol11907(M11907Request request) {
        super();
        mRequest = request;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/srCorrectDetail/11907/v1/findAlwaysBuyProductList";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        // Paging and the product name filter travel with the customer and the store. For example,
        // customerId c1, pageNo 1, pageSize 20, prodName "oil" and storeCode s1 give five keys in
        // that order. The request must be non-null here.
        JsonObject object = new JsonObject();
        object.addProperty("customerId", mRequest.getCustomerId());
        object.addProperty("pageNo", mRequest.getPageNo());
        object.addProperty("pageSize", mRequest.getPageSize());
        object.addProperty("prodName", mRequest.getProdName());
        object.addProperty("storeCode", mRequest.getStoreCode());
        return object;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can map the data
        // field to M11907Response.
        return new TypeToken<ResponseData<M11907Response>>() {
        }.getType();
    }
}
