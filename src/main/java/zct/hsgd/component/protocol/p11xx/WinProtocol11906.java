/*
 * Builds the POST request for a store owner's store details, sending the customer id, store code
 * and sub customer id. The reply is parsed as ResponseData wrapping SfaStoreInfoEntity. The
 * request model is kept at construction and read only when the body is built.
 */
package zct.hsgd.component.protocol.p11xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.datamodle.SfaStoreInfoEntity;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p11xx.model.M11906Request;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 获取掌柜门店详情
 */
public class WinProtocol11906 extends WinServiceAddressProtocolBase<SfaStoreInfoEntity> {

    private M11906Request mRequest;
    public WinProtocol11906(M11906Request request) {
        super();
        mRequest = request;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/srCorrectDetail/11906/v2/getSrCorrectMyStoreDetail";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        // Every value is read from the request given to the constructor, so it must be set before
        // this runs. A null getter result is written as a JSON null, not omitted.
        JsonObject object = new JsonObject();
        object.addProperty("customerId", mRequest.getCustomerId());
        object.addProperty("storePoiCode", mRequest.getStorePoiCode());
        object.addProperty("subSrCustomerId", mRequest.getSubSrCustomerId());
        return object;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SfaStoreInfoEntity>>() {
        }.getType();
    }
}
