/*
 * Posts a RetailSrHotGoodsDetailsRequest, held from construction on, to the v1
 * getSrProductAndStoreById path, converting it with UtilsGson. The reply is read as ResponseData
 * around RetailSrHotGoodsDetailsResponse.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailsr.model.RetailSrHotGoodsDetailsRequest;
import zct.hsgd.component.protocol.winretailsr.model.RetailSrHotGoodsDetailsResponse;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class WinProtocolHotGoodsDetails extends WinProtocolRetailSrBase<RetailSrHotGoodsDetailsResponse> {
    private RetailSrHotGoodsDetailsRequest mRequest;

    public WinProtocolHotGoodsDetails(RetailSrHotGoodsDetailsRequest request) {
        mRequest = request;
    }

    @Override
    protected Type getPojoType() {
        // An anonymous TypeToken subclass is used because a class literal cannot carry the nested
        // generic argument.
        return new TypeToken<ResponseData<RetailSrHotGoodsDetailsResponse>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        // Each body build converts the held request as it stands at that call.
        return UtilsGson.toJsonObject(mRequest);
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/srCorrect/11904/v1/getSrProductAndStoreById";
    }
}
