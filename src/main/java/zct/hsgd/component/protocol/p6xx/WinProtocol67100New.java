/*
 * Describes one POST call to the brand area. The constructor keeps the request model, and the
 * overridden methods supply the relative URL, the POST type, a JSON body carrying only the
 * customer id, and the Gson type for reading the reply as ResponseData wrapping M67100Response.
 */
package zct.hsgd.component.protocol.p6xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p6xx.model.M67100Request;
import zct.hsgd.component.protocol.p6xx.model.M67100Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/***
 * 品牌专区7100接口
 */
public class  WinProtocol67100New extends WinServiceAddressProtocolBase< M67100Response>{
    private M67100Request mRequest;

    public WinProtocol67100New(M67100Request request) {
        this.mRequest = request;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson still sees the
        // nested M67100Response despite erasure.
        return new TypeToken<ResponseData<M67100Response>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // A null request passed to the constructor fails only here, when the body is built.
        jsonObject.addProperty("customerId", mRequest.getCustomerId());
        return jsonObject;
    }

    @Override
    protected String getUrl() {
        return "api-hxdproduct/api/brandCategory/67100/v1/getBrandCommonListAndBrandCatelogList";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
