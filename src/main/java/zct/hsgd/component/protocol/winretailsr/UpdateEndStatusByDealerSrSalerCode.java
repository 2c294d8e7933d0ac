/*
 * Builds a POST request to the v5 updateEndStatusByDealerSrSalerCode path. The RequestPara given
 * to the constructor is kept for the object's life and turned into the JSON body by UtilsGson. The
 * reply is read as ResponseData wrapping a plain Object.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class UpdateEndStatusByDealerSrSalerCode extends WinServiceAddressProtocolBase<Object> {
    private RequestPara mRequestPara;

    public UpdateEndStatusByDealerSrSalerCode(RequestPara para) {
        mRequestPara = para;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which
        // ResponseData.class alone would lose.
        return new TypeToken<ResponseData<Object>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        return UtilsGson.toJsonObject(mRequestPara);
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfsalerapt/100028/v5/updateEndStatusByDealerSrSalerCode";
    }

    public static class RequestPara {
        public String storeCode;
        public String visitId;
        public int face;
    }
}
