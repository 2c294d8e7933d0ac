/*
 * Posts a RetailSrHotGoodsRequest, converted by UtilsGson, to the v1 srCorrectFindProductList
 * path. The reply is read as ResponseData around RetailSrHotGoodsResponse. The request is fixed at
 * construction.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailsr.model.RetailSrHotGoodsRequest;
import zct.hsgd.component.protocol.winretailsr.model.RetailSrHotGoodsResponse;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class WinProtocolHotGoods extends WinProtocolRetailSrBase<RetailSrHotGoodsResponse> {
    private RetailSrHotGoodsRequest mRequest;

    public WinProtocolHotGoods(RetailSrHotGoodsRequest request) {
        mRequest = request;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument so that Gson can build the
        // nested response type.
        return new TypeToken<ResponseData<RetailSrHotGoodsResponse>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        return UtilsGson.toJsonObject(mRequest);
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/srCorrect/11903/v1/srCorrectFindProductList";
    }
}
